/*
 * Represents a single news item as a nano protobuf message with seven fields: title, summary,
 * repeated tags, kind, source, time and link, numbered 1 to 7 on the wire in that order. clear()
 * gives every field a non-null default, and the constructor relies on it. writeTo() emits every
 * scalar and string field on each call, and computeSerializedSize() mirrors it byte for byte.
 * mergeFrom() dispatches on the wire tag, appends repeated tags to the existing array and drops
 * kind values outside 0 to 3. getEmptyArray() supplies a shared zero-length array that list
 * holders use as their default.
 */
package nano;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * <pre>
 * News object
 * </pre>
 */
public final class News$newsObj extends ParcelableMessageNano {

    public static final android.os.Parcelable.Creator<News$newsObj> CREATOR = new ParcelableMessageNanoCreator<News$newsObj>(
            News$newsObj.class);
    /**
     * Created lazily by getEmptyArray(). It is volatile so that the unlocked first check sees a
     * fully built array.
     */
    public static volatile News$newsObj[] emptyArray;
    public String link;
    public int kind;
    public String source;
    public String[] tags;
    public String summary;
    public String title;
    public long time;

    public News$newsObj() {
        clear();
    }

    public static News$newsObj[] getEmptyArray() {
        if (emptyArray == null) {
            // Checked again under the shared nano lock so that concurrent first callers create
            // only one array.
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new News$newsObj[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.title);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(2, this.summary);
        if (this.tags != null && this.tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Each tag string also costs a one-byte tag (26 fits in one varint byte). That byte is
            // counted only for the non-null entries that writeTo() emits; e.g. tags {"ab", null}
            // add 3 + 1 = 4 bytes.
            size += 1 * dataCount;
        }
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.kind);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(5, this.source);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, this.time);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.link);
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        output.writeString(1, this.title);
        output.writeString(2, this.summary);
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        output.writeInt32(4, this.kind);
        output.writeString(5, this.source);
        output.writeInt64(6, this.time);
        output.writeString(7, this.link);
        super.writeTo(output);
    }

    public News$newsObj clear() {
        this.title = "";
        this.summary = "";
        // Uses the shared empty array from WireFormatNano rather than null, so the size and write
        // loops see length 0.
        this.tags = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        this.kind = 0;
        this.source = "";
        this.time = 0L;
        this.link = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public News$newsObj mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.readString();
                    break;
                case 18:
                    this.summary = input.readString();
                    break;
                // Tag 26 is field 3, length-delimited. A run of consecutive tag-26 strings is read
                // in one pass and appended after any existing tags; every string except the last
                // consumes the next tag.
                case 26:
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = this.tags == null ? 0 : this.tags.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.tags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.tags = newArray;
                    break;
                case 32:
                    int value = input.readInt32();
                    // Only values 0 through 3 are accepted; any other value is discarded and kind
                    // keeps its previous value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.kind = value;
                            break;
                    }
                    break;
                case 42:
                    this.source = input.readString();
                    break;
                // Tag 48 is field 6 as a varint holding a 64-bit value.
                case 48:
                    this.time = input.readInt64();
                    break;
                case 58:
                    this.link = input.readString();
                    break;
                default:
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
