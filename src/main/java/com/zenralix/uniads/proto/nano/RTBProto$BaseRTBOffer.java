/*
 * Holds the common part of an offer: an optional nested UniAdsProto$AdsPlacement in field 1, then
 * bidPrice, rank, ctrScore and quality in fields 2 to 5. Both offer message types embed it as
 * their field 1. The nested placement is written only when non-null, while the four scalars are
 * always sized and written, even at zero. mergeFrom reads them back by tag.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$BaseRTBOffer extends ParcelableMessageNano {
    public com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement placement;
    public float bidPrice;
    public int rank;
    public float ctrScore;
    public float quality;

    public RTBProto$BaseRTBOffer() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.placement != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.placement);
        }

        // Each float field costs 5 bytes: one tag byte and four data bytes. rank is an int32
        // varint, so rank 0 adds 2 bytes, while a negative rank is sign-extended to ten varint
        // bytes and adds 11.
        return (((size + CodedOutputByteBufferNano.computeFloatSize(2, this.bidPrice)) + CodedOutputByteBufferNano.computeInt32Size(3, this.rank)) + CodedOutputByteBufferNano.computeFloatSize(4, this.ctrScore)) + CodedOutputByteBufferNano.computeFloatSize(5, this.quality);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.placement != null) {
            output.writeMessage(1, this.placement);
        }

        // Scalars go out in field-number order after the placement, matching the order used for
        // sizing.
        output.writeFloat(2, this.bidPrice);
        output.writeInt32(3, this.rank);
        output.writeFloat(4, this.ctrScore);
        output.writeFloat(5, this.quality);
        super.writeTo(output);
    }

    public RTBProto$BaseRTBOffer clear() {
        this.placement = null;
        this.bidPrice = 0f;
        this.rank = 0;
        this.ctrScore = 0f;
        this.quality = 0f;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$BaseRTBOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                // Float fields use wire type 5: tag 21 is field 2, tag 37 is field 4 and tag 45 is
                // field 5. Tag 24 is field 3 as a varint.
                if(tag != 21) {
                    if(tag != 24) {
                        if(tag != 37) {
                            if(tag != 45) {
                                if(!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }

                                continue;
                            }

                            this.quality = input.readFloat();
                            continue;
                        }

                        this.ctrScore = input.readFloat();
                        continue;
                    }

                    this.rank = input.readInt32();
                    continue;
                }

                this.bidPrice = input.readFloat();
                continue;
            }

            // The placement is created only on first sight, and later occurrences merge into it.
            if(this.placement == null) {
                this.placement = new UniAdsProto$AdsPlacement();
            }

            input.readMessage(this.placement);
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$BaseRTBOffer> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$BaseRTBOffer.class);
}
