/*
 * Holds options for a notification: a title, a style number, optional nested media-view options
 * and a lock-screen flag. writeTo always emits the title and style, emits the nested message only
 * when it is non-null, and emits the flag only when true. computeSerializedSize counts exactly
 * these fields, so an enclosing message's length prefix matches the bytes written. mergeFrom
 * restores fields by tag and keeps only style values 0 and 1.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MtgPushNotificationParams extends ParcelableMessageNano {
   public static final Parcelable.Creator<UniAdsProto$MtgPushNotificationParams> CREATOR =
      new ParcelableMessageNanoCreator<>(UniAdsProto$MtgPushNotificationParams.class);
   public String notificationTitle;
   public int notificationStyle;
   public UniAdsProto$MtgMediaViewParams mediaViewParams;
   public boolean showOnLockScreen;

   public UniAdsProto$MtgPushNotificationParams() {
      this.setDefaults();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Both fields are always written, so a default instance still serializes to four bytes: two
      // for the empty title and two for style 0.
      output.writeString(1, this.notificationTitle);
      output.writeInt32(2, this.notificationStyle);
      UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
      if (mediaViewParams != null) {
         output.writeMessage(3, mediaViewParams);
      }

      if (this.showOnLockScreen) {
         output.writeBool(4, this.showOnLockScreen);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      // The title and style are always counted, matching the unconditional writes in writeTo.
      int total = super.computeSerializedSize()
         + CodedOutputByteBufferNano.computeStringSize(1, this.notificationTitle)
         + CodedOutputByteBufferNano.computeInt32Size(2, this.notificationStyle);
      UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
      int size = total;
      if (mediaViewParams != null) {
         size = total + CodedOutputByteBufferNano.computeMessageSize(3, mediaViewParams);
      }

      total = size;
      if (this.showOnLockScreen) {
         total = size + CodedOutputByteBufferNano.computeBoolSize(4, this.showOnLockScreen);
      }

      return total;
   }

   @Override
   public UniAdsProto$MtgPushNotificationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            this.notificationTitle = input.readString();
            break;
         case 16:
            // Only known enum values are accepted.
            tag = input.readInt32();
            // A style outside 0 and 1 is consumed but discarded, and the previous value is kept.
            if (tag == 0 || tag == 1) {
               this.notificationStyle = tag;
            }
            break;
         case 26:
            // The object is created on first occurrence and reused afterwards, so repeated field-3
            // entries merge rather than replace.
            if (this.mediaViewParams == null) {
               this.mediaViewParams = new UniAdsProto$MtgMediaViewParams();
            }

            input.readMessage(this.mediaViewParams);
            break;
         case 32:
            // Tag 32 is field 4 as a varint, read as a boolean.
            this.showOnLockScreen = input.readBool();
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Resets every field, including dropping any nested media-view object. A cachedSize of -1
    * forces a fresh size computation.
    */
   public UniAdsProto$MtgPushNotificationParams setDefaults() {
      this.notificationTitle = "";
      this.notificationStyle = 0;
      this.mediaViewParams = null;
      this.showOnLockScreen = false;
      this.cachedSize = -1;
      return this;
   }
}
