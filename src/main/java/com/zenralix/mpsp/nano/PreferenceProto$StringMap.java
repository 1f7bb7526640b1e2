/*
 * Stores string-to-string pairs as a repeated list of ValueEntry messages rather than as a keyed
 * table. Parsing appends entries in input order and does not merge duplicate keys, so two entries
 * with the same key both remain. Serializing writes each non-null entry as a nested field-1
 * message. ValueEntry leaves an empty key or value off the wire and resets both to empty strings,
 * so an omitted field reads back as empty.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$StringMap extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$StringMap> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$StringMap.class);
    /**
     * Not null after reset; null slots are skipped when sizing and writing.
     */
    public ValueEntry[] entries;

    public PreferenceProto$StringMap() {
        reset();
    }

    @Override
    public int computeSerializedSize() {
        ValueEntry[] valueEntryArr;
        int computeSerializedSize = super.computeSerializedSize();
        ValueEntry[] valueEntryArr2 = this.entries;
        if (valueEntryArr2 == null || valueEntryArr2.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        while (true) {
            valueEntryArr = this.entries;
            if (i >= valueEntryArr.length) {
                break;
            }
            ValueEntry valueEntry = valueEntryArr[i];
            if (valueEntry != null) {
                // Each entry costs its tag, its length prefix and its body, as computeMessageSize
                // counts them.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, valueEntry);
            }
            i++;
        }
        return computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ValueEntry[] valueEntryArr = this.entries;
        if (valueEntryArr != null && valueEntryArr.length > 0) {
            int i = 0;
            while (true) {
                ValueEntry[] valueEntryArr2 = this.entries;
                if (i >= valueEntryArr2.length) {
                    break;
                }
                ValueEntry valueEntry = valueEntryArr2[i];
                if (valueEntry != null) {
                    codedOutputByteBufferNano.writeMessage(1, valueEntry);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public PreferenceProto$StringMap reset() {
        // Reuses ValueEntry's lazily created empty array.
        this.entries = ValueEntry.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PreferenceProto$StringMap mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive entry tags so the array is resized once for
                    // the whole run and appended after the existing entries.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    ValueEntry[] valueEntryArr = this.entries;
                    int length = valueEntryArr == null ? 0 : valueEntryArr.length;
                    int i = repeatedFieldArrayLength + length;
                    ValueEntry[] valueEntryArr2 = new ValueEntry[i];
                    if (length != 0) {
                        System.arraycopy(valueEntryArr, 0, valueEntryArr2, 0, length);
                    }
                    // All entries but the last consume the tag that follows; e.g. a run of 3 on an
                    // empty map reads indices 0 and 1 here and index 2 below.
                    while (length < i - 1) {
                        valueEntryArr2[length] = new ValueEntry();
                        codedInputByteBufferNano.readMessage(valueEntryArr2[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    valueEntryArr2[length] = new ValueEntry();
                    codedInputByteBufferNano.readMessage(valueEntryArr2[length]);
                    this.entries = valueEntryArr2;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * One key/value pair; both fields default to empty strings and are dropped from the output
     * when empty.
     */
    public static final class ValueEntry extends ParcelableMessageNano {
        public static final Parcelable.Creator<ValueEntry> CREATOR = new ParcelableMessageNanoCreator<>(ValueEntry.class);
        /**
         * Volatile so that the double-checked lazy creation in emptyArray is seen by other
         * threads.
         */
        public static volatile ValueEntry[] sharedEmptyEntries;
        public String key;
        public String value;

        public static ValueEntry[] emptyArray() {
            if (sharedEmptyEntries == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (sharedEmptyEntries == null) {
                        sharedEmptyEntries = new ValueEntry[0];
                    }
                }
            }
            return sharedEmptyEntries;
        }

        public ValueEntry() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Empty strings are skipped, so an entry with both fields empty serializes to zero
            // bytes, although the parent still counts its tag and a length byte.
            if (!this.key.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            return !this.value.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.value) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.key.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.value);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public ValueEntry reset() {
            this.key = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ValueEntry mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 10) {
                        // Tag 10 is field 1 (key) and tag 18 is field 2 (value), both strings; a
                        // repeated tag overwrites the earlier string.
                        if (readTag != 18) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            this.value = codedInputByteBufferNano.readString();
                        }
                    } else {
                        this.key = codedInputByteBufferNano.readString();
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
