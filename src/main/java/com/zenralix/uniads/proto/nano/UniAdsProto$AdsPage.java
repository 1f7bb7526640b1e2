/*
 * Describes one page entry: a name, a position, a layout code limited to 0..10, repeated placement
 * sub-messages and an index that defaults to -1. AdsConfiguration keeps these in its repeated
 * field 5, writing and sizing each one through writeTo and computeSerializedSize here and reading
 * it back through mergeFrom. The defaults set by clear match the values the writer omits, so a
 * field left off the wire decodes back to the same value on a fresh page.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

@SuppressWarnings("hiding")
public final class UniAdsProto$AdsPage extends
        ParcelableMessageNano {

    public static volatile UniAdsProto$AdsPage[] _emptyArray;
    /**
     * Returns one shared zero-length array, which AdsConfiguration.clear uses as the default for
     * its pages field, so callers must not expect a fresh array. The volatile read and the second
     * check under the lock keep concurrent first calls from each creating one.
     */
    public static UniAdsProto$AdsPage[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UniAdsProto$AdsPage[0];
                }
            }
        }
        return _emptyArray;
    }

    // Field 1.
    public java.lang.String name;

    // Field 2, written only when non-zero.
    public int position;

    // Field 3; values outside 0..10 are ignored when parsing.
    public int layout;

    // Repeated field 4.
    public UniAdsProto$AdsPlacement[] placements;

    // Field 5, written only when not -1.
    public int index;

    public UniAdsProto$AdsPage() {
        clear();
    }

    public UniAdsProto$AdsPage clear() {
        name = "";
        position = 0;
        layout = 0;
        placements = UniAdsProto$AdsPlacement.emptyArray();
        // With -1 as the default instead of 0, an index of 0 is still written explicitly; writeTo
        // omits only -1.
        index = -1;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        output.writeString(1, name);
        // Position 0 is omitted, and a fresh page keeps 0 when field 2 is absent, so zero
        // round-trips without any bytes.
        if (position != 0) {
            output.writeInt32(2, position);
        }
        // Layout is written even at 0; together with an empty name, this gives a cleared page an
        // encoded size of 4 bytes.
        output.writeInt32(3, layout);
        if (placements != null && placements.length > 0) {
            for (int i = 0; i < placements.length; i++) {
                UniAdsProto$AdsPlacement element = placements[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        // A negative int32 takes a ten-byte varint, so skipping -1 saves 11 bytes per page; any
        // other negative index, such as -2, still costs 11.
        if (index != -1) {
            output.writeInt32(5, index);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
                .computeStringSize(1, name);
        if (position != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, position);
        }
        size += CodedOutputByteBufferNano
                .computeInt32Size(3, layout);
        if (placements != null && placements.length > 0) {
            for (int i = 0; i < placements.length; i++) {
                UniAdsProto$AdsPlacement element = placements[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(4, element);
                }
            }
        }
        if (index != -1) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, index);
        }
        return size;
    }

    @Override
    public UniAdsProto$AdsPage mergeFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    name = input.readString();
                    break;
                }
                case 16: {
                    position = input.readInt32();
                    break;
                }
                // Tag 24 is field 3 as a varint. A value outside the range, such as 12, is still
                // consumed but leaves layout at 0 on a fresh page.
                case 24: {
                    int value = input.readInt32();
                    switch (value) {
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
                            layout = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 34: {
                    // Same run-and-append scheme as the repeated fields in AdsConfiguration. For
                    // example, a run of 3 onto an empty array fills slots 0 and 1 in the loop,
                    // each followed by readTag to consume the next entry's tag, then fills slot 2
                    // after the loop, leaving the following tag to the outer loop.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    int i = placements == null ? 0 : placements.length;
                    UniAdsProto$AdsPlacement[] newArray = new UniAdsProto$AdsPlacement[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(placements, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UniAdsProto$AdsPlacement();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UniAdsProto$AdsPlacement();
                    input.readMessage(newArray[i]);
                    placements = newArray;
                    break;
                }
                case 40: {
                    // A -1 read from the wire is stored like any other value, matching the
                    // default.
                    index = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Lets pages travel in an Android Parcel; the creator is given the class so it can build new
     * instances when reading one back.
     */
    public static final Parcelable.Creator<UniAdsProto$AdsPage>
            CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$AdsPage>(
            UniAdsProto$AdsPage.class);

}
