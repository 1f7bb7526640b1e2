/*
 * Holds five text values as a nano protobuf message that is also Parcelable through CREATOR. The
 * constructor runs clear() to set every field to an empty string. computeSerializedSize() and
 * writeTo() both emit fields 1 to 5 unconditionally in field-number order, then add the base
 * class's part. mergeFrom() reads the fields back by tag onto whatever values the object already
 * holds.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPProviderParams.class);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;

    public UniAdsProto$DPProviderParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        // Each field is counted even when empty, at two bytes (a tag and a zero length), so a
        // cleared message contributes 10 bytes; a first field of "ab" raises that to 12.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.firstText);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.secondText);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.thirdText);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.fourthText);
        size += CodedOutputByteBufferNano.computeStringSize(5, this.fifthText);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.firstText);
        output.writeString(2, this.secondText);
        output.writeString(3, this.thirdText);
        output.writeString(4, this.fourthText);
        output.writeString(5, this.fifthText);
        // Base-class output follows the five fields, mirroring the order in which
        // computeSerializedSize adds sizes.
        super.writeTo(output);
    }

    public UniAdsProto$DPProviderParams clear() {
        firstText = "";
        secondText = "";
        thirdText = "";
        fourthText = "";
        fifthText = "";
        // -1 marks the cached size as stale so it is recomputed on the next size query.
        cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$DPProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops until a zero tag marks the end of input. Each recognized tag is the field number
        // times 8 plus wire type 2, e.g. 42 is field 5. Fields missing from the input keep their
        // current values, and a repeated field keeps the last value read.
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unrecognized tags are skipped; a false result ends the parse with the fields
                    // read so far.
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
                case 34:
                    fourthText = input.readString();
                    break;
                case 42:
                    fifthText = input.readString();
                    break;
            }
        }
    }
}
