/*
 * Holds one attribution response as a protobuf-nano message that can also be passed in a Parcel.
 * It has eight string fields plus a repeated list of key/value ExtraEntry messages under field 9.
 * Serialization skips empty strings and null entries, and the size is computed with the same tests
 * that writeTo uses. mergeFrom reads tags until the input ends: it overwrites the strings and
 * appends each extra entry, growing the array by one element each time. ExtraEntry follows the
 * same pattern for its own two fields.
 */
package com.zenralix.attribute.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Attribution result: media source ("organic" for organic installs), ad ids and extra pairs.
 */
public final class AttributeProto$AttributeResponse extends ParcelableMessageNano {
    /**
     * Lets Android rebuild this message from a Parcel through the library's creator for this
     * class.
     */
    public static final Parcelable.Creator<AttributeProto$AttributeResponse> CREATOR =
            new ParcelableMessageNanoCreator<>(AttributeProto$AttributeResponse.class);
    public String mediaSource;
    public String clickTime;
    public String installTime;
    public String adSiteId;
    public String adPlanId;
    public String adCampaignId;
    public String adCreativeId;
    public String mtParams;
    /**
     * Never null after reset, and mergeFrom relies on that when it copies the current entries into
     * a larger array. Duplicate keys are allowed; nothing here merges them.
     */
    public ExtraEntry[] extra;

    public AttributeProto$AttributeResponse() {
        reset();
    }

    /**
     * Parsing into a fresh instance means extra starts empty, so only the entries from the bytes
     * end up in it.
     */
    public static AttributeProto$AttributeResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AttributeProto$AttributeResponse(), bytes);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each test here must match the one writeTo uses for the same field, or the cached size
        // would not match the bytes written.
        if (this.mediaSource != null && !this.mediaSource.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.mediaSource);
        }
        if (this.clickTime != null && !this.clickTime.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.clickTime);
        }
        if (this.installTime != null && !this.installTime.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.installTime);
        }
        if (this.adSiteId != null && !this.adSiteId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.adSiteId);
        }
        if (this.adPlanId != null && !this.adPlanId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.adPlanId);
        }
        if (this.adCampaignId != null && !this.adCampaignId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.adCampaignId);
        }
        if (this.adCreativeId != null && !this.adCreativeId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.adCreativeId);
        }
        if (this.mtParams != null && !this.mtParams.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.mtParams);
        }
        // Each non-null entry counts as its own field-9 record: tag, length prefix and the entry's
        // own size. Null slots add nothing, and writeTo skips them too.
        if (this.extra != null) {
            for (ExtraEntry item : this.extra) {
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, item);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mediaSource != null && !this.mediaSource.equals("")) {
            output.writeString(1, this.mediaSource);
        }
        if (this.clickTime != null && !this.clickTime.equals("")) {
            output.writeString(2, this.clickTime);
        }
        if (this.installTime != null && !this.installTime.equals("")) {
            output.writeString(3, this.installTime);
        }
        if (this.adSiteId != null && !this.adSiteId.equals("")) {
            output.writeString(4, this.adSiteId);
        }
        if (this.adPlanId != null && !this.adPlanId.equals("")) {
            output.writeString(5, this.adPlanId);
        }
        if (this.adCampaignId != null && !this.adCampaignId.equals("")) {
            output.writeString(6, this.adCampaignId);
        }
        if (this.adCreativeId != null && !this.adCreativeId.equals("")) {
            output.writeString(7, this.adCreativeId);
        }
        if (this.mtParams != null && !this.mtParams.equals("")) {
            output.writeString(8, this.mtParams);
        }
        // Entries are written in array order, one field-9 record each. A reader that appends them,
        // as mergeFrom does, rebuilds the same order with the null slots dropped.
        if (this.extra != null) {
            for (ExtraEntry item : this.extra) {
                if (item != null) {
                    output.writeMessage(9, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public AttributeProto$AttributeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Same tag scheme as the strings: field 8 as a string is 8*8+2 = 66, and field 9 as a
        // length-delimited message is 9*8+2 = 74.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    this.mediaSource = input.readString();
                    continue;
                case 18:
                    this.clickTime = input.readString();
                    continue;
                case 26:
                    this.installTime = input.readString();
                    continue;
                case 34:
                    this.adSiteId = input.readString();
                    continue;
                case 42:
                    this.adPlanId = input.readString();
                    continue;
                case 50:
                    this.adCampaignId = input.readString();
                    continue;
                case 58:
                    this.adCreativeId = input.readString();
                    continue;
                case 66:
                    this.mtParams = input.readString();
                    continue;
                // A repeated field arrives as separate records, so each one is parsed into its own
                // entry and appended. Example: with two entries already present, a third record
                // creates a three-slot array, copies the two, and stores the new entry at index 2.
                // Unlike the string fields, merging again keeps the earlier entries instead of
                // replacing them.
                case 74:
                    ExtraEntry item = new ExtraEntry();
                    input.readMessage(item);
                    ExtraEntry[] grown = new ExtraEntry[this.extra.length + 1];
                    System.arraycopy(this.extra, 0, grown, 0, this.extra.length);
                    grown[this.extra.length] = item;
                    this.extra = grown;
                    continue;
                // Unknown tags are skipped, and the break only leaves the switch so the next tag
                // is read. A false result from the library returns what was parsed so far.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Sets extra to a new empty array rather than null, because the append in mergeFrom reads its
     * length. cachedSize -1 forces the size to be recomputed.
     */
    public AttributeProto$AttributeResponse reset() {
        this.mediaSource = "";
        this.clickTime = "";
        this.installTime = "";
        this.adSiteId = "";
        this.adPlanId = "";
        this.adCampaignId = "";
        this.adCreativeId = "";
        this.mtParams = "";
        this.extra = new ExtraEntry[0];
        this.cachedSize = -1;
        return this;
    }

    /**
     * One extra key/value pair of the attribution result.
     */
    public static final class ExtraEntry extends ParcelableMessageNano {
        /**
         * Lets Android rebuild an entry from a Parcel through the library's creator.
         */
        public static final Parcelable.Creator<ExtraEntry> CREATOR =
                new ParcelableMessageNanoCreator<>(ExtraEntry.class);
        public String key;
        public String value;

        public ExtraEntry() {
            reset();
        }

        /**
         * Starts from reset values, so a missing key or value reads back as an empty string.
         */
        public static ExtraEntry parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraEntry(), bytes);
        }

        @Override
        public int computeSerializedSize() {
            // Uses the same tests as writeTo, so the cached size matches what is written.
            int size = super.computeSerializedSize();
            if (this.key != null && !this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (this.value != null && !this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.key != null && !this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (this.value != null && !this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Key is field 1 (tag 1*8+2 = 10) and value is field 2 (tag 18). Unknown tags are
            // skipped, and a false result from the library stops parsing.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.key = input.readString();
                        continue;
                    case 18:
                        this.value = input.readString();
                        continue;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Clears both strings and marks the size as not yet computed.
         */
        public ExtraEntry reset() {
            this.key = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }
    }

}
