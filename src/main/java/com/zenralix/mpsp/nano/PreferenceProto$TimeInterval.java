/*
 * Carries four int64 values named from, to, step and offset as a protobuf nano message. from and
 * to are always written, even when 0, while step and offset are written only when non-zero.
 * mergeFrom reads any of the four in any order, and the last occurrence of a field wins.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$TimeInterval extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$TimeInterval> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$TimeInterval.class);
    public long from;
    public long offset;
    public long step;
    public long to;

    public PreferenceProto$TimeInterval() {
        reset();
    }

    @Override
    public int computeSerializedSize() {
        // Fields 1 and 2 are counted unconditionally; e.g. from 0 and to 0 already cost 2 + 2 = 4
        // bytes.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.from) + CodedOutputByteBufferNano.computeInt64Size(2, this.to);
        long j = this.step;
        // A zero step is left off, and reset sets step to 0, so a missing field 3 reads back as 0;
        // offset follows the same rule.
        if (j != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, j);
        }
        long j2 = this.offset;
        return j2 != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(4, j2) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt64(1, this.from);
        codedOutputByteBufferNano.writeInt64(2, this.to);
        long j = this.step;
        if (j != 0) {
            codedOutputByteBufferNano.writeInt64(3, j);
        }
        long j2 = this.offset;
        if (j2 != 0) {
            codedOutputByteBufferNano.writeInt64(4, j2);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public PreferenceProto$TimeInterval reset() {
        this.from = 0;
        this.to = 0;
        this.step = 0;
        this.offset = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PreferenceProto$TimeInterval mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tags 8, 16, 24 and 32 are fields 1 to 4, each as a varint.
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                    return this;
                                }
                            } else {
                                this.offset = codedInputByteBufferNano.readInt64();
                            }
                        } else {
                            this.step = codedInputByteBufferNano.readInt64();
                        }
                    } else {
                        this.to = codedInputByteBufferNano.readInt64();
                    }
                } else {
                    this.from = codedInputByteBufferNano.readInt64();
                }
            } else {
                return this;
            }
        }
    }
}
