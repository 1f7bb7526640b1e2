/*
 * Stores a reward flag, a reward amount and a style number, and encodes them in protobuf wire
 * format with a CREATOR for Android Parcels. Each field is written only when it differs from its
 * default in clear: false, 0 and 5. The field numbers are 1, 2 and 4; a field 3 on the wire is not
 * read here and falls to the unknown-field skip. On read, style is limited to 1 through 5, and
 * other values are dropped without touching the current style.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinRewardParams extends
        ParcelableMessageNano {

    public static final Creator<UniAdsProto$KlevinRewardParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$KlevinRewardParams.class);
    public boolean rewardEnabled;
    public int rewardAmount;
    /**
     * Defaults to 5 in clear; mergeFrom accepts only 1 to 5.
     */
    public int style;

    public UniAdsProto$KlevinRewardParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rewardEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1,
                    this.rewardEnabled);
        }
        if (this.rewardAmount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2,
                    this.rewardAmount);
        }
        // Because 5 is the default, a cleared instance writes no style bytes; style 3 would add
        // two bytes, tag 32 and the varint 3.
        if (this.style != 5) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.style);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rewardEnabled) {
            output.writeBool(1, this.rewardEnabled);
        }
        if (this.rewardAmount != 0) {
            output.writeInt32(2, this.rewardAmount);
        }
        if (this.style != 5) {
            output.writeInt32(4, this.style);
        }
        super.writeTo(output);
    }

    public UniAdsProto$KlevinRewardParams clear() {
        this.rewardEnabled = false;
        this.rewardAmount = 0;
        this.style = 5;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$KlevinRewardParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.rewardEnabled = input.readBool();
                    break;
                case 16:
                    // The amount is taken as it is, with no range check; a negative int32 takes
                    // ten bytes as a varint.
                    this.rewardAmount = input.readInt32();
                    break;
                case 32:
                    // Zero is outside the accepted set, so a zero style on the wire leaves style
                    // unchanged.
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.style = value;
                            break;
                        default:
                            // continue restarts the outer while loop and skips the break that
                            // follows the inner switch.
                            continue;
                    }
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
            }
        }
    }
}
