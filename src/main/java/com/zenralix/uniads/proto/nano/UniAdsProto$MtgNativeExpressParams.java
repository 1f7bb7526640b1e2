/*
 * Holds settings for one native-express ad unit: an identifier string, a template type, optional
 * nested media-view options and an ad-label flag. The string and the template type are always
 * written, even at their defaults. The nested message is written only when non-null and the label
 * flag only when true, and computeSerializedSize mirrors these rules. mergeFrom reads fields back
 * by tag and merges repeated nested messages into one instance.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MtgNativeExpressParams extends ParcelableMessageNano {
   public static final Parcelable.Creator<UniAdsProto$MtgNativeExpressParams> CREATOR =
      new ParcelableMessageNanoCreator<>(UniAdsProto$MtgNativeExpressParams.class);
   public String adUnitId;
   public int templateType;
   public UniAdsProto$MtgMediaViewParams mediaViewParams;
   public boolean showAdLabel;

   public UniAdsProto$MtgNativeExpressParams() {
      this.setDefaults();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // This is written unconditionally, so an empty id still costs two bytes: one tag byte and a
      // zero length byte.
      output.writeString(1, this.adUnitId);
      output.writeInt32(2, this.templateType);
      UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
      if (mediaViewParams != null) {
         output.writeMessage(3, mediaViewParams);
      }

      if (this.showAdLabel) {
         output.writeBool(4, this.showAdLabel);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      // Both fields are counted unconditionally, matching writeTo. A templateType of 0 still adds
      // two bytes.
      int total = super.computeSerializedSize()
         + CodedOutputByteBufferNano.computeStringSize(1, this.adUnitId)
         + CodedOutputByteBufferNano.computeInt32Size(2, this.templateType);
      UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
      int size = total;
      if (mediaViewParams != null) {
         size = total + CodedOutputByteBufferNano.computeMessageSize(3, mediaViewParams);
      }

      total = size;
      if (this.showAdLabel) {
         total = size + CodedOutputByteBufferNano.computeBoolSize(4, this.showAdLabel);
      }

      return total;
   }

   @Override
   public UniAdsProto$MtgNativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.adUnitId = input.readString();
            break;
         case 16:
            // Only known enum values are accepted.
            tag = input.readInt32();
            // Any other value, such as 2, is consumed and discarded, and templateType keeps its
            // previous value.
            if (tag == 0 || tag == 1) {
               this.templateType = tag;
            }
            break;
         case 26:
            // The object is created on first occurrence and reused afterwards. A later field-3
            // entry therefore overrides only the fields it carries instead of replacing the whole
            // object.
            if (this.mediaViewParams == null) {
               this.mediaViewParams = new UniAdsProto$MtgMediaViewParams();
            }

            input.readMessage(this.mediaViewParams);
            break;
         case 32:
            this.showAdLabel = input.readBool();
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   /**
    * The nested message starts as null, so it is absent from the output until it is set or read. A
    * cachedSize of -1 forces the size to be recomputed.
    */
   public UniAdsProto$MtgNativeExpressParams setDefaults() {
      this.adUnitId = "";
      this.templateType = 0;
      this.mediaViewParams = null;
      this.showAdLabel = false;
      this.cachedSize = -1;
      return this;
   }
}
