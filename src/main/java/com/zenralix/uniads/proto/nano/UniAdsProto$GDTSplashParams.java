/*
 * Holds two splash flags, autoFetch in field 1 and skipButton in field 2, as a parcelable
 * protobuf-nano message. Both default to false and are written only when true. clear(), the size
 * computation, writeTo() and mergeFrom() all depend on that shared default.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$GDTSplashParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$GDTSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$GDTSplashParams.class);
    public boolean autoFetch;
    public boolean skipButton;

    public UniAdsProto$GDTSplashParams() {
        clear();
    }

    /**
     * A cleared instance writes no bytes, because both flags are false and false is never emitted.
     */
    public UniAdsProto$GDTSplashParams clear() {
        this.autoFetch = false;
        this.skipButton = false;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // The result is 0, 2 or 4 bytes, two for each flag that is true; for example, skipButton
        // alone gives 2.
        int computeSerializedSize = super.computeSerializedSize();
        boolean z = this.autoFetch;
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, z);
        }
        boolean z2 = this.skipButton;
        return z2 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, z2) : computeSerializedSize;
    }

    public UniAdsProto$GDTSplashParams mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints; parsing ends on tag 0 or when
            // skipping an unknown field reports false.
            if (readTag == 8) {
                this.autoFetch = codedInputByteBufferNano.readBool();
            } else if (readTag == 16) {
                this.skipButton = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Leaving out false values works only because an absent field reads back as false, the
        // value clear() gives it here.
        boolean z = this.autoFetch;
        if (z) {
            codedOutputByteBufferNano.writeBool(1, z);
        }
        boolean z2 = this.skipButton;
        if (z2) {
            codedOutputByteBufferNano.writeBool(2, z2);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
