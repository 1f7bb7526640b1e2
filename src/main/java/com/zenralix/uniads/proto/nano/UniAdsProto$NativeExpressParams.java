/*
 * Groups native-express ad options: a shared native-params message, two provider-specific nested
 * messages and two flags. Every field is optional on the wire: nested messages are written only
 * when non-null and flags only when true. A freshly built instance therefore contributes no field
 * bytes of its own. mergeFrom uses nested ifs instead of a switch but follows the same tag scheme,
 * creating each nested message on first sight and merging later occurrences into it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$NativeExpressParams extends ParcelableMessageNano {
   public static final Parcelable.Creator<UniAdsProto$NativeExpressParams> CREATOR =
      new ParcelableMessageNanoCreator<>(UniAdsProto$NativeExpressParams.class);
   public UniAdsProto$NativeParams nativeParams;
   public boolean autoDownload;
   public UniAdsProto$BaiduNativeExpressParams baiduParams;
   public UniAdsProto$MtgNativeExpressParams mtgParams;
   public boolean muteVideo;

   public UniAdsProto$NativeExpressParams() {
      this.setDefaults();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The field is read into a local once and used for both the null check and the write.
      UniAdsProto$NativeParams nativeParams = this.nativeParams;
      if (nativeParams != null) {
         output.writeMessage(1, nativeParams);
      }

      if (this.autoDownload) {
         output.writeBool(2, this.autoDownload);
      }

      UniAdsProto$BaiduNativeExpressParams baiduParams = this.baiduParams;
      if (baiduParams != null) {
         output.writeMessage(3, baiduParams);
      }

      UniAdsProto$MtgNativeExpressParams mtgParams = this.mtgParams;
      if (mtgParams != null) {
         output.writeMessage(4, mtgParams);
      }

      if (this.muteVideo) {
         output.writeBool(5, this.muteVideo);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      // total and size alternate as the running sum. For example, with only autoDownload and
      // muteVideo set to true, the sum grows by two bytes for each, four in all.
      int total = super.computeSerializedSize();
      UniAdsProto$NativeParams nativeParams = this.nativeParams;
      int size = total;
      if (nativeParams != null) {
         size = total + CodedOutputByteBufferNano.computeMessageSize(1, nativeParams);
      }

      total = size;
      if (this.autoDownload) {
         total = size + CodedOutputByteBufferNano.computeBoolSize(2, this.autoDownload);
      }

      UniAdsProto$BaiduNativeExpressParams baiduParams = this.baiduParams;
      size = total;
      if (baiduParams != null) {
         size = total + CodedOutputByteBufferNano.computeMessageSize(3, baiduParams);
      }

      UniAdsProto$MtgNativeExpressParams mtgParams = this.mtgParams;
      total = size;
      if (mtgParams != null) {
         total = size + CodedOutputByteBufferNano.computeMessageSize(4, mtgParams);
      }

      size = total;
      if (this.muteVideo) {
         size = total + CodedOutputByteBufferNano.computeBoolSize(5, this.muteVideo);
      }

      return size;
   }

   @Override
   public UniAdsProto$NativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
         // Tag 0 ends the input. Tag 10, field 1, is handled by the else branch at the bottom.
         // Tags 16, 26, 34 and 40 are fields 2 to 5.
         int tag = input.readTag();
         if (tag != 0) {
            if (tag != 10) {
               if (tag == 16) {
                  this.autoDownload = input.readBool();
                  continue;
               }

               if (tag == 26) {
                  // The object is created on first occurrence, so repeated field-3 entries merge
                  // into the same object.
                  if (this.baiduParams == null) {
                     this.baiduParams = new UniAdsProto$BaiduNativeExpressParams();
                  }

                  input.readMessage(this.baiduParams);
                  continue;
               }

               if (tag == 34) {
                  // Field 4 follows the same merge-on-repeat rule, using tag 34 (four times eight
                  // plus wire type 2).
                  if (this.mtgParams == null) {
                     this.mtgParams = new UniAdsProto$MtgNativeExpressParams();
                  }

                  input.readMessage(this.mtgParams);
                  continue;
               }

               if (tag == 40) {
                  this.muteVideo = input.readBool();
                  continue;
               }

               // Unknown tags are skipped. A false return leaves the branch and reaches the
               // return, ending the parse.
               if (WireFormatNano.parseUnknownField(input, tag)) {
                  continue;
               }
            } else {
               // Field 1 lands here and is merged into any instance already read.
               if (this.nativeParams == null) {
                  this.nativeParams = new UniAdsProto$NativeParams();
               }

               input.readMessage(this.nativeParams);
               continue;
            }
         }

         return this;
      }
   }

   /**
    * All nested messages start as null and both flags as false, which matches writeTo's skip
    * conditions. A cachedSize of -1 forces recomputation.
    */
   public UniAdsProto$NativeExpressParams setDefaults() {
      this.nativeParams = null;
      this.autoDownload = false;
      this.baiduParams = null;
      this.mtgParams = null;
      this.muteVideo = false;
      this.cachedSize = -1;
      return this;
   }
}
