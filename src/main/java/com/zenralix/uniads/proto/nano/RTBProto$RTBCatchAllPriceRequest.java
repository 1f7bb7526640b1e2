/*
 * Carries keywords as repeated string field 1. Null entries in the array are skipped by both
 * computeSerializedSize and writeTo, so the two agree. mergeFrom appends parsed keywords to the
 * current array rather than replacing it, so parsing into a filled message extends its list.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$RTBCatchAllPriceRequest extends ParcelableMessageNano {
    /**
     * Set by clear to the library's empty string array, so it starts non-null; the writers still
     * guard against null.
     */
    public java.lang.String[] keywords;

    public RTBProto$RTBCatchAllPriceRequest() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.keywords != null) {
            if(this.keywords.length > 0) {
                String keyword = null;
                int index = 0;
                int dataSize = 0;
                int count = 0;
                while(index < this.keywords.length) {
                    keyword = this.keywords[index];
                    if(keyword != null) {
                        count = count + 1;
                        // computeStringSizeNoTag counts the length varint plus the UTF-8 bytes.
                        // For example, "ab" gives 3, or 4 with its tag byte.
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(keyword);
                    }

                    ++index;
                }

                // One tag byte per non-null element.
                size += dataSize + 1 * count;
            }
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.keywords != null) {
            if(this.keywords.length > 0) {
                String keyword = null;
                int index = 0;
                while(index < this.keywords.length) {
                    keyword = this.keywords[index];
                    if(keyword != null) {
                        // Each element is written as its own field 1 entry, unpacked, which is how
                        // mergeFrom expects to find them.
                        output.writeString(1, keyword);
                    }

                    ++index;
                }
            }
        }

        super.writeTo(output);
    }

    public RTBProto$RTBCatchAllPriceRequest clear() {
        this.keywords = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$RTBCatchAllPriceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                if(!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }

                continue;
            }

            // getRepeatedFieldArrayLength counts how many tag-10 entries follow in a row, starting
            // with the one just read, and returns the read position to that first value. For
            // example, 2 keywords held and 3 entries in a row give an array of 5.
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int index = this.keywords == null ? 0 : this.keywords.length;
            String[] merged = new String[length + index];
            if(index != 0) {
                // Existing keywords are copied to the front first, so separate runs of field 1
                // accumulate.
                System.arraycopy(this.keywords, 0, merged, 0, index);
            }

            // Each value but the last is followed by a readTag that consumes the next tag 10,
            // which the count guaranteed is there. The last value is read outside the loop, so the
            // tag after the run is left for the outer loop.
            while(index < merged.length - 1) {
                merged[index] = input.readString();
                input.readTag();
                ++index;
            }

            merged[index] = input.readString();
            this.keywords = merged;
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$RTBCatchAllPriceRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBCatchAllPriceRequest.class);
}
