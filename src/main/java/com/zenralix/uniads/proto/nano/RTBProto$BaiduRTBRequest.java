/*
 * Wraps a single request id string as field 1 of a protobuf nano message that can also be passed
 * through an Android Parcel.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$BaiduRTBRequest extends ParcelableMessageNano {
    public java.lang.String requestId;

    public RTBProto$BaiduRTBRequest() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        // requestId is always counted, even when empty, because writeTo always writes it. An empty
        // id costs 2 bytes: a tag and a zero length.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.requestId);
        super.writeTo(output);
    }

    public RTBProto$BaiduRTBRequest clear() {
        this.requestId = "";
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$BaiduRTBRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                // Any tag other than 10 is skipped. Parsing stops early if the library reports
                // that the field cannot be skipped.
                if(!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }

                continue;
            }

            // If field 1 appears more than once, the last value read wins.
            this.requestId = input.readString();
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$BaiduRTBRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$BaiduRTBRequest.class);
}
