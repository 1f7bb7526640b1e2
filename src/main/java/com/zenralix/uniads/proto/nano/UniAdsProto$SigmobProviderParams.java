/*
 * Holds a single optional token string in field 1 and converts it to and from the protobuf wire
 * format or a Parcel. An empty token is treated as absent: it is not written and costs no bytes.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class UniAdsProto$SigmobProviderParams extends
        ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$SigmobProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$SigmobProviderParams.class);

    public String sigmobToken;

    public UniAdsProto$SigmobProviderParams() {
        super();
        clear();
    }

    public UniAdsProto$SigmobProviderParams clear() {
        sigmobToken = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // writeTo and computeSerializedSize share this emptiness test so the reserved size matches
        // the bytes written; a non-empty token of n UTF-8 bytes, with n below 128, costs n + 2
        // bytes.
        if (!this.sigmobToken.equals("")) {
            output.writeString(1, this.sigmobToken);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.sigmobToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sigmobToken);
        }
        return size;
    }

    @Override
    public UniAdsProto$SigmobProviderParams mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 with wire type 2: (1 << 3) | 2 = 10; a later occurrence replaces an
                // earlier value.
                case 10: {
                    this.sigmobToken = input.readString();
                    break;
                }
                // Any other tag is skipped and dropped, and parsing stops only on an end-group tag
                // or at the end of the input.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

}
