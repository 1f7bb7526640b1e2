/*
 * Holds one offer: an optional nested RTBProto$BaseRTBOffer in field 1, id, title and URL strings
 * in fields 2 to 4, and width and height ints in fields 5 and 6. Sizing and writing follow the
 * same field order and the same null test on baseOffer, so computeSerializedSize matches what
 * writeTo produces. The five scalars are written even when empty or zero. RTBProto$GDTRTBResponse
 * and RTBProto$RTBAuctionResultRequest hold it as a oneof member.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$GDTRTBOffer extends ParcelableMessageNano {
    public com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer baseOffer;
    public java.lang.String adId;
    public java.lang.String adTitle;
    public java.lang.String adUrl;
    public int adWidth;
    public int adHeight;

    public RTBProto$GDTRTBOffer() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.baseOffer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseOffer);
        }

        // With all strings empty and both sizes 0, the scalars add 10 bytes: 2 per field, each a
        // tag plus a zero length or a zero varint.
        return (((size + CodedOutputByteBufferNano.computeStringSize(2, this.adId)) + CodedOutputByteBufferNano.computeStringSize(3, this.adTitle)) + CodedOutputByteBufferNano.computeStringSize(4, this.adUrl)) + CodedOutputByteBufferNano.computeInt32Size(5, this.adWidth) + CodedOutputByteBufferNano.computeInt32Size(6, this.adHeight);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.baseOffer != null) {
            output.writeMessage(1, this.baseOffer);
        }

        output.writeString(2, this.adId);
        output.writeString(3, this.adTitle);
        output.writeString(4, this.adUrl);
        output.writeInt32(5, this.adWidth);
        output.writeInt32(6, this.adHeight);
        // The base class write runs last, after the six fields, matching the order of the size
        // computation.
        super.writeTo(output);
    }

    public RTBProto$GDTRTBOffer clear() {
        this.baseOffer = null;
        this.adId = "";
        this.adTitle = "";
        this.adUrl = "";
        this.adWidth = 0;
        this.adHeight = 0;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$GDTRTBOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                if(tag != 18) {
                    if(tag != 26) {
                        if(tag != 34) {
                            // Tags 40 and 48 are fields 5 and 6 as varints; tags 10 to 34 are the
                            // length-delimited fields 1 to 4.
                            if(tag != 40) {
                                if(tag != 48) {
                                    // Unknown tags are skipped. A false return from the library
                                    // ends parsing and keeps what was read so far.
                                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                                        break;
                                    }

                                    continue;
                                }

                                this.adHeight = input.readInt32();
                                continue;
                            }

                            this.adWidth = input.readInt32();
                            continue;
                        }

                        this.adUrl = input.readString();
                        continue;
                    }

                    this.adTitle = input.readString();
                    continue;
                }

                this.adId = input.readString();
                continue;
            }

            // The nested offer is built on first sight, and later field 1 copies merge into it
            // field by field.
            if(this.baseOffer == null) {
                this.baseOffer = new RTBProto$BaseRTBOffer();
            }

            input.readMessage(this.baseOffer);
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$GDTRTBOffer> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBOffer.class);
}
