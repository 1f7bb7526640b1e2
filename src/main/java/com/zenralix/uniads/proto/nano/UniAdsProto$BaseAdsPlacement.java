/*
 * Holds one ad placement's settings and converts them to and from the protobuf wire format.
 * computeSerializedSize and writeTo walk the fields in ascending number under the same skip
 * conditions, so the counted size equals the bytes written. clear sets the defaults those
 * conditions compare against: maxCount 100, refreshInterval -1, and empty strings and arrays.
 * mergeFrom reads tags until tag 0 or an end-group tag. It overwrites single fields but appends to
 * the two string arrays, so a message must be new or cleared before parsing if old array entries
 * must not survive.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Protobuf-nano message for one ad placement; field numbers 1 to 15 are the wire contract and must
 * match computeSerializedSize, writeTo and mergeFrom.
 */
public final class UniAdsProto$BaseAdsPlacement extends ParcelableMessageNano {

    public static final Parcelable.Creator<UniAdsProto$BaseAdsPlacement> CREATOR =
        new ParcelableMessageNanoCreator<UniAdsProto$BaseAdsPlacement>(UniAdsProto$BaseAdsPlacement.class);
    /**
     * Field 6. clear sets it to 100, and it is written even when it equals that default.
     */
    public int maxCount;
    public int height;
    public String placementName;
    /**
     * Field 8. -1 is the unset value from clear, and both size and write skip the field only for
     * -1, so 0 is still sent.
     */
    public int refreshInterval;
    public int width;
    /**
     * Field 7, repeated. Null entries are skipped both on write and in the size, so they do not
     * survive a round trip.
     */
    public String[] tags;
    public int priority;
    /**
     * Field 1. mergeFrom accepts only the values 0 to 11 for it.
     */
    public int placementType;
    // Fields 9 to 15, as the loader and the providers read them: the id asked from the provider
    // (or, when placementIds is set, one of those by day of year), its eCPM, the price group,
    // the provider's AdProvider value, the load timeout and the sample rate (0 = one slot per
    // provider in a group, 1-100 = percent chance to load).
    public String placementId;
    public String[] placementIds;
    public int ecpm;
    public int priceKey;
    public int providerValue;
    /**
     * Field 14, the only 64-bit field, written with writeInt64 and read with readInt64.
     */
    public long timeoutMillis;
    public int sampleRate;

