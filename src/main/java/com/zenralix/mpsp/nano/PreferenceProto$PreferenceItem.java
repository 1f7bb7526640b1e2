/*
 * Models one stored preference as a protobuf nano message: a key, a kind number, an enabled flag,
 * a page name and one typed value chosen from a oneof. The value lives in the untyped value field,
 * and valueCase records which field number it belongs to, so each typed getter casts only after
 * checking valueCase and otherwise returns that type's default. computeSerializedSize and writeTo
 * walk the same fields in the same order and skip enabled and pageName when they hold their reset
 * defaults. mergeFrom reads everything back by tag, and setters replace any earlier value, so one
 * value case is held at a time.
 */
package com.zenralix.mpsp.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class PreferenceProto$PreferenceItem extends ParcelableMessageNano {
    public static final Parcelable.Creator<PreferenceProto$PreferenceItem> CREATOR = new ParcelableMessageNanoCreator<>(PreferenceProto$PreferenceItem.class);
    /**
     * Lazily created zero-length array handed out by emptyArray; volatile so that the
     * double-checked initialisation publishes it to other threads.
     */
    public static volatile PreferenceProto$PreferenceItem[] sharedEmptyItems;
    /**
     * Holds a boxed Boolean, Integer, Long, Double or Float, a String, a byte[] or one of the
     * nested messages, as named by valueCase; it is null when valueCase is 0.
     */
    public Object value;
    public boolean enabled;
    public String key;
    public String pageName;
    /**
     * Field 2; mergeFrom accepts only 11 to 17 and 31 to 34 here, the same numbers valueCase uses.
     */
    public int kind;
    // Field number of the value currently held in value; 0 when none is set.
    public int valueCase = 0;

    public static PreferenceProto$PreferenceItem[] emptyArray() {
        // The unsynchronised read is the fast path, and the second check under the lock stops two
        // threads from each creating an array.
        if (sharedEmptyItems == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (sharedEmptyItems == null) {
                    sharedEmptyItems = new PreferenceProto$PreferenceItem[0];
                }
            }
        }
        return sharedEmptyItems;
    }

    public PreferenceProto$PreferenceItem() {
        reset();
    }

    @Override
    public int computeSerializedSize() {
        // key and kind are counted unconditionally, so an empty key still costs its tag and a
        // length byte.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.key) + CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        boolean z = this.enabled;
        // enabled is counted only when false, the opposite of its reset default true; writeTo
        // follows the same rule, so the computed size matches the bytes written.
        if (!z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, z);
        }
        // pageName is omitted when it equals page_default, the reset value, so a parsed message
        // without field 4 ends up with that same default.
        if (!this.pageName.equals("page_default")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.pageName);
        }
        // At most one of these branches matches, because valueCase holds a single field number;
        // with valueCase 0 none of them adds anything.
        if (this.valueCase == 11) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(11, ((Boolean) this.value).booleanValue());
        }
        if (this.valueCase == 12) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, ((Integer) this.value).intValue());
        }
        if (this.valueCase == 13) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(13, ((Long) this.value).longValue());
        }
        if (this.valueCase == 14) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(14, ((Double) this.value).doubleValue());
        }
        if (this.valueCase == 15) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, (String) this.value);
        }
        if (this.valueCase == 16) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(16, (byte[]) this.value);
        }
        if (this.valueCase == 17) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(17, ((Float) this.value).floatValue());
        }
        if (this.valueCase == 31) {
            // computeMessageSize counts the tag, the nested message's length prefix and its body.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(31, (MessageNano) this.value);
        }
        if (this.valueCase == 32) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(32, (MessageNano) this.value);
        }
        if (this.valueCase == 33) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(33, (MessageNano) this.value);
        }
        return this.valueCase == 34 ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(34, (MessageNano) this.value) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Writes follow the same field order and skip rules as computeSerializedSize, which keeps
        // the written bytes equal to the computed size.
        codedOutputByteBufferNano.writeString(1, this.key);
        codedOutputByteBufferNano.writeInt32(2, this.kind);
        boolean z = this.enabled;
        if (!z) {
            codedOutputByteBufferNano.writeBool(3, z);
        }
        if (!this.pageName.equals("page_default")) {
            codedOutputByteBufferNano.writeString(4, this.pageName);
        }
        if (this.valueCase == 11) {
            codedOutputByteBufferNano.writeBool(11, ((Boolean) this.value).booleanValue());
        }
        if (this.valueCase == 12) {
            codedOutputByteBufferNano.writeInt32(12, ((Integer) this.value).intValue());
        }
        if (this.valueCase == 13) {
            codedOutputByteBufferNano.writeInt64(13, ((Long) this.value).longValue());
        }
        if (this.valueCase == 14) {
            codedOutputByteBufferNano.writeDouble(14, ((Double) this.value).doubleValue());
        }
        if (this.valueCase == 15) {
            codedOutputByteBufferNano.writeString(15, (String) this.value);
        }
        if (this.valueCase == 16) {
            codedOutputByteBufferNano.writeBytes(16, (byte[]) this.value);
        }
        if (this.valueCase == 17) {
            codedOutputByteBufferNano.writeFloat(17, ((Float) this.value).floatValue());
        }
        if (this.valueCase == 31) {
            codedOutputByteBufferNano.writeMessage(31, (MessageNano) this.value);
        }
        if (this.valueCase == 32) {
            codedOutputByteBufferNano.writeMessage(32, (MessageNano) this.value);
        }
        if (this.valueCase == 33) {
            codedOutputByteBufferNano.writeMessage(33, (MessageNano) this.value);
        }
        if (this.valueCase == 34) {
            codedOutputByteBufferNano.writeMessage(34, (MessageNano) this.value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public PreferenceProto$PreferenceItem reset() {
        this.key = "";
        this.kind = 11;
        // These defaults mirror the skip rules in writeTo, so enabled true and pageName
        // page_default are never written.
        this.enabled = true;
        this.pageName = "page_default";
        // clearValue sets valueCase to 0 and drops the value, so no oneof field is written after
        // reset.
        clearValue();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each typed getter returns the stored value only when valueCase names its field, otherwise a
     * fixed default (false, 0, empty string, the shared empty byte array, or null for messages),
     * so a default alone doesn't show whether the field was set.
     */
    public boolean getBoolValue() {
        if (this.valueCase == 11) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    /**
     * Setters overwrite whichever case was set before; e.g. setIntValue(5) after
     * setBoolValue(true) leaves valueCase 12, and getBoolValue then returns false.
     */
    public PreferenceProto$PreferenceItem setBoolValue(boolean z) {
        this.valueCase = 11;
        this.value = Boolean.valueOf(z);
        return this;
    }

    public int getIntValue() {
        if (this.valueCase == 12) {
            return ((Integer) this.value).intValue();
        }
        return 0;
    }

    public PreferenceProto$PreferenceItem setIntValue(int i) {
        this.valueCase = 12;
        this.value = Integer.valueOf(i);
        return this;
    }

    public long getLongValue() {
        if (this.valueCase == 13) {
            return ((Long) this.value).longValue();
        }
        return 0;
    }

    public PreferenceProto$PreferenceItem setLongValue(long j) {
        this.valueCase = 13;
        this.value = Long.valueOf(j);
        return this;
    }

    /**
     * Tells a stored 0L apart from no long value at all, which getLongValue cannot do.
     */
    public boolean hasLongValue() {
        return this.valueCase == 13;
    }

    public double getDoubleValue() {
        if (this.valueCase == 14) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public PreferenceProto$PreferenceItem setDoubleValue(double d) {
        this.valueCase = 14;
        this.value = Double.valueOf(d);
        return this;
    }

    public String getStringValue() {
        if (this.valueCase == 15) {
            return (String) this.value;
        }
        return "";
    }

    public PreferenceProto$PreferenceItem setStringValue(String str) {
        this.valueCase = 15;
        this.value = str;
        return this;
    }

    public byte[] getBytesValue() {
        if (this.valueCase == 16) {
            return (byte[]) this.value;
        }
        return WireFormatNano.EMPTY_BYTES;
    }

    public PreferenceProto$PreferenceItem setBytesValue(byte[] bArr) {
        this.valueCase = 16;
        this.value = bArr;
        return this;
    }

    public float getFloatValue() {
        if (this.valueCase == 17) {
            return ((Float) this.value).floatValue();
        }
        return 0.0f;
    }

    public PreferenceProto$PreferenceItem setFloatValue(float f) {
        this.valueCase = 17;
        this.value = Float.valueOf(f);
        return this;
    }

    public PreferenceProto$TimeInterval getTimeInterval() {
        if (this.valueCase == 31) {
            return (PreferenceProto$TimeInterval) this.value;
        }
        return null;
    }

    public PreferenceProto$PreferenceItem setTimeInterval(PreferenceProto$TimeInterval preferenceProto$TimeInterval) {
        // Message setters throw NullPointerException on null, so none of them leaves valueCase 31
        // to 34 paired with a null value.
        if (preferenceProto$TimeInterval != null) {
            this.valueCase = 31;
            this.value = preferenceProto$TimeInterval;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTimeInterval() {
        return this.valueCase == 31;
    }

    public PreferenceProto$StringArray getStringArray() {
        if (this.valueCase == 32) {
            return (PreferenceProto$StringArray) this.value;
        }
        return null;
    }

    public PreferenceProto$PreferenceItem setStringArray(PreferenceProto$StringArray preferenceProto$StringArray) {
        if (preferenceProto$StringArray != null) {
            this.valueCase = 32;
            this.value = preferenceProto$StringArray;
            return this;
        }
        throw new NullPointerException();
    }

    public PreferenceProto$IntArray getIntArray() {
        if (this.valueCase == 33) {
            return (PreferenceProto$IntArray) this.value;
        }
        return null;
    }

    public PreferenceProto$PreferenceItem setIntArray(PreferenceProto$IntArray preferenceProto$IntArray) {
        if (preferenceProto$IntArray != null) {
            this.valueCase = 33;
            this.value = preferenceProto$IntArray;
            return this;
        }
        throw new NullPointerException();
    }

    public PreferenceProto$StringMap getStringMap() {
        if (this.valueCase == 34) {
            return (PreferenceProto$StringMap) this.value;
        }
        return null;
    }

    public PreferenceProto$PreferenceItem clearValue() {
        this.valueCase = 0;
        this.value = null;
        return this;
    }

    @Override
    public PreferenceProto$PreferenceItem mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 means the input, or the enclosing length limit, is exhausted, so parsing
            // stops.
            if (readTag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus the wire type: 10 is field 1 string, 16 is
            // field 2 varint, 24 is field 3 varint, 34 is field 4 string, and 88 to 141 and 250 to
            // 274 are the value fields 11 to 17 and 31 to 34.
            if (readTag != 10) {
                if (readTag == 16) {
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    // Kind numbers outside the accepted set are dropped by continue and leave kind
                    // at its previous value; e.g. a wire value of 20 keeps the reset default 11.
                    if (readInt32 != 11 && readInt32 != 12 && readInt32 != 13 && readInt32 != 14 && readInt32 != 15 && readInt32 != 16 && readInt32 != 17) {
                        switch (readInt32) {
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                                break;
                            default:
                                continue;
                        }
                    }
                    this.kind = readInt32;
                } else if (readTag == 24) {
                    this.enabled = codedInputByteBufferNano.readBool();
                } else if (readTag != 34) {
                    if (readTag != 88) {
                        if (readTag != 96) {
                            if (readTag == 104) {
                                // Each scalar case replaces value and valueCase outright, so when
                                // several value fields arrive, the last one wins.
                                this.value = Long.valueOf(codedInputByteBufferNano.readInt64());
                                this.valueCase = 13;
                            } else if (readTag == 113) {
                                // 113 is field 14 with wire type 1, a fixed 64-bit double; 141
                                // below is field 17 with wire type 5, a fixed 32-bit float.
                                this.value = Double.valueOf(codedInputByteBufferNano.readDouble());
                                this.valueCase = 14;
                            } else if (readTag == 122) {
                                this.value = codedInputByteBufferNano.readString();
                                this.valueCase = 15;
                            } else if (readTag == 130) {
                                this.value = codedInputByteBufferNano.readBytes();
                                this.valueCase = 16;
                            } else if (readTag == 141) {
                                this.value = Float.valueOf(codedInputByteBufferNano.readFloat());
                                this.valueCase = 17;
                            } else if (readTag == 250) {
                                // If a TimeInterval is already held, readMessage merges the new
                                // bytes into it; otherwise a fresh instance replaces whatever
                                // other value was set.
                                if (this.valueCase != 31) {
                                    this.value = new PreferenceProto$TimeInterval();
                                }
                                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                                this.valueCase = 31;
                            } else if (readTag == 258) {
                                if (this.valueCase != 32) {
                                    this.value = new PreferenceProto$StringArray();
                                }
                                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                                this.valueCase = 32;
                            } else if (readTag == 266) {
                                if (this.valueCase != 33) {
                                    this.value = new PreferenceProto$IntArray();
                                }
                                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                                this.valueCase = 33;
                            } else if (readTag != 274) {
                                // parseUnknownField skips an unrecognised field; a false return,
                                // as for an end-group tag, ends this message.
                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                    return this;
                                }
                            } else {
                                if (this.valueCase != 34) {
                                    this.value = new PreferenceProto$StringMap();
                                }
                                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                                this.valueCase = 34;
                            }
                        } else {
                            this.value = Integer.valueOf(codedInputByteBufferNano.readInt32());
                            this.valueCase = 12;
                        }
                    } else {
                        this.value = Boolean.valueOf(codedInputByteBufferNano.readBool());
                        this.valueCase = 11;
                    }
                } else {
                    this.pageName = codedInputByteBufferNano.readString();
                }
            } else {
                this.key = codedInputByteBufferNano.readString();
            }
        }
    }
}
