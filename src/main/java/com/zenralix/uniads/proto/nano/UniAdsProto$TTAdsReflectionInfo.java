/*
 * Groups a name with a repeated list of UniAdsProto$TTAdsReflectionFieldDetail messages as one
 * nano protobuf message, with name as field 1 and the list as field 2. Each detail is nested as a
 * length-prefixed submessage, so writing and parsing recurse into the detail's own writeTo and
 * mergeFrom. writeTo and computeSerializedSize must visit the same fields in the same order for
 * the size to match the bytes. clear() supplies the defaults the constructor starts from.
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

public final class UniAdsProto$TTAdsReflectionInfo extends ParcelableMessageNano {
    public static volatile UniAdsProto$TTAdsReflectionInfo[] _emptyArray;
    public static final Parcelable.Creator<UniAdsProto$TTAdsReflectionInfo> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTAdsReflectionInfo.class);
    public UniAdsProto$TTAdsReflectionFieldDetail[] fields;
    public String name;

    /**
     * Double-checked lazy creation of one shared zero-length array; the volatile field makes the
     * finished array visible to other threads.
     */
    public static UniAdsProto$TTAdsReflectionInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UniAdsProto$TTAdsReflectionInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public UniAdsProto$TTAdsReflectionInfo() {
        clear();
    }

    public UniAdsProto$TTAdsReflectionInfo clear() {
        this.name = "";
        this.fields = UniAdsProto$TTAdsReflectionFieldDetail.emptyArray();
        // -1 marks the cached size unknown, so it is recomputed after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // name is written on every call, even when it is the empty default.
        output.writeString(1, this.name);
        UniAdsProto$TTAdsReflectionFieldDetail[] fieldsArray = this.fields;
        // Null entries in fields are skipped, and computeSerializedSize skips them the same way.
        if (fieldsArray != null && fieldsArray.length > 0) {
            int i = 0;
            while (true) {
                fieldsArray = this.fields;
                if (i >= fieldsArray.length) {
                    break;
                }
                UniAdsProto$TTAdsReflectionFieldDetail element = fieldsArray[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each detail adds its tag byte, a length varint and the detail's own serialized size.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        UniAdsProto$TTAdsReflectionFieldDetail[] fieldsArray = this.fields;
        if (fieldsArray != null && fieldsArray.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$TTAdsReflectionFieldDetail[] currentFields = this.fields;
                if (i >= currentFields.length) {
                    break;
                }
                UniAdsProto$TTAdsReflectionFieldDetail element = currentFields[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public UniAdsProto$TTAdsReflectionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 and 18 is field 2, both length-delimited.
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 18) {
                // Counts consecutive field-2 records so a run is read into a single resized array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = 0;
                UniAdsProto$TTAdsReflectionFieldDetail[] fieldsArray = this.fields;
                if (fieldsArray == null) {
                    i = 0;
                } else {
                    i = fieldsArray.length;
                }
                // Stored entries are kept and the run appended; starting from the empty default
                // with 1 record on the wire, i is 0 and i2 is 1, so the loop body is skipped and
                // only the final read runs.
                int i2 = i + arrayLength;
                UniAdsProto$TTAdsReflectionFieldDetail[] result = new UniAdsProto$TTAdsReflectionFieldDetail[i2];
                if (i != 0) {
                    System.arraycopy(fieldsArray, 0, result, 0, i);
                }
                // Every record but the last is followed by readTag, which consumes the next
                // field-2 tag of the run.
                while (i < i2 - 1) {
                    result[i] = new UniAdsProto$TTAdsReflectionFieldDetail();
                    input.readMessage(result[i]);
                    input.readTag();
                    i++;
                }
                // The last record leaves the following tag for the loop top to read.
                result[i] = new UniAdsProto$TTAdsReflectionFieldDetail();
                input.readMessage(result[i]);
                this.fields = result;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
