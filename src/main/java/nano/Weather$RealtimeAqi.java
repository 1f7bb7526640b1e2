/*
 * Carries an air-quality reading of four values as a protobuf nano message that can go in an
 * Android Parcel, and appears as field 3 of Weather$GetWeatherResponse. The index and the quality
 * string are always written, and the two particle counts only when non-zero. computeSerializedSize
 * applies the same tests so its result matches the bytes writeTo emits.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Weather$RealtimeAqi extends ParcelableMessageNano {

    public int aqi;

    public String quality;

    public int pm25;

    public int pm10;

    public Weather$RealtimeAqi() {
        clear();
    }

    /**
     * quality starts as the empty string and the numbers at zero; -1 forces the next size query to
     * recompute.
     */
    public Weather$RealtimeAqi clear() {
        aqi = 0;
        quality = "";
        pm25 = 0;
        pm10 = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Writing field 1 even when zero means a zero index is still sent as a tag byte plus one
        // varint byte, 2 bytes in total.
        output.writeInt32(1, this.aqi);
        output.writeString(2, this.quality);
        if (this.pm25 != 0) {
            output.writeInt32(3, this.pm25);
        }
        if (this.pm10 != 0) {
            output.writeInt32(4, this.pm10);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.aqi);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.quality);
        if (this.pm25 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.pm25);
        }
        if (this.pm10 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.pm10);
        }
        return size;
    }

    @Override
    public Weather$RealtimeAqi mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 * 8 + 0), and 18 is field 2 as a string (2 * 8 +
                // 2). Tags 24 and 32 are fields 3 and 4 as varints.
                case 8: {
                    this.aqi = input.readInt32();
                    break;
                }
                case 18: {
                    this.quality = input.readString();
                    break;
                }
                case 24: {
                    this.pm25 = input.readInt32();
                    break;
                }
                case 32: {
                    this.pm10 = input.readInt32();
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

    public static final Parcelable.Creator<Weather$RealtimeAqi> CREATOR
            = new ParcelableMessageNanoCreator<Weather$RealtimeAqi>(
            Weather$RealtimeAqi.class);
}
