/*
 * Holds a pair of float coordinates as a protobuf nano message that can also travel in an Android
 * Parcel. Callers set the two public fields. The library then calls computeSerializedSize and
 * writeTo to emit them as fields 1 and 2. mergeFrom reads them back from a byte stream until it
 * runs out of tags. The size and write paths test the same conditions, so the length they report
 * matches the bytes written.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Weather$GetWeatherRequest extends ParcelableMessageNano {

        public float latitude;

        public float longitude;

        public Weather$GetWeatherRequest() {
            clear();
        }

        /**
         * Resets both coordinates to zero and sets the cached size to -1, so the next size query
         * recomputes it; returns this for chaining.
         */
        public Weather$GetWeatherRequest clear() {
            latitude = 0F;
            longitude = 0F;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The comparison is on raw bits, so only positive zero is left out: -0.0F and NaN have
            // other bit patterns and are still written.
            if (Float.floatToIntBits(this.latitude)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(1, this.latitude);
            }
            if (Float.floatToIntBits(this.longitude)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(2, this.longitude);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.latitude)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.latitude);
            }
            if (Float.floatToIntBits(this.longitude)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.longitude);
            }
            return size;
        }

        @Override
        public Weather$GetWeatherRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 13 is field 1 shifted left three bits plus wire type 5 (32-bit), i.e. 8
                    // + 5; tag 21 below is 16 + 5 for field 2.
                    case 13: {
                        this.latitude = input.readFloat();
                        break;
                    }
                    case 21: {
                        this.longitude = input.readFloat();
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

        public static final Parcelable.Creator<Weather$GetWeatherRequest> CREATOR
                = new ParcelableMessageNanoCreator<Weather$GetWeatherRequest>(
                Weather$GetWeatherRequest.class);
    }
