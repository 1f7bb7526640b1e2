/*
 * Holds settings for a rewarded placement: a mode limited to 1..4 and three boolean switches, two
 * of which default to true. writeTo() always writes mode but writes each boolean only when it
 * differs from its clear() default. computeSerializedSize() uses the same tests. mergeFrom() reads
 * each field back by tag and discards out-of-range mode values.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduRewardsParams extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$BaiduRewardsParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$BaiduRewardsParams.class);

    // mode = 1, accepted values 1..4 [default = 3]
    public int mode;

    // optional bool enable_reward = 2 [default = true];
    public boolean enableReward;

    // optional bool enable_skip = 3 [default = true];
    public boolean enableSkip;

    // optional bool force_full_screen = 4 [default = false];
    public boolean forceFullScreen;

    public UniAdsProto$BaiduRewardsParams() {
        clear();
    }

    /**
     * These defaults must match the tests in writeTo and computeSerializedSize. An absent boolean
     * is read back as whatever is set here.
     */
    public UniAdsProto$BaiduRewardsParams clear() {
        mode = 3;
        enableReward = true;
        enableSkip = true;
        forceFullScreen = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Mode goes out even at its default of 3, so a cleared message still serializes to 2 bytes
        // of its own.
        output.writeInt32(1, this.mode);
        // The two switches that default to true are written only when turned off. A reader relies
        // on its own clear() to restore true when the field is absent, so flipping either default
        // needs the clear() value and both tests changed together.
        if (this.enableReward != true) {
            output.writeBool(2, this.enableReward);
        }
        if (this.enableSkip != true) {
            output.writeBool(3, this.enableSkip);
        }
        if (this.forceFullScreen != false) {
            output.writeBool(4, this.forceFullScreen);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same conditions as writeTo. With only enableSkip turned off, the size is 2 for mode plus
        // 2 for field 3, 4 in total.
        size += CodedOutputByteBufferNano
                .computeInt32Size(1, this.mode);
        if (this.enableReward != true) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(2, this.enableReward);
        }
        if (this.enableSkip != true) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(3, this.enableSkip);
        }
        if (this.forceFullScreen != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(4, this.forceFullScreen);
        }
        return size;
    }

    @Override
    public UniAdsProto$BaiduRewardsParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A mode of 0 or 5 is read and dropped, so mode keeps its earlier value rather
                    // than being set out of range.
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 16: {
                    // A tag that appears twice simply overwrites the switch with the later value.
                    this.enableReward = input.readBool();
                    break;
                }
                case 24: {
                    this.enableSkip = input.readBool();
                    break;
                }
                case 32: {
                    this.forceFullScreen = input.readBool();
                    break;
                }
            }
        }
        return this;
    }

}
