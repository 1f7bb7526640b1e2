/*
 * Wraps a single orientation value as a nano protobuf message whose default is 0. The value is
 * written only when it is non-zero, so the default encodes to no field bytes. mergeFrom accepts
 * only 0 or 1 for the field.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$TTOrientationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$TTOrientationParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTOrientationParams.class);
    public int orientation;

    public UniAdsProto$TTOrientationParams() {
        clear();
    }

    public UniAdsProto$TTOrientationParams clear() {
        // cachedSize of -1 forces a fresh size computation after a reset.
        this.orientation = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A value of 1 costs two bytes: tag 8 and a one-byte varint.
        int i = this.orientation;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo's zero test so the size matches what is written.
        int size = super.computeSerializedSize();
        int i = this.orientation;
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public UniAdsProto$TTOrientationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag marks the end of input and ends the loop through the else branch.
            if (tag != 0) {
                if (tag == 8) {
                    int value = input.readInt32();
                    // Only known enum values are accepted
                    switch (value) {
                        // Any other number, such as 2 or -1, is consumed and discarded, so
                        // orientation keeps its previous value.
                        case 0:
                        case 1:
                            this.orientation = value;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
