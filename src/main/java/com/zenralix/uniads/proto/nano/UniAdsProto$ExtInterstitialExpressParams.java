/*
 * Groups seven optional nested messages and two booleans into one Parcelable nano protobuf
 * message. Each nested message is omitted when null, while both booleans are always written, even
 * when false. computeSerializedSize() and writeTo() walk fields 1 to 9 in the same order with the
 * same null tests, so the cached size matches the bytes produced. mergeFrom() allocates nested
 * messages lazily and merges repeated occurrences into the same instance. clear(), run by the
 * constructor, resets every field to null or false.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$ExtInterstitialExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$ExtInterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$ExtInterstitialExpressParams.class);

    public UniAdsProto$NativeParams nativeParams;
    public UniAdsProto$TTAspectRatio aspectRatio;
    public boolean thirdFlag;
    public UniAdsProto$TTOrientationParams orientationParams;
    public UniAdsProto$TTExpressParams expressParams;
    public boolean sixthFlag;
    public UniAdsProto$MediaCacheParams mediaCacheParams;
    public UniAdsProto$KlevinExtInterstitialParams klevinParams;
    public UniAdsProto$MtgNativeExpressParams mtgExpressParams;

    public UniAdsProto$ExtInterstitialExpressParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A nested message adds its tag, a varint length and its own serialized size; an empty one
        // still adds 2 bytes.
        if (nativeParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nativeParams);
        }
        if (aspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, aspectRatio);
        }
        // Unlike the nested messages, field 3 is counted even when false, at two bytes, so with
        // every message null the total is 4 bytes from fields 3 and 6 alone.
        size += CodedOutputByteBufferNano.computeBoolSize(3, thirdFlag);
        if (orientationParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, orientationParams);
        }
        if (expressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, expressParams);
        }
        // Field 6 likewise always adds 2 bytes; setting an empty mediaCacheParams would bring the
        // all-null total from 4 to 6.
        size += CodedOutputByteBufferNano.computeBoolSize(6, sixthFlag);
        if (mediaCacheParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, mediaCacheParams);
        }
        if (klevinParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, klevinParams);
        }
        if (mtgExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, mtgExpressParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (nativeParams != null) {
            output.writeMessage(1, nativeParams);
        }
        if (aspectRatio != null) {
            output.writeMessage(2, aspectRatio);
        }
        // Written unconditionally to match the unconditional count in computeSerializedSize;
        // changing only one side would make the cached size wrong.
        output.writeBool(3, thirdFlag);
        if (orientationParams != null) {
            output.writeMessage(4, orientationParams);
        }
        if (expressParams != null) {
            output.writeMessage(5, expressParams);
        }
        // Fields are written in ascending number order, the same order the sizes were summed.
        output.writeBool(6, sixthFlag);
        if (mediaCacheParams != null) {
            output.writeMessage(7, mediaCacheParams);
        }
        if (klevinParams != null) {
            output.writeMessage(8, klevinParams);
        }
        if (mtgExpressParams != null) {
            output.writeMessage(9, mtgExpressParams);
        }
        // Base-class output goes after field 9.
        super.writeTo(output);
    }

    public UniAdsProto$ExtInterstitialExpressParams clear() {
        // Nested messages are dropped rather than cleared in place, so objects still referenced
        // elsewhere are left untouched by this reset.
        nativeParams = null;
        aspectRatio = null;
        thirdFlag = false;
        orientationParams = null;
        expressParams = null;
        sixthFlag = false;
        mediaCacheParams = null;
        klevinParams = null;
        mtgExpressParams = null;
        // -1 marks the cached size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$ExtInterstitialExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            int tag = input.readTag();
            // Message fields carry wire type 2 (tags 10, 18, 34, 42, 58, 66 and 74 for fields 1,
            // 2, 4, 5, 7, 8 and 9), and the booleans carry wire type 0 (tags 24 and 48 for fields
            // 3 and 6).
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown tags are skipped; a false result ends the parse, keeping what has
                    // been read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Creating the nested object only when it is absent makes a second field 1 in
                    // the input merge into the first instead of replacing it. readMessage reads
                    // the length prefix and confines parsing to that many bytes.
                    if (nativeParams == null) {
                        nativeParams = new UniAdsProto$NativeParams();
                    }
                    input.readMessage(nativeParams);
                    break;
                case 18:
                    if (aspectRatio == null) {
                        aspectRatio = new UniAdsProto$TTAspectRatio();
                    }
                    input.readMessage(aspectRatio);
                    break;
                // A repeated boolean keeps the last value read; if field 3 is missing, the value
                // already held, false after clear(), is kept.
                case 24:
                    thirdFlag = input.readBool();
                    break;
                case 34:
                    if (orientationParams == null) {
                        orientationParams = new UniAdsProto$TTOrientationParams();
                    }
                    input.readMessage(orientationParams);
                    break;
                case 42:
                    if (expressParams == null) {
                        expressParams = new UniAdsProto$TTExpressParams();
                    }
                    input.readMessage(expressParams);
                    break;
                case 48:
                    sixthFlag = input.readBool();
                    break;
                case 58:
                    if (mediaCacheParams == null) {
                        mediaCacheParams = new UniAdsProto$MediaCacheParams();
                    }
                    input.readMessage(mediaCacheParams);
                    break;
                case 66:
                    // Same lazy allocation as the other nested fields, so repeated field 8 entries
                    // accumulate into one instance.
                    if (klevinParams == null) {
                        klevinParams = new UniAdsProto$KlevinExtInterstitialParams();
                    }
                    input.readMessage(klevinParams);
                    break;
                case 74:
                    if (mtgExpressParams == null) {
                        mtgExpressParams = new UniAdsProto$MtgNativeExpressParams();
                    }
                    input.readMessage(mtgExpressParams);
                    break;
            }
        }
    }
}
