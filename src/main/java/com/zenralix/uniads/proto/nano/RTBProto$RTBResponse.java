/*
 * Groups the answers to one request: an optional RTBProto$GDTRTBResponse in field 1, an optional
 * RTBProto$BaiduRTBResponse in field 2 and an optional RTBProto$RTBCatchAllPriceResponse in field
 * 10. Each is sized and written only when non-null. mergeFrom fills them lazily and merges
 * repeated occurrences into the same object. An instance with nothing set adds no bytes of its
 * own.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$RTBResponse extends ParcelableMessageNano {
    public RTBProto$GDTRTBResponse gdtResponse;
    public RTBProto$BaiduRTBResponse baiduResponse;
    public RTBProto$RTBCatchAllPriceResponse catchAllResponse;

    public RTBProto$RTBResponse() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.gdtResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gdtResponse);
        }

        if(this.baiduResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.baiduResponse);
        }

        if(this.catchAllResponse != null) {
            // Field 10 has the one-byte tag 82. A catch-all response, whose two floats always take
            // 10 bytes, adds 12 bytes here with its tag and length.
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.catchAllResponse);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.gdtResponse != null) {
            output.writeMessage(1, this.gdtResponse);
        }

        if(this.baiduResponse != null) {
            output.writeMessage(2, this.baiduResponse);
        }

        if(this.catchAllResponse != null) {
            output.writeMessage(10, this.catchAllResponse);
        }

        // The base class write follows the three nested messages, as in the size computation.
        super.writeTo(output);
    }

    /**
     * The three responses are dropped by setting them to null rather than being cleared in place.
     */
    public RTBProto$RTBResponse clear() {
        this.gdtResponse = null;
        this.baiduResponse = null;
        this.catchAllResponse = null;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$RTBResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                if(tag != 18) {
                    // Tag 82 is field 10; tags 10 and 18 are fields 1 and 2. All three are
                    // length-delimited.
                    if(tag != 82) {
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        continue;
                    }

                    // A second field 10 merges into the held response, so a later floor price
                    // overwrites an earlier one, while a ceiling missing from the later copy keeps
                    // its earlier value.
                    if(this.catchAllResponse == null) {
                        this.catchAllResponse = new RTBProto$RTBCatchAllPriceResponse();
                    }

                    input.readMessage(this.catchAllResponse);
                    continue;
                }

                if(this.baiduResponse == null) {
                    this.baiduResponse = new RTBProto$BaiduRTBResponse();
                }

                input.readMessage(this.baiduResponse);
                continue;
            }

            // Created on first sight; repeated field 1 data merges into the same response,
            // following that message's own oneof rules.
            if(this.gdtResponse == null) {
                this.gdtResponse = new RTBProto$GDTRTBResponse();
            }

            input.readMessage(this.gdtResponse);
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$RTBResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBResponse.class);
}
