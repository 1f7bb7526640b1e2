/*
 * Holds a content placement's settings: mode, style, item count, a repeated list of channel
 * messages, an on/off flag and three further optional fields. Four scalars have non-zero defaults
 * set in clear(). Every scalar is written only when it differs from its default, and writeTo() and
 * computeSerializedSize() share the same tests so the size matches the bytes. mergeFrom() keeps
 * mode and style within their accepted ranges by ignoring other values. It also appends each run
 * of channel records to the array already held instead of replacing it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduContentParams extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$BaiduContentParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$BaiduContentParams.class);

    // mode = 1, accepted values 1..4 [default = 3]
    public int mode;

    // style = 2, accepted values 1..5 [default = 2]
    public int style;

    // optional int32 count = 3 [default = 10];
    public int count;

    // repeated .BaiduContentChannel channels = 4;
    public UniAdsProto$BaiduContentChannel[] channels;

    // optional bool enabled = 5 [default = true];
    public boolean enabled;

    /** Which of the two feed ads serves the placement (field 6), the download-confirm policy of
     * its items (field 7) and the landing page's font size (field 8). */
    public boolean useExpress;
    public int downloadAppConfirmPolicy;
    public int lpFontSize;

    public UniAdsProto$BaiduContentParams() {
        clear();
    }

    /**
     * Restores the defaults that writeTo compares against. If a default changes here, the matching
     * check in writeTo and computeSerializedSize must change too; otherwise a value equal to the
     * old default is dropped on write, and a reader's clear() then supplies the new one.
     */
    public UniAdsProto$BaiduContentParams clear() {
        mode = 3;
        style = 2;
        count = 10;
        // Uses the shared empty array rather than null, so the write and size loops and
        // mergeFrom's append all start from length 0.
        channels = UniAdsProto$BaiduContentChannel
                .emptyArray();
        enabled = true;
        useExpress = false;
        downloadAppConfirmPolicy = 0;
        lpFontSize = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field is compared with its clear() default and skipped when equal, so a cleared
        // message writes nothing of its own. A reader gets the value back because its own clear()
        // sets the same default.
        if (this.mode != 3) {
            output.writeInt32(1, this.mode);
        }
        if (this.style != 2) {
            output.writeInt32(2, this.style);
        }
        if (this.count != 10) {
            output.writeInt32(3, this.count);
        }
        if (this.channels != null && this.channels.length > 0) {
            for (int i = 0; i < this.channels.length; i++) {
                UniAdsProto$BaiduContentChannel element = this.channels[i];
                // Null slots in the array are skipped rather than written, so a reader can get
                // back fewer channels than the array length.
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.enabled != true) {
            output.writeBool(5, this.enabled);
        }
        if (this.useExpress) {
            output.writeBool(6, true);
        }
        if (this.downloadAppConfirmPolicy != 0) {
            output.writeInt32(7, this.downloadAppConfirmPolicy);
        }
        if (this.lpFontSize != 0) {
            output.writeInt32(8, this.lpFontSize);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mode != 3) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.mode);
        }
        if (this.style != 2) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.style);
        }
        if (this.count != 10) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, this.count);
        }
        if (this.channels != null && this.channels.length > 0) {
            for (int i = 0; i < this.channels.length; i++) {
                UniAdsProto$BaiduContentChannel element = this.channels[i];
                if (element != null) {
                    // Each channel costs its tag byte, a length varint and its own size. A cleared
                    // channel is 4 bytes, so it adds 1 + 1 + 4 = 6.
                    size += CodedOutputByteBufferNano.computeMessageSize(4,
                            element);
                }
            }
        }
        if (this.enabled != true) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.enabled);
        }
        if (this.useExpress) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, true);
        }
        if (this.downloadAppConfirmPolicy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.downloadAppConfirmPolicy);
        }
        if (this.lpFontSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.lpFontSize);
        }
        return size;
    }

    @Override
    public UniAdsProto$BaiduContentParams mergeFrom(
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
                    int value = input.readInt32();
                    // Only 1 to 4 are accepted. Any other number is read and discarded, leaving
                    // mode at its previous value; for example, 7 arriving after a clear() leaves
                    // mode at 3.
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
                    int value = input.readInt32();
                    // Same filtering for style over 1 to 5. A 0 or 6 on the wire is consumed but
                    // style stays at 2 after a clear().
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.style = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 24: {
                    this.count = input.readInt32();
                    break;
                }
                case 34: {
                    // Counts how many field-4 records follow back to back, starting with the one
                    // whose tag was just read, so they can all be parsed into one newly sized
                    // array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                            input, 34);
                    // Appends to whatever earlier merges left. With 2 channels already held and 3
                    // consecutive records, the new array has 5 slots and parsing starts at index
                    // 2.
                    int i = this.channels == null ? 0
                            : this.channels.length;
                    UniAdsProto$BaiduContentChannel[] newArray = new UniAdsProto$BaiduContentChannel[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.channels, 0, newArray, 0, i);
                    }
                    // Every record but the last is followed by reading the next tag, which the
                    // count above guarantees is another 34. The last record is parsed after the
                    // loop without reading a tag, so the outer loop reads whatever tag follows.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UniAdsProto$BaiduContentChannel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new UniAdsProto$BaiduContentChannel();
                    input.readMessage(newArray[i]);
                    // The field gets a new array rather than having the old one changed, so a
                    // reference taken earlier still sees the old contents.
                    this.channels = newArray;
                    break;
                }
                case 40: {
                    this.enabled = input.readBool();
                    break;
                }
                case 48: {
                    this.useExpress = input.readBool();
                    break;
                }
                case 56: {
                    this.downloadAppConfirmPolicy = input.readInt32();
                    break;
                }
                case 64: {
                    this.lpFontSize = input.readInt32();
                    break;
                }
            }
        }
        return this;
    }

}
