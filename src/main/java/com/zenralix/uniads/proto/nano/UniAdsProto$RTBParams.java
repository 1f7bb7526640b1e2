/*
 * Holds a request token and a list of key/value extra entries, and converts them to and from the
 * protobuf wire format or, through the creator, an Android Parcel. Each constructor runs clear()
 * to set defaults. writeTo and computeSerializedSize must include exactly the same fields, so that
 * the size a caller reserves matches the bytes written. mergeFrom reads tags until the input ends
 * and appends extra entries to those already held, so a caller that wants a fresh result must call
 * clear() first.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class UniAdsProto$RTBParams extends
        ParcelableMessageNano {
    /**
     * The creator rebuilds instances from a Parcel by class name, which relies on the public
     * no-argument constructor below.
     */
    public static final Parcelable.Creator<UniAdsProto$RTBParams> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$RTBParams.class);

    /**
     * One key/value pair, with the key in field 1 and the value in field 2, both strings that
     * default to empty; an empty string is treated as absent and is not written.
     */
    public static final class ExtraEntry extends
            ParcelableMessageNano {
        public static final Parcelable.Creator<UniAdsProto$RTBParams.ExtraEntry> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$RTBParams.ExtraEntry.class);

        /**
         * A shared zero-length array used as the cleared value of extraEntries; it is volatile so
         * the double-checked initialisation in emptyArray() hands a fully built array to other
         * threads.
         */
        public static volatile UniAdsProto$RTBParams.ExtraEntry[] _emptyArray;
        public String key;
        public String value;

        public static UniAdsProto$RTBParams.ExtraEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an array; every caller then gets the same instance, and a
                    // zero-length array has no elements that could be changed.
                    if (_emptyArray == null) {
                        _emptyArray = new UniAdsProto$RTBParams.ExtraEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraEntry() {
            super();
            clear();
        }

        public UniAdsProto$RTBParams.ExtraEntry clear() {
            key = "";
            value = "";
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // An empty key is skipped, and a reader starting from clear() defaults gets "" back
            // anyway; computeSerializedSize skips exactly the same fields.
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public UniAdsProto$RTBParams.ExtraEntry mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input or of the current nested-message
                    // limit, so parsing stops here.
                    case 0:
                        return this;
                    // A tag is (field number << 3) | wire type: 10 is field 1 with wire type 2
                    // (length-delimited), and 18 is field 2 with the same type.
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                    // Any other tag is skipped and its value is not kept; parseUnknownField
                    // returns false only for an end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Field 1; unlike the entry strings, it is written even when empty.
     */
    public String requestToken;
    /**
     * Field 2, repeated; clear() never leaves it null, though writeTo and computeSerializedSize
     * still tolerate null and skip null elements.
     */
    public UniAdsProto$RTBParams.ExtraEntry[] extraEntries;

    public UniAdsProto$RTBParams() {
        super();
        clear();
    }

    public UniAdsProto$RTBParams clear() {
        requestToken = "";
        // Uses the one shared empty array instead of allocating a new one per message; mergeFrom
        // replaces it with a new array and never writes into it.
        extraEntries = UniAdsProto$RTBParams.ExtraEntry.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Written unconditionally, so an empty token still costs 2 bytes (tag 10 plus a zero
        // length), and computeSerializedSize counts it the same way.
        output.writeString(1, this.requestToken);
        if (this.extraEntries != null && this.extraEntries.length > 0) {
            for (int i = 0; i < this.extraEntries.length; i++) {
                UniAdsProto$RTBParams.ExtraEntry element = this.extraEntries[i];
                // Null slots are left out rather than failing, so the number of entries read back
                // can be smaller than the array length written.
                if (element != null) {
                    output.writeMessage(2,
                            element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.requestToken);
        if (this.extraEntries != null && this.extraEntries.length > 0) {
            for (int i = 0; i < this.extraEntries.length; i++) {
                UniAdsProto$RTBParams.ExtraEntry element = this.extraEntries[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2,
                            element);
                }
            }
        }
        return size;
    }

    @Override
    public UniAdsProto$RTBParams mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.requestToken = input.readString();
                    break;
                }
                case 18: {
                    // Counts how many consecutive field-2 entries follow, including the one whose
                    // tag was just read, then rewinds the read position, so the array is sized
                    // once per run of entries.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    // Existing entries are kept and the new ones appended: with 2 entries held and
                    // 3 consecutive on the wire, newArray has 5 slots, slots 0–1 are copied and
                    // slots 2–4 are read.
                    int i = this.extraEntries == null ? 0 : this.extraEntries.length;
                    UniAdsProto$RTBParams.ExtraEntry[] newArray = new UniAdsProto$RTBParams.ExtraEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.extraEntries, 0, newArray, 0, i);
                    }
                    // The readTag in this loop consumes the tag 18 that the count proved comes
                    // next; stopping one short leaves the tag after the run for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UniAdsProto$RTBParams.ExtraEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UniAdsProto$RTBParams.ExtraEntry();
                    input.readMessage(newArray[i]);
                    this.extraEntries = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

}
