/*
 * Holds nine settings (seven text values, one boolean and a final text value) as a nano protobuf
 * message that can also travel through an Android Parcel via CREATOR. The constructor runs clear()
 * to set the defaults. computeSerializedSize() and writeTo() must agree on which fields they emit,
 * so that the precomputed size matches the bytes written. mergeFrom() reads the same field numbers
 * back by tag. Fields 1 to 7 are always written, field 8 only when true, and field 9 only when it
 * differs from its default marker.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPNewsWidgetParams extends ParcelableMessageNano {
    /**
     * Parcel creator bound to this class, so instances can be unparceled by Android into a fresh
     * UniAdsProto$DPNewsWidgetParams.
     */
    public static final Parcelable.Creator<UniAdsProto$DPNewsWidgetParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPNewsWidgetParams.class);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public boolean eighthFlag;
    public String ninthText;

    public UniAdsProto$DPNewsWidgetParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        // Each string costs one tag byte, a varint length and its UTF-8 bytes, so even an empty
        // string adds two bytes. A cleared message therefore totals 14 bytes from the seven empty
        // strings, plus whatever the base class adds, because field 8 is false and field 9 holds
        // its default.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.firstText);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.secondText);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.thirdText);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.fourthText);
        size += CodedOutputByteBufferNano.computeStringSize(5, this.fifthText);
        size += CodedOutputByteBufferNano.computeStringSize(6, this.sixthText);
        size += CodedOutputByteBufferNano.computeStringSize(7, this.seventhText);
        // A true boolean costs two bytes (tag 64 and value 1), so setting eighthFlag raises the
        // cleared total from 14 to 16.
        if (eighthFlag) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, eighthFlag);
        }
        // The default "__all__" is left out of the output, and a reader that starts from clear()
        // restores it. This test must match the one in writeTo, or the cached size would disagree
        // with the bytes written.
        if (!this.ninthText.equals("__all__")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.ninthText);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.firstText);
        output.writeString(2, this.secondText);
        output.writeString(3, this.thirdText);
        output.writeString(4, this.fourthText);
        output.writeString(5, this.fifthText);
        output.writeString(6, this.sixthText);
        output.writeString(7, this.seventhText);
        if (eighthFlag) {
            output.writeBool(8, eighthFlag);
        }
        if (!this.ninthText.equals("__all__")) {
            output.writeString(9, this.ninthText);
        }
        // Base-class output is appended after the fields, matching the base size counted first in
        // computeSerializedSize.
        super.writeTo(output);
    }

    public UniAdsProto$DPNewsWidgetParams clear() {
        firstText = "";
        secondText = "";
        thirdText = "";
        fourthText = "";
        fifthText = "";
        sixthText = "";
        seventhText = "";
        eighthFlag = false;
        // Default for field 9; both serialization methods compare against this exact string to
        // decide whether to emit the field.
        ninthText = "__all__";
        // -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$DPNewsWidgetParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            // Tags combine the field number and the wire type as number*8+type: 10 is field 1 as a
            // length-delimited string, 64 is field 8 as a varint, and 74 is field 9.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input is exhausted. Fields not seen keep their current
                // values, and a field seen twice keeps the last value read.
                case 0:
                    return this;
                default:
                    // Tags not listed below are skipped; a false result stops the parse and keeps
                    // whatever has been read so far.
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
                case 50:
                    sixthText = input.readString();
                    break;
                case 58:
                    seventhText = input.readString();
                    break;
                case 64:
                    eighthFlag = input.readBool();
                    break;
                case 74:
                    ninthText = input.readString();
                    break;
            }
        }
    }
}
