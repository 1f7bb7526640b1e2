/*
 * Carries no fields of its own. clear() only resets the cached size, and mergeFrom() skips every
 * field it meets, so any well-formed bytes parse into an empty message. Writing and size
 * computation use the inherited implementations.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduProviderParams extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$BaiduProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$BaiduProviderParams.class);

    public UniAdsProto$BaiduProviderParams() {
        clear();
    }

    public UniAdsProto$BaiduProviderParams clear() {
        // Resets the cached serialized size to -1, meaning not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$BaiduProviderParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Every tag lands in the default branch. The field is skipped, and an end-group tag
            // makes parseUnknownField return false, which ends the merge early.
            switch (tag) {
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

}
