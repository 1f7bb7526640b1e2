/*
 * Carries three state flags, valid, closeable and rewardVerified, as a parcelable protobuf-nano
 * message in fields 1 to 3. Each flag defaults to false and is written only when true. A fresh or
 * cleared instance therefore encodes to nothing, and mergeFrom() sets exactly the flags that were
 * written.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$GDTRewardParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$GDTRewardParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$GDTRewardParams.class);
    public boolean closeable;
    public boolean rewardVerified;
    public boolean valid;

    public UniAdsProto$GDTRewardParams() {
        clear();
    }

    /**
     * These false defaults are what readers assume for absent fields, so the write-only-when-true
     * tests below depend on them.
     */
    public UniAdsProto$GDTRewardParams clear() {
        this.valid = false;
        this.closeable = false;
        this.rewardVerified = false;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Each flag that is true adds two bytes, so the result ranges from 0 to 6; for example,
        // valid plus rewardVerified gives 4.
        int computeSerializedSize = super.computeSerializedSize();
        boolean z = this.valid;
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, z);
        }
        boolean z2 = this.closeable;
        if (z2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, z2);
        }
        boolean z3 = this.rewardVerified;
        return z3 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, z3) : computeSerializedSize;
    }

    public UniAdsProto$GDTRewardParams mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; if a field repeats, its last
            // value wins.
            if (readTag == 8) {
                this.valid = codedInputByteBufferNano.readBool();
            } else if (readTag == 16) {
                this.closeable = codedInputByteBufferNano.readBool();
            } else if (readTag == 24) {
                this.rewardVerified = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Uses the same order and tests as computeSerializedSize(), so the cached size matches the
        // bytes actually written.
        boolean z = this.valid;
        if (z) {
            codedOutputByteBufferNano.writeBool(1, z);
        }
        boolean z2 = this.closeable;
        if (z2) {
            codedOutputByteBufferNano.writeBool(2, z2);
        }
        boolean z3 = this.rewardVerified;
        if (z3) {
            codedOutputByteBufferNano.writeBool(3, z3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
