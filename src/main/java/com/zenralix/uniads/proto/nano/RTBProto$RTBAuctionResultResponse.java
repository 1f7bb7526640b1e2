/*
 * Wraps a single message string as field 1 of a protobuf nano message that can be passed through
 * an Android Parcel.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$RTBAuctionResultResponse extends ParcelableMessageNano {
    public java.lang.String message;

    public RTBProto$RTBAuctionResultResponse() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        // The string is always counted and written, so an empty message still takes 2 bytes: a tag
        // and a zero length.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.message);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.message);
        super.writeTo(output);
    }

    public RTBProto$RTBAuctionResultResponse clear() {
        this.message = "";
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$RTBAuctionResultResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                // Unknown tags are skipped through the library. A false return ends parsing early
                // and keeps what was read so far.
                if(!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }

                continue;
            }

            // A repeated field 1 keeps the last string read.
            this.message = input.readString();
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$RTBAuctionResultResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBAuctionResultResponse.class);
}
