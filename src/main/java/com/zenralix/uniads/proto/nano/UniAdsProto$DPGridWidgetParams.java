/*
 * Carries a grid widget's title, subtitle and footer text plus a show-more flag, with size, write
 * and parse code for the protobuf format. The three strings are always written, even when empty,
 * and showMore only when true. A cleared message therefore still writes three empty strings of two
 * bytes each: one tag byte plus a zero length.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPGridWidgetParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$DPGridWidgetParams> CREATOR =
        new ParcelableMessageNanoCreator<UniAdsProto$DPGridWidgetParams>(UniAdsProto$DPGridWidgetParams.class);
    public String footer;
    public boolean showMore;
    public String subtitle;
    public String title;

    public UniAdsProto$DPGridWidgetParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.title)
            + CodedOutputByteBufferNano.computeStringSize(2, this.subtitle)
            + CodedOutputByteBufferNano.computeStringSize(3, this.footer);
        int computeBoolSize = n;
        // showMore defaults to false and false is not sent, so false and absent read back the
        // same.
        if (this.showMore) {
            computeBoolSize = n + CodedOutputByteBufferNano.computeBoolSize(4, this.showMore);
        }
        return computeBoolSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.title);
        codedOutputByteBufferNano.writeString(2, this.subtitle);
        codedOutputByteBufferNano.writeString(3, this.footer);
        if (this.showMore) {
            codedOutputByteBufferNano.writeBool(4, this.showMore);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public UniAdsProto$DPGridWidgetParams clear() {
        this.title = "";
        this.subtitle = "";
        this.footer = "";
        this.showMore = false;
        // cachedSize -1 makes the next size request recompute instead of reusing an old count.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$DPGridWidgetParams mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings; 32 is field 4 as a
            // varint.
            if (tag == 10) {
                this.title = codedInputByteBufferNano.readString();
            }
            else if (tag == 18) {
                this.subtitle = codedInputByteBufferNano.readString();
            }
            else if (tag == 26) {
                this.footer = codedInputByteBufferNano.readString();
            }
            else if (tag == 32) {
                this.showMore = codedInputByteBufferNano.readBool();
            }
            else {
                // An end-group tag makes parseUnknownField return false, which stops parsing here;
                // other unknown fields are skipped.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
                continue;
            }
        }
        return this;
    }
}
