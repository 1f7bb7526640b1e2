/*
 * Holds two int settings, kind and size, and converts them to and from protobuf nano wire bytes
 * and Android parcels. clear sets the defaults and drops the cached size. writeTo and
 * computeSerializedSize must emit exactly the same fields so that an enclosing message gets a
 * correct length prefix. mergeFrom reads tags until the input ends.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

@SuppressWarnings("hiding")
public final class UniAdsProto$AdsCacheParams extends
        ParcelableMessageNano {

    public static volatile UniAdsProto$AdsCacheParams[] _emptyArray;
    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check under the lock stops two first callers from each creating an array, so all
     * callers share one zero-length instance.
     */
    public static UniAdsProto$AdsCacheParams[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UniAdsProto$AdsCacheParams[0];
                }
            }
        }
        return _emptyArray;
    }

    // Field 1; values outside 0..10 are ignored when parsing.
    public int kind;

    // Field 2.
    public int size;

    public UniAdsProto$AdsCacheParams() {
        clear();
    }

    public UniAdsProto$AdsCacheParams clear() {
        kind = 0;
        size = 0;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // instead of reusing a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Both fields are written even when zero, so a cleared message encodes to 4 bytes: one tag
        // byte and one value byte per field.
        output.writeInt32(1, kind);
        output.writeInt32(2, size);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
                .computeInt32Size(1, kind);
        // The local size shadows the field, so this.size is required here; a bare size would add
        // the running total instead of field 2.
        size += CodedOutputByteBufferNano
                .computeInt32Size(2, this.size);
        return size;
    }

    @Override
    public UniAdsProto$AdsCacheParams mergeFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result, returned for an end-group tag,
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint (1 << 3 | 0). The value is always consumed, but 11,
                // for example, leaves kind at its earlier value, which is 0 after clear.
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            kind = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 16: {
                    size = input.readInt32();
                    break;
                }
            }
        }
    }

    public static final Parcelable.Creator<UniAdsProto$AdsCacheParams>
            CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$AdsCacheParams>(
                    UniAdsProto$AdsCacheParams.class);
}
