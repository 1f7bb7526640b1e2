/*
 * Holds an entry id and an on/off flag, and converts them to and from the protobuf binary wire
 * format; the CREATOR lets instances pass through Android Parcels. computeSerializedSize and
 * writeTo must agree field by field, because the computed size frames this message when it is
 * nested, as the express params do. The flag defaults to true in clear, so only a false flag goes
 * on the wire, while the id is always written, even when it is zero.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KSContentEntryParams extends
        ParcelableMessageNano {

    /**
     * Android's Parcelable contract needs this creator, which rebuilds instances of this class
     * from a Parcel through the nano library.
     */
    public static final Creator<UniAdsProto$KSContentEntryParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$KSContentEntryParams.class);
    public long entryId;
    public boolean enabled;

    public UniAdsProto$KSContentEntryParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.entryId);
        // True is the default from clear and is left off the wire; a reader that starts from clear
        // gets true back when the field is absent.
        if (!this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt64(1, this.entryId);
        if (!this.enabled) {
            output.writeBool(2, this.enabled);
        }
        super.writeTo(output);
    }

    public UniAdsProto$KSContentEntryParams clear() {
        this.entryId = 0;
        this.enabled = true;
        // -1 marks the cached size as not computed, so the next size query recalculates it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$KSContentEntryParams mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint; readTag returns 0 at end
        // of input. Values are merged onto the current fields, not reset first.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.entryId = input.readInt64();
                    break;
                case 16:
                    this.enabled = input.readBool();
                    break;
                default:
                    // Skips a field this message does not declare; a false result means an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
            }
        }
    }
}
