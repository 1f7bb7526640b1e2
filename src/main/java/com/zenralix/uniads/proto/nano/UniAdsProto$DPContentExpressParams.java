/*
 * Holds a content type plus at most one of five nested parameter messages. The message sits in the
 * untyped content field, and contentCase gives its field number (2 to 6), or 0 for none.
 * Serialization casts content to a message and emits it only under the field number in
 * contentCase. Each typed getter returns content only when the case matches, otherwise null.
 * Parsing a message field switches the case to that field, starting a fresh object when the case
 * changes and merging into the existing one when it stays the same.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPContentExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$DPContentExpressParams> CREATOR =
        new ParcelableMessageNanoCreator<UniAdsProto$DPContentExpressParams>(UniAdsProto$DPContentExpressParams.class);
    /**
     * Field number of the message held in content, 0 when none. content and contentCase must be
     * set together, because writeTo and the getters cast content by this value.
     */
    public int contentCase;
    /**
     * Field 1. mergeFrom keeps only values 0 to 5, and writeTo omits 0.
     */
    public int contentType;
    public Object content;

    public UniAdsProto$DPContentExpressParams() {
        this.contentCase = 0;
        this.clear();
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        final int contentType = this.contentType;
        if (contentType != 0) {
            n += CodedOutputByteBufferNano.computeInt32Size(1, contentType);
        }
        // At most one of these branches matches, since contentCase holds a single value, and case
        // 0 adds nothing.
        if (this.contentCase == 2) {
            n += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)this.content);
        }
        if (this.contentCase == 3) {
            n += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano)this.content);
        }
        if (this.contentCase == 4) {
            n += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano)this.content);
        }
        if (this.contentCase == 5) {
            n += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano)this.content);
        }
        int computeMessageSize = n;
        if (this.contentCase == 6) {
            computeMessageSize = n + CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano)this.content);
        }
        return computeMessageSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        final int contentType = this.contentType;
        if (contentType != 0) {
            codedOutputByteBufferNano.writeInt32(1, contentType);
        }
        if (this.contentCase == 2) {
            codedOutputByteBufferNano.writeMessage(2, (MessageNano)this.content);
        }
        if (this.contentCase == 3) {
            codedOutputByteBufferNano.writeMessage(3, (MessageNano)this.content);
        }
        if (this.contentCase == 4) {
            codedOutputByteBufferNano.writeMessage(4, (MessageNano)this.content);
        }
        if (this.contentCase == 5) {
            codedOutputByteBufferNano.writeMessage(5, (MessageNano)this.content);
        }
        if (this.contentCase == 6) {
            codedOutputByteBufferNano.writeMessage(6, (MessageNano)this.content);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Case numbers map to types as follows: 2 news widget, 3 grid widget, 4 single video, 5 slide
     * show video, 6 draw video. Each getter checks its own number.
     */
    public UniAdsProto$DPDrawVideoParams getDrawVideoParams() {
        if (this.contentCase == 6) {
            return (UniAdsProto$DPDrawVideoParams)this.content;
        }
        return null;
    }

    public UniAdsProto$DPGridWidgetParams getGridWidgetParams() {
        if (this.contentCase == 3) {
            return (UniAdsProto$DPGridWidgetParams)this.content;
        }
        return null;
    }

    /**
     * Resets contentType and the selected message together and sets cachedSize to -1 so the size
     * is recomputed.
     */
    public UniAdsProto$DPContentExpressParams clear() {
        this.contentType = 0;
        this.clearContent();
        this.cachedSize = -1;
        return this;
    }

    public UniAdsProto$DPNewsWidgetParams getNewsWidgetParams() {
        if (this.contentCase == 2) {
            return (UniAdsProto$DPNewsWidgetParams)this.content;
        }
        return null;
    }

    public UniAdsProto$DPSingleVideoParams getSingleVideoParams() {
        if (this.contentCase == 4) {
            return (UniAdsProto$DPSingleVideoParams)this.content;
        }
        return null;
    }

    /**
     * Clears only the selected message and leaves contentType as is, so a later write emits at
     * most field 1.
     */
    public UniAdsProto$DPContentExpressParams clearContent() {
        this.contentCase = 0;
        this.content = null;
        return this;
    }

    public UniAdsProto$DPSlideShowVideoParams getSlideShowVideoParams() {
        if (this.contentCase == 5) {
            return (UniAdsProto$DPSlideShowVideoParams)this.content;
        }
        return null;
    }

    @Override
    public UniAdsProto$DPContentExpressParams mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 8) {
                final int int32 = codedInputByteBufferNano.readInt32();
                // Values outside 0 to 5 are dropped, keeping the previous contentType.
                switch (int32) {
                    default: {
                        continue;
                    }
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                        this.contentType = int32;
                        continue;
                    }
                }
            }
            else if (tag == 18) {
                // When another case is active, its object is discarded. For example, reading field
                // 3 and then field 2 leaves only a new news-widget message, while two field 2
                // entries merge into one object.
                if (this.contentCase != 2) {
                    this.content = new UniAdsProto$DPNewsWidgetParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano)this.content);
                this.contentCase = 2;
            }
            else if (tag == 26) {
                if (this.contentCase != 3) {
                    this.content = new UniAdsProto$DPGridWidgetParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano)this.content);
                this.contentCase = 3;
            }
            else if (tag == 34) {
                if (this.contentCase != 4) {
                    this.content = new UniAdsProto$DPSingleVideoParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano)this.content);
                this.contentCase = 4;
            }
            else if (tag == 42) {
                if (this.contentCase != 5) {
                    this.content = new UniAdsProto$DPSlideShowVideoParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano)this.content);
                this.contentCase = 5;
            }
            else if (tag == 50) {
                if (this.contentCase != 6) {
                    this.content = new UniAdsProto$DPDrawVideoParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano)this.content);
                this.contentCase = 6;
            }
            else {
                // An end-group tag stops parsing here; other unknown fields are skipped.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
                continue;
            }
        }
        return this;
    }
}
