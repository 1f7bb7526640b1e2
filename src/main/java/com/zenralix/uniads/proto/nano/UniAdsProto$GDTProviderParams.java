/*
 * Wraps one enabled flag as a parcelable protobuf-nano message, using field 1 and encoding it only
 * when it is true.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$GDTProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$GDTProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$GDTProviderParams.class);
    public boolean enabled;

    public UniAdsProto$GDTProviderParams() {
        clear();
    }

    public UniAdsProto$GDTProviderParams clear() {
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean z = this.enabled;
        // false is the default and takes no bytes, while true adds two (tag 8 and the value 1), so
        // the result is 0 or 2.
        return z ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(1, z) : computeSerializedSize;
    }

    public UniAdsProto$GDTProviderParams mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, and any other nonzero tag is skipped; parsing ends at
            // tag 0 or when skipping reports false.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // If field 1 appears more than once, the last value read wins.
                this.enabled = codedInputByteBufferNano.readBool();
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        boolean z = this.enabled;
        if (z) {
            codedOutputByteBufferNano.writeBool(1, z);
        }
        // The flag is written before the base class's output, following the same condition that
        // computeSerializedSize() uses.
        super.writeTo(codedOutputByteBufferNano);
    }
}
