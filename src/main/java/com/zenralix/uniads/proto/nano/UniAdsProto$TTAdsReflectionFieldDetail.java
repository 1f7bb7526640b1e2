/*
 * Holds one described field as a nano protobuf message: an enum-like valueType, a name, an int
 * flag, and a repeated list of UniAdsProto$TTJsonValueInfo entries as field 4. clear() sets the
 * defaults. writeTo and computeSerializedSize walk the same fields in the same order, so the size
 * reported matches the bytes written. mergeFrom reads the fields back tag by tag. CREATOR lets
 * instances travel through a Parcel, and emptyArray() supplies the shared zero-length array that
 * UniAdsProto$TTAdsReflectionInfo uses as its default field list.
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

public final class UniAdsProto$TTAdsReflectionFieldDetail extends ParcelableMessageNano {
    /**
     * Created lazily and declared volatile, so a thread that sees it non-null also sees the
     * finished array.
     */
    public static volatile UniAdsProto$TTAdsReflectionFieldDetail[] _emptyArray;
    public static final Parcelable.Creator<UniAdsProto$TTAdsReflectionFieldDetail> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTAdsReflectionFieldDetail.class);
    public int flag;
    public String name;
    public UniAdsProto$TTJsonValueInfo[] values;
    public int valueType;

    /**
     * Checks once without the lock and again inside it, so concurrent first callers create a
     * single array and later calls skip the lock.
     */
    public static UniAdsProto$TTAdsReflectionFieldDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UniAdsProto$TTAdsReflectionFieldDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public UniAdsProto$TTAdsReflectionFieldDetail() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so a size from an earlier
     * computeSerializedSize is not reused; the constructor relies on this for initial values.
     */
    public UniAdsProto$TTAdsReflectionFieldDetail clear() {
        this.valueType = 0;
        this.name = "";
        this.flag = 0;
        this.values = UniAdsProto$TTJsonValueInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // valueType, name and flag are written on every call, even at their defaults, so the
        // output always carries fields 1 to 3.
        output.writeInt32(1, this.valueType);
        output.writeString(2, this.name);
        output.writeInt32(3, this.flag);
        UniAdsProto$TTJsonValueInfo[] valuesArray = this.values;
        // Null slots in values are skipped here and in computeSerializedSize alike, which keeps
        // the two in agreement.
        if (valuesArray != null && valuesArray.length > 0) {
            int i = 0;
            while (true) {
                valuesArray = this.values;
                if (i >= valuesArray.length) {
                    break;
                }
                UniAdsProto$TTJsonValueInfo element = valuesArray[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.valueType) + CodedOutputByteBufferNano.computeStringSize(2, this.name) + CodedOutputByteBufferNano.computeInt32Size(3, this.flag);
        UniAdsProto$TTJsonValueInfo[] valuesArray = this.values;
        if (valuesArray != null && valuesArray.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$TTJsonValueInfo[] currentValues = this.values;
                if (i >= currentValues.length) {
                    break;
                }
                UniAdsProto$TTJsonValueInfo element = currentValues[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public UniAdsProto$TTAdsReflectionFieldDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // varint, 18 field 2 length-delimited, 24 field 3 varint, 34 field 4 length-delimited.
            if (tag == 8) {
                int value = input.readInt32();
                // Only known enum values are accepted
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.valueType = value;
                        break;
                    // A number outside 0 to 7 is consumed and dropped, leaving valueType at its
                    // previous value.
                    default:
                }
            } else if (tag == 18) {
                this.name = input.readString();
            } else if (tag == 24) {
                this.flag = input.readInt32();
            } else if (tag == 34) {
                // Counts how many field-4 records sit back to back on the wire, so the whole run
                // is read into one new array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int i = 0;
                UniAdsProto$TTJsonValueInfo[] valuesArray = this.values;
                if (valuesArray == null) {
                    i = 0;
                } else {
                    i = valuesArray.length;
                }
                // The new array holds the stored entries plus the run, so repeated merges append
                // rather than replace; with 2 stored and 3 on the wire, i starts at 2 and i2 is 5.
                int i2 = i + arrayLength;
                UniAdsProto$TTJsonValueInfo[] result = new UniAdsProto$TTJsonValueInfo[i2];
                if (i != 0) {
                    System.arraycopy(valuesArray, 0, result, 0, i);
                }
                // Each record but the last is followed by readTag to consume the next field-4 tag;
                // in the example slots 2 and 3 are read this way.
                while (i < i2 - 1) {
                    result[i] = new UniAdsProto$TTJsonValueInfo();
                    input.readMessage(result[i]);
                    input.readTag();
                    i++;
                }
                // The last record, slot 4 in the example, is read without consuming a tag because
                // the loop top reads the next one.
                result[i] = new UniAdsProto$TTJsonValueInfo();
                input.readMessage(result[i]);
                this.values = result;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
