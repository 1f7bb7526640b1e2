/*
 * Holds video-playback options for a media view as a protocol-buffer message that can also travel
 * through an Android Parcel. The constructor calls setDefaults, which turns six display flags on,
 * leaves looping off and sets the timeout to zero. writeTo then emits only the fields that differ
 * from those defaults, and mergeFrom reads them back by tag. computeSerializedSize must apply the
 * same conditions as writeTo, because the byte count it reports sizes the length prefix when this
 * message is nested in another.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MtgMediaViewParams extends ParcelableMessageNano {
   /**
    * Rebuilds an instance from the message bytes stored in a Parcel.
    */
   public static final Parcelable.Creator<UniAdsProto$MtgMediaViewParams> CREATOR =
      new ParcelableMessageNanoCreator<>(UniAdsProto$MtgMediaViewParams.class);
   public boolean videoAutoPlay;
   public boolean videoSound;
   public boolean videoClickable;
   public boolean showProgress;
   public boolean showCountdown;
   public boolean showEndCard;
   public boolean loopPlayback;
   public long timeoutMillis;

   public UniAdsProto$MtgMediaViewParams() {
      this.setDefaults();
   }

   // Fields 1-6 default to true, so they are only written when turned off.
   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.videoAutoPlay) {
         output.writeBool(1, this.videoAutoPlay);
      }

      if (!this.videoSound) {
         output.writeBool(2, this.videoSound);
      }

      if (!this.videoClickable) {
         output.writeBool(3, this.videoClickable);
      }

      if (!this.showProgress) {
         output.writeBool(4, this.showProgress);
      }

      if (!this.showCountdown) {
         output.writeBool(5, this.showCountdown);
      }

      if (!this.showEndCard) {
         output.writeBool(6, this.showEndCard);
      }

      // Field 7 follows the opposite rule: it defaults to false, so only true is written.
      if (this.loopPlayback) {
         output.writeBool(7, this.loopPlayback);
      }

      // Zero is the default and is skipped. A value such as 5000 is written as a varint and costs
      // three bytes: one for the tag and two for the value.
      if (this.timeoutMillis != 0L) {
         output.writeInt64(8, this.timeoutMillis);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      // total and size take turns holding the running sum, and each step starts from the other's
      // value. For example, all defaults except videoSound false and timeoutMillis 5000 adds 2 + 3
      // = 5 bytes to the base size.
      int total = super.computeSerializedSize();
      int size = total;
      if (!this.videoAutoPlay) {
         size = total + CodedOutputByteBufferNano.computeBoolSize(1, this.videoAutoPlay);
      }

      total = size;
      if (!this.videoSound) {
         total = size + CodedOutputByteBufferNano.computeBoolSize(2, this.videoSound);
      }

      size = total;
      if (!this.videoClickable) {
         size = total + CodedOutputByteBufferNano.computeBoolSize(3, this.videoClickable);
      }

      total = size;
      if (!this.showProgress) {
         total = size + CodedOutputByteBufferNano.computeBoolSize(4, this.showProgress);
      }

      size = total;
      if (!this.showCountdown) {
         size = total + CodedOutputByteBufferNano.computeBoolSize(5, this.showCountdown);
      }

      total = size;
      if (!this.showEndCard) {
         total = size + CodedOutputByteBufferNano.computeBoolSize(6, this.showEndCard);
      }

      size = total;
      if (this.loopPlayback) {
         size = total + CodedOutputByteBufferNano.computeBoolSize(7, this.loopPlayback);
      }

      total = size;
      if (this.timeoutMillis != 0L) {
         total = size + CodedOutputByteBufferNano.computeInt64Size(8, this.timeoutMillis);
      }

      return total;
   }

   @Override
   public UniAdsProto$MtgMediaViewParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Each tag is the field number times eight plus the wire type, so field 1 as a varint is 8
      // and field 8 is 64. Fields absent from the input keep their current values.
      while (true) {
         int tag = input.readTag();
         switch(tag) {
         // Tag 0 signals the end of the input.
         case 0:
            return this;
         case 8:
            this.videoAutoPlay = input.readBool();
            break;
         case 16:
            this.videoSound = input.readBool();
            break;
         case 24:
            this.videoClickable = input.readBool();
            break;
         case 32:
            this.showProgress = input.readBool();
            break;
         case 40:
            this.showCountdown = input.readBool();
            break;
         case 48:
            this.showEndCard = input.readBool();
            break;
         case 56:
            this.loopPlayback = input.readBool();
            break;
         case 64:
            this.timeoutMillis = input.readInt64();
            break;
         default:
            // Other tags are skipped as unknown fields. Parsing stops early only when
            // parseUnknownField returns false, which it does for an end-group tag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Returns this so calls can be chained. A cachedSize of -1 marks the cached serialized size as
    * stale, so the next size query recomputes it.
    */
   public UniAdsProto$MtgMediaViewParams setDefaults() {
      this.videoAutoPlay = true;
      this.videoSound = true;
      this.videoClickable = true;
      this.showProgress = true;
      this.showCountdown = true;
      this.showEndCard = true;
      this.loopPlayback = false;
      this.timeoutMillis = 0L;
      this.cachedSize = -1;
      return this;
   }
}
