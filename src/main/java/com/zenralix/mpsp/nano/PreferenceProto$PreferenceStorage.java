/*
 * Top-level container for a preference store: a revision number and a list of PreferenceItem
 * messages. parseFrom builds an instance from a byte array through mergeFrom, which appends every
 * field-2 item it finds to items. writeTo and computeSerializedSize always emit the revision, even
 * when it is 0, followed by each non-null item in array order.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$PreferenceStorage extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$PreferenceStorage> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$PreferenceStorage.class);
    public PreferenceProto$PreferenceItem[] items;
    public long revision;

    /**
     * Malformed input comes out as InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
     */
    public static PreferenceProto$PreferenceStorage parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return (PreferenceProto$PreferenceStorage) MessageNano.mergeFrom(new PreferenceProto$PreferenceStorage(), bArr);
    }

    public PreferenceProto$PreferenceStorage() {
        reset();
    }

    @Override
    public int computeSerializedSize() {
        PreferenceProto$PreferenceItem[] preferenceProto$PreferenceItemArr;
        // computeInt64Size counts the tag plus the varint; e.g. revision 0 costs 2 bytes and a
        // negative revision costs 11.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.revision);
        PreferenceProto$PreferenceItem[] preferenceProto$PreferenceItemArr2 = this.items;
        if (preferenceProto$PreferenceItemArr2 == null || preferenceProto$PreferenceItemArr2.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        while (true) {
            preferenceProto$PreferenceItemArr = this.items;
            if (i >= preferenceProto$PreferenceItemArr.length) {
                break;
            }
            PreferenceProto$PreferenceItem preferenceProto$PreferenceItem = preferenceProto$PreferenceItemArr[i];
            // Null slots are skipped here and in writeTo alike, so an array with null slots
            // serializes as if it were compacted.
            if (preferenceProto$PreferenceItem != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, preferenceProto$PreferenceItem);
            }
            i++;
        }
        return computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt64(1, this.revision);
        PreferenceProto$PreferenceItem[] preferenceProto$PreferenceItemArr = this.items;
        if (preferenceProto$PreferenceItemArr != null && preferenceProto$PreferenceItemArr.length > 0) {
            int i = 0;
            while (true) {
                PreferenceProto$PreferenceItem[] preferenceProto$PreferenceItemArr2 = this.items;
                if (i >= preferenceProto$PreferenceItemArr2.length) {
                    break;
                }
                PreferenceProto$PreferenceItem preferenceProto$PreferenceItem = preferenceProto$PreferenceItemArr2[i];
                if (preferenceProto$PreferenceItem != null) {
                    codedOutputByteBufferNano.writeMessage(2, preferenceProto$PreferenceItem);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public PreferenceProto$PreferenceStorage reset() {
        this.revision = 0;
        // A shared zero-length array, so an empty store allocates nothing and items is not null
        // after reset.
        this.items = PreferenceProto$PreferenceItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PreferenceProto$PreferenceStorage mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 as a varint; tag 18 is field 2 as a length-delimited message.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        // Counts this run of consecutive field-2 entries so the array grows once
                        // per run rather than once per item; items from a later, separate run are
                        // appended after it.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                        PreferenceProto$PreferenceItem[] preferenceProto$PreferenceItemArr = this.items;
                        int length = preferenceProto$PreferenceItemArr == null ? 0 : preferenceProto$PreferenceItemArr.length;
                        int i = repeatedFieldArrayLength + length;
                        PreferenceProto$PreferenceItem[] preferenceProto$PreferenceItemArr2 = new PreferenceProto$PreferenceItem[i];
                        if (length != 0) {
                            System.arraycopy(preferenceProto$PreferenceItemArr, 0, preferenceProto$PreferenceItemArr2, 0, length);
                        }
                        // All items but the last also consume the next tag, and the last item's
                        // following tag is left to the outer loop; e.g. 1 existing item and a run
                        // of 2 give an array of 3, parsed into indices 1 and 2.
                        while (length < i - 1) {
                            preferenceProto$PreferenceItemArr2[length] = new PreferenceProto$PreferenceItem();
                            // Each item is built fresh and parsed within the length prefix that
                            // readMessage enforces.
                            codedInputByteBufferNano.readMessage(preferenceProto$PreferenceItemArr2[length]);
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        preferenceProto$PreferenceItemArr2[length] = new PreferenceProto$PreferenceItem();
                        codedInputByteBufferNano.readMessage(preferenceProto$PreferenceItemArr2[length]);
                        this.items = preferenceProto$PreferenceItemArr2;
                    }
                } else {
                    this.revision = codedInputByteBufferNano.readInt64();
                }
            } else {
                return this;
            }
        }
    }
}
