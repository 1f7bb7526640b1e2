/*
 * Holds native-ad options: optional media-cache and video-option messages, two policy numbers and
 * an auto-play flag that defaults to true. writeTo always emits both policy numbers, emits each
 * nested message when it is non-null, and emits autoPlay only when it is false.
 * computeSerializedSize follows the same rules. mergeFrom reads fields back by tag and accepts
 * only listed policy values.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$NativeParams extends ParcelableMessageNano {
   public static final Parcelable.Creator<UniAdsProto$NativeParams> CREATOR =
      new ParcelableMessageNanoCreator<>(UniAdsProto$NativeParams.class);
   public UniAdsProto$MediaCacheParams mediaCacheParams;
   public UniAdsProto$GDTVideoOption videoOption;
   public int downloadPolicy;
   public int playPolicy;
   public boolean autoPlay;

   public UniAdsProto$NativeParams() {
      this.setDefaults();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
      if (mediaCacheParams != null) {
         output.writeMessage(1, mediaCacheParams);
      }

      UniAdsProto$GDTVideoOption videoOption = this.videoOption;
      if (videoOption != null) {
         output.writeMessage(2, videoOption);
      }

      // Both policies are always written, so a default instance serializes to four bytes, two for
      // each zero policy.
      output.writeInt32(3, this.downloadPolicy);
      output.writeInt32(4, this.playPolicy);
      // autoPlay defaults to true, so only false is stored, costing two bytes.
      if (!this.autoPlay) {
         output.writeBool(5, this.autoPlay);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      int total = super.computeSerializedSize();
      UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
      int size = total;
      if (mediaCacheParams != null) {
         size = total + CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
      }

      UniAdsProto$GDTVideoOption videoOption = this.videoOption;
      total = size;
      if (videoOption != null) {
         total = size + CodedOutputByteBufferNano.computeMessageSize(2, videoOption);
      }

      // Both policy sizes are added unconditionally, matching writeTo.
      total = total
         + CodedOutputByteBufferNano.computeInt32Size(3, this.downloadPolicy)
         + CodedOutputByteBufferNano.computeInt32Size(4, this.playPolicy);
      size = total;
      if (!this.autoPlay) {
         size = total + CodedOutputByteBufferNano.computeBoolSize(5, this.autoPlay);
      }

      return size;
   }

   @Override
   public UniAdsProto$NativeParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         int tag = input.readTag();
         // Tags 10 and 18 (fields 1 and 2) are handled by the else branches further down. Tags 24,
         // 32 and 40 are checked in order here.
         if (tag != 0) {
            if (tag != 10) {
               if (tag != 18) {
                  if (tag == 24) {
                     // Unknown enum values are skipped.
                     tag = input.readInt32();
                     if (tag == 0 || tag == 1 || tag == 2) {
                        this.downloadPolicy = tag;
                     }
                     continue;
                  } else if (tag == 32) {
                     // playPolicy accepts only 0 and 2. A 1, or any other value, is consumed and
                     // dropped, leaving the field unchanged.
                     tag = input.readInt32();
                     if (tag == 0 || tag == 2) {
                        this.playPolicy = tag;
                     }
                     continue;
                  } else if (tag == 40) {
                     this.autoPlay = input.readBool();
                     continue;
                  } else if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }
               } else {
                  // The object is created on first occurrence and reused, so repeated field-2
                  // entries merge.
                  if (this.videoOption == null) {
                     this.videoOption = new UniAdsProto$GDTVideoOption();
                  }

                  input.readMessage(this.videoOption);
                  continue;
               }
            } else {
               // Field 1 follows the same rule: it is created once and merged on each later
               // occurrence.
               if (this.mediaCacheParams == null) {
                  this.mediaCacheParams = new UniAdsProto$MediaCacheParams();
               }

               input.readMessage(this.mediaCacheParams);
               continue;
            }
         }

         return this;
      }
   }

   /**
    * Setting autoPlay to true here must agree with writeTo's test, which omits only the true
    * value. A cachedSize of -1 forces recomputation.
    */
   public UniAdsProto$NativeParams setDefaults() {
      this.mediaCacheParams = null;
      this.videoOption = null;
      this.downloadPolicy = 0;
      this.playPolicy = 0;
      this.autoPlay = true;
      this.cachedSize = -1;
      return this;
   }
}
