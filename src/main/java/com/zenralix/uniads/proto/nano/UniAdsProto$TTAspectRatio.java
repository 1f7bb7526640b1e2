/*
 * Stores a width and height ratio pair as a nano protobuf message in which each field defaults to
 * 1 and is written only when it differs from 1. A field left off the wire keeps the value clear()
 * set, so a reader sees an omitted field as 1. As a result, a 1:1 ratio encodes to no field bytes
 * at all.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$TTAspectRatio extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$TTAspectRatio> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTAspectRatio.class);
    public int heightRatio;
    public int widthRatio;

    public UniAdsProto$TTAspectRatio() {
        clear();
    }

    public UniAdsProto$TTAspectRatio clear() {
        this.widthRatio = 1;
        this.heightRatio = 1;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // For 16:9 both fields are written; for 16:1 only field 1 is, and the reader restores the
        // height as 1.
        int i = this.widthRatio;
        if (i != 1) {
            output.writeInt32(1, i);
        }
        int i2 = this.heightRatio;
        if (i2 != 1) {
            output.writeInt32(2, i2);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Applies the same not-equal-to-1 tests as writeTo so the total matches the bytes written;
        // 16:9 adds two bytes per field, a tag and a one-byte varint.
        int size = super.computeSerializedSize();
        int i = this.widthRatio;
        if (i != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.heightRatio;
        if (i2 != 1) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        return size;
    }

    @Override
    public UniAdsProto$TTAspectRatio mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and 16 is field 2, both varints; any int is accepted, including
            // zero or negatives.
            if (tag == 8) {
                this.widthRatio = input.readInt32();
            } else if (tag == 16) {
                this.heightRatio = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
