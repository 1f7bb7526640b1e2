/*
 * Pairs an RTBParams message with an AdsPlacement message and converts the pair to and from the
 * protobuf wire format or a Parcel. Both fields are nested messages that are null when absent, and
 * writeTo and computeSerializedSize include only the non-null ones. When mergeFrom meets a field
 * that is already set, it parses into the existing object, so that object's scalars are
 * overwritten and its repeated extras are appended rather than replaced.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class UniAdsProto$RTBPlacementParams extends
        ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$RTBPlacementParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$RTBPlacementParams.class);

    /**
     * Field 1 (tag 10), and placement is field 2 (tag 18); null means not present, which is what
     * clear() sets.
     */
    public UniAdsProto$RTBParams rtbParams;
    public UniAdsProto$AdsPlacement placement;

    public UniAdsProto$RTBPlacementParams() {
        super();
        clear();
    }

    public UniAdsProto$RTBPlacementParams clear() {
        rtbParams = null;
        placement = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.rtbParams != null) {
            output.writeMessage(1, this.rtbParams);
        }
        if (this.placement != null) {
            output.writeMessage(2, this.placement);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rtbParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.rtbParams);
        }
        if (this.placement != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.placement);
        }
        return size;
    }

    @Override
    public UniAdsProto$RTBPlacementParams mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A new object is created only on the first occurrence; a later field-1
                    // occurrence merges into it, following protobuf's rule for repeated
                    // occurrences of a singular message field.
                    if (this.rtbParams == null) {
                        this.rtbParams = new UniAdsProto$RTBParams();
                    }
                    input.readMessage(this.rtbParams);
                    break;
                }
                case 18: {
                    if (this.placement == null) {
                        this.placement = new UniAdsProto$AdsPlacement();
                    }
                    input.readMessage(this.placement);
                    break;
                }
                // Unknown tags are skipped and their values dropped; an end-group tag ends
                // parsing.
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
