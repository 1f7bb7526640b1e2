/*
 * Serializes one policy request as a protobuf nano message, with the version as a 64-bit varint in
 * field 1 and the extras as a nested StringMap in field 2. Writing goes through
 * computeSerializedSize and writeTo, which skip default fields in the same way. Reading goes
 * through parseFrom or the Parcel CREATOR into mergeFrom. The constructor calls reset, so every
 * new instance starts empty.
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

import com.zenralix.mpsp.nano.PreferenceProto$StringMap;

import java.io.IOException;

/**
 * Policy request: the version the client holds (group in the high 32 bits) and the request extras.
 */
public final class PolicyProto$PolicyRequest extends ParcelableMessageNano {
    /**
     * Moves the message across a Parcel as its serialized bytes, rebuilt into a new instance.
     */
    public static final Parcelable.Creator<PolicyProto$PolicyRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(PolicyProto$PolicyRequest.class);
    public long version;
    public PreferenceProto$StringMap extras;

    public PolicyProto$PolicyRequest() {
        reset();
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferNanoException rather than returning a partly
     * filled request.
     */
    public static PolicyProto$PolicyRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PolicyProto$PolicyRequest(), bytes);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero version is not written, so version 0 with no extras serializes to no bytes.
        // Version 5 costs one tag byte plus one varint byte, and a negative version costs 11
        // bytes.
        if (this.version != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.version);
        }
        if (this.extras != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.extras);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must skip exactly the fields that computeSerializedSize skips, since the output buffer
        // is sized from that count.
        if (this.version != 0) {
            output.writeInt64(1, this.version);
        }
        if (this.extras != null) {
            output.writeMessage(2, this.extras);
        }
        super.writeTo(output);
    }

    @Override
    public PolicyProto$PolicyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // 8 is field 1 with varint wire type (1 << 3 | 0). A repeated field 1 overwrites,
                // so the last value wins.
                case 8:
                    this.version = input.readInt64();
                    continue;
                case 18:
                    // 18 is field 2, length-delimited (2 << 3 | 2). A second occurrence merges
                    // into the existing map instead of replacing it.
                    if (this.extras == null) {
                        this.extras = new PreferenceProto$StringMap();
                    }
                    input.readMessage(this.extras);
                    continue;
                default:
                    // Unknown fields are skipped and the loop continues. false (an end-group tag)
                    // stops parsing with what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public PolicyProto$PolicyRequest reset() {
        this.version = 0;
        this.extras = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }
}
