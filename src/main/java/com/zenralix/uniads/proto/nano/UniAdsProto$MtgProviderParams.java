/*
 * Holds a provider key string and a float threshold as a protocol-buffer message that can cross a
 * Parcel. The key is always written. The threshold defaults to 637.0F and is written only when it
 * differs from that value. mergeFrom reads tag 10 for the key and tag 21 for the float.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MtgProviderParams extends ParcelableMessageNano {
   public static final Parcelable.Creator<UniAdsProto$MtgProviderParams> CREATOR =
      new ParcelableMessageNanoCreator<>(UniAdsProto$MtgProviderParams.class);
   public String providerKey;
   public float scoreThreshold;

   public UniAdsProto$MtgProviderParams() {
      this.setDefaults();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, this.providerKey);
      // This compares bit patterns rather than using !=, so a NaN threshold still counts as
      // different and is written. Any non-default value costs five bytes: one tag byte plus four
      // fixed bytes.
      if (Float.floatToIntBits(this.scoreThreshold) != Float.floatToIntBits(637.0F)) {
         output.writeFloat(2, this.scoreThreshold);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      int total = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.providerKey);
      int size = total;
      // This uses the same bit-pattern test as writeTo, so the size always matches what is
      // written.
      if (Float.floatToIntBits(this.scoreThreshold) != Float.floatToIntBits(637.0F)) {
         size = total + CodedOutputByteBufferNano.computeFloatSize(2, this.scoreThreshold);
      }

      return size;
   }

   @Override
   public UniAdsProto$MtgProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag != 0) {
            if (tag == 10) {
               this.providerKey = input.readString();
               continue;
            }

            // Tag 21 is field 2 with wire type 5, a fixed 32-bit value.
            if (tag == 21) {
               this.scoreThreshold = input.readFloat();
               continue;
            }

            // Unknown tags are skipped. A false return falls through to the return below and ends
            // parsing.
            if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         return this;
      }
   }

   /**
    * The default threshold here must stay equal to the constant used in writeTo and
    * computeSerializedSize, or the default would be written out.
    */
   public UniAdsProto$MtgProviderParams setDefaults() {
      this.providerKey = "";
      this.scoreThreshold = 637.0F;
      this.cachedSize = -1;
      return this;
   }
}
