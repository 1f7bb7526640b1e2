/*
 * Holds a snapshot of current weather readings (times, temperatures, wind, pressure, air and sun
 * values) as a protobuf nano message that can go in an Android Parcel. It appears as field 2 of
 * Weather$GetWeatherResponse. Fields 1, 2, 3, 7 and 8 are written on every call, and the rest only
 * when they differ from zero or the empty string. computeSerializedSize mirrors writeTo's tests
 * field by field, so the two must be changed together. mergeFrom overwrites each field with the
 * last value read for its tag and skips tags it does not recognise.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Weather$Realtime extends ParcelableMessageNano {

    public String time;

    public String date;

    public float temperature;

    public float feelsLike;

    public int humidity;

    public String weatherText;

    public float windSpeed;

    public String windDirection;

    public int windPower;

    public float pressure;

    public int visibility;

    public int cloudCover;

    public int dewPoint;

    public float precipitation;

    public int sunlightHours;

    public float ozone;

    public int uvIndex;

    public String updateTime;

    public String iconUrl;

    public Weather$Realtime() {
        clear();
    }

    /**
     * All strings start empty and all numbers at zero, which are the values writeTo treats as
     * absent for its optional fields; -1 marks the cached size as not yet computed.
     */
    public Weather$Realtime clear() {
        time = "";
        date = "";
        temperature = 0F;
        feelsLike = 0F;
        humidity = 0;
        weatherText = "";
        windSpeed = 0F;
        windDirection = "";
        windPower = 0;
        pressure = 0F;
        visibility = 0;
        cloudCover = 0;
        dewPoint = 0;
        precipitation = 0F;
        sunlightHours = 0;
        ozone = 0F;
        uvIndex = 0;
        updateTime = "";
        iconUrl = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // time, date, temperature, windSpeed and windDirection are written unconditionally, so a
        // cleared object still produces five fields. A float field costs its tag byte plus 4
        // bytes, e.g. 5 bytes for temperature.
        output.writeString(1, this.time);
        output.writeString(2, this.date);
        output.writeFloat(3, this.temperature);
        // Bits are compared rather than values, so -0.0F and NaN count as non-zero and are
        // written. The same test guards pressure, precipitation and ozone.
        if (Float.floatToIntBits(this.feelsLike)
                != Float.floatToIntBits(0F)) {
            output.writeFloat(4, this.feelsLike);
        }
        if (this.humidity != 0) {
            output.writeInt32(5, this.humidity);
        }
        // The equals checks need weatherText, updateTime and iconUrl to be non-null, or writeTo
        // and computeSerializedSize throw NullPointerException.
        if (!this.weatherText.equals("")) {
            output.writeString(6, this.weatherText);
        }
        output.writeFloat(7, this.windSpeed);
        output.writeString(8, this.windDirection);
        if (this.windPower != 0) {
            output.writeInt32(9, this.windPower);
        }
        if (Float.floatToIntBits(this.pressure)
                != Float.floatToIntBits(0F)) {
            output.writeFloat(10, this.pressure);
        }
        if (this.visibility != 0) {
            output.writeInt32(11, this.visibility);
        }
        if (this.cloudCover != 0) {
            output.writeInt32(12, this.cloudCover);
        }
        if (this.dewPoint != 0) {
            output.writeInt32(13, this.dewPoint);
        }
        if (Float.floatToIntBits(this.precipitation)
                != Float.floatToIntBits(0F)) {
            output.writeFloat(14, this.precipitation);
        }
        if (this.sunlightHours != 0) {
            output.writeInt32(15, this.sunlightHours);
        }
        if (Float.floatToIntBits(this.ozone)
                != Float.floatToIntBits(0F)) {
            output.writeFloat(16, this.ozone);
        }
        // From field 16 on, the tag value is at least 128 and takes two bytes as a varint, which
        // the compute size helpers account for.
        if (this.uvIndex != 0) {
            output.writeInt32(17, this.uvIndex);
        }
        if (!this.updateTime.equals("")) {
            output.writeString(18, this.updateTime);
        }
        if (!this.iconUrl.equals("")) {
            output.writeString(19, this.iconUrl);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each term here must use the same condition as the matching write above. A mismatch would
        // make the length prefix written by an enclosing message disagree with the bytes that
        // follow.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.time);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.date);
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.temperature);
        if (Float.floatToIntBits(this.feelsLike)
                != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(4, this.feelsLike);
        }
        if (this.humidity != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.humidity);
        }
        if (!this.weatherText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.weatherText);
        }
        size += CodedOutputByteBufferNano.computeFloatSize(7, this.windSpeed);
        size += CodedOutputByteBufferNano.computeStringSize(8, this.windDirection);
        if (this.windPower != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.windPower);
        }
        if (Float.floatToIntBits(this.pressure)
                != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(10, this.pressure);
        }
        if (this.visibility != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.visibility);
        }
        if (this.cloudCover != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.cloudCover);
        }
        if (this.dewPoint != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.dewPoint);
        }
        if (Float.floatToIntBits(this.precipitation)
                != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(14, this.precipitation);
        }
        if (this.sunlightHours != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.sunlightHours);
        }
        if (Float.floatToIntBits(this.ozone)
                != Float.floatToIntBits(0F)) {
            size += CodedOutputByteBufferNano.computeFloatSize(16, this.ozone);
        }
        if (this.uvIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.uvIndex);
        }
        if (!this.updateTime.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.updateTime);
        }
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.iconUrl);
        }
        return size;
    }

    @Override
    public Weather$Realtime mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case value is the field number times 8 plus the wire type: 0 for int32 varints,
            // 2 for strings, 5 for 32-bit floats. Example: temperature is field 3, a float, so 3 *
            // 8 + 5 = 29; uvIndex is field 17, an int32, so 17 * 8 = 136.
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.time = input.readString();
                    break;
                }
                case 18: {
                    this.date = input.readString();
                    break;
                }
                case 29: {
                    this.temperature = input.readFloat();
                    break;
                }
                case 37: {
                    this.feelsLike = input.readFloat();
                    break;
                }
                case 40: {
                    // int32 values travel as varints, so a negative value such as a dewPoint below
                    // zero is accepted but takes ten bytes on the wire.
                    this.humidity = input.readInt32();
                    break;
                }
                case 50: {
                    this.weatherText = input.readString();
                    break;
                }
                case 61: {
                    this.windSpeed = input.readFloat();
                    break;
                }
                case 66: {
                    this.windDirection = input.readString();
                    break;
                }
                case 72: {
                    this.windPower = input.readInt32();
                    break;
                }
                case 85: {
                    this.pressure = input.readFloat();
                    break;
                }
                case 88: {
                    this.visibility = input.readInt32();
                    break;
                }
                case 96: {
                    this.cloudCover = input.readInt32();
                    break;
                }
                case 104: {
                    this.dewPoint = input.readInt32();
                    break;
                }
                case 117: {
                    this.precipitation = input.readFloat();
                    break;
                }
                case 120: {
                    this.sunlightHours = input.readInt32();
                    break;
                }
                case 133: {
                    this.ozone = input.readFloat();
                    break;
                }
                case 136: {
                    this.uvIndex = input.readInt32();
                    break;
                }
                case 146: {
                    this.updateTime = input.readString();
                    break;
                }
                case 154: {
                    this.iconUrl = input.readString();
                    break;
                }
                // Unrecognised tags are skipped. The loop ends early only when the library reports
                // a tag that closes an enclosing group.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds a Realtime from a Parcel through the protobuf nano Android creator, which carries
     * the message as its serialized bytes and parses them back with mergeFrom.
     */
    public static final Parcelable.Creator<Weather$Realtime> CREATOR
            = new ParcelableMessageNanoCreator<Weather$Realtime>(
            Weather$Realtime.class);
}
