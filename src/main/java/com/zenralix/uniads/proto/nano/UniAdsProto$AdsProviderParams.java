/*
 * Describes one ad provider's settings as a protobuf-nano message: a provider type number, an app
 * id, a repeated list of cache settings, a cache filter string defaulting to "*", and at most one
 * provider-specific sub-message held in value, with its field number in valueCase_. clear sets the
 * defaults, and the typed getters and setters read and switch the one-of. mergeFrom fills the
 * fields from the wire and appends cache entries to any already present. computeSerializedSize and
 * writeTo walk the same fields in the same order. providerType and appId are emitted even at their
 * defaults, while cacheFilter is emitted only when it differs from "*".
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$AdsProviderParams extends ParcelableMessageNano {
    /**
     * Shared zero-length array, also used by other messages that hold a list of this type;
     * volatile so the double-checked lock publishes it safely.
     */
    public static volatile UniAdsProto$AdsProviderParams[] _emptyArray;
    public static final Parcelable.Creator<UniAdsProto$AdsProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$AdsProviderParams.class);
    /**
     * Set to a shared empty array by clear rather than to null; null entries are skipped both when
     * sizing and when writing.
     */
    public UniAdsProto$AdsCacheParams[] caches;
    /**
     * "*" is the default and is never put on the wire; any other value travels as field 100.
     */
    public String cacheFilter;
    public String appId;
    /**
     * mergeFrom stores only values 0 through 11 here; other numbers read from the wire leave the
     * current value in place.
     */
    public int providerType;
    /**
     * Provider sub-message typed by valueCase_ (4 is TTProviderParams, 5 GDTProviderParams, 6
     * BaiduProviderParams, 14 UMengProviderParams, and so on), or null when valueCase_ is 0.
     */
    public Object value;
    /**
     * Field number of the message in value, or 0 for none; getters compare against it before
     * casting value.
     */
    public int valueCase_ = 0;

    /**
     * Double-checked lazy creation: the outer check avoids locking once built, and the inner one
     * stops two threads from each creating an array.
     */
    public static UniAdsProto$AdsProviderParams[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UniAdsProto$AdsProviderParams[0];
                }
            }
        }
        return _emptyArray;
    }

    public UniAdsProto$AdsProviderParams() {
        clear();
    }

    /**
     * Restores every field to its default and marks the size as uncomputed (-1), so a size cached
     * before the reset is not reused.
     */
    public UniAdsProto$AdsProviderParams clear() {
        providerType = 0;
        appId = "";
        caches = UniAdsProto$AdsCacheParams.emptyArray();
        // This default must match the "*" comparison in computeSerializedSize and writeTo; if they
        // drifted apart, the default would be written, or a real filter dropped.
        cacheFilter = "*";
        clearValue();
        cachedSize = -1;
        return this;
    }

    /**
     * Returns null when no case is set or when another provider's case is active.
     */
    public UniAdsProto$TTProviderParams getTTProviderParams() {
        if (this.valueCase_ == 4) {
            return (UniAdsProto$TTProviderParams) this.value;
        }
        return null;
    }

    /**
     * Makes TT the active case and drops any other provider message; null throws instead of
     * clearing.
     */
    public UniAdsProto$AdsProviderParams setTT(UniAdsProto$TTProviderParams tTProviderParams) {
        if (tTProviderParams != null) {
            this.valueCase_ = 4;
            this.value = tTProviderParams;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean isTT() {
        return this.valueCase_ == 4;
    }

    public UniAdsProto$DPProviderParams getDPProviderParams() {
        if (this.valueCase_ == 8) {
            return (UniAdsProto$DPProviderParams) this.value;
        }
        return null;
    }

    public UniAdsProto$KSProviderParams getKSProviderParams() {
        if (this.valueCase_ == 9) {
            return (UniAdsProto$KSProviderParams) this.value;
        }
        return null;
    }

    public UniAdsProto$SigmobProviderParams getSigmobProviderParams() {
        if (this.valueCase_ == 10) {
            return (UniAdsProto$SigmobProviderParams) this.value;
        }
        return null;
    }

    public UniAdsProto$KlevinProviderParams getKlevinProviderParams() {
        if (this.valueCase_ == 11) {
            return (UniAdsProto$KlevinProviderParams) this.value;
        }
        return null;
    }

    public UniAdsProto$MtgProviderParams getMtgProviderParams() {
        if (this.valueCase_ == 12) {
            return (UniAdsProto$MtgProviderParams) this.value;
        }
        return null;
    }

    public UniAdsProto$RTBProviderParams getRTBProviderParams() {
        if (this.valueCase_ == 13) {
            return (UniAdsProto$RTBProviderParams) this.value;
        }
        return null;
    }

    public UniAdsProto$UMengProviderParams getUMengProviderParams() {
        if (this.valueCase_ == 14) {
            return (UniAdsProto$UMengProviderParams) this.value;
        }
        return null;
    }

    /**
     * Makes UMeng the active case (14) and drops any other; null throws, so clearValue is the way
     * to unset.
     */
    public UniAdsProto$AdsProviderParams setUMeng(UniAdsProto$UMengProviderParams uMengProviderParams) {
        if (uMengProviderParams != null) {
            this.valueCase_ = 14;
            this.value = uMengProviderParams;
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Resets only the one-of pair; providerType, appId, caches and cacheFilter are kept.
     */
    public UniAdsProto$AdsProviderParams clearValue() {
        this.valueCase_ = 0;
        this.value = null;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // providerType and appId are counted unconditionally because writeTo always writes them;
        // for example a providerType of 0 still costs two bytes, one for the tag and one for the
        // varint.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, providerType) + CodedOutputByteBufferNano.computeStringSize(2, appId);
        UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.caches;
        // Each non-null cache entry adds its own tag, length prefix and body; the array field is
        // re-read on every pass.
        if (uniAdsProto$AdsCacheParamsArr != null && uniAdsProto$AdsCacheParamsArr.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr2 = this.caches;
                if (i >= uniAdsProto$AdsCacheParamsArr2.length) {
                    break;
                }
                UniAdsProto$AdsCacheParams uniAdsProto$AdsCacheParams = uniAdsProto$AdsCacheParamsArr2[i];
                if (uniAdsProto$AdsCacheParams != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, uniAdsProto$AdsCacheParams);
                }
                i++;
            }
        }
        // valueCase_ holds one number, so at most one of these branches contributes.
        if (this.valueCase_ == 4) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) this.value);
        }
        if (this.valueCase_ == 5) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) this.value);
        }
        if (this.valueCase_ == 6) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) this.value);
        }
        if (this.valueCase_ == 7) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) this.value);
        }
        if (this.valueCase_ == 8) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano) this.value);
        }
        if (this.valueCase_ == 9) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, (MessageNano) this.value);
        }
        if (this.valueCase_ == 10) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano) this.value);
        }
        if (this.valueCase_ == 11) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano) this.value);
        }
        if (this.valueCase_ == 12) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano) this.value);
        }
        if (this.valueCase_ == 13) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) this.value);
        }
        if (this.valueCase_ == 14) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(14, (MessageNano) this.value);
        }
        // Field 100 needs a two-byte tag because 802 exceeds 127, so a filter "ab" adds 2 + 1 + 2
        // = 5 bytes; the default "*" adds nothing.
        return !this.cacheFilter.equals("*") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(100, this.cacheFilter) : computeSerializedSize;
    }

    @Override
    public UniAdsProto$AdsProviderParams mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Reads tags until tag 0, the end of input; each case tag is the field number shifted left
        // by three, OR'd with the wire type.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    // A value in 0 to 11 is stored. Any other value makes break leave the switch,
                    // so the loop goes on to the next tag with the number discarded and
                    // providerType unchanged.
                    if (readInt32 != 0 && readInt32 != 1 && readInt32 != 2 && readInt32 != 3 && readInt32 != 4 && readInt32 != 5 && readInt32 != 6 && readInt32 != 7 && readInt32 != 8 && readInt32 != 9 && readInt32 != 10 && readInt32 != 11) {
                        break;
                    } else {
                        this.providerType = readInt32;
                        continue;
                    }
                case 18:
                    this.appId = codedInputByteBufferNano.readString();
                    continue;
                case 26: {
                    // Counts how many field-3 entries follow back to back, starting with the
                    // current one, and rewinds afterwards, so the array can be sized once instead
                    // of growing per entry.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.caches;
                    int length = uniAdsProto$AdsCacheParamsArr == null ? 0 : uniAdsProto$AdsCacheParamsArr.length;
                    // New entries are appended after the existing ones. For example, 2 existing
                    // entries and 3 on the wire give an array of 5, with the old entries copied
                    // into slots 0 and 1.
                    int i = repeatedFieldArrayLength + length;
                    UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr2 = new UniAdsProto$AdsCacheParams[i];
                    if (length != 0) {
                        System.arraycopy(uniAdsProto$AdsCacheParamsArr, 0, uniAdsProto$AdsCacheParamsArr2, 0, length);
                    }
                    // Every entry but the last is followed by readTag to consume the next tag 26
                    // that the count already saw; in the example, slots 2 and 3 are filled this
                    // way.
                    while (length < i - 1) {
                        uniAdsProto$AdsCacheParamsArr2[length] = new UniAdsProto$AdsCacheParams();
                        codedInputByteBufferNano.readMessage(uniAdsProto$AdsCacheParamsArr2[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    // The final entry is read without consuming the tag after it, so the outer
                    // loop's readTag sees the next field normally.
                    uniAdsProto$AdsCacheParamsArr2[length] = new UniAdsProto$AdsCacheParams();
                    codedInputByteBufferNano.readMessage(uniAdsProto$AdsCacheParamsArr2[length]);
                    this.caches = uniAdsProto$AdsCacheParamsArr2;
                    continue;
                }
                case 34:
                    // If this case is already active, the new bytes merge into the existing
                    // message; otherwise a fresh one replaces whatever case was there, so the last
                    // case seen wins.
                    if (this.valueCase_ != 4) {
                        this.value = new UniAdsProto$TTProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 4;
                    continue;
                case 42:
                    if (this.valueCase_ != 5) {
                        this.value = new UniAdsProto$GDTProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 5;
                    continue;
                case 50:
                    if (this.valueCase_ != 6) {
                        this.value = new UniAdsProto$BaiduProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 6;
                    continue;
                case 58:
                    if (this.valueCase_ != 7) {
                        this.value = new UniAdsProto$TTProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 7;
                    continue;
                case 66:
                    if (this.valueCase_ != 8) {
                        this.value = new UniAdsProto$DPProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 8;
                    continue;
                case 74:
                    if (this.valueCase_ != 9) {
                        this.value = new UniAdsProto$KSProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 9;
                    continue;
                case 82:
                    if (this.valueCase_ != 10) {
                        this.value = new UniAdsProto$SigmobProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 10;
                    continue;
                case 90:
                    if (this.valueCase_ != 11) {
                        this.value = new UniAdsProto$KlevinProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 11;
                    continue;
                case 98:
                    if (this.valueCase_ != 12) {
                        this.value = new UniAdsProto$MtgProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 12;
                    continue;
                case 106:
                    if (this.valueCase_ != 13) {
                        this.value = new UniAdsProto$RTBProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 13;
                    continue;
                case 114:
                    if (this.valueCase_ != 14) {
                        this.value = new UniAdsProto$UMengProviderParams();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano) this.value);
                    this.valueCase_ = 14;
                    continue;
                // 802 is (100 << 3) | 2, the length-delimited string at field 100.
                case 802:
                    this.cacheFilter = codedInputByteBufferNano.readString();
                    continue;
                default:
                    // Unknown fields are skipped; false comes back only for an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Written even when 0 or empty, mirroring the unconditional sizing in
        // computeSerializedSize.
        codedOutputByteBufferNano.writeInt32(1, providerType);
        codedOutputByteBufferNano.writeString(2, appId);
        // Entries are written in array order as repeated field 3, with null slots skipped, so a
        // round trip drops any null slots.
        UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr = this.caches;
        if (uniAdsProto$AdsCacheParamsArr != null && uniAdsProto$AdsCacheParamsArr.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$AdsCacheParams[] uniAdsProto$AdsCacheParamsArr2 = this.caches;
                if (i >= uniAdsProto$AdsCacheParamsArr2.length) {
                    break;
                }
                UniAdsProto$AdsCacheParams uniAdsProto$AdsCacheParams = uniAdsProto$AdsCacheParamsArr2[i];
                if (uniAdsProto$AdsCacheParams != null) {
                    codedOutputByteBufferNano.writeMessage(3, uniAdsProto$AdsCacheParams);
                }
                i++;
            }
        }
        // Only the branch matching valueCase_ writes, so at most one provider message appears on
        // the wire.
        if (this.valueCase_ == 4) {
            codedOutputByteBufferNano.writeMessage(4, (MessageNano) this.value);
        }
        if (this.valueCase_ == 5) {
            codedOutputByteBufferNano.writeMessage(5, (MessageNano) this.value);
        }
        if (this.valueCase_ == 6) {
            codedOutputByteBufferNano.writeMessage(6, (MessageNano) this.value);
        }
        if (this.valueCase_ == 7) {
            codedOutputByteBufferNano.writeMessage(7, (MessageNano) this.value);
        }
        if (this.valueCase_ == 8) {
            codedOutputByteBufferNano.writeMessage(8, (MessageNano) this.value);
        }
        if (this.valueCase_ == 9) {
            codedOutputByteBufferNano.writeMessage(9, (MessageNano) this.value);
        }
        if (this.valueCase_ == 10) {
            codedOutputByteBufferNano.writeMessage(10, (MessageNano) this.value);
        }
        if (this.valueCase_ == 11) {
            codedOutputByteBufferNano.writeMessage(11, (MessageNano) this.value);
        }
        if (this.valueCase_ == 12) {
            codedOutputByteBufferNano.writeMessage(12, (MessageNano) this.value);
        }
        if (this.valueCase_ == 13) {
            codedOutputByteBufferNano.writeMessage(13, (MessageNano) this.value);
        }
        if (this.valueCase_ == 14) {
            codedOutputByteBufferNano.writeMessage(14, (MessageNano) this.value);
        }
        // Same "*" test as in computeSerializedSize, keeping the written bytes equal to the
        // computed size.
        if (!this.cacheFilter.equals("*")) {
            codedOutputByteBufferNano.writeString(100, this.cacheFilter);
        }
        // The superclass's share goes after all of this message's own fields.
        super.writeTo(codedOutputByteBufferNano);
    }
}
