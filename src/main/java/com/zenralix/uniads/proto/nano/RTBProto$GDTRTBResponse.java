/*
 * Carries one bid response: an optional nested RTBProto$BaseRTBResponse in field 1 and a oneof
 * result holding either an RTBProto$GDTRTBOffer in field 2 or an int in field 3. The resultCase
 * field selects which member is live. The getters, the size computation and writeTo all consult it
 * before casting result. mergeFrom records the kind of each oneof field it reads, so the last one
 * on the wire decides the case. RTBProto$RTBResponse holds this message as its field 1.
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

public final class RTBProto$GDTRTBResponse extends ParcelableMessageNano {
    // Which field of the result oneof is set: 0 none, 2 offer, 3 int value.
    public int resultCase;
    /**
     * Holds an RTBProto$GDTRTBOffer when resultCase is 2 and a boxed Integer when it is 3, and
     * null when resultCase is 0.
     */
    public Object result;
    public com.zenralix.uniads.proto.nano.RTBProto$BaseRTBResponse baseResponse;

    public RTBProto$GDTRTBResponse() {
        super();
        this.resultCase = 0;
        this.clear();
    }

    /**
     * A result of 0 cannot be told apart from an unset or offer case through this getter alone;
     * resultCase settles it.
     */
    public int getIntResult() {
        if(this.resultCase == 3) {
            return ((Integer)this.result).intValue();
        }
        return 0;
    }

    /**
     * Gives back the stored offer instance, not a copy, or null when the int case or nothing is
     * set.
     */
    public com.zenralix.uniads.proto.nano.RTBProto$GDTRTBOffer getOffer() {
        if(this.resultCase == 2) {
            return (com.zenralix.uniads.proto.nano.RTBProto$GDTRTBOffer) result;
        }
        return null;
    }


    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.baseResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResponse);
        }

        // Only the member named by resultCase is counted. When resultCase is 0, the result adds
        // nothing.
        if(this.resultCase == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, ((MessageNano)this.result));
        }

        if(this.resultCase == 3) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, ((int)(((Integer)this.result))));
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.baseResponse != null) {
            output.writeMessage(1, this.baseResponse);
        }

        if(this.resultCase == 2) {
            output.writeMessage(2, ((MessageNano)this.result));
        }

        if(this.resultCase == 3) {
            output.writeInt32(3, ((int)(((Integer)this.result))));
        }

        super.writeTo(output);
    }

    public RTBProto$GDTRTBResponse clear() {
        this.baseResponse = null;
        // clearResult drops the oneof, then cachedSize -1 forces the size to be recomputed.
        this.clearResult();
        this.cachedSize = -1;
        return this;
    }

    public boolean hasOffer() {
        return this.resultCase == 2;
    }

    public RTBProto$GDTRTBResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                if(tag != 18) {
                    if(tag != 24) {
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        continue;
                    }

                    // The int replaces any held offer. For example, an offer followed by field 3
                    // leaves resultCase 3 and the offer is gone.
                    this.result = input.readInt32();
                    this.resultCase = 3;
                    continue;
                }
                else {
                    // An offer that follows an earlier offer merges into it. After an int or
                    // nothing, a new offer is created so the Integer is not cast to a message.
                    if(this.resultCase != 2) {
                        this.result = new RTBProto$GDTRTBOffer();
                    }

                    input.readMessage(((MessageNano)this.result));
                    this.resultCase = 2;
                    continue;
                }
            }

            // Created on first sight; repeated field 1 data merges into the same base response.
            if(this.baseResponse == null) {
                this.baseResponse = new RTBProto$BaseRTBResponse();
            }

            input.readMessage(this.baseResponse);
        }

        return this;
    }

    public RTBProto$GDTRTBResponse clearResult() {
        this.resultCase = 0;
        this.result = null;
        return this;
    }
    public static final Parcelable.Creator<RTBProto$GDTRTBResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBResponse.class);
}
