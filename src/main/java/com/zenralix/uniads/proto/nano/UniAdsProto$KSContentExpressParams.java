/*
 * Pairs a small integer mode with an optional nested entry-params message and serializes both in
 * protobuf wire format, with a CREATOR for Android Parcels. Mode is written only when it is
 * nonzero and the nested message only when it is non-null, so a cleared instance encodes to zero
 * bytes. On read, the nested message arrives length-delimited under field 2 and is parsed by the
 * entry-params class's own mergeFrom, so any change to that class's encoding also changes this
 * message's bytes.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KSContentExpressParams extends
        ParcelableMessageNano {

    public static final Creator<UniAdsProto$KSContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$KSContentExpressParams.class);
    public int mode;
    /**
     * Null means absent; clear sets it to null, and mergeFrom creates it the first time field 2
     * appears.
     */
    public UniAdsProto$KSContentEntryParams entryParams;

    public UniAdsProto$KSContentExpressParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
        }
        if (this.entryParams != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size, which matches what writeMessage emits.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.entryParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mode != 0) {
            output.writeInt32(1, this.mode);
        }
        if (this.entryParams != null) {
            output.writeMessage(2, this.entryParams);
        }
        super.writeTo(output);
    }

    public UniAdsProto$KSContentExpressParams clear() {
        this.mode = 0;
        this.entryParams = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$KSContentExpressParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Only 0 through 3 are accepted. Any other number is read and dropped, and
                    // continue restarts the outer loop so mode keeps its earlier value; a wire
                    // value of 7 leaves a fresh instance at 0.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.mode = value;
                            break;
                        default:
                            continue;
                    }
                    break;
                case 18:
                    // An existing nested instance is reused, so repeated occurrences of field 2
                    // merge into one message instead of replacing it.
                    if (this.entryParams == null) {
                        this.entryParams = new UniAdsProto$KSContentEntryParams();
                    }
                    input.readMessage(this.entryParams);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
            }
        }
    }
}
