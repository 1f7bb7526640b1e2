/*
 * Holds one integer mode, limited to 0 or 1, and carries it in protobuf wire format, with a
 * CREATOR for Android Parcels. Zero is the default from clear and is left out on write, so a
 * cleared instance encodes as empty. On read the number is checked against the accepted set, and
 * any other number is ignored, which keeps the mode already set.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinProviderParams extends
        ParcelableMessageNano {

    public static final Creator<UniAdsProto$KlevinProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$KlevinProviderParams.class);
    public int mode;

    public UniAdsProto$KlevinProviderParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Size and write use the same nonzero check, which keeps the computed size in line with
        // the actual output.
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mode != 0) {
            output.writeInt32(1, this.mode);
        }
        super.writeTo(output);
    }

    public UniAdsProto$KlevinProviderParams clear() {
        this.mode = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$KlevinProviderParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // A wire value of 1 sets mode to 1; a wire value of 2 is consumed and dropped,
                    // and continue goes back to the outer loop for the next tag.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.mode = value;
                            break;
                        default:
                            continue;
                    }
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
            }
        }
    }
}
