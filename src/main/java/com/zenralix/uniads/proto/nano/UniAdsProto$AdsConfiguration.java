/*
 * Groups scalar version, flags, name and enabled values with repeated provider and page
 * sub-messages, encoded with protobuf nano and passed through Android parcels. parseFrom builds a
 * fresh instance and hands the whole byte array to mergeFrom, which overwrites scalars and appends
 * to the repeated arrays as their tags arrive. writeTo and computeSerializedSize walk the same
 * fields under the same conditions, and each nested element is written as a length-prefixed
 * sub-message, so the elements' own size methods feed into this one.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

@SuppressWarnings("hiding")
public final class UniAdsProto$AdsConfiguration extends
        ParcelableMessageNano {

    // Field 1.
    public long version;

    // Field 2.
    public int flags;

    // Field 3.
    public java.lang.String name;

    // Repeated field 4.
    public UniAdsProto$AdsProviderParams[] providers;

    // Repeated field 5.
    public UniAdsProto$AdsPage[] pages;

    // Field 6, written only when true.
    public boolean enabled;

    public UniAdsProto$AdsConfiguration() {
        clear();
    }

    public UniAdsProto$AdsConfiguration clear() {
        version = 0L;
        flags = 0;
        name = "";
        // Repeated fields start as the shared zero-length arrays of their element types, so a
        // cleared message holds no elements and appends in mergeFrom start from length 0.
        providers = UniAdsProto$AdsProviderParams.emptyArray();
        pages = UniAdsProto$AdsPage.emptyArray();
        enabled = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields 1 to 3 are written even at their defaults, so a cleared message encodes to 6
        // bytes: two per field, a tag byte plus a zero varint or a zero length.
        output.writeInt64(1, version);
        output.writeInt32(2, flags);
        output.writeString(3, name);
        if (providers != null && providers.length > 0) {
            for (int i = 0; i < providers.length; i++) {
                UniAdsProto$AdsProviderParams element = providers[i];
                // Null slots are skipped here and in computeSerializedSize alike. The two methods
                // must match, or a parent's length prefix would disagree with the bytes actually
                // written.
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (pages != null && pages.length > 0) {
            for (int i = 0; i < pages.length; i++) {
                UniAdsProto$AdsPage element = pages[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        // A false enabled is left off the wire; a freshly cleared reader keeps false when field 6
        // is absent, so the value survives a round trip.
        if (enabled != false) {
            output.writeBool(6, enabled);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
                .computeInt64Size(1, version);
        size += CodedOutputByteBufferNano
                .computeInt32Size(2, flags);
        size += CodedOutputByteBufferNano
                .computeStringSize(3, name);
        if (providers != null && providers.length > 0) {
            for (int i = 0; i < providers.length; i++) {
                UniAdsProto$AdsProviderParams element = providers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(4, element);
                }
            }
        }
        if (pages != null && pages.length > 0) {
            for (int i = 0; i < pages.length; i++) {
                UniAdsProto$AdsPage element = pages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(5, element);
                }
            }
        }
        if (enabled != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(6, enabled);
        }
        return size;
    }

    @Override
    public UniAdsProto$AdsConfiguration mergeFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown fields are skipped; a false result from parseUnknownField, returned for
                // an end-group tag, ends this message.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    version = input.readInt64();
                    break;
                }
                case 16: {
                    flags = input.readInt32();
                    break;
                }
                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), a length-delimited string.
                case 26: {
                    name = input.readString();
                    break;
                }
                case 34: {
                    // Counts this entry and the entries with the same tag that directly follow it,
                    // then rewinds, so the array grows once per run instead of once per element.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    // New entries are appended after those already held. For example, with 2
                    // providers and a run of 3, the new array has 5 slots: 0 and 1 are copied, 2
                    // and 3 are read in the loop, and 4 is read after it.
                    int i = providers == null ? 0 : providers.length;
                    UniAdsProto$AdsProviderParams[] newArray = new UniAdsProto$AdsProviderParams[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(providers, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UniAdsProto$AdsProviderParams();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the run; that entry was already
                        // counted, so its tag must not reach the outer switch.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UniAdsProto$AdsProviderParams();
                    // The tag after the last entry is left for the outer loop's readTag; it may
                    // belong to a different field or be 0.
                    input.readMessage(newArray[i]);
                    providers = newArray;
                    break;
                }
                case 42: {
                    // Pages follow the same run-and-append scheme as providers, under tag 42
                    // (field 5, length-delimited).
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 42);
                    int i = pages == null ? 0 : pages.length;
                    UniAdsProto$AdsPage[] newArray = new UniAdsProto$AdsPage[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(pages, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UniAdsProto$AdsPage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UniAdsProto$AdsPage();
                    input.readMessage(newArray[i]);
                    pages = newArray;
                    break;
                }
                case 48: {
                    enabled = input.readBool();
                    break;
                }
            }
        }
    }

    public static UniAdsProto$AdsConfiguration parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses the whole array into a new instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UniAdsProto$AdsConfiguration(), data);
    }

    public static final Parcelable.Creator<UniAdsProto$AdsConfiguration>
            CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$AdsConfiguration>(
            UniAdsProto$AdsConfiguration.class);

}
