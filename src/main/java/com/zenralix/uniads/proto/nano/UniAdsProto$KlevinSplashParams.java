/*
 * Holds a timeout in milliseconds, defaulting to 5000, and encodes it in protobuf wire format with
 * a CREATOR for Android Parcels. The default is left out on write and restored by clear, so a
 * reader that starts from a fresh instance gets 5000 when the field is missing. Any other value,
 * including 0 or a negative number, is written and read back unchanged.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinSplashParams extends
        ParcelableMessageNano {

    public static final Creator<UniAdsProto$KlevinSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$KlevinSplashParams.class);
    public long timeoutMillis;

    public UniAdsProto$KlevinSplashParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A value of 5000 adds nothing to the size; 3000 adds one tag byte plus a two-byte varint,
        // three bytes in all.
        if (this.timeoutMillis != 5000) {
            size += CodedOutputByteBufferNano.computeInt64Size(1,
                    this.timeoutMillis);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.timeoutMillis != 5000) {
            output.writeInt64(1, this.timeoutMillis);
        }
        super.writeTo(output);
    }

    public UniAdsProto$KlevinSplashParams clear() {
        this.timeoutMillis = 5000;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$KlevinSplashParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // There is no range check on read, so whatever int64 arrives replaces the
                    // current value.
                    this.timeoutMillis = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
            }
        }
    }
}
