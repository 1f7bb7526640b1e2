/*
 * Holds banner express settings: two optional nested messages, a close-button flag and a field-4
 * flag that is written only when true. A null nested message means absent and is not written.
 * mergeFrom() creates a nested message when its tag first appears and merges into it on later
 * ones. writeTo() and computeSerializedSize() apply the same null and true checks, so the computed
 * size matches the bytes written.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BannerExpressParams extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$BannerExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$BannerExpressParams.class);

    // optional .BannerSlideParams slide_params = 1;
    public UniAdsProto$BannerSlideParams slideParams;

    // optional .TTAspectRatio aspect_ratio = 2;
    public UniAdsProto$TTAspectRatio aspectRatio;

    // optional bool show_close = 3;
    public boolean showClose;
    /** The banner takes part in real-time bidding (the SDK's eCPM is bid); field 4. */
    public boolean rtbEnabled;

    public UniAdsProto$BannerExpressParams() {
        clear();
    }

    public UniAdsProto$BannerExpressParams clear() {
        // Null rather than empty instances, so a cleared banner writes neither field 1 nor field
        // 2.
        slideParams = null;
        aspectRatio = null;
        showClose = false;
        rtbEnabled = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.slideParams != null) {
            output.writeMessage(1, this.slideParams);
        }
        if (this.aspectRatio != null) {
            output.writeMessage(2, this.aspectRatio);
        }
        if (this.showClose != false) {
            output.writeBool(3, this.showClose);
        }
        if (this.rtbEnabled) {
            output.writeBool(4, true);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.slideParams != null) {
            // A nested message costs its tag byte, a length varint and its own serialized size. A
            // cleared slide message is empty, giving 1 + 1 + 0 = 2.
            size += CodedOutputByteBufferNano.computeMessageSize(1,
                    this.slideParams);
        }
        if (this.aspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2,
                    this.aspectRatio);
        }
        if (this.showClose != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(3, this.showClose);
        }
        if (this.rtbEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, true);
        }
        return size;
    }

    @Override
    public UniAdsProto$BannerExpressParams mergeFrom(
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
                case 10: {
                    // An existing instance is reused, so a second field-1 record merges its fields
                    // into the first rather than replacing it, and the last value of each scalar
                    // wins.
                    if (this.slideParams == null) {
                        this.slideParams = new UniAdsProto$BannerSlideParams();
                    }
                    // Reading is bounded by the record's length prefix, so the nested mergeFrom
                    // stops at that limit instead of consuming the outer message's fields.
                    input.readMessage(this.slideParams);
                    break;
                }
                case 18: {
                    if (this.aspectRatio == null) {
                        this.aspectRatio = new UniAdsProto$TTAspectRatio();
                    }
                    // The same reuse applies to field 2: repeated aspect-ratio records merge into
                    // one instance.
                    input.readMessage(this.aspectRatio);
                    break;
                }
                case 24: {
                    this.showClose = input.readBool();
                    break;
                }
                case 32: {
                    // Tags 24 and 32 are fields 3 and 4 as varints, and a later occurrence
                    // overwrites an earlier one.
                    this.rtbEnabled = input.readBool();
                    break;
                }
            }
        }
        return this;
    }

}
