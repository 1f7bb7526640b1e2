/*
 * Holds a list of 32-bit integers as a protobuf nano message that can also be passed through an
 * Android Parcel. writeTo emits each element as its own field-1 varint entry, and
 * computeSerializedSize predicts exactly those bytes. mergeFrom accepts both that unpacked form
 * and the packed form, and appends to whatever values already holds. The constructor runs reset,
 * so values starts as the shared empty int array rather than null.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$IntArray extends ParcelableMessageNano {
    /**
     * Creator required by the Parcelable contract; it rebuilds instances of this class from a
     * parcel.
     */
    public static final Parcelable.Creator<PreferenceProto$IntArray> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$IntArray.class);
    public int[] values;

    public PreferenceProto$IntArray() {
        reset();
    }

    @Override
    public int computeSerializedSize() {
        int i;
        int computeSerializedSize = super.computeSerializedSize();
        int[] iArr = this.values;
        // A null or empty array adds nothing, so an empty list serializes to zero bytes.
        if (iArr == null || iArr.length <= 0) {
            return computeSerializedSize;
        }
        int i2 = 0;
        int i3 = 0;
        while (true) {
            int[] iArr2 = this.values;
            if (i2 >= iArr2.length) {
                // Each element costs its varint body plus one tag byte, since the field-1 varint
                // tag 8 fits in a single byte; e.g. values {1, 300} give 1 + 2 body bytes plus 2
                // tag bytes = 5 bytes.
                return (computeSerializedSize + i3) + (iArr2.length * 1);
            }
            i3 += CodedOutputByteBufferNano.computeInt32SizeNoTag(iArr2[i2]);
            i2++;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int[] iArr = this.values;
        if (iArr != null && iArr.length > 0) {
            int i = 0;
            while (true) {
                int[] iArr2 = this.values;
                if (i >= iArr2.length) {
                    break;
                }
                // Unpacked output, one tag per element, which is why the size above adds one byte
                // per element.
                codedOutputByteBufferNano.writeInt32(1, iArr2[i]);
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public PreferenceProto$IntArray reset() {
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PreferenceProto$IntArray mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 with wire type 0 (1 * 8 + 0), a single unpacked value; tag 10
                // is field 1 with wire type 2 (1 * 8 + 2), a packed run.
                if (readTag != 8) {
                    if (readTag != 10) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        // Packed run: the input is limited to the run's byte length, its varints
                        // are counted in a first pass, and the limit is popped only after the
                        // second pass has read them.
                        int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                        int position = codedInputByteBufferNano.getPosition();
                        int i = 0;
                        while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                            codedInputByteBufferNano.readInt32();
                            i++;
                        }
                        // Rewinding after the counting pass lets the array be allocated once, at
                        // old length plus new count.
                        codedInputByteBufferNano.rewindToPosition(position);
                        int[] iArr = this.values;
                        int length = iArr == null ? 0 : iArr.length;
                        int i2 = i + length;
                        int[] iArr2 = new int[i2];
                        if (length != 0) {
                            System.arraycopy(iArr, 0, iArr2, 0, length);
                        }
                        while (length < i2) {
                            iArr2[length] = codedInputByteBufferNano.readInt32();
                            length++;
                        }
                        this.values = iArr2;
                        codedInputByteBufferNano.popLimit(pushLimit);
                    }
                } else {
                    // getRepeatedFieldArrayLength counts consecutive occurrences of this tag,
                    // including the one just read, and leaves the input position where it was.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 8);
                    int[] iArr3 = this.values;
                    int length2 = iArr3 == null ? 0 : iArr3.length;
                    int i3 = repeatedFieldArrayLength + length2;
                    int[] iArr4 = new int[i3];
                    if (length2 != 0) {
                        System.arraycopy(iArr3, 0, iArr4, 0, length2);
                    }
                    // Every element but the last also consumes the following tag; the tag after
                    // the last element is left for the outer loop. E.g. 2 existing values and 3
                    // consecutive entries give an array of 5, filled at indices 2, 3 and 4.
                    while (length2 < i3 - 1) {
                        iArr4[length2] = codedInputByteBufferNano.readInt32();
                        codedInputByteBufferNano.readTag();
                        length2++;
                    }
                    iArr4[length2] = codedInputByteBufferNano.readInt32();
                    this.values = iArr4;
                }
            } else {
                return this;
            }
        }
    }
}
