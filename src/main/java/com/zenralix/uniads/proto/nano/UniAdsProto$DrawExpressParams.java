/*
 * Wraps one optional nested native-params message as a Parcelable nano protobuf message. A null
 * nativeParams means the field is absent: it adds nothing to the size or the output, and clear(),
 * run by the constructor, resets it to null. mergeFrom() creates the nested object on demand and
 * fills it from the input.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DrawExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DrawExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DrawExpressParams.class);

    public UniAdsProto$NativeParams nativeParams;

    public UniAdsProto$DrawExpressParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The nested message counts as a tag, a varint length and its own serialized size; an
        // empty nested message therefore still adds 2 bytes.
        if (nativeParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nativeParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (nativeParams != null) {
            output.writeMessage(1, nativeParams);
        }
        super.writeTo(output);
    }

    public UniAdsProto$DrawExpressParams clear() {
        nativeParams = null;
        // -1 marks the cached size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$DrawExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Reusing an existing instance means a second occurrence of field 1 merges
                    // into the first rather than replacing it, and a value set before mergeFrom is
                    // merged into as well.
                    if (nativeParams == null) {
                        nativeParams = new UniAdsProto$NativeParams();
                    }
                    input.readMessage(nativeParams);
                    break;
            }
        }
    }
}
