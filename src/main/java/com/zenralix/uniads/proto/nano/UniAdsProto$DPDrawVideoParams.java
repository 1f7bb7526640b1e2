/*
 * Carries the text and playback flags for draw-style video content and converts them to and from
 * the protobuf wire format. Title and subtitle are always written, even when empty. Each flag is
 * written only when it differs from the value clear gives it, so the reader must start from those
 * same defaults.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPDrawVideoParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$DPDrawVideoParams> CREATOR =
            new ParcelableMessageNanoCreator<UniAdsProto$DPDrawVideoParams>(UniAdsProto$DPDrawVideoParams.class);
    public boolean loop;
    public boolean mute;
    public String subtitle;
    public String title;

    public UniAdsProto$DPDrawVideoParams() {
        this.clear();
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.title) + CodedOutputByteBufferNano.computeStringSize(2, this.subtitle);
        // loop defaults to false, so only true is sent.
        if (this.loop) {
            n += CodedOutputByteBufferNano.computeBoolSize(3, this.loop);
        }
        int computeBoolSize = n;
        // mute defaults to true, so field 4 is sent only when false; mute = false writes tag 32
        // with value 0, costing 2 bytes. A reader starting from clear therefore gets true when
        // field 4 is missing.
        if (!this.mute) {
            computeBoolSize = n + CodedOutputByteBufferNano.computeBoolSize(4, this.mute);
        }
        return computeBoolSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.title);
        codedOutputByteBufferNano.writeString(2, this.subtitle);
        if (this.loop) {
            codedOutputByteBufferNano.writeBool(3, this.loop);
        }
        if (!this.mute) {
            codedOutputByteBufferNano.writeBool(4, this.mute);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public UniAdsProto$DPDrawVideoParams clear() {
        this.title = "";
        this.subtitle = "";
        this.loop = false;
        // mute starts as true, matching the skip rule in writeTo and computeSerializedSize.
        this.mute = true;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$DPDrawVideoParams mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                this.title = codedInputByteBufferNano.readString();
            }
            else if (tag == 18) {
                this.subtitle = codedInputByteBufferNano.readString();
            }
            else if (tag == 24) {
                this.loop = codedInputByteBufferNano.readBool();
            }
            else if (tag == 32) {
                // Tag 32 is field 4 as a varint, and reading it overwrites the true default.
                this.mute = codedInputByteBufferNano.readBool();
            }
            else {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
                continue;
            }
        }
        return this;
    }
}
