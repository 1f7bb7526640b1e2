/*
 * Defines a message with no fields of its own: clear only resets the cached size, and mergeFrom
 * consumes input by skipping each field until the input ends or an end-group tag appears.
 * Serialization falls back to the base class, and the CREATOR supports Android Parcels.
 */
package com.zenralix.uniads.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinExtInterstitialParams extends
        ParcelableMessageNano {

    public static final Creator<UniAdsProto$KlevinExtInterstitialParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$KlevinExtInterstitialParams.class);

    public UniAdsProto$KlevinExtInterstitialParams() {
        clear();
    }

    public UniAdsProto$KlevinExtInterstitialParams clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$KlevinExtInterstitialParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Every tag is unknown here, so each field is read past and discarded.
            if (!WireFormatNano.parseUnknownField(input, tag))
                return this;
        }
    }
}
