/*
 * Wraps a single push mode setting, field 2, in a parcelable nano protobuf message. The mode is
 * written even at its default of 0, so computeSerializedSize and writeTo both count it
 * unconditionally. mergeFrom accepts only 0 or 1 for it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$UMengPushNotificationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$UMengPushNotificationParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$UMengPushNotificationParams.class);
    public int pushMode;

    public UniAdsProto$UMengPushNotificationParams() {
        this.resetDefaults();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For the values 0 and 1 this is always 2 bytes: one tag byte for field 2 and one varint
        // byte.
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.pushMode);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(2, this.pushMode);
        super.writeTo(output);
    }

    public UniAdsProto$UMengPushNotificationParams resetDefaults() {
        this.pushMode = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$UMengPushNotificationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 16:
                    int value = input.readInt32();
                    switch(value) {
                        case 0:
                        case 1:
                            this.pushMode = value;
                            break;
                        // Other values are dropped and not kept as unknown fields, leaving the
                        // earlier mode in place.
                        default:
                            break;
                    }
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
