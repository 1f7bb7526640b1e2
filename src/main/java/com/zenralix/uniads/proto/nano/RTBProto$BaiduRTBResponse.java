/*
 * Carries one bid response: an optional nested RTBProto$BaseRTBResponse in field 1 and a oneof
 * result that is either an RTBProto$BaiduRTBOffer in field 2 or an int in field 3. resultCase and
 * result change together. getIntResult, getOffer and hasOffer check resultCase first and cast
 * result only when it names the matching kind. clear and clearResult reset both. mergeFrom sets
 * resultCase after each read, so the last oneof field seen on the wire wins.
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

public final class RTBProto$BaiduRTBResponse extends ParcelableMessageNano {
    // Which field of the result oneof is set: 0 none, 2 offer, 3 int value.
    public int resultCase;
    /**
     * Holds an RTBProto$BaiduRTBOffer when resultCase is 2 and a boxed Integer when it is 3. It is
     * null when resultCase is 0.
     */
    public Object result;
    public com.zenralix.uniads.proto.nano.RTBProto$BaseRTBResponse baseResponse;

    public RTBProto$BaiduRTBResponse() {
        super();
        this.resultCase = 0;
        this.clear();
    }
    /**
     * Returns 0 both when the int result is 0 and when the offer or nothing is set. Callers who
     * need to tell these apart must check resultCase.
     */
    public int getIntResult() {
        if(this.resultCase == 3) {
            return ((Integer)this.result).intValue();
        }
        return 0;
    }

    /**
     * Returns null unless the offer case is set. Otherwise it returns the held instance itself, so
     * changes made to it show in this message.
     */
    public com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBOffer getOffer() {
        if(this.resultCase == 2) {
            return (com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBOffer) result;
        }
        return null;
    }
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.baseResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseResponse);
        }

        // The two tests on resultCase exclude each other, so at most one of fields 2 and 3 is
        // counted here and written below.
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

    public RTBProto$BaiduRTBResponse clear() {
        this.baseResponse = null;
        this.clearResult();
        this.cachedSize = -1;
        return this;
    }

    public boolean hasOffer() {
        return this.resultCase == 2;
    }

    public RTBProto$BaiduRTBResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

                    // The int is boxed into result, replacing any offer held before. For example,
                    // an offer followed by an int on the wire leaves resultCase 3.
                    this.result = input.readInt32();
                    this.resultCase = 3;
                    continue;
                }
                else {
                    // A second offer field merges into the offer already held. If the int case or
                    // nothing was set, a fresh offer is created first, dropping the Integer.
                    if(this.resultCase != 2) {
                        this.result = new RTBProto$BaiduRTBOffer();
                    }

                    input.readMessage(((MessageNano)this.result));
                    this.resultCase = 2;
                    continue;
                }
            }

            // The base response is created on first sight; later copies of field 1 merge into it.
            if(this.baseResponse == null) {
                this.baseResponse = new RTBProto$BaseRTBResponse();
            }

            input.readMessage(this.baseResponse);
        }

        return this;
    }

    public RTBProto$BaiduRTBResponse clearResult() {
        this.resultCase = 0;
        this.result = null;
        return this;
    }
    public static final Parcelable.Creator<RTBProto$BaiduRTBResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$BaiduRTBResponse.class);
}
