/*
 * Defines a field-less message that moves through Android Parcels via its CREATOR and relies on
 * the base class for serialization. mergeFrom reads until readTag returns 0 or an end-group tag is
 * met, and discards each field it encounters.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinInterstitialParams extends
        ParcelableMessageNano {

    public static final Creator<UniAdsProto$KlevinInterstitialParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$KlevinInterstitialParams.class);

    public UniAdsProto$KlevinInterstitialParams() {
        clear();
    }

    public UniAdsProto$KlevinInterstitialParams clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$KlevinInterstitialParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each field is skipped because none are declared; a false result signals an end-group
            // tag and ends the read.
            if (!WireFormatNano.parseUnknownField(input, tag))
                return this;
        }
    }
}
