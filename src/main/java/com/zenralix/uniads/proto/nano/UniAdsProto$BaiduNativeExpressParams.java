/*
 * Holds settings for a native express placement as a Parcelable nano protobuf message: a mode
 * limited to 1..4 and three boolean flags. writeTo() emits mode, showClose and showLogo whatever
 * their values, and writes autoClick only when true. computeSerializedSize() mirrors those same
 * conditions, and mergeFrom() ignores mode values outside the accepted range.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduNativeExpressParams extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$BaiduNativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$BaiduNativeExpressParams.class);

    // mode = 1, accepted values 1..4 [default = 3]
    public int mode;

    // optional bool show_close = 2 [default = false];
    public boolean showClose;

    // optional bool show_logo = 3 [default = true];
    public boolean showLogo;

    // optional bool auto_click = 4;
    public boolean autoClick;

    public UniAdsProto$BaiduNativeExpressParams() {
        clear();
    }

    /**
     * These defaults matter to readers. Because fields 1 to 3 are always written, a parsed message
     * takes its values from the wire; only an absent autoClick relies on this false.
     */
    public UniAdsProto$BaiduNativeExpressParams clear() {
        mode = 3;
        showClose = false;
        showLogo = true;
        autoClick = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written unconditionally, so a cleared message still emits 2 bytes for mode 3 and 2 bytes
        // for each of the two flags, 6 bytes before autoClick.
        output.writeInt32(1, this.mode);
        output.writeBool(2, this.showClose);
        output.writeBool(3, this.showLogo);
        if (this.autoClick != false) {
            output.writeBool(4, this.autoClick);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Adds 2 + 2 + 2 for the three always-written fields, plus 2 more when autoClick is true.
        // This must stay in step with writeTo, since the total prefixes the message when nested.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
                .computeInt32Size(1, this.mode);
        size += CodedOutputByteBufferNano
                .computeBoolSize(2, this.showClose);
        size += CodedOutputByteBufferNano
                .computeBoolSize(3, this.showLogo);
        if (this.autoClick != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(4, this.autoClick);
        }
        return size;
    }

    @Override
    public UniAdsProto$BaiduNativeExpressParams mergeFrom(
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
                    // Values outside 1 to 4 are consumed and dropped, and mode keeps what it held
                    // before: 3 after a clear().
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 16: {
                    // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints. A repeated tag
                    // overwrites the flag with the last value read.
                    this.showClose = input.readBool();
                    break;
                }
                case 24: {
                    this.showLogo = input.readBool();
                    break;
                }
                case 32: {
                    this.autoClick = input.readBool();
                    break;
                }
            }
        }
        return this;
    }

}
