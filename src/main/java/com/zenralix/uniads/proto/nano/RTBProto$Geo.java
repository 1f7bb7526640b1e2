/*
 * Holds a location as a city string in field 1 and latitude and longitude floats in fields 2 and
 * 3. computeSerializedSize and writeTo skip each field while it equals its default, so an
 * all-default Geo encodes to no bytes of its own and adds only its tag and a zero length where it
 * is nested.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$Geo extends ParcelableMessageNano {
    public float latitude;
    public float longitude;
    public java.lang.String city;

    public RTBProto$Geo() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(!this.city.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.city);
        }

        // The test compares raw float bits, so only positive zero is skipped. -0.0 and NaN have
        // other bit patterns and are written.
        if(Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.latitude);
        }

        if(Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.longitude);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Output goes in field-number order, city first, not in the order the fields are declared.
        if(!this.city.equals("")) {
            output.writeString(1, this.city);
        }

        if(Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0f)) {
            output.writeFloat(2, this.latitude);
        }

        if(Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0f)) {
            output.writeFloat(3, this.longitude);
        }

        super.writeTo(output);
    }

    public RTBProto$Geo clear() {
        this.city = "";
        this.latitude = 0f;
        this.longitude = 0f;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$Geo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                // Tags 21 and 29 are fields 2 and 3 with the fixed 32-bit wire type; tag 10 is the
                // city string.
                if(tag != 21) {
                    if(tag != 29) {
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        continue;
                    }

                    this.longitude = input.readFloat();
                    continue;
                }

                this.latitude = input.readFloat();
                continue;
            }

            this.city = input.readString();
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$Geo> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$Geo.class);
}
