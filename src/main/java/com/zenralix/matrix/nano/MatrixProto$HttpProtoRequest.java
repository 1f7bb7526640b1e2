/*
 * Wraps a device description, a client description and an opaque byte payload in one protobuf nano
 * message that can also be passed through an Android Parcel. Both nested messages are optional and
 * left out when null, and the payload is left out when it has no bytes. mergeFrom creates each
 * nested message on first sight and merges further occurrences into it.
 */
package com.zenralix.matrix.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;
import java.util.Arrays;

public final class MatrixProto$HttpProtoRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<MatrixProto$HttpProtoRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(MatrixProto$HttpProtoRequest.class);
    /**
     * Null means absent: reset clears both nested messages, and only mergeFrom or the caller
     * creates them.
     */
    public MatrixProto$ClientInfo clientInfo;
    public MatrixProto$DeviceInfo deviceInfo;
    public byte[] payload;

    public MatrixProto$HttpProtoRequest() {
        reset();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.deviceInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.deviceInfo);
        }
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.clientInfo);
        }
        // Arrays.equals compares contents, so any zero-length payload, not only the shared
        // EMPTY_BYTES instance, counts as absent, matching the check in writeTo.
        if (Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeBytesSize(10, this.payload);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.deviceInfo != null) {
            output.writeMessage(1, this.deviceInfo);
        }
        if (this.clientInfo != null) {
            output.writeMessage(2, this.clientInfo);
        }
        if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(10, this.payload);
        }
        super.writeTo(output);
    }

    @Override
    public MatrixProto$HttpProtoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // readMessage merges into an existing instance, so two field-1 entries combine
                    // their fields rather than the second replacing the first.
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new MatrixProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                    continue;
                case 18:
                    if (this.clientInfo == null) {
                        this.clientInfo = new MatrixProto$ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                    continue;
                // Tag 82 is field 10 with wire type 2: (10 << 3) | 2.
                case 82:
                    this.payload = input.readBytes();
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public MatrixProto$HttpProtoRequest reset() {
        this.deviceInfo = null;
        this.clientInfo = null;
        this.payload = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }
}
