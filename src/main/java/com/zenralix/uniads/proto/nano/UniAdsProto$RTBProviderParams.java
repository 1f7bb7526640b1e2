/*
 * Carries three string fields and converts them to and from the protobuf wire format or a Parcel.
 * Each field is written even when empty, so writeTo and computeSerializedSize always emit fields 1
 * to 3, in that order. mergeFrom overwrites each field it finds and leaves the rest at their
 * current values, so a reused instance should be cleared first.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class UniAdsProto$RTBProviderParams extends
        ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$RTBProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$RTBProviderParams.class);

    public String providerId;
    public String providerKey;
    public String providerToken;

    public UniAdsProto$RTBProviderParams() {
        super();
        clear();
    }

    public UniAdsProto$RTBProviderParams clear() {
        // Empty strings rather than null, because writeTo and computeSerializedSize pass every
        // field to the encoder without a check.
        providerId = "";
        providerKey = "";
        providerToken = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // With clear() defaults every field is "", and each still costs a tag byte and a
        // zero-length byte, so a fresh message serializes to 6 bytes.
        output.writeString(1, this.providerId);
        output.writeString(2, this.providerKey);
        output.writeString(3, this.providerToken);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.providerId);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.providerKey);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.providerToken);
        return size;
    }

    @Override
    public UniAdsProto$RTBProviderParams mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.providerId = input.readString();
                    break;
                }
                case 18: {
                    this.providerKey = input.readString();
                    break;
                }
                // 26 is field 3 with wire type 2: (3 << 3) | 2; a later occurrence of any field
                // replaces the earlier value.
                case 26: {
                    this.providerToken = input.readString();
                    break;
                }
                // Unrecognised tags are skipped without being stored; only an end-group tag stops
                // parsing early.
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
