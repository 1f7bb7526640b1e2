/*
 * Wraps optional notification settings for two providers as nested messages at fields 1 and 2.
 * Each is written and counted only when non-null, so a default instance has no fields of its own
 * on the wire. mergeFrom creates each nested message on first occurrence and merges later
 * occurrences into it. The class can cross a Parcel through its base class and CREATOR.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$PushNotificationParams extends ParcelableMessageNano {
   public static final Parcelable.Creator<UniAdsProto$PushNotificationParams> CREATOR =
      new ParcelableMessageNanoCreator<>(UniAdsProto$PushNotificationParams.class);
   public UniAdsProto$MtgPushNotificationParams mtgParams;
   public UniAdsProto$UMengPushNotificationParams umengParams;

   public UniAdsProto$PushNotificationParams() {
      this.setDefaults();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each nested message is read into a local once and used for both the null check and the
      // write.
      UniAdsProto$MtgPushNotificationParams mtgParams = this.mtgParams;
      if (mtgParams != null) {
         output.writeMessage(1, mtgParams);
      }

      UniAdsProto$UMengPushNotificationParams umengParams = this.umengParams;
      if (umengParams != null) {
         output.writeMessage(2, umengParams);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      // The same null checks as writeTo decide what is counted, so an instance with both fields
      // null adds nothing to the base size.
      UniAdsProto$MtgPushNotificationParams mtgParams = this.mtgParams;
      int size = total;
      if (mtgParams != null) {
         size = total + CodedOutputByteBufferNano.computeMessageSize(1, mtgParams);
      }

      UniAdsProto$UMengPushNotificationParams umengParams = this.umengParams;
      total = size;
      if (umengParams != null) {
         total = size + CodedOutputByteBufferNano.computeMessageSize(2, umengParams);
      }

      return total;
   }

   @Override
   public UniAdsProto$PushNotificationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         if (tag != 0) {
            // Tag 10 is field 1 as a length-delimited message.
            if (tag == 10) {
               if (this.mtgParams == null) {
                  this.mtgParams = new UniAdsProto$MtgPushNotificationParams();
               }

               input.readMessage(this.mtgParams);
               continue;
            }

            // Tag 18 is field 2, handled with the same create-once, merge-after rule.
            if (tag == 18) {
               if (this.umengParams == null) {
                  this.umengParams = new UniAdsProto$UMengPushNotificationParams();
               }

               input.readMessage(this.umengParams);
               continue;
            }

            // Unknown tags are skipped. A false return falls through and ends the parse.
            if (WireFormatNano.parseUnknownField(input, tag)) {
               continue;
            }
         }

         return this;
      }
   }

   /**
    * Both nested messages start as null, so neither is written until set. A cachedSize of -1
    * forces recomputation.
    */
   public UniAdsProto$PushNotificationParams setDefaults() {
      this.mtgParams = null;
      this.umengParams = null;
      this.cachedSize = -1;
      return this;
   }
}
