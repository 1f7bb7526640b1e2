/*
 * Carries four place-name strings as a protobuf nano message that can be sent in an Android
 * Parcel, and appears as field 1 of Weather$GetWeatherResponse. The first three strings are
 * written on every call, even when empty, while the fourth is written only when non-empty.
 * mergeFrom overwrites each string with the last value read for its tag and skips tags it does not
 * know.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Weather$Location extends ParcelableMessageNano {

    public String country;

    public String province;

    public String city;

    public String district;

    public Weather$Location() {
        clear();
    }

    /**
     * district must stay non-null because writeTo and computeSerializedSize call district.equals
     * without a null check.
     */
    public Weather$Location clear() {
        country = "";
        province = "";
        city = "";
        district = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Country, province and city are emitted unconditionally, so an empty value still costs a
        // tag byte and a zero length byte. computeSerializedSize counts them the same way.
        output.writeString(1, this.country);
        output.writeString(2, this.province);
        output.writeString(3, this.city);
        if (!this.district.equals("")) {
            output.writeString(4, this.district);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.country);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.province);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.city);
        if (!this.district.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.district);
        }
        return size;
    }

    @Override
    public Weather$Location mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (length-delimited): field
            // number times 8 plus 2.
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.country = input.readString();
                    break;
                }
                case 18: {
                    this.province = input.readString();
                    break;
                }
                case 26: {
                    this.city = input.readString();
                    break;
                }
                case 34: {
                    this.district = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static final Parcelable.Creator<Weather$Location> CREATOR
            = new ParcelableMessageNanoCreator<Weather$Location>(
            Weather$Location.class);
}
