/*
 * Holds one text value and four booleans as a Parcelable nano protobuf message. clear() sets the
 * defaults (the first three flags true and the last false), and the constructor runs it. Both
 * computeSerializedSize() and writeTo() leave out any flag that still holds its default, using the
 * same tests so that the size and the bytes stay in step. mergeFrom() reads fields back by tag
 * onto the object's current values.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPSingleVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPSingleVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPSingleVideoParams.class);

    public String firstText;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public boolean fifthFlag;

    public UniAdsProto$DPSingleVideoParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.firstText);
        // Flags 2 to 4 default to true, so they are counted only when false, at two bytes each
        // (tag and value). With all defaults the message is just the empty string's 2 bytes;
        // secondFlag false plus fifthFlag true gives 2+2+2 = 6.
        if (!secondFlag) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, secondFlag);
        }
        if (!thirdFlag) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, thirdFlag);
        }
        if (!fourthFlag) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, fourthFlag);
        }
        // Field 5 defaults to false, so unlike the three above it is counted only when true.
        if (fifthFlag) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, fifthFlag);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.firstText);
        // These conditions must mirror computeSerializedSize exactly, otherwise the cached size
        // would not match the bytes written.
        if (!secondFlag) {
            output.writeBool(2, secondFlag);
        }
        if (!thirdFlag) {
            output.writeBool(3, thirdFlag);
        }
        if (!fourthFlag) {
            output.writeBool(4, fourthFlag);
        }
        if (fifthFlag) {
            output.writeBool(5, fifthFlag);
        }
        super.writeTo(output);
    }

    public UniAdsProto$DPSingleVideoParams clear() {
        firstText = "";
        // Absent flags on the wire are read as these defaults, so parsed values come out right
        // only when clear() has run before mergeFrom, as the constructor ensures.
        secondFlag = true;
        thirdFlag = true;
        fourthFlag = true;
        fifthFlag = false;
        // -1 marks the cached size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$DPSingleVideoParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Boolean fields use varint wire type 0, so their tags are field*8: 16 for field 2
                // through 40 for field 5. A repeated flag keeps the last value read.
                case 16:
                    secondFlag = input.readBool();
                    break;
                case 24:
                    thirdFlag = input.readBool();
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
