/*
 * Holds a floor price and a ceiling price as float fields 1 and 2 of a protobuf nano message. Both
 * are always sized and written, even at zero, and together take 10 bytes: a tag byte and four data
 * bytes per float.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$RTBCatchAllPriceResponse extends ParcelableMessageNano {
    public float floorPrice;
    public float ceilPrice;

    public RTBProto$RTBCatchAllPriceResponse() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        return (super.computeSerializedSize() + CodedOutputByteBufferNano.computeFloatSize(1, this.floorPrice)) + CodedOutputByteBufferNano.computeFloatSize(2, this.ceilPrice);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Floor is written before ceiling, in field-number order, matching the size computation.
        output.writeFloat(1, this.floorPrice);
        output.writeFloat(2, this.ceilPrice);
        super.writeTo(output);
    }

    public RTBProto$RTBCatchAllPriceResponse clear() {
        this.floorPrice = 0f;
        this.ceilPrice = 0f;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$RTBCatchAllPriceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            // Tag 13 is field 1 and tag 21 is field 2, both with the fixed 32-bit wire type 5.
            if(tag != 13) {
                if(tag != 21) {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }

                    continue;
                }

                // The value is stored as read, and a later occurrence of the same field overwrites
                // an earlier one.
                this.ceilPrice = input.readFloat();
                continue;
            }

            this.floorPrice = input.readFloat();
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$RTBCatchAllPriceResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBCatchAllPriceResponse.class);
}
