/*
 * Holds provider settings as a nano protobuf message that can also pass through an Android Parcel
 * via CREATOR. The constructor calls resetDefaults, which sets every field to its default and
 * clears the cached size. writeTo and computeSerializedSize then emit a scalar field only when it
 * differs from that default, so the two methods must test the same conditions in the same order.
 * mergeFrom reads tags until readTag returns 0 or parseUnknownField reports an end. It filters the
 * values kept for state and adTypes and appends repeated entries to any arrays already present.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$TTProviderParams extends ParcelableMessageNano {
    /**
     * Android looks up this static creator to rebuild the message from a Parcel; binding it to
     * this class makes unparcelling produce this type.
     */
    public static final Parcelable.Creator<UniAdsProto$TTProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTProviderParams.class);
    public boolean enabled;
    public int state;
    public int scaleType;
    public boolean secure;
    public boolean allowDownload;
    public boolean debugMode;
    /**
     * After parsing, this holds only values 1 through 5, because mergeFrom drops anything else in
     * both encodings.
     */
    public int[] adTypes;
    /**
     * Null entries in this array are skipped both when sizing and when writing.
     */
    public UniAdsProto$TTAdsReflection[] adReflections;

    /**
     * Starting from defaults means a new instance writes no fields of its own until a setting is
     * changed.
     */
    public UniAdsProto$TTProviderParams() {
        this.resetDefaults();
    }

    @Override
    public int computeSerializedSize() {
        // The superclass part counts any unknown fields kept from earlier parsing.
        int size = super.computeSerializedSize();
        // enabled defaults to true, so it only costs bytes when false: 2 bytes, one for the
        // field-1 tag and one for the bool.
        if (!this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        }

        int dataSize;
        // state defaults to 1; a value of -1 is sign-extended as an int32 varint, costing 10 bytes
        // plus 1 tag byte.
        if (this.state != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.state);
        }

        if (!this.secure) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.secure);
        }

        // Entries are sized as unpacked field 4, one tag per value. Tag 32 fits in one byte, hence
        // the 1 * length term; for {1, 5} that is 2 data bytes plus 2 tag bytes.
        if (this.adTypes != null && this.adTypes.length > 0) {
            dataSize = 0;

            for(int i = 0; i < this.adTypes.length; ++i) {
                int element = this.adTypes[i];
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }

            size = size + dataSize + 1 * this.adTypes.length;
        }

        if (!this.allowDownload) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.allowDownload);
        }

        if (!this.debugMode) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.debugMode);
        }

        if (this.scaleType != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.scaleType);
        }

        // Each non-null message adds its tag, its length prefix and its body size.
        if (this.adReflections != null && this.adReflections.length > 0) {
            for(dataSize = 0; dataSize < this.adReflections.length; ++dataSize) {
                UniAdsProto$TTAdsReflection element = this.adReflections[dataSize];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // These conditions mirror computeSerializedSize; if the two diverge, the precomputed size
        // stops matching the bytes actually written.
        if (!this.enabled) {
            output.writeBool(1, this.enabled);
        }

        if (this.state != 1) {
            output.writeInt32(2, this.state);
        }

        if (!this.secure) {
            output.writeBool(3, this.secure);
        }

        // Always written unpacked under tag 32, although mergeFrom also accepts the packed form
        // under tag 34.
        if (this.adTypes != null && this.adTypes.length > 0) {
            for(int i = 0; i < this.adTypes.length; ++i) {
                output.writeInt32(4, this.adTypes[i]);
            }
        }

        if (!this.allowDownload) {
            output.writeBool(5, this.allowDownload);
        }

        if (!this.debugMode) {
            output.writeBool(6, this.debugMode);
        }

        if (this.scaleType != 1) {
            output.writeInt32(7, this.scaleType);
        }

        if (this.adReflections != null && this.adReflections.length > 0) {
            for(int i = 0; i < this.adReflections.length; ++i) {
                UniAdsProto$TTAdsReflection element = this.adReflections[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }

        // Unknown fields kept by the superclass are written after all known fields.
        super.writeTo(output);
    }

    /**
     * Returns this for chaining. Setting cachedSize to -1 marks the cached size as unknown so it
     * gets recomputed after the reset.
     */
    public UniAdsProto$TTProviderParams resetDefaults() {
        this.enabled = true;
        this.state = 1;
        this.secure = true;
        this.adTypes = WireFormatNano.EMPTY_INT_ARRAY;
        this.allowDownload = true;
        this.debugMode = true;
        this.scaleType = 1;
        this.adReflections = UniAdsProto$TTAdsReflection.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UniAdsProto$TTProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // A tag is the field number shifted left by three plus the wire type, for example
            // field 2 varint gives 16. A tag of 0 means end of input.
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.enabled = input.readBool();
                    break;
                case 16: {
                    // only known enum values are accepted
                    int value = input.readInt32();
                    switch(value) {
                        case -1:
                        case 0:
                        case 1:
                            this.state = value;
                            break;
                        // Other values are discarded and not stored as unknown fields, so state
                        // keeps its previous value.
                        default:
                            break;
                    }
                    break;
                }
                case 24:
                    this.secure = input.readBool();
                    break;
                case 32: {
                    // Counts the tag-32 entries that follow back to back and returns to the first
                    // value. The loop must therefore read the repeated tag before every element
                    // after the first.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int[] elements = new int[arrayLength];
                    int fieldSize = 0;

                    for(int i = 0; i < arrayLength; ++i) {
                        if (i != 0) {
                            input.readTag();
                        }

                        int value = input.readInt32();
                        switch(value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                elements[fieldSize++] = value;
                                break;
                            default:
                                break;
                        }
                    }

                    // New values are appended to existing ones; for example, existing {2} plus
                    // read {1, 9, 3} gives {2, 1, 3}. The read array is reused only when adTypes
                    // was empty and no value was dropped.
                    if (fieldSize != 0) {
                        int arraySize = this.adTypes == null ? 0 : this.adTypes.length;
                        if (arraySize == 0 && fieldSize == arrayLength) {
                            this.adTypes = elements;
                        } else {
                            int requiredArraySize = arraySize + fieldSize;
                            int[] newValues = new int[requiredArraySize];
                            if (arraySize != 0) {
                                System.arraycopy(this.adTypes, 0, newValues, 0, arraySize);
                            }

                            System.arraycopy(elements, 0, newValues, arraySize, fieldSize);
                            this.adTypes = newValues;
                        }
                    }
                    break;
                }
                case 34: {
                    // packed encoding: count the valid values first, then rewind and copy them
                    int arrayLimit = input.pushLimit(input.readRawVarint32());
                    int startPosition = input.getPosition();
                    int validCount = 0;

                    while(input.getBytesUntilLimit() > 0) {
                        switch(input.readInt32()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                ++validCount;
                                break;
                            default:
                                break;
                        }
                    }

                    // When no value is valid, the first pass has already consumed the payload, so
                    // no rewind is needed and adTypes stays unchanged.
                    if (validCount != 0) {
                        input.rewindToPosition(startPosition);
                        int arraySize = this.adTypes == null ? 0 : this.adTypes.length;
                        int requiredArraySize = arraySize + validCount;
                        int[] newValues = new int[requiredArraySize];
                        if (arraySize != 0) {
                            System.arraycopy(this.adTypes, 0, newValues, 0, arraySize);
                        }

                        while(input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch(value) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    newValues[arraySize++] = value;
                                    break;
                                default:
                                    break;
                            }
                        }

                        this.adTypes = newValues;
                    }

                    input.popLimit(arrayLimit);
                    break;
                }
                case 40:
                    this.allowDownload = input.readBool();
                    break;
                case 48:
                    this.debugMode = input.readBool();
                    break;
                case 56:
                    // Unlike state, scaleType stores any int32 exactly as read.
                    this.scaleType = input.readInt32();
                    break;
                case 66: {
                    // Counts the consecutive field-8 messages. Each one except the last is
                    // followed by reading the next repeated tag; the last leaves the following tag
                    // for the outer loop to read.
                    int requiredArraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int arraySize = this.adReflections == null ? 0 : this.adReflections.length;
                    UniAdsProto$TTAdsReflection[] newArray = new UniAdsProto$TTAdsReflection[arraySize + requiredArraySize];
                    if (arraySize != 0) {
                        System.arraycopy(this.adReflections, 0, newArray, 0, arraySize);
                    }

                    int i;
                    for(i = arraySize; i < newArray.length - 1; ++i) {
                        newArray[i] = new UniAdsProto$TTAdsReflection();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new UniAdsProto$TTAdsReflection();
                    input.readMessage(newArray[i]);
                    this.adReflections = newArray;
                    break;
                }
                default:
                    // The library skips the field or keeps it as unknown; a false result ends
                    // parsing at this point.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
