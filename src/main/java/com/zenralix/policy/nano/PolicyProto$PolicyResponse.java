/*
 * Serializes one policy response as a protobuf nano message, with the settings storage as a nested
 * message in field 1 and the update interval as a 64-bit varint in field 2. computeSerializedSize
 * and writeTo omit a null storage and a zero interval in the same way. mergeFrom reads either
 * field and skips unknown ones. reset, called from the constructor, gives an instance with no
 * storage and interval 0.
 */
package com.zenralix.policy.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;

import java.io.IOException;

/**
 * Policy response: the pushed settings, whose revision is the new policy version, and the
 * interval until the next update (0 keeps the client default).
 */
public final class PolicyProto$PolicyResponse extends ParcelableMessageNano {
    /**
     * Moves the message across a Parcel as its serialized bytes.
     */
    public static final Parcelable.Creator<PolicyProto$PolicyResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(PolicyProto$PolicyResponse.class);
    public PreferenceProto$PreferenceStorage storage;
    public long updateIntervalMs;

    public PolicyProto$PolicyResponse() {
        reset();
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferNanoException.
     */
    public static PolicyProto$PolicyResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PolicyProto$PolicyResponse(), bytes);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null storage adds nothing. A present storage costs its own size plus a tag byte and a
        // length varint.
        if (this.storage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.storage);
        }
        // An interval of 0 is omitted, so a reader sees 0 either way. 60000 costs one tag byte
        // plus three varint bytes.
        if (this.updateIntervalMs != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.updateIntervalMs);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field order and the skipping of defaults must match computeSerializedSize, because the
        // buffer is sized from it.
        if (this.storage != null) {
            output.writeMessage(1, this.storage);
        }
        if (this.updateIntervalMs != 0) {
            output.writeInt64(2, this.updateIntervalMs);
        }
        super.writeTo(output);
    }

    @Override
    public PolicyProto$PolicyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // 10 is field 1, length-delimited (1 << 3 | 2). Repeated occurrences merge into
                // one storage object.
                case 10:
                    if (this.storage == null) {
                        this.storage = new PreferenceProto$PreferenceStorage();
                    }
                    input.readMessage(this.storage);
                    continue;
                // 16 is field 2 with varint wire type (2 << 3 | 0). The last value read wins.
                case 16:
                    this.updateIntervalMs = input.readInt64();
                    continue;
                default:
                    // Unknown fields are skipped. false (an end-group tag) ends parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public PolicyProto$PolicyResponse reset() {
        this.storage = null;
        this.updateIntervalMs = 0;
        // -1 forces the serialized size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }
}
