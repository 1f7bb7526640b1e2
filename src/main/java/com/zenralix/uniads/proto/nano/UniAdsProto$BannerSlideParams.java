/*
 * Holds one integer, interval, whose unset value is -1 rather than 0. It is written only when it
 * differs from -1, so a cleared message adds no bytes of its own. mergeFrom() sets it from tag 8.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BannerSlideParams extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$BannerSlideParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$BannerSlideParams.class);

    // optional int32 interval = 1 [default = -1];
    public int interval;

    public UniAdsProto$BannerSlideParams() {
        clear();
    }

    public UniAdsProto$BannerSlideParams clear() {
        // Both writeTo and computeSerializedSize compare against this -1, and a reader relies on
        // it when field 1 is absent.
        interval = -1;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Any other value is written, 0 included. Negative values other than -1 take a 10-byte
        // varint.
        if (this.interval != -1) {
            output.writeInt32(1, this.interval);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo: interval 3 adds 1 + 1 = 2 bytes, and interval -2 adds 1 + 10 = 11.
        if (this.interval != -1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.interval);
        }
        return size;
    }

    @Override
    public UniAdsProto$BannerSlideParams mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Any int32 is accepted with no range check, and a later tag 8 overwrites an
                    // earlier one.
                    this.interval = input.readInt32();
                    break;
                }
            }
        }
        return this;
    }

}
