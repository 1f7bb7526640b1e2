/*
 * Holds a reply made of an integer code, a text message and a raw byte body as a protobuf nano
 * message that can also be passed through an Android Parcel. parseFrom decodes a byte array into a
 * fresh instance through mergeFrom. Unlike the other fields, code is written even when zero.
 */
package com.zenralix.matrix.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;
import java.util.Arrays;

public final class MatrixProto$HttpProtoResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<MatrixProto$HttpProtoResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(MatrixProto$HttpProtoResponse.class);
    public byte[] body;
    public int code;
    public String message;

    public MatrixProto$HttpProtoResponse() {
        reset();
    }

    /**
     * MessageNano.mergeFrom wraps the bytes in a coded input and runs this class's mergeFrom;
     * malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static MatrixProto$HttpProtoResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MatrixProto$HttpProtoResponse(), bytes);
    }

    @Override
    public int computeSerializedSize() {
        // code is counted unconditionally, so a zero code still costs a tag byte and a value byte:
        // two bytes for field 1 set to 0.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (!this.message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
        }
        if (Arrays.equals(this.body, WireFormatNano.EMPTY_BYTES)) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeBytesSize(10, this.body);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.code);
        if (!this.message.equals("")) {
            output.writeString(2, this.message);
        }
        // A zero-length body is left out, as computeSerializedSize assumes.
        if (!Arrays.equals(this.body, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(10, this.body);
        }
        super.writeTo(output);
    }

    @Override
    public MatrixProto$HttpProtoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 as a varint, 18 is field 2 as a string and 82 is field 10 as
                // bytes; a missing code reads back as 0, the same as an explicit 0.
                case 8:
                    this.code = input.readInt32();
                    continue;
                case 18:
                    this.message = input.readString();
                    continue;
                case 82:
                    this.body = input.readBytes();
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public MatrixProto$HttpProtoResponse reset() {
        this.code = 0;
        this.message = "";
        this.body = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }
}
