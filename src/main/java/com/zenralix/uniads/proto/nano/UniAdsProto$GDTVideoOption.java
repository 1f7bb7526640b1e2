/*
 * Describes video playback options as a parcelable protobuf-nano message with eleven scalar
 * fields, numbered 1 to 7 and 9 to 12. Several fields have non-zero defaults: autoPlayPolicy is 1,
 * muted, detailPageMuted and skipEnabled are true, and both durations are -1. A field is
 * serialized only when it differs from its default. clear() therefore defines what an absent field
 * means, and computeSerializedSize(), writeTo() and mergeFrom() all depend on the same defaults.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$GDTVideoOption extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$GDTVideoOption> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$GDTVideoOption.class);
    public boolean autoPlay;
    /**
     * Input accepts only 0, 1 and 2; the default 1 is never written.
     */
    public int autoPlayPolicy;
    public boolean autoResume;
    public boolean customSkinEnabled;
    /** The ad takes part in real-time bidding (the SDK's eCPM is bid); field 12. */
    public boolean rtbEnabled;
    public boolean detailPageMuted;
    public boolean endCardEnabled;
    /**
     * The default is -1 and is not written; any other value, including 0, is sent as an int32
     * under field 9.
     */
    public int maxVideoDuration;
    public int minVideoDuration;
    public boolean muted;
    public boolean skipEnabled;

    public UniAdsProto$GDTVideoOption() {
        clear();
    }

    /**
     * These defaults must match the skip tests in computeSerializedSize() and writeTo(); changing
     * one here without those tests changes what a default instance writes.
     */
    public UniAdsProto$GDTVideoOption clear() {
        this.autoPlay = false;
        this.autoPlayPolicy = 1;
        this.muted = true;
        this.detailPageMuted = true;
        this.skipEnabled = true;
        this.autoResume = false;
        this.endCardEnabled = false;
        this.maxVideoDuration = -1;
        this.minVideoDuration = -1;
        this.customSkinEnabled = false;
        this.rtbEnabled = false;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        boolean z = this.autoPlay;
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, z);
        }
        int i = this.autoPlayPolicy;
        // An int32 adds a tag byte plus a varint, so a policy of 0 or 2 adds 2 bytes, while a
        // negative value is sign-extended to a 10-byte varint, 11 bytes in all.
        if (i != 1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        boolean z2 = this.muted;
        // These three flags default to true, so only false is written, at two bytes each.
        if (!z2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, z2);
        }
        boolean z3 = this.detailPageMuted;
        if (!z3) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, z3);
        }
        boolean z4 = this.skipEnabled;
        if (!z4) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(5, z4);
        }
        boolean z5 = this.autoResume;
        if (z5) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(6, z5);
        }
        boolean z6 = this.endCardEnabled;
        if (z6) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(7, z6);
        }
        int i2 = this.maxVideoDuration;
        if (i2 != -1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, i2);
        }
        int i3 = this.minVideoDuration;
        if (i3 != -1) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, i3);
        }
        boolean z7 = this.customSkinEnabled;
        // Field 12 is added before field 11 here, while writeTo() emits 11 first; the sum is the
        // same either way.
        if (this.rtbEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(12, true);
        }
        return z7 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(11, z7) : computeSerializedSize;
    }

    public UniAdsProto$GDTVideoOption mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 88, field 11 as a varint, is handled outside the switch; every other tag goes
            // through it, and each matched case ends with continue to read the next tag.
            if (readTag != 88) {
                switch (readTag) {
                    case 0:
                        return this;
                    case 8:
                        this.autoPlay = codedInputByteBufferNano.readBool();
                    continue;
                    case 16:
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // A policy outside 0 to 2 is ignored and the current value stays; for
                        // example, reading 5 after clear() leaves autoPlayPolicy at 1.
                        if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2) {
                        this.autoPlayPolicy = readInt32;
                        }
                    continue;
                    case 24:
                        this.muted = codedInputByteBufferNano.readBool();
                    continue;
                    case 32:
                        this.detailPageMuted = codedInputByteBufferNano.readBool();
                    continue;
                    case 40:
                        this.skipEnabled = codedInputByteBufferNano.readBool();
                    continue;
                    case 48:
                        this.autoResume = codedInputByteBufferNano.readBool();
                    continue;
                    case 56:
                        this.endCardEnabled = codedInputByteBufferNano.readBool();
                    continue;
                    case 72:
                        // Durations are stored as read with no range check, so any value other
                        // than -1 is kept and written back.
                        this.maxVideoDuration = codedInputByteBufferNano.readInt32();
                    continue;
                    case 80:
                        this.minVideoDuration = codedInputByteBufferNano.readInt32();
                    continue;
                    case 96:
                        this.rtbEnabled = codedInputByteBufferNano.readBool();
                    continue;
                    // An unknown tag is skipped, and then the loop reads the next one; parsing
                    // stops only on tag 0 or when skipping returns false.
                    default:
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                }
            } else {
                this.customSkinEnabled = codedInputByteBufferNano.readBool();
            }
        }
    }

    /**
     * Writes fields in ascending number and skips each one that equals its default.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        boolean z = this.autoPlay;
        if (z) {
            codedOutputByteBufferNano.writeBool(1, z);
        }
        int i = this.autoPlayPolicy;
        if (i != 1) {
            codedOutputByteBufferNano.writeInt32(2, i);
        }
        boolean z2 = this.muted;
        if (!z2) {
            codedOutputByteBufferNano.writeBool(3, z2);
        }
        boolean z3 = this.detailPageMuted;
        if (!z3) {
            codedOutputByteBufferNano.writeBool(4, z3);
        }
        boolean z4 = this.skipEnabled;
        if (!z4) {
            codedOutputByteBufferNano.writeBool(5, z4);
        }
        boolean z5 = this.autoResume;
        if (z5) {
            codedOutputByteBufferNano.writeBool(6, z5);
        }
        boolean z6 = this.endCardEnabled;
        if (z6) {
            codedOutputByteBufferNano.writeBool(7, z6);
        }
        int i2 = this.maxVideoDuration;
        if (i2 != -1) {
            codedOutputByteBufferNano.writeInt32(9, i2);
        }
        int i3 = this.minVideoDuration;
        if (i3 != -1) {
            codedOutputByteBufferNano.writeInt32(10, i3);
        }
        boolean z7 = this.customSkinEnabled;
        if (z7) {
            codedOutputByteBufferNano.writeBool(11, z7);
        }
        if (this.rtbEnabled) {
            codedOutputByteBufferNano.writeBool(12, true);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
