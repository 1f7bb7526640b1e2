/*
 * Carries one on/off flag, true by default, in protobuf wire format, with a creator for Android
 * Parcels. Only a false value is written, so a cleared instance encodes as empty and decodes back
 * to true. Size computation and writing share the same check, which keeps them consistent.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MediaCacheParams extends ParcelableMessageNano {

    public static final Creator<UniAdsProto$MediaCacheParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$MediaCacheParams.class);
    public boolean enabled;

    public UniAdsProto$MediaCacheParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A false flag adds two bytes, tag 8 and the value 0; a true flag adds none.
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

    public UniAdsProto$MediaCacheParams clear() {
        this.enabled = true;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$MediaCacheParams mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Tag 8 is field 1 as a varint; other fields are skipped until readTag returns 0 or an
        // end-group tag ends the read.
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
