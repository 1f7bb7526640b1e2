/*
 * Holds a unit id string and three flags, and encodes them in protobuf wire format with a CREATOR
 * for Android Parcels. The id is written on every serialization, even when empty, while each flag
 * appears only when true, since false is the default from clear. computeSerializedSize and writeTo
 * walk the same four fields in the same order under the same conditions, so the size they report
 * matches the bytes produced. mergeFrom maps tags 10, 16, 24 and 32 to fields 1 through 4 and
 * skips all others.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MTGRewardParams extends ParcelableMessageNano {

    public static final Creator<UniAdsProto$MTGRewardParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$MTGRewardParams.class);
    public String unitId;
    public boolean showEndCard;
    public boolean muted;
    public boolean skippable;

    public UniAdsProto$MTGRewardParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Counted unconditionally, as writeTo writes it; with all flags false and an empty id, the
        // message is two bytes long.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.unitId);
        if (this.showEndCard) {
            size += CodedOutputByteBufferNano.computeBoolSize(2,
                    this.showEndCard);
        }
        if (this.muted) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.muted);
        }
        // A true skippable flag adds two bytes: tag 32 and the value 1.
        if (this.skippable) {
            size += CodedOutputByteBufferNano.computeBoolSize(4,
                    this.skippable);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.unitId);
        if (this.showEndCard) {
            output.writeBool(2, this.showEndCard);
        }
        if (this.muted) {
            output.writeBool(3, this.muted);
        }
        if (this.skippable) {
            output.writeBool(4, this.skippable);
        }
        super.writeTo(output);
    }

    public UniAdsProto$MTGRewardParams clear() {
        this.unitId = "";
        this.showEndCard = false;
        this.muted = false;
        this.skippable = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$MTGRewardParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field 1 on the wire replaces the earlier string; it does not
                    // append to it.
                    this.unitId = input.readString();
                    break;
                case 16:
                    this.showEndCard = input.readBool();
                    break;
                case 24:
                    this.muted = input.readBool();
                    break;
                // Tag 32 is field 4 as a varint, which writeTo emits only when the flag is true.
                case 32:
                    this.skippable = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
            }
        }
    }
}
