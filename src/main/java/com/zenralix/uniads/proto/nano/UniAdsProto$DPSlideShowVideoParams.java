/*
 * Holds three text values and two booleans as a Parcelable nano protobuf message. The three
 * strings are always emitted, while each flag, whose default is false, is emitted only when true.
 * computeSerializedSize() and writeTo() apply the same tests, so the precomputed size matches the
 * output. mergeFrom() reads fields back by tag, and clear(), run by the constructor, restores
 * every default.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPSlideShowVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPSlideShowVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPSlideShowVideoParams.class);

    public String firstText;
    public String secondText;
    public String thirdText;
    public boolean fourthFlag;
    public boolean fifthFlag;

    public UniAdsProto$DPSlideShowVideoParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked size: three empty strings give 6 bytes, and with fourthFlag true the total
        // becomes 8, since a true boolean adds a tag byte and a value byte.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.firstText);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.secondText);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.thirdText);
        if (fourthFlag) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, fourthFlag);
        }
        if (fifthFlag) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, fifthFlag);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.firstText);
        output.writeString(2, this.secondText);
        output.writeString(3, this.thirdText);
        // Omitting false flags relies on the reader's object starting from clear(), which restores
        // false for any flag that is absent on the wire.
        if (fourthFlag) {
            output.writeBool(4, fourthFlag);
        }
        if (fifthFlag) {
            output.writeBool(5, fifthFlag);
        }
        // Base-class output comes last, matching the base size counted first in
        // computeSerializedSize.
        super.writeTo(output);
    }

    public UniAdsProto$DPSlideShowVideoParams clear() {
        firstText = "";
        secondText = "";
        thirdText = "";
        fourthFlag = false;
        fifthFlag = false;
        // -1 marks the cached size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$DPSlideShowVideoParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings, and 32 and 40 are
        // fields 4 and 5 as varints. A zero tag ends the loop, unknown tags are skipped, and a
        // repeated field keeps its last value.
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    firstText = input.readString();
                    break;
                case 18:
                    secondText = input.readString();
                    break;
                case 26:
                    thirdText = input.readString();
                    break;
                case 32:
                    fourthFlag = input.readBool();
                    break;
                case 40:
                    fifthFlag = input.readBool();
                    break;
            }
        }
    }
}
