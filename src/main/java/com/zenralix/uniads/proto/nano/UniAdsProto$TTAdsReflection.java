/*
 * Holds a protocol-buffer message with one int32 `version` (field 1) and nine repeated lists of
 * UniAdsProto$TTAdsReflectionInfo messages (fields 2 through 10), and serializes, sizes and parses
 * it. `clear` sets the defaults and is run by the constructor, so a fresh instance starts with
 * version 0 and empty lists. `writeTo` and `computeSerializedSize` walk the fields in the same
 * order with the same null checks, so the computed size matches the bytes written. `mergeFrom`
 * reads tags until end of input and appends parsed entries to whatever the lists already hold. The
 * `CREATOR` lets the message travel through Android parcels, using this same wire encoding.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Each list field maps to one field number. infoList2 is field 2, infoList3 is field 3, and so on
 * up to infoList10 as field 10, and each list is written and read only under its own number.
 */
public final class UniAdsProto$TTAdsReflection extends ParcelableMessageNano {
    /**
     * Lazily created, shared zero-length array handed out by `emptyArray`. It is volatile so that
     * a thread reading it outside the lock sees the fully published array.
     */
    public static volatile UniAdsProto$TTAdsReflection[] emptyArrayCache;

    /**
     * Field 1, written as a varint int32 on every call to `writeTo`, even when it is 0. A message
     * with no list entries therefore still encodes to 2 bytes: one for tag 8 and one for the value
     * 0.
     */
    public int version;
    /**
     * Every list may hold null slots or be null itself. Serialization skips null elements and null
     * arrays, so those vanish after a write and read round trip.
     */
    public UniAdsProto$TTAdsReflectionInfo[] infoList2;
    public UniAdsProto$TTAdsReflectionInfo[] infoList3;
    public UniAdsProto$TTAdsReflectionInfo[] infoList4;
    public UniAdsProto$TTAdsReflectionInfo[] infoList5;
    public UniAdsProto$TTAdsReflectionInfo[] infoList6;
    public UniAdsProto$TTAdsReflectionInfo[] infoList7;
    public UniAdsProto$TTAdsReflectionInfo[] infoList8;
    public UniAdsProto$TTAdsReflectionInfo[] infoList9;
    public UniAdsProto$TTAdsReflectionInfo[] infoList10;

