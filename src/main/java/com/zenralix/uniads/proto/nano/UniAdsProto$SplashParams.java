/*
 * Gathers splash-ad settings, four optional nested messages, a token string and three booleans,
 * and converts them to and from the protobuf wire format or a Parcel. Nested messages are written
 * only when non-null and booleans only when true, but the token in field 5 is always written, even
 * when empty. writeTo and computeSerializedSize test the same conditions in the same field order.
 * mergeFrom merges into nested messages that are already set and overwrites scalars, leaving
 * fields that are missing from the input as they were.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class UniAdsProto$SplashParams extends
        ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$SplashParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$SplashParams.class);

    public UniAdsProto$TTExpressParams ttExpressParams;
    public UniAdsProto$GDTSplashParams gdtSplashParams;
    public UniAdsProto$BaiduSplashParams baiduSplashParams;
    public UniAdsProto$KlevinSplashParams klevinSplashParams;
    /**
     * Field 5 (tag 42); every serialized message carries it, and it costs 2 bytes even when empty.
     */
    public String splashToken;
    /**
     * Fields 6 to 8 default to false and are sent only when true.
     */
    public boolean skipEnabled;
    /** Baidu: show the splash in a dialog frame (field 7); take part in the auction with its eCPM when shown as a fragment (field 8). */
    public boolean dialogFrame;
    public boolean fragmentEnabled;

    public UniAdsProto$SplashParams() {
        super();
        clear();
    }

    public UniAdsProto$SplashParams clear() {
        ttExpressParams = null;
        gdtSplashParams = null;
        baiduSplashParams = null;
        klevinSplashParams = null;
        splashToken = "";
        skipEnabled = false;
        dialogFrame = false;
        fragmentEnabled = false;
        // Invalidates any cached size so the next size query recomputes it for the reset values.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.ttExpressParams != null) {
            output.writeMessage(1, this.ttExpressParams);
        }
        if (this.gdtSplashParams != null) {
            output.writeMessage(2, this.gdtSplashParams);
        }
        if (this.baiduSplashParams != null) {
            output.writeMessage(3, this.baiduSplashParams);
        }
        if (this.klevinSplashParams != null) {
            output.writeMessage(4, this.klevinSplashParams);
        }
        // Unconditional, unlike every other field here; the matching computeStringSize call below
        // is unconditional too.
        output.writeString(5, this.splashToken);
        if (this.skipEnabled) {
            output.writeBool(6, this.skipEnabled);
        }
        if (this.dialogFrame) {
            // Writing the literal true is the same as writing the field, because this branch runs
            // only when it is true; each true flag adds 2 bytes.
            output.writeBool(7, true);
        }
        if (this.fragmentEnabled) {
            output.writeBool(8, true);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ttExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.ttExpressParams);
        }
        if (this.gdtSplashParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.gdtSplashParams);
        }
        if (this.baiduSplashParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.baiduSplashParams);
        }
        if (this.klevinSplashParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.klevinSplashParams);
        }
        size += CodedOutputByteBufferNano.computeStringSize(5, this.splashToken);
        if (this.skipEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.skipEnabled);
        }
        if (this.dialogFrame) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, true);
        }
        if (this.fragmentEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, true);
        }
        return size;
    }

    @Override
    public UniAdsProto$SplashParams mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // The first occurrence creates the object; later occurrences of field 1 merge
                    // into it rather than replacing it.
                    if (this.ttExpressParams == null) {
                        this.ttExpressParams = new UniAdsProto$TTExpressParams();
                    }
                    input.readMessage(this.ttExpressParams);
                    break;
                }
                case 18: {
                    if (this.gdtSplashParams == null) {
                        this.gdtSplashParams = new UniAdsProto$GDTSplashParams();
                    }
                    input.readMessage(this.gdtSplashParams);
                    break;
                }
                case 26: {
                    if (this.baiduSplashParams == null) {
                        this.baiduSplashParams = new UniAdsProto$BaiduSplashParams();
                    }
                    input.readMessage(this.baiduSplashParams);
                    break;
                }
                case 34: {
                    if (this.klevinSplashParams == null) {
                        this.klevinSplashParams = new UniAdsProto$KlevinSplashParams();
                    }
                    input.readMessage(this.klevinSplashParams);
                    break;
                }
                // 42 is field 5 with wire type 2: (5 << 3) | 2.
                case 42: {
                    this.splashToken = input.readString();
                    break;
                }
                // The booleans use wire type 0, so fields 6, 7 and 8 have tags 48, 56 and 64.
                case 48: {
                    this.skipEnabled = input.readBool();
                    break;
                }
                case 56: {
                    this.dialogFrame = input.readBool();
                    break;
                }
                // A false read for field 8 still overwrites a true already held, even though
                // writeTo never writes false.
                case 64: {
                    this.fragmentEnabled = input.readBool();
                    break;
                }
                // Unrecognised tags are skipped without being stored; only an end-group tag ends
                // parsing before the end of the input.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

}
