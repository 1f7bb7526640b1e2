/*
 * Bundles a location, current conditions, an air-quality reading and a list of suggestions into
 * one protobuf nano message that can be put in an Android Parcel. Each part is a nested message
 * written through the length-prefixed writeMessage and computeMessageSize helpers, so a null part
 * is simply not emitted. mergeFrom creates a part only when its tag first appears and then merges
 * into it. It appends suggestions to any already held rather than replacing them.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Weather$GetWeatherResponse extends ParcelableMessageNano {

        public Weather$Location location;

        public Weather$Realtime realtime;

        public Weather$RealtimeAqi aqi;

        public Weather$Suggestion[] suggestions;

        public Weather$GetWeatherResponse() {
            clear();
        }

        /**
         * Nested parts start null rather than empty. The suggestions array starts as the shared
         * zero-length array from Weather$Suggestion.emptyArray, so it is never null right after
         * clear.
         */
        public Weather$GetWeatherResponse clear() {
            location = null;
            realtime = null;
            aqi = null;
            suggestions = Weather$Suggestion.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.location != null) {
                output.writeMessage(1, this.location);
            }
            if (this.realtime != null) {
                output.writeMessage(2, this.realtime);
            }
            if (this.aqi != null) {
                output.writeMessage(3, this.aqi);
            }
            // Each non-null suggestion becomes its own field-4 entry, and null slots in the array
            // are skipped. computeSerializedSize skips the same slots, so the two sizes agree.
            if (this.suggestions != null && this.suggestions.length > 0) {
                for (int i = 0; i < this.suggestions.length; i++) {
                    Weather$Suggestion element = this.suggestions[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.location);
            }
            if (this.realtime != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.realtime);
            }
            if (this.aqi != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.aqi);
            }
            if (this.suggestions != null && this.suggestions.length > 0) {
                for (int i = 0; i < this.suggestions.length; i++) {
                    Weather$Suggestion element = this.suggestions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Weather$GetWeatherResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Reusing an existing location means a second field-1 entry, or a call on
                        // an already filled response, merges into it instead of replacing it;
                        // realtime and aqi below work the same way.
                        if (this.location == null) {
                            this.location = new Weather$Location();
                        }
                        input.readMessage(this.location);
                        break;
                    }
                    case 18: {
                        if (this.realtime == null) {
                            this.realtime = new Weather$Realtime();
                        }
                        input.readMessage(this.realtime);
                        break;
                    }
                    case 26: {
                        if (this.aqi == null) {
                            this.aqi = new Weather$RealtimeAqi();
                        }
                        input.readMessage(this.aqi);
                        break;
                    }
                    case 34: {
                        // The library counts how many field-4 entries follow one after another
                        // from here and leaves the stream where it was, so the array grows once
                        // for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.suggestions == null ? 0 : this.suggestions.length;
                        Weather$Suggestion[] newArray = new Weather$Suggestion[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.suggestions, 0, newArray, 0, i);
                        }
                        // Every element but the last is read and then followed by readTag, which
                        // consumes the next field-4 tag in the run. The last one is read without
                        // it, so the outer loop reads the tag after the run. Example: with 2
                        // suggestions held and a run of 3, newArray has 5 slots and the old 2 are
                        // copied. Slots 2 and 3 are read in this loop and slot 4 below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Weather$Suggestion();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Weather$Suggestion();
                        input.readMessage(newArray[i]);
                        this.suggestions = newArray;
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

        public static final Parcelable.Creator<Weather$GetWeatherResponse> CREATOR
                = new ParcelableMessageNanoCreator<Weather$GetWeatherResponse>(
                Weather$GetWeatherResponse.class);
    }