    /**
     * Double-checked locking. The outer null test avoids taking the shared nano lock once the
     * array exists, and the inner test stops two threads that both passed the outer test from each
     * creating an array. A zero-length array has no contents to change, so one instance can be
     * returned to every caller.
     */
    public static UniAdsProto$TTAdsReflection[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UniAdsProto$TTAdsReflection[0];
                }
            }
        }
        return emptyArrayCache;
    }

    /**
     * Parcel support goes through the nano creator, which rebuilds instances of this class from
     * the parcel. Any change to the wire format below also changes what parcels carry.
     */
    public static final Parcelable.Creator<UniAdsProto$TTAdsReflection> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTAdsReflection.class);

    /**
     * Running `clear` here gives every list a non-null empty array before any parse or write.
     */
    public UniAdsProto$TTAdsReflection() {
        clear();
    }

    /**
     * Resets every field in place and returns this instance, so a message can be reused before a
     * fresh `mergeFrom`. Each list gets the shared empty array from
     * UniAdsProto$TTAdsReflectionInfo, not a new allocation.
     */
    public UniAdsProto$TTAdsReflection clear() {
        version = 0;
        infoList2 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        infoList3 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        infoList4 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        infoList5 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        infoList6 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        infoList7 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        infoList8 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        infoList9 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        infoList10 = UniAdsProto$TTAdsReflectionInfo.emptyArray();
        // -1 marks the cached serialized size as stale. The base class then recomputes it through
        // `computeSerializedSize` instead of trusting a size from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The field number passed here must stay 1 to match tag 8 in `mergeFrom` (1 shifted left
        // by 3, with wire type 0 for varint).
        output.writeInt32(1, version);
        // Each list is emitted as one length-delimited record per non-null element, in array
        // order, with no packing. Parsing reads these back one record at a time.
        if (infoList2 != null && infoList2.length > 0) {
            for (int i = 0; i < infoList2.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList2[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (infoList3 != null && infoList3.length > 0) {
            for (int i = 0; i < infoList3.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList3[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (infoList4 != null && infoList4.length > 0) {
            for (int i = 0; i < infoList4.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList4[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (infoList5 != null && infoList5.length > 0) {
            for (int i = 0; i < infoList5.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList5[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (infoList6 != null && infoList6.length > 0) {
            for (int i = 0; i < infoList6.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList6[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if (infoList7 != null && infoList7.length > 0) {
            for (int i = 0; i < infoList7.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList7[i];
                if (element != null) {
                    output.writeMessage(7, element);
                }
            }
        }
        if (infoList8 != null && infoList8.length > 0) {
            for (int i = 0; i < infoList8.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList8[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        if (infoList9 != null && infoList9.length > 0) {
            for (int i = 0; i < infoList9.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList9[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if (infoList10 != null && infoList10.length > 0) {
            for (int i = 0; i < infoList10.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList10[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        // The base class's contribution is written after this class's own fields, the same order
        // in which `computeSerializedSize` adds up sizes.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size and adds each field using exactly the conditions
        // `writeTo` uses. Any branch added to one method must be added to the other, or the cached
        // size will not match the output.
        int size = super.computeSerializedSize();
        // Counts the tag byte plus the varint for `version`. Small non-negative values take 1
        // byte, while a negative int32 is sign-extended and takes 10 bytes.
        size += CodedOutputByteBufferNano.computeInt32Size(1, version);
        if (infoList2 != null && infoList2.length > 0) {
            for (int i = 0; i < infoList2.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList2[i];
                if (element != null) {
                    // Each element costs its tag, a varint length prefix and its own serialized
                    // size. For example, an element whose body is 5 bytes adds 1 + 1 + 5 = 7.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (infoList3 != null && infoList3.length > 0) {
            for (int i = 0; i < infoList3.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList3[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (infoList4 != null && infoList4.length > 0) {
            for (int i = 0; i < infoList4.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList4[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (infoList5 != null && infoList5.length > 0) {
            for (int i = 0; i < infoList5.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList5[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (infoList6 != null && infoList6.length > 0) {
            for (int i = 0; i < infoList6.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList6[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        if (infoList7 != null && infoList7.length > 0) {
            for (int i = 0; i < infoList7.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList7[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        if (infoList8 != null && infoList8.length > 0) {
            for (int i = 0; i < infoList8.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList8[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        if (infoList9 != null && infoList9.length > 0) {
            for (int i = 0; i < infoList9.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList9[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        if (infoList10 != null && infoList10.length > 0) {
            for (int i = 0; i < infoList10.length; i++) {
                UniAdsProto$TTAdsReflectionInfo element = infoList10[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        // This total includes only non-null elements, matching the records `writeTo` produces.
        return size;
    }

    @Override
    public UniAdsProto$TTAdsReflection mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // A tag is the field number shifted left by 3, ORed with the wire type. Tag 18, for
            // example, is field 2 (2 << 3 = 16) with wire type 2 (length-delimited), giving 16 + 2
            // = 18.
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted, so parsing ends here and returns the
                // merged message.
                case 0:
                    return this;
                // Field 1 as a varint. A later occurrence overwrites an earlier one, so the last
                // value in the input wins.
                case 8: {
                    version = input.readInt32();
                    break;
                }
                // Field 2, length-delimited. The same block is repeated below for tags 26, 34, 42,
                // 50, 58, 66, 74 and 82, which are fields 3 to 10 (for instance 10 << 3 = 80, plus
                // 2 = 82).
                case 18: {
                    // Counts how many records with this same tag follow back to back, starting
                    // with the one whose tag was just read, then rewinds the input. The count is
                    // at least 1, so the array below always has room for the current record.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Merging appends rather than replaces. A null list is treated as empty, so
                    // the new array never needs a copy in that case.
                    int oldLength = infoList2 == null ? 0 : infoList2.length;
                    // Worked example: with 2 entries already present and 3 consecutive tag-18
                    // records in the input, arrayLength is 3 and newLength is 5. Slots 0 and 1 are
                    // copied, slots 2 and 3 are filled in the loop, and slot 4 is filled after it.
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList2, 0, newArray, 0, oldLength);
                    }
                    // The loop stops one short of the end because every record but the last is
                    // followed by a same-tag record whose tag must be consumed before that
                    // record's body can be read.
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        // Consumes the tag of the next record in the run. Its value is already
                        // known to be this field's tag, because `getRepeatedFieldArrayLength`
                        // counted only matching tags.
                        input.readTag();
                    }
                    // The final record is read without consuming the tag after it. That tag
                    // belongs to whatever field comes next and is read at the top of the while
                    // loop.
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    // The field is swapped to the new array only after all records parsed. If
                    // `readMessage` throws partway through, the list keeps its previous contents.
                    infoList2 = newArray;
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int oldLength = infoList3 == null ? 0 : infoList3.length;
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList3, 0, newArray, 0, oldLength);
                    }
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        input.readTag();
                    }
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    infoList3 = newArray;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int oldLength = infoList4 == null ? 0 : infoList4.length;
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList4, 0, newArray, 0, oldLength);
                    }
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        input.readTag();
                    }
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    infoList4 = newArray;
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int oldLength = infoList5 == null ? 0 : infoList5.length;
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList5, 0, newArray, 0, oldLength);
                    }
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        input.readTag();
                    }
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    infoList5 = newArray;
                    break;
                }
                case 50: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int oldLength = infoList6 == null ? 0 : infoList6.length;
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList6, 0, newArray, 0, oldLength);
                    }
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        input.readTag();
                    }
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    infoList6 = newArray;
                    break;
                }
                case 58: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int oldLength = infoList7 == null ? 0 : infoList7.length;
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList7, 0, newArray, 0, oldLength);
                    }
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        input.readTag();
                    }
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    infoList7 = newArray;
                    break;
                }
                case 66: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int oldLength = infoList8 == null ? 0 : infoList8.length;
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList8, 0, newArray, 0, oldLength);
                    }
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        input.readTag();
                    }
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    infoList8 = newArray;
                    break;
                }
                case 74: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int oldLength = infoList9 == null ? 0 : infoList9.length;
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList9, 0, newArray, 0, oldLength);
                    }
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        input.readTag();
                    }
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    infoList9 = newArray;
                    break;
                }
                case 82: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int oldLength = infoList10 == null ? 0 : infoList10.length;
                    int newLength = oldLength + arrayLength;
                    UniAdsProto$TTAdsReflectionInfo[] newArray = new UniAdsProto$TTAdsReflectionInfo[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(infoList10, 0, newArray, 0, oldLength);
                    }
                    for (; oldLength < newLength - 1; oldLength++) {
                        newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                        input.readMessage(newArray[oldLength]);
                        input.readTag();
                    }
                    newArray[oldLength] = new UniAdsProto$TTAdsReflectionInfo();
                    input.readMessage(newArray[oldLength]);
                    infoList10 = newArray;
                    break;
                }
                // Tags for field numbers not handled here, or fields 1 to 10 sent with a different
                // wire type, land in this branch.
                default: {
                    // `parseUnknownField` skips over the unrecognized field and returns true, so
                    // parsing continues. It returns false on an end-group tag, which ends this
                    // message's parse and returns control to the caller reading the enclosing
                    // group.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
