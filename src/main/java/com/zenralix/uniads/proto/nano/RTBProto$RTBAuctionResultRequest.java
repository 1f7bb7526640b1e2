/*
 * Reports the outcome of an auction: request and auction ids, a result type, a source, a price and
 * a currency, plus a oneof result holding either an RTBProto$GDTRTBOffer in field 7 or an
 * RTBProto$BaiduRTBOffer in field 8. The ids and the two enum ints are always written, price and
 * currency only when non-default, and only the oneof member named by resultCase is written.
 * setGdtOffer and setBaiduOffer fill the oneof, each setting resultCase and result together, and
 * clearResult empties it. mergeFrom stores the enum ints only when they fall in their accepted
 * sets.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;
import java.util.Objects;

public final class RTBProto$RTBAuctionResultRequest extends ParcelableMessageNano {
    // Which field of the result oneof is set: 0 none, 7 GDT offer, 8 Baidu offer.
    public int resultCase;
    /**
     * Holds the offer named by resultCase, or null when resultCase is 0. The size computation and
     * writeTo cast it to MessageNano.
     */
    public Object result;
    public java.lang.String requestId;
    public java.lang.String auctionId;
    public int resultType;
    public int source;
    /**
     * Written as field 5 only when its bits differ from positive zero, so 0.0 is left off the wire
     * while -0.0 is sent.
     */
    public float price;
    public java.lang.String currency;

    public RTBProto$RTBAuctionResultRequest() {
        super();
        this.resultCase = 0;
        this.clear();
    }

    public int computeSerializedSize() {
        // Fields 1 to 4 are always counted, so even a cleared message takes 8 bytes: two empty
        // strings and two zero varints at 2 bytes each.
        int size = (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.requestId)) + CodedOutputByteBufferNano.computeStringSize(2, this.auctionId)) + CodedOutputByteBufferNano.computeInt32Size(3, this.resultType)) + CodedOutputByteBufferNano.computeInt32Size(4, this.source);
        if(Float.floatToIntBits(this.price) != Float.floatToIntBits(0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, this.price);
        }

        if(!this.currency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.currency);
        }

        // resultCase holds a single value, so at most one of these two branches fires.
        if(this.resultCase == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, ((MessageNano)this.result));
        }

        if(this.resultCase == 8) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, ((MessageNano)this.result));
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.requestId);
        output.writeString(2, this.auctionId);
        output.writeInt32(3, this.resultType);
        output.writeInt32(4, this.source);
        if(Float.floatToIntBits(this.price) != Float.floatToIntBits(0f)) {
            output.writeFloat(5, this.price);
        }

        if(!this.currency.equals("")) {
            output.writeString(6, this.currency);
        }

        if(this.resultCase == 7) {
            output.writeMessage(7, ((MessageNano)this.result));
        }

        if(this.resultCase == 8) {
            output.writeMessage(8, ((MessageNano)this.result));
        }

        super.writeTo(output);
    }

    public RTBProto$RTBAuctionResultRequest clear() {
        this.requestId = "";
        this.auctionId = "";
        this.resultType = 0;
        this.source = 0;
        this.price = 0f;
        this.currency = "";
        this.clearResult();
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$RTBAuctionResultRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                if(tag != 18) {
                    if(tag != 24) {
                        if(tag != 32) {
                            // Tag 45 is field 5 as a 32-bit float and tag 50 is field 6 as a
                            // string; tags 58 and 66 are the length-delimited offer fields 7 and
                            // 8.
                            if(tag != 45) {
                                if(tag != 50) {
                                    if(tag != 58) {
                                        if(tag != 66) {
                                            if(!WireFormatNano.parseUnknownField(input, tag)) {
                                                break;
                                            }

                                            continue;
                                        }

                                        // A second field 8 merges into the offer already held. If
                                        // the field 7 offer or nothing was held, a new offer
                                        // replaces it, so a switch from field 7 to field 8 drops
                                        // the earlier offer.
                                        if(this.resultCase != 8) {
                                            this.result = new RTBProto$BaiduRTBOffer();
                                        }

                                        input.readMessage(((MessageNano)this.result));
                                        this.resultCase = 8;
                                        continue;
                                    }

                                    // Same rule for field 7: a new offer is built unless a field 7
                                    // offer is already held.
                                    if(this.resultCase != 7) {
                                        this.result = new RTBProto$GDTRTBOffer();
                                    }

                                    input.readMessage(((MessageNano)this.result));
                                    this.resultCase = 7;
                                    continue;
                                }

                                this.currency = input.readString();
                                continue;
                            }

                            this.price = input.readFloat();
                            continue;
                        }

                        // Unknown enum values are ignored.
                        int value = input.readInt32();
                        // source accepts 0 to 4 and 10001. Any other value, such as 5, is dropped
                        // and source keeps its prior value. The store falls through into the
                        // default branch, which only resumes the loop.
                        switch(value) {
                            case 0: 
                            case 1: 
                            case 2: 
                            case 3: 
                            case 4: 
                            case 10001: {
                                this.source = value;
                            }
                            default: {
                                continue;
                            }
                        }
                    }

                    int value = input.readInt32();
                    // resultType accepts only 0 to 11, with the same fall-through into continue;
                    // other values leave the field unchanged.
                    switch(value) {
                        case 0: 
                        case 1: 
                        case 2: 
                        case 3: 
                        case 4: 
                        case 5: 
                        case 6: 
                        case 7: 
                        case 8: 
                        case 9: 
                        case 10: 
                        case 11: {
                            this.resultType = value;
                        }
                        default: {
                            continue;
                        }
                    }
                }

                this.auctionId = input.readString();
                continue;
            }

            this.requestId = input.readString();
        }

        return this;
    }

    /**
     * Replaces whatever the oneof held, including a field 7 offer. A null offer throws
     * NullPointerException before any field changes. The given instance is stored as is.
     */
    public RTBProto$RTBAuctionResultRequest setBaiduOffer(RTBProto$BaiduRTBOffer offer) {
        Objects.requireNonNull(offer);
        this.resultCase = 8;
        this.result = offer;
        return this;
    }

    public RTBProto$RTBAuctionResultRequest clearResult() {
        this.resultCase = 0;
        this.result = null;
        return this;
    }

    /**
     * Mirrors setBaiduOffer for field 7: null throws before resultCase changes, and any field 8
     * offer held before is replaced.
     */
    public RTBProto$RTBAuctionResultRequest setGdtOffer(RTBProto$GDTRTBOffer offer) {
        Objects.requireNonNull(offer);
        this.resultCase = 7;
        this.result = offer;
        return this;
    }
    public static final Parcelable.Creator<RTBProto$RTBAuctionResultRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBAuctionResultRequest.class);
}
