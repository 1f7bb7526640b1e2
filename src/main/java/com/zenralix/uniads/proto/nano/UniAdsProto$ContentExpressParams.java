/*
 * Bundles a flag with up to three optional nested content-parameter messages in fields 2 to 4,
 * where a null reference means the field is absent. computeSerializedSize and writeTo apply the
 * same null checks, so the counted size matches the bytes written. mergeFrom creates a nested
 * message only when none exists and otherwise merges the incoming data into the existing one.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$ContentExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$ContentExpressParams> CREATOR =
        new ParcelableMessageNanoCreator<UniAdsProto$ContentExpressParams>(UniAdsProto$ContentExpressParams.class);
    /**
     * Field 1. It is written even when false, so it always costs two bytes: tag 8 and a one-byte
     * value.
     */
    public boolean expressEnabled;
    public UniAdsProto$BaiduContentParams baiduParams;
    public UniAdsProto$DPContentExpressParams dpParams;
    public UniAdsProto$KSContentExpressParams ksParams;

    public UniAdsProto$ContentExpressParams() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.expressEnabled);
        final UniAdsProto$BaiduContentParams baiduParams = this.baiduParams;
        if (baiduParams != null) {
            // computeMessageSize counts the field tag, the length prefix and the nested message's
            // own serialized size.
            n += CodedOutputByteBufferNano.computeMessageSize(2, baiduParams);
        }
        final UniAdsProto$DPContentExpressParams dpParams = this.dpParams;
        if (dpParams != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(3, dpParams);
        }
        final UniAdsProto$KSContentExpressParams ksParams = this.ksParams;
        int n2 = n;
        if (ksParams != null) {
            n2 = n + CodedOutputByteBufferNano.computeMessageSize(4, ksParams);
        }
        return n2;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeBool(1, this.expressEnabled);
        final UniAdsProto$BaiduContentParams baiduParams = this.baiduParams;
        if (baiduParams != null) {
            codedOutputByteBufferNano.writeMessage(2, baiduParams);
        }
        final UniAdsProto$DPContentExpressParams dpParams = this.dpParams;
        if (dpParams != null) {
            codedOutputByteBufferNano.writeMessage(3, dpParams);
        }
        final UniAdsProto$KSContentExpressParams ksParams = this.ksParams;
        if (ksParams != null) {
            codedOutputByteBufferNano.writeMessage(4, ksParams);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Drops the three nested messages rather than clearing them, so any reference held elsewhere
     * keeps its contents.
     */
    public UniAdsProto$ContentExpressParams clear() {
        this.expressEnabled = false;
        this.baiduParams = null;
        this.dpParams = null;
        this.ksParams = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$ContentExpressParams mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 8) {
                this.expressEnabled = codedInputByteBufferNano.readBool();
            }
            else if (tag == 18) {
                // A repeated occurrence of field 2 (tag 18, wire type 2) merges into the same
                // nested object instead of replacing it, as protobuf does for embedded messages.
                // The same holds for fields 3 and 4.
                if (this.baiduParams == null) {
                    this.baiduParams = new UniAdsProto$BaiduContentParams();
                }
                codedInputByteBufferNano.readMessage(this.baiduParams);
            }
            else if (tag == 26) {
                if (this.dpParams == null) {
                    this.dpParams = new UniAdsProto$DPContentExpressParams();
                }
                codedInputByteBufferNano.readMessage(this.dpParams);
            }
            else if (tag == 34) {
                if (this.ksParams == null) {
                    this.ksParams = new UniAdsProto$KSContentExpressParams();
                }
                codedInputByteBufferNano.readMessage(this.ksParams);
            }
            else {
                // An end-group tag makes parseUnknownField return false and stops parsing; other
                // unknown fields are skipped.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
                continue;
            }
        }
        return this;
    }
}
