/*
 * Carries an app key and an optional channel string as a parcelable nano protobuf message.
 * resetDefaults sets both fields to empty strings, which writeTo and computeSerializedSize rely on
 * because they call equals on channel. appKey is always emitted, even when empty, while channel is
 * emitted only when non-empty. mergeFrom overwrites whichever string fields appear in the input.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$UMengProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$UMengProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$UMengProviderParams.class);
    public String appKey;
    public String channel;

    public UniAdsProto$UMengProviderParams() {
        this.resetDefaults();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Even an empty appKey costs 2 bytes: one tag byte and a zero length byte.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.appKey);
        if (!this.channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.channel);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.appKey);
        if (!this.channel.equals("")) {
            output.writeString(2, this.channel);
        }

        super.writeTo(output);
    }

    public UniAdsProto$UMengProviderParams resetDefaults() {
        this.appKey = "";
        this.channel = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$UMengProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 10:
                    this.appKey = input.readString();
                    break;
                case 18:
                    this.channel = input.readString();
                    break;
                default:
                    // A false result from the library ends parsing and returns the message as
                    // filled so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
