/*
 * Carries a single on/off flag, true by default, in protobuf wire format, with a creator for
 * Android Parcels. Because the default is true, only a false value is serialized, and a reader
 * that starts from clear gets true from empty input. computeSerializedSize and writeTo test the
 * same condition, so the computed size matches the bytes written.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KSProviderParams extends
        ParcelableMessageNano {

    public static final Creator<UniAdsProto$KSProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$KSProviderParams.class);
    public boolean enabled;

    public UniAdsProto$KSProviderParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A false flag costs two bytes, tag 8 and the value; a true flag costs nothing.
        if (!this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.enabled) {
            output.writeBool(1, this.enabled);
        }
        super.writeTo(output);
    }

    public UniAdsProto$KSProviderParams clear() {
        this.enabled = true;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$KSProviderParams mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Tag 8 is field 1 as a varint; unknown fields are skipped, and an end-group tag stops
        // parsing.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.enabled = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
            }
        }
    }
}
