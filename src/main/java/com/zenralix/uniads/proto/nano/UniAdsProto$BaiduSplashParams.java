/*
 * Holds two display flags for a splash placement, both false by default and written only when
 * true. A cleared message therefore serializes to no bytes of its own. mergeFrom() sets each flag
 * from tags 8 and 16 and skips any other field.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduSplashParams extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$BaiduSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$BaiduSplashParams.class);

    // optional bool show_skip = 1 [default = false];
    public boolean showSkip;

    // optional bool show_logo = 2 [default = false];
    public boolean showLogo;

    public UniAdsProto$BaiduSplashParams() {
        clear();
    }

    /**
     * Both defaults are false to match the checks in writeTo. A reader that never sees field 1 or
     * 2 keeps these values.
     */
    public UniAdsProto$BaiduSplashParams clear() {
        showSkip = false;
        showLogo = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // False flags are left out. A reader sees an absent field as the false its clear() set.
        if (this.showSkip != false) {
            output.writeBool(1, this.showSkip);
        }
        if (this.showLogo != false) {
            output.writeBool(2, this.showLogo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each true flag adds 2 bytes, one for the tag and one for the value, so both on gives 4
        // and both off gives 0.
        int size = super.computeSerializedSize();
        if (this.showSkip != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(1, this.showSkip);
        }
        if (this.showLogo != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(2, this.showLogo);
        }
        return size;
    }

    @Override
    public UniAdsProto$BaiduSplashParams mergeFrom(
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
                // Tag 8 is field 1 and tag 16 is field 2, both varints. A repeated tag overwrites
                // the flag with the last value read.
                case 8: {
                    this.showSkip = input.readBool();
                    break;
                }
                case 16: {
                    this.showLogo = input.readBool();
                    break;
                }
            }
        }
        return this;
    }

}
