/*
 * Bundles one outgoing request: a request id in field 1, an optional RTBProto$Geo in field 2, an
 * optional RTBProto$GDTRTBRequest and RTBProto$BaiduRTBRequest in fields 3 and 4, and optional
 * UniAdsProto$RTBParams in field 10. Only the id is always written. Each nested message is written
 * only when non-null, and computeSerializedSize tests the same conditions, so its total matches
 * writeTo. mergeFrom creates each nested message on first sight and merges later copies into it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$RTBRequest extends ParcelableMessageNano {
    public com.zenralix.uniads.proto.nano.RTBProto$Geo geo;
    public java.lang.String requestId;
    public com.zenralix.uniads.proto.nano.RTBProto$GDTRTBRequest gdtRequest;
    public com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBRequest baiduRequest;
    public com.zenralix.uniads.proto.nano.UniAdsProto$RTBParams params;

    public RTBProto$RTBRequest() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        // computeMessageSize adds the tag and a length varint to the nested size, so even an empty
        // nested Geo adds 2 bytes.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
        if(this.geo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.geo);
        }

        if(this.gdtRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.gdtRequest);
        }

        if(this.baiduRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.baiduRequest);
        }

        if(this.params != null) {
            // Field 10 uses tag 82, still a single byte because it is below 128.
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.params);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.requestId);
        if(this.geo != null) {
            output.writeMessage(2, this.geo);
        }

        if(this.gdtRequest != null) {
            output.writeMessage(3, this.gdtRequest);
        }

        if(this.baiduRequest != null) {
            output.writeMessage(4, this.baiduRequest);
        }

        if(this.params != null) {
            // params goes out last, after fields 1 to 4, so output stays in field-number order.
            output.writeMessage(10, this.params);
        }

        super.writeTo(output);
    }

    /**
     * Nested messages are set to null, not cleared in place, so objects still referenced elsewhere
     * keep their contents.
     */
    public RTBProto$RTBRequest clear() {
        this.requestId = "";
        this.geo = null;
        this.gdtRequest = null;
        this.baiduRequest = null;
        this.params = null;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$RTBRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                if(tag != 18) {
                    if(tag != 26) {
                        if(tag != 34) {
                            // Tag 82 is field 10, length-delimited; tags 18, 26 and 34 are fields
                            // 2 to 4.
                            if(tag != 82) {
                                if(!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }

                                continue;
                            }

                            // Created lazily, so an absent field stays null and is skipped on
                            // output.
                            if(this.params == null) {
                                this.params = new UniAdsProto$RTBParams();
                            }

                            input.readMessage(this.params);
                            continue;
                        }

                        if(this.baiduRequest == null) {
                            this.baiduRequest = new RTBProto$BaiduRTBRequest();
                        }

                        input.readMessage(this.baiduRequest);
                        continue;
                    }

                    if(this.gdtRequest == null) {
                        this.gdtRequest = new RTBProto$GDTRTBRequest();
                    }

                    input.readMessage(this.gdtRequest);
                    continue;
                }

                if(this.geo == null) {
                    this.geo = new RTBProto$Geo();
                }

                input.readMessage(this.geo);
                continue;
            }

            this.requestId = input.readString();
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$RTBRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBRequest.class);
}
