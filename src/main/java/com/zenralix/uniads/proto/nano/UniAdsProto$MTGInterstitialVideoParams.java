/*
 * Holds a unit id string and two flags, and encodes them in protobuf wire format with a CREATOR
 * for Android Parcels. The string is always written, even when empty, while each flag is written
 * only when true. Reading merges into the current values: field 1 is length-delimited, fields 2
 * and 3 are varints, and anything else is skipped.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MTGInterstitialVideoParams extends
        ParcelableMessageNano {

    public static final Creator<UniAdsProto$MTGInterstitialVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$MTGInterstitialVideoParams.class);
    /**
     * clear resets it to an empty string, and every serialization writes it, so an empty id still
     * costs two bytes: tag 10 and a zero length.
     */
    public String unitId;
    public boolean showEndCard;
    public boolean muted;

    public UniAdsProto$MTGInterstitialVideoParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The string size counts its tag, a length varint and its UTF-8 bytes, so a four-character
        // ASCII id gives 1 + 1 + 4 = 6 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.unitId);
        if (this.showEndCard) {
            size += CodedOutputByteBufferNano.computeBoolSize(2,
                    this.showEndCard);
        }
        if (this.muted) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.muted);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field-number order, the same order computeSerializedSize adds
        // them up in.
        output.writeString(1, this.unitId);
        if (this.showEndCard) {
            output.writeBool(2, this.showEndCard);
        }
        if (this.muted) {
            output.writeBool(3, this.muted);
        }
        super.writeTo(output);
    }

    public UniAdsProto$MTGInterstitialVideoParams clear() {
        this.unitId = "";
        this.showEndCard = false;
        this.muted = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$MTGInterstitialVideoParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type; a later occurrence
                // replaces the earlier string.
                case 10:
                    this.unitId = input.readString();
                    break;
                case 16:
                    this.showEndCard = input.readBool();
                    break;
                case 24:
                    this.muted = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
            }
        }
    }
}
