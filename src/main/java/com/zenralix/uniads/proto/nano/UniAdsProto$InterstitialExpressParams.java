/*
 * Bundles interstitial express-ad settings as a parcelable protobuf-nano message: seven optional
 * nested messages plus a closeEnabled flag. Nested messages are written in field order only when
 * non-null, and mergeFrom() creates each one when its tag first appears. closeEnabled, field 4, is
 * the only field written even when false. As a result, every encoding of this message, including
 * one from a freshly cleared instance, is at least two bytes long.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$InterstitialExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$InterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$InterstitialExpressParams.class);
    public boolean closeEnabled;
    public UniAdsProto$GDTVideoOption gdtVideoOption;
    public UniAdsProto$KlevinInterstitialParams klevinInterstitialParams;
    public UniAdsProto$MediaCacheParams mediaCacheParams;
    public UniAdsProto$MtgNativeExpressParams mtgNativeExpressParams;
    public UniAdsProto$TTAspectRatio ttAspectRatio;
    public UniAdsProto$TTExpressParams ttExpressParams;
    public UniAdsProto$TTOrientationParams ttOrientationParams;

    public UniAdsProto$InterstitialExpressParams() {
        clear();
    }

    public UniAdsProto$InterstitialExpressParams clear() {
        this.mediaCacheParams = null;
        this.gdtVideoOption = null;
        this.ttAspectRatio = null;
        this.closeEnabled = false;
        this.ttOrientationParams = null;
        this.ttExpressParams = null;
        this.klevinInterstitialParams = null;
        this.mtgNativeExpressParams = null;
        // Forces the next size query to recompute instead of reusing a size cached before the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Each non-null nested message costs a tag byte, a length varint and its body; for
        // example, a message with a 3-byte body adds 1 + 1 + 3 = 5 bytes.
        int computeSerializedSize = super.computeSerializedSize();
        UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
        if (mediaCacheParams != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
        }
        UniAdsProto$GDTVideoOption gdtVideoOption = this.gdtVideoOption;
        if (gdtVideoOption != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, gdtVideoOption);
        }
        UniAdsProto$TTAspectRatio ttAspectRatio = this.ttAspectRatio;
        if (ttAspectRatio != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, ttAspectRatio);
        }
        // closeEnabled is counted whatever its value, always 2 bytes (tag 32 and a 0 or 1), so an
        // otherwise empty message has size 2; this matches the unconditional write in writeTo().
        int computeBoolSize = computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, this.closeEnabled);
        UniAdsProto$TTOrientationParams ttOrientationParams = this.ttOrientationParams;
        if (ttOrientationParams != null) {
            computeBoolSize += CodedOutputByteBufferNano.computeMessageSize(5, ttOrientationParams);
        }
        UniAdsProto$TTExpressParams ttExpressParams = this.ttExpressParams;
        if (ttExpressParams != null) {
            computeBoolSize += CodedOutputByteBufferNano.computeMessageSize(6, ttExpressParams);
        }
        UniAdsProto$KlevinInterstitialParams klevinInterstitialParams = this.klevinInterstitialParams;
        if (klevinInterstitialParams != null) {
            computeBoolSize += CodedOutputByteBufferNano.computeMessageSize(7, klevinInterstitialParams);
        }
        UniAdsProto$MtgNativeExpressParams mtgNativeExpressParams = this.mtgNativeExpressParams;
        return mtgNativeExpressParams != null ? computeBoolSize + CodedOutputByteBufferNano.computeMessageSize(8, mtgNativeExpressParams) : computeBoolSize;
    }

    public UniAdsProto$InterstitialExpressParams mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 10, 18, 26, 42, 50, 58 and 66 are fields 1 to 3 and 5 to 8 as length-delimited
            // messages, and tag 32 is field 4 as a varint.
            if (readTag == 10) {
                // Created on the first occurrence of the field; any further occurrence merges into
                // the same instance, so sub-fields from several chunks combine.
                if (this.mediaCacheParams == null) {
                    this.mediaCacheParams = new UniAdsProto$MediaCacheParams();
                }
                codedInputByteBufferNano.readMessage(this.mediaCacheParams);
            } else if (readTag == 18) {
                if (this.gdtVideoOption == null) {
                    this.gdtVideoOption = new UniAdsProto$GDTVideoOption();
                }
                codedInputByteBufferNano.readMessage(this.gdtVideoOption);
            } else if (readTag == 26) {
                if (this.ttAspectRatio == null) {
                    this.ttAspectRatio = new UniAdsProto$TTAspectRatio();
                }
                codedInputByteBufferNano.readMessage(this.ttAspectRatio);
            } else if (readTag == 32) {
                // A repeated field 4 overwrites the earlier value; because writeTo() always emits
                // the field, a round trip carries an explicit false.
                this.closeEnabled = codedInputByteBufferNano.readBool();
            } else if (readTag == 42) {
                if (this.ttOrientationParams == null) {
                    this.ttOrientationParams = new UniAdsProto$TTOrientationParams();
                }
                codedInputByteBufferNano.readMessage(this.ttOrientationParams);
            } else if (readTag == 50) {
                if (this.ttExpressParams == null) {
                    this.ttExpressParams = new UniAdsProto$TTExpressParams();
                }
                codedInputByteBufferNano.readMessage(this.ttExpressParams);
            } else if (readTag == 58) {
                if (this.klevinInterstitialParams == null) {
                    this.klevinInterstitialParams = new UniAdsProto$KlevinInterstitialParams();
                }
                codedInputByteBufferNano.readMessage(this.klevinInterstitialParams);
            } else if (readTag == 66) {
                if (this.mtgNativeExpressParams == null) {
                    this.mtgNativeExpressParams = new UniAdsProto$MtgNativeExpressParams();
                }
                codedInputByteBufferNano.readMessage(this.mtgNativeExpressParams);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
        if (mediaCacheParams != null) {
            codedOutputByteBufferNano.writeMessage(1, mediaCacheParams);
        }
        UniAdsProto$GDTVideoOption gdtVideoOption = this.gdtVideoOption;
        if (gdtVideoOption != null) {
            codedOutputByteBufferNano.writeMessage(2, gdtVideoOption);
        }
        UniAdsProto$TTAspectRatio ttAspectRatio = this.ttAspectRatio;
        if (ttAspectRatio != null) {
            codedOutputByteBufferNano.writeMessage(3, ttAspectRatio);
        }
        // Written regardless of value; computeSerializedSize() counts it the same way, and the two
        // must agree.
        codedOutputByteBufferNano.writeBool(4, this.closeEnabled);
        UniAdsProto$TTOrientationParams ttOrientationParams = this.ttOrientationParams;
        if (ttOrientationParams != null) {
            codedOutputByteBufferNano.writeMessage(5, ttOrientationParams);
        }
        UniAdsProto$TTExpressParams ttExpressParams = this.ttExpressParams;
        if (ttExpressParams != null) {
            codedOutputByteBufferNano.writeMessage(6, ttExpressParams);
        }
        UniAdsProto$KlevinInterstitialParams klevinInterstitialParams = this.klevinInterstitialParams;
        if (klevinInterstitialParams != null) {
            codedOutputByteBufferNano.writeMessage(7, klevinInterstitialParams);
        }
        UniAdsProto$MtgNativeExpressParams mtgNativeExpressParams = this.mtgNativeExpressParams;
        if (mtgNativeExpressParams != null) {
            codedOutputByteBufferNano.writeMessage(8, mtgNativeExpressParams);
        }
        // The base class output follows all of this class's fields, matching the base size added
        // first in computeSerializedSize().
        super.writeTo(codedOutputByteBufferNano);
    }
}
