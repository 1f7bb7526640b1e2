/*
 * Carries an enabled flag and an int layout as a nano protobuf message, with defaults of false and
 * 1. writeTo emits a field only when it differs from that default. computeSerializedSize mirrors
 * the same tests, so the size matches the output. mergeFrom leaves any absent field at the value
 * clear() set.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$TTExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$TTExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTExpressParams.class);
    public boolean enabled;
    public int layout;

    public UniAdsProto$TTExpressParams() {
        clear();
    }

    public UniAdsProto$TTExpressParams clear() {
        this.enabled = false;
        this.layout = 1;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With enabled true and layout 1, only field 1 is written: one tag byte and one bool byte,
        // two bytes in all.
        boolean z = this.enabled;
        if (z) {
            output.writeBool(1, z);
        }
        int i = this.layout;
        if (i != 1) {
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must skip exactly the fields writeTo skips, or the size used for length prefixes would
        // disagree with the bytes.
        int size = super.computeSerializedSize();
        boolean z = this.enabled;
        if (z) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, z);
        }
        int i = this.layout;
        if (i != 1) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        return size;
    }

    @Override
    public UniAdsProto$TTExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a bool varint and 16 is field 2 as an int32 varint; layout takes
            // any int, with no check against a fixed set.
            if (tag == 8) {
                this.enabled = input.readBool();
            } else if (tag == 16) {
                this.layout = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
