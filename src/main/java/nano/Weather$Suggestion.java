/*
 * Holds a title and a content string as a protobuf nano message that can go in an Android Parcel.
 * Weather$GetWeatherResponse keeps an array of these as repeated field 4. Both strings are written
 * on every call, even when empty, and a static zero-length array is shared to stand for an empty
 * list.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Weather$Suggestion extends ParcelableMessageNano {

    public static volatile Weather$Suggestion[] _emptyArray;

    /**
     * Uses double-checked locking on the library's shared lock. The volatile field lets later
     * callers skip the lock, and the second null test stops two threads that both saw null from
     * each building an array. Every caller gets the same instance.
     */
    public static Weather$Suggestion[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$Suggestion[0];
                }
            }
        }
        return _emptyArray;
    }

    public String title;

    public String content;

    public Weather$Suggestion() {
        clear();
    }

    /**
     * Resets both strings to empty and the cached size to -1, so the next size query recomputes
     * it.
     */
    public Weather$Suggestion clear() {
        title = "";
        content = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeString(1, this.title);
        // There is no emptiness check here, so an empty title or content still costs a tag byte
        // and a zero length byte each.
        output.writeString(2, this.content);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        return size;
    }

    @Override
    public Weather$Suggestion mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.title = input.readString();
                    break;
                }
                case 18: {
                    this.content = input.readString();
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

    public static final Parcelable.Creator<Weather$Suggestion> CREATOR
            = new ParcelableMessageNanoCreator<Weather$Suggestion>(
            Weather$Suggestion.class);
}
