/*
 * Holds a key, a string value and an int value as a nano protobuf message, used as the repeated
 * element of UniAdsProto$TTAdsReflectionFieldDetail. All three fields are written on every call,
 * including defaults. mergeFrom overwrites whichever fields appear and keeps the clear() values
 * for the rest.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$TTJsonValueInfo extends ParcelableMessageNano {
    public static volatile UniAdsProto$TTJsonValueInfo[] _emptyArray;
    public static final Parcelable.Creator<UniAdsProto$TTJsonValueInfo> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTJsonValueInfo.class);
    public int intValue;
    public String key;
    public String value;

    /**
     * Double-checked lazy creation of a shared zero-length array, used as the default values list
     * of UniAdsProto$TTAdsReflectionFieldDetail.
     */
    public static UniAdsProto$TTJsonValueInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UniAdsProto$TTJsonValueInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public UniAdsProto$TTJsonValueInfo() {
        clear();
    }

    public UniAdsProto$TTJsonValueInfo clear() {
        // intValue starts at -1 rather than 0; as a negative int32 it encodes as a ten-byte
        // varint, so a default instance spends eleven bytes on field 1.
        this.intValue = -1;
        this.key = "";
        this.value = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.intValue);
        output.writeString(2, this.key);
        output.writeString(3, this.value);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // For key "a" and value "b" with the default intValue, the total is 11 + 3 + 3 = 17 bytes
        // plus the superclass share.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.intValue) + CodedOutputByteBufferNano.computeStringSize(2, this.key) + CodedOutputByteBufferNano.computeStringSize(3, this.value);
    }

    @Override
    public UniAdsProto$TTJsonValueInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8, 18 and 26 are fields 1 to 3; tag 26 falls through to the final else after the
            // unknown-field test.
            if (tag == 8) {
                this.intValue = input.readInt32();
            } else if (tag == 18) {
                this.key = input.readString();
            } else if (tag != 26) {
                // parseUnknownField skips other fields; a false result ends parsing.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.value = input.readString();
            }
        }
    }
}
