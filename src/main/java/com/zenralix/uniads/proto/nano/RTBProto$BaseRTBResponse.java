/*
 * Holds a status message string in field 1 and an int code in field 2, as a protobuf nano message
 * that can cross an Android Parcel. Both fields are always sized and written, even when empty or
 * zero, while mergeFrom stores only codes in its accepted range.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$BaseRTBResponse extends ParcelableMessageNano {
    public java.lang.String message;
    public int code;

    public RTBProto$BaseRTBResponse() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        // An empty message and code 0 still cost 4 bytes, 2 per field, because neither field is
        // skipped at its default.
        return (super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.message)) + CodedOutputByteBufferNano.computeInt32Size(2, this.code);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.message);
        output.writeInt32(2, this.code);
        super.writeTo(output);
    }

    public RTBProto$BaseRTBResponse clear() {
        this.message = "";
        this.code = 0;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$BaseRTBResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                // Tag 10 is field 1 as a length-delimited string; tag 16 is field 2 as a varint.
                if(tag != 16) {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }

                    continue;
                }

                // Unknown enum values are ignored.
                int value = input.readInt32();
                // Only codes 0 to 11 are stored. A value such as 12 or -1 is read and dropped, so
                // code keeps what it held before, which is 0 after clear.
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
                        this.code = value;
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }

            // A repeated field 1 keeps the last string read.
            this.message = input.readString();
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$BaseRTBResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$BaseRTBResponse.class);
}
