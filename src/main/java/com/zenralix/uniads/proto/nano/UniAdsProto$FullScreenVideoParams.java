/*
 * Holds full-screen video ad settings as a protobuf-nano message that can also travel through an
 * Android Parcel. It has five optional nested messages and one enabled flag. clear() sets the
 * defaults. computeSerializedSize() and writeTo() both walk fields 1 to 6 in the same order and
 * apply the same presence tests, and mergeFrom() reads the same tags back into the same fields.
 * The size and write methods must stay in step, because the computed size becomes the length
 * prefix when this message is nested inside another.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$FullScreenVideoParams extends ParcelableMessageNano {
    /**
     * Parcel creator that restores this message type from its serialized bytes.
     */
    public static final Parcelable.Creator<UniAdsProto$FullScreenVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$FullScreenVideoParams.class);
    public UniAdsProto$GDTVideoOption gdtVideoOption;
    public UniAdsProto$MTGInterstitialVideoParams mtgInterstitialVideoParams;
    public UniAdsProto$MediaCacheParams mediaCacheParams;
    public UniAdsProto$TTExpressParams ttExpressParams;
    public UniAdsProto$TTOrientationParams ttOrientationParams;
    public boolean enabled;

    public UniAdsProto$FullScreenVideoParams() {
        // Starts from the same state that clear() restores, so a new instance and a cleared one
        // both serialize to zero bytes.
        clear();
    }

    public UniAdsProto$FullScreenVideoParams clear() {
        this.mediaCacheParams = null;
        this.gdtVideoOption = null;
        this.ttOrientationParams = null;
        this.ttExpressParams = null;
        this.enabled = false;
        this.mtgInterstitialVideoParams = null;
        // Marks the cached serialized size as unknown, so the next size query recomputes it
        // instead of reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Each non-null nested message adds one tag byte, a length varint and its own body size,
        // and a null one adds nothing; the field order here mirrors writeTo().
        int computeSerializedSize = super.computeSerializedSize();
        UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
        if (mediaCacheParams != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
        }
        UniAdsProto$GDTVideoOption gdtVideoOption = this.gdtVideoOption;
        if (gdtVideoOption != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, gdtVideoOption);
        }
        UniAdsProto$TTOrientationParams ttOrientationParams = this.ttOrientationParams;
        if (ttOrientationParams != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, ttOrientationParams);
        }
        UniAdsProto$TTExpressParams ttExpressParams = this.ttExpressParams;
        if (ttExpressParams != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, ttExpressParams);
        }
        boolean z = this.enabled;
        // false is the default and is left out entirely, so true costs two bytes: tag 40 plus the
        // value 1.
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(5, z);
        }
        UniAdsProto$MTGInterstitialVideoParams mtgInterstitialVideoParams = this.mtgInterstitialVideoParams;
        return mtgInterstitialVideoParams != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(6, mtgInterstitialVideoParams) : computeSerializedSize;
    }

    public UniAdsProto$FullScreenVideoParams mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag is the field number times eight plus the wire type, so 10, 18, 26, 34 and 50
            // are fields 1 to 4 and 6 as length-delimited messages, 40 is field 5 as a varint, and
            // 0 marks the end of input.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // The nested message is created only the first time its field appears; a later
                // occurrence is merged into the existing instance rather than replacing it.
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
                if (this.ttOrientationParams == null) {
                    this.ttOrientationParams = new UniAdsProto$TTOrientationParams();
                }
                codedInputByteBufferNano.readMessage(this.ttOrientationParams);
            } else if (readTag == 34) {
                if (this.ttExpressParams == null) {
                    this.ttExpressParams = new UniAdsProto$TTExpressParams();
                }
                codedInputByteBufferNano.readMessage(this.ttExpressParams);
            } else if (readTag == 40) {
                this.enabled = codedInputByteBufferNano.readBool();
            } else if (readTag == 50) {
                if (this.mtgInterstitialVideoParams == null) {
                    this.mtgInterstitialVideoParams = new UniAdsProto$MTGInterstitialVideoParams();
                }
                codedInputByteBufferNano.readMessage(this.mtgInterstitialVideoParams);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Writes in ascending field number under the same null tests as computeSerializedSize(),
        // so the bytes written match the size that was reported.
        UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
        if (mediaCacheParams != null) {
            codedOutputByteBufferNano.writeMessage(1, mediaCacheParams);
        }
        UniAdsProto$GDTVideoOption gdtVideoOption = this.gdtVideoOption;
        if (gdtVideoOption != null) {
            codedOutputByteBufferNano.writeMessage(2, gdtVideoOption);
        }
        UniAdsProto$TTOrientationParams ttOrientationParams = this.ttOrientationParams;
        if (ttOrientationParams != null) {
            codedOutputByteBufferNano.writeMessage(3, ttOrientationParams);
        }
        UniAdsProto$TTExpressParams ttExpressParams = this.ttExpressParams;
        if (ttExpressParams != null) {
            codedOutputByteBufferNano.writeMessage(4, ttExpressParams);
        }
        boolean z = this.enabled;
        if (z) {
            codedOutputByteBufferNano.writeBool(5, z);
        }
        UniAdsProto$MTGInterstitialVideoParams mtgInterstitialVideoParams = this.mtgInterstitialVideoParams;
        if (mtgInterstitialVideoParams != null) {
            codedOutputByteBufferNano.writeMessage(6, mtgInterstitialVideoParams);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
