/*
 * Collects reward-ad settings, seven optional nested messages and three booleans, and converts
 * them to and from the protobuf wire format or a Parcel. Each field is written only when it
 * differs from its clear() default, so null messages and default booleans take no bytes. writeTo
 * and computeSerializedSize test the same conditions in the same field order, so the computed size
 * matches the bytes written. mergeFrom parses into nested messages that are already set,
 * overwrites booleans, and leaves fields that are absent from the input untouched.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class UniAdsProto$RewardParams extends
        ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$RewardParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$RewardParams.class);

    public UniAdsProto$MediaCacheParams mediaCacheParams;
    public UniAdsProto$GDTRewardParams gdtRewardParams;
    public UniAdsProto$TTOrientationParams ttOrientationParams;
    public UniAdsProto$TTExpressParams ttExpressParams;
    /**
     * The booleans are fields 5 to 7, varint-encoded, with tags 40, 48 and 56.
     */
    public boolean serverVerified;
    public boolean rewardEnabled;
    public boolean muted;
    public UniAdsProto$KlevinRewardParams klevinRewardParams;
    public UniAdsProto$BaiduRewardsParams baiduRewardsParams;
    public UniAdsProto$MTGRewardParams mtgRewardParams;

    public UniAdsProto$RewardParams() {
        super();
        clear();
    }

    public UniAdsProto$RewardParams clear() {
        mediaCacheParams = null;
        gdtRewardParams = null;
        ttOrientationParams = null;
        ttExpressParams = null;
        serverVerified = false;
        // This is the only default that is true: absence on the wire therefore means enabled, and
        // only a false value is written.
        rewardEnabled = true;
        muted = false;
        klevinRewardParams = null;
        baiduRewardsParams = null;
        mtgRewardParams = null;
        // Invalidates any size cached before the reset, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.mediaCacheParams != null) {
            output.writeMessage(1, this.mediaCacheParams);
        }
        if (this.gdtRewardParams != null) {
            output.writeMessage(2, this.gdtRewardParams);
        }
        if (this.ttOrientationParams != null) {
            output.writeMessage(3, this.ttOrientationParams);
        }
        if (this.ttExpressParams != null) {
            output.writeMessage(4, this.ttExpressParams);
        }
        // A false value is not written, and a reader starting from clear() defaults keeps false,
        // so the round trip is unchanged.
        if (this.serverVerified) {
            output.writeBool(5, this.serverVerified);
        }
        // Written only when false, so rewardEnabled set to false costs 2 bytes here (tag 48 plus
        // the value 0), and leaving it at true costs none.
        if (this.rewardEnabled != true) {
            output.writeBool(6, this.rewardEnabled);
        }
        if (this.muted) {
            output.writeBool(7, this.muted);
        }
        if (this.klevinRewardParams != null) {
            output.writeMessage(8, this.klevinRewardParams);
        }
        if (this.baiduRewardsParams != null) {
            output.writeMessage(9, this.baiduRewardsParams);
        }
        if (this.mtgRewardParams != null) {
            output.writeMessage(10, this.mtgRewardParams);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mediaCacheParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.mediaCacheParams);
        }
        if (this.gdtRewardParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.gdtRewardParams);
        }
        if (this.ttOrientationParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.ttOrientationParams);
        }
        if (this.ttExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.ttExpressParams);
        }
        if (this.serverVerified) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.serverVerified);
        }
        if (this.rewardEnabled != true) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.rewardEnabled);
        }
        if (this.muted) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.muted);
        }
        if (this.klevinRewardParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.klevinRewardParams);
        }
        if (this.baiduRewardsParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.baiduRewardsParams);
        }
        if (this.mtgRewardParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.mtgRewardParams);
        }
        return size;
    }

    @Override
    public UniAdsProto$RewardParams mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // The first occurrence creates the object; later occurrences of the same field
                    // merge into it instead of replacing it.
                    if (this.mediaCacheParams == null) {
                        this.mediaCacheParams = new UniAdsProto$MediaCacheParams();
                    }
                    input.readMessage(this.mediaCacheParams);
                    break;
                }
                case 18: {
                    if (this.gdtRewardParams == null) {
                        this.gdtRewardParams = new UniAdsProto$GDTRewardParams();
                    }
                    input.readMessage(this.gdtRewardParams);
                    break;
                }
                case 26: {
                    if (this.ttOrientationParams == null) {
                        this.ttOrientationParams = new UniAdsProto$TTOrientationParams();
                    }
                    input.readMessage(this.ttOrientationParams);
                    break;
                }
                case 34: {
                    if (this.ttExpressParams == null) {
                        this.ttExpressParams = new UniAdsProto$TTExpressParams();
                    }
                    input.readMessage(this.ttExpressParams);
                    break;
                }
                // Tag 40 is field 5 with wire type 0 (varint): (5 << 3) | 0.
                case 40: {
                    this.serverVerified = input.readBool();
                    break;
                }
                // Reading a decoded false is the only way rewardEnabled leaves its true default
                // during parsing; a missing field 6 keeps whatever the instance already held.
                case 48: {
                    this.rewardEnabled = input.readBool();
                    break;
                }
                case 56: {
                    this.muted = input.readBool();
                    break;
                }
                // Fields 8 to 10 are nested messages again, so their tags 66, 74 and 82 carry wire
                // type 2.
                case 66: {
                    if (this.klevinRewardParams == null) {
                        this.klevinRewardParams = new UniAdsProto$KlevinRewardParams();
                    }
                    input.readMessage(this.klevinRewardParams);
                    break;
                }
                case 74: {
                    if (this.baiduRewardsParams == null) {
                        this.baiduRewardsParams = new UniAdsProto$BaiduRewardsParams();
                    }
                    input.readMessage(this.baiduRewardsParams);
                    break;
                }
                case 82: {
                    if (this.mtgRewardParams == null) {
                        this.mtgRewardParams = new UniAdsProto$MTGRewardParams();
                    }
                    input.readMessage(this.mtgRewardParams);
                    break;
                }
                // Unrecognised tags are skipped and not kept; an end-group tag returns early.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

}