    public UniAdsProto$BaseAdsPlacement() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        // Fields 1 to 4 are counted unconditionally, so a zero width or an empty name still costs
        // bytes, matching writeTo.
        int computeSerializedSize =
            super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.placementType)
                + CodedOutputByteBufferNano.computeStringSize(2, this.placementName)
                + CodedOutputByteBufferNano.computeInt32Size(3, this.width)
                + CodedOutputByteBufferNano.computeInt32Size(4, this.height);
        int i = this.priority;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, i);
        }
        int computeInt32Size = computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(6, this.maxCount);
        // Each non-null tag costs its length-prefixed payload plus one tag byte, since field 7
        // with wire type 2 gives tag 58, which fits in one varint byte. For tags {"a", null, "bc"}
        // this adds 2 + 3 payload bytes plus 2 tag bytes, 7 in all.
        if (this.tags != null && this.tags.length > 0) {
            int n = 0;
            int n2 = 0;
            int n3 = 0;
            while (true) {
                final String[] tags = this.tags;
                if (n >= tags.length) {
                    break;
                }
                final String s = tags[n];
                if (s != null) {
                    ++n2;
                    n3 += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                }
                ++n;
            }
            computeInt32Size = computeInt32Size + n3 + n2 * 1;
        }
        final int refreshInterval = this.refreshInterval;
        int n4 = computeInt32Size;
        if (refreshInterval != -1) {
            n4 = computeInt32Size + CodedOutputByteBufferNano.computeInt32Size(8, refreshInterval);
        }
        // The conditions in the helper must stay identical to the second half of writeTo, or the
        // size and the output disagree.
        return n4 + computeReadFieldsSize();
    }

    /**
     * Adds the sizes of fields 9 to 15, each skipped at its clear default except placementIds.
     * Every entry of placementIds is counted, and an empty array adds nothing.
     */
    private int computeReadFieldsSize() {
        int size = 0;
        if (!this.placementId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.placementId);
        }
        for (String id : this.placementIds) {
            size += CodedOutputByteBufferNano.computeStringSize(10, id);
        }
        if (this.ecpm != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.ecpm);
        }
        if (this.priceKey != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.priceKey);
        }
        if (this.providerValue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.providerValue);
        }
        if (this.timeoutMillis != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, this.timeoutMillis);
        }
        if (this.sampleRate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.sampleRate);
        }
        return size;
    }

    /**
     * The nano runtime sizes its output from computeSerializedSize, so a skip condition changed
     * here but not there makes the written bytes disagree with the reserved length.
     */
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.placementType);
        codedOutputByteBufferNano.writeString(2, this.placementName);
        codedOutputByteBufferNano.writeInt32(3, this.width);
        codedOutputByteBufferNano.writeInt32(4, this.height);
        final int priority = this.priority;
        if (priority != 0) {
            codedOutputByteBufferNano.writeInt32(5, priority);
        }
        codedOutputByteBufferNano.writeInt32(6, this.maxCount);
        if (this.tags != null && this.tags.length > 0) {
            int n = 0;
            while (true) {
                final String[] tags = this.tags;
                if (n >= tags.length) {
                    break;
                }
                final String s = tags[n];
                if (s != null) {
                    codedOutputByteBufferNano.writeString(7, s);
                }
                ++n;
            }
        }
        final int refreshInterval = this.refreshInterval;
        if (refreshInterval != -1) {
            codedOutputByteBufferNano.writeInt32(8, refreshInterval);
        }
        // An empty placementId is not sent, so an empty id and an absent one read back the same.
        if (!this.placementId.equals("")) {
            codedOutputByteBufferNano.writeString(9, this.placementId);
        }
        for (String id : this.placementIds) {
            codedOutputByteBufferNano.writeString(10, id);
        }
        if (this.ecpm != 0) {
            codedOutputByteBufferNano.writeInt32(11, this.ecpm);
        }
        if (this.priceKey != 0) {
            codedOutputByteBufferNano.writeInt32(12, this.priceKey);
        }
        if (this.providerValue != 0) {
            codedOutputByteBufferNano.writeInt32(13, this.providerValue);
        }
        if (this.timeoutMillis != 0) {
            codedOutputByteBufferNano.writeInt64(14, this.timeoutMillis);
        }
        if (this.sampleRate != 0) {
            codedOutputByteBufferNano.writeInt32(15, this.sampleRate);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Resets each field to its default and sets cachedSize to -1 so the next size request
     * recomputes. Since writeTo omits these defaults, a cleared message writes only fields 1 to 4
     * and 6.
     */
    public UniAdsProto$BaseAdsPlacement clear() {
        this.placementType = 0;
        this.placementName = "";
        this.width = 0;
        this.height = 0;
        this.priority = 0;
        this.maxCount = 100;
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.refreshInterval = -1;
        this.placementId = "";
        this.placementIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.ecpm = 0;
        this.priceKey = 0;
        this.providerValue = 0;
        this.timeoutMillis = 0;
        this.sampleRate = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each tag is the field number times 8 plus the wire type; for example, field 9 as a string
     * gives 9*8+2 = 74. Scalars and strings overwrite earlier values, while fields 7 and 10
     * append.
     */
    @Override
    public UniAdsProto$BaseAdsPlacement mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 8) {
                final int int32 = codedInputByteBufferNano.readInt32();
                // A field 1 value outside 0 to 11 is read and dropped, leaving placementType at
                // its previous value.
                switch (int32) {
                    default: {
                        continue;
                    }
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11: {
                        this.placementType = int32;
                        continue;
                    }
                }
            }
            else if (tag == 18) {
                this.placementName = codedInputByteBufferNano.readString();
            }
            else if (tag == 24) {
                this.width = codedInputByteBufferNano.readInt32();
            }
            else if (tag == 32) {
                this.height = codedInputByteBufferNano.readInt32();
            }
            else if (tag == 40) {
                this.priority = codedInputByteBufferNano.readInt32();
            }
            else if (tag == 48) {
                this.maxCount = codedInputByteBufferNano.readInt32();
            }
            else if (tag == 58) {
                // getRepeatedFieldArrayLength counts the run of consecutive field 7 entries, so
                // the array grows once for the whole run. The loop reads each string and then the
                // next tag 58, except after the last string, leaving the following tag for the
                // outer readTag. With 2 existing tags and a run of 3, the array has 5 slots: slots
                // 2 and 3 are read with a tag skip, and slot 4 without one.
                final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 58);
                final String[] tags = this.tags;
                int n;
                if (tags == null) {
                    n = 0;
                }
                else {
                    n = tags.length;
                }
                final String[] array = new String[repeatedFieldArrayLength + n];
                if (n != 0) {
                    System.arraycopy(tags, 0, array, 0, n);
                }
                while (n < array.length - 1) {
                    array[n] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    ++n;
                }
                array[n] = codedInputByteBufferNano.readString();
                this.tags = array;
            }
            else if (tag == 64) {
                this.refreshInterval = codedInputByteBufferNano.readInt32();
            }
            else if (tag == 74) {
                this.placementId = codedInputByteBufferNano.readString();
            }
            else if (tag == 82) {
                // Field 10 grows by one slot per entry and copies the old array each time. A run
                // of n ids therefore makes n copies, unlike the single counted growth used for
                // field 7.
                String[] ids = new String[this.placementIds.length + 1];
                System.arraycopy(this.placementIds, 0, ids, 0, this.placementIds.length);
                ids[this.placementIds.length] = codedInputByteBufferNano.readString();
                this.placementIds = ids;
            }
            else if (tag == 88) {
                this.ecpm = codedInputByteBufferNano.readInt32();
            }
            else if (tag == 96) {
                this.priceKey = codedInputByteBufferNano.readInt32();
            }
            else if (tag == 104) {
                this.providerValue = codedInputByteBufferNano.readInt32();
            }
            else if (tag == 112) {
                this.timeoutMillis = codedInputByteBufferNano.readInt64();
            }
            else if (tag == 120) {
                this.sampleRate = codedInputByteBufferNano.readInt32();
            }
            else {
                // Unknown fields are skipped. parseUnknownField returns false on an end-group tag,
                // which ends parsing of this message.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
                continue;
            }
        }
        return this;
    }
}
