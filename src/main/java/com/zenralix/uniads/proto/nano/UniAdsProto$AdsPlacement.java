/*
 * Holds one ad placement as a protobuf-nano message: an optional base sub-message at field 1, plus
 * at most one placement-type sub-message kept in value, with its field number in valueCase_ (0
 * means none). The setter and clearValue change value and valueCase_ together. Each typed getter
 * returns value only when valueCase_ matches its number. parseFrom and mergeFrom fill the fields
 * from wire bytes. computeSerializedSize and writeTo emit base first and then the single active
 * case; they must visit the same fields so the cached size matches the bytes written.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$AdsPlacement extends ParcelableMessageNano {
    /**
     * Shared zero-length array, built lazily by emptyArray; volatile so the double-checked lock
     * there publishes the finished array to other threads.
     */
    public static volatile UniAdsProto$AdsPlacement[] _emptyArray;
    /**
     * Lets Android rebuild instances from a Parcel, using this class's no-argument constructor.
     */
    public static final Parcelable.Creator<UniAdsProto$AdsPlacement> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$AdsPlacement.class);
    /**
     * Sub-message of the active case, or null when valueCase_ is 0; its runtime type is fixed by
     * valueCase_ (2 is SplashParams, 10 is NativeParams, 13 is PushNotificationParams), and the
     * getters and serializers cast it without checking.
     */
    public Object value;
    public UniAdsProto$BaseAdsPlacement base;
    /**
     * Field number of the message held in value; only clearValue, setSplash and mergeFrom change
     * it, so it always names the type stored in value.
     */
    public int valueCase_ = 0;

    /**
     * The unlocked null check skips the lock once the array exists; the second check inside the
     * lock stops two racing threads from each creating one.
     */
    public static UniAdsProto$AdsPlacement[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UniAdsProto$AdsPlacement[0];
                }
            }
        }
        return _emptyArray;
    }

    public UniAdsProto$AdsPlacement() {
        // Starts every new message with no base, no case and an uncomputed size.
        clear();
    }

    public UniAdsProto$AdsPlacement clear() {
        base = null;
        clearValue();
        // -1 marks the serialized size as not yet computed, so a size cached before the reset is
        // not reused.
        cachedSize = -1;
        return this;
    }

    /**
     * Returns null both when no case is set and when a different case is active, so null alone
     * does not tell which.
     */
    public UniAdsProto$SplashParams getSplashParams() {
        if (this.valueCase_ == 2) {
            return (UniAdsProto$SplashParams) this.value;
        }
        return null;
    }

    /**
     * Selecting splash discards whichever case was active before; a null argument throws rather
     * than clearing, so clearValue is the way to unset the case.
     */
    public UniAdsProto$AdsPlacement setSplash(UniAdsProto$SplashParams splashParams) {
        if (splashParams != null) {
            this.valueCase_ = 2;
            this.value = splashParams;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean isSplash() {
        return this.valueCase_ == 2;
    }

    public UniAdsProto$RewardParams getRewardParams() {
        if (this.valueCase_ == 3) {
            return (UniAdsProto$RewardParams) this.value;
        }
        return null;
    }

    public UniAdsProto$FullScreenVideoParams getFullScreenVideoParams() {
        if (this.valueCase_ == 4) {
            return (UniAdsProto$FullScreenVideoParams) this.value;
        }
        return null;
    }

    public UniAdsProto$NativeExpressParams getNativeExpressParams() {
        if (this.valueCase_ == 5) {
            return (UniAdsProto$NativeExpressParams) this.value;
        }
        return null;
    }

    public UniAdsProto$DrawExpressParams getDrawExpressParams() {
        if (this.valueCase_ == 6) {
            return (UniAdsProto$DrawExpressParams) this.value;
        }
        return null;
    }

    public UniAdsProto$InterstitialExpressParams getInterstitialExpressParams() {
        if (this.valueCase_ == 7) {
            return (UniAdsProto$InterstitialExpressParams) this.value;
        }
        return null;
    }

    public UniAdsProto$ExtInterstitialExpressParams getExtInterstitialExpressParams() {
        if (this.valueCase_ == 8) {
            return (UniAdsProto$ExtInterstitialExpressParams) this.value;
        }
        return null;
    }

    public UniAdsProto$BannerExpressParams getBannerExpressParams() {
        if (this.valueCase_ == 9) {
            return (UniAdsProto$BannerExpressParams) this.value;
        }
        return null;
    }

    public UniAdsProto$ContentExpressParams getContentExpressParams() {
        if (this.valueCase_ == 11) {
            return (UniAdsProto$ContentExpressParams) this.value;
        }
        return null;
    }

    public UniAdsProto$RTBPlacementParams getRTBPlacementParams() {
        if (this.valueCase_ == 12) {
            return (UniAdsProto$RTBPlacementParams) this.value;
        }
        return null;
    }

    public UniAdsProto$PushNotificationParams getPushNotificationParams() {
        if (this.valueCase_ == 13) {
            return (UniAdsProto$PushNotificationParams) this.value;
        }
        return null;
    }

    /**
     * Resets only the one-of pair; base is left as it was.
     */
    public UniAdsProto$AdsPlacement clearValue() {
        this.valueCase_ = 0;
        this.value = null;
        return this;
    }

    /**
     * Fills a fresh message from the whole array; malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static UniAdsProto$AdsPlacement parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UniAdsProto$AdsPlacement(), bArr);
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UniAdsProto$BaseAdsPlacement uniAdsProto$BaseAdsPlacement = this.base;
        if (uniAdsProto$BaseAdsPlacement != null) {
            // Each computeMessageSize call adds the tag, the length prefix and the sub-message
            // body.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, uniAdsProto$BaseAdsPlacement);
        }
        // valueCase_ holds a single number, so at most one of these branches adds to the total;
        // the case-10 branch counts NativeParams even though no typed getter exists for it.
        if (this.valueCase_ == 2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.value);
        }
        if (this.valueCase_ == 3) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) this.value);
        }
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
        // The last case is folded into the return, giving the same total as the branches above.
        return this.valueCase_ == 13 ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) this.value) : computeSerializedSize;
    }

    @Override
    public UniAdsProto$AdsPlacement mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Reads tags until tag 0, the end of input. Each tag is the field number shifted left by
        // three, OR'd with wire type 2 for a length-delimited message; for example 18 = (2 << 3) |
        // 2 is the splash field and 106 = (13 << 3) | 2 is the push-notification field.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // A repeated base field merges into the existing object instead of replacing it,
                // so later occurrences overwrite only the fields they carry.
                if (this.base == null) {
                    this.base = new UniAdsProto$BaseAdsPlacement();
                }
                codedInputByteBufferNano.readMessage(this.base);
            } else if (readTag == 18) {
                // If this case is already active, the new bytes merge into the existing message.
                // If another case was active, its message is dropped for a fresh one. The last
                // case seen on the wire therefore wins.
                if (this.valueCase_ != 2) {
                    this.value = new UniAdsProto$SplashParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                // The case number is recorded after the body has been read into value.
                this.valueCase_ = 2;
            } else if (readTag == 26) {
                if (this.valueCase_ != 3) {
                    this.value = new UniAdsProto$RewardParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 3;
            } else if (readTag == 34) {
                if (this.valueCase_ != 4) {
                    this.value = new UniAdsProto$FullScreenVideoParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 4;
            } else if (readTag == 42) {
                if (this.valueCase_ != 5) {
                    this.value = new UniAdsProto$NativeExpressParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 5;
            } else if (readTag == 50) {
                if (this.valueCase_ != 6) {
                    this.value = new UniAdsProto$DrawExpressParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 6;
            } else if (readTag == 58) {
                if (this.valueCase_ != 7) {
                    this.value = new UniAdsProto$InterstitialExpressParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 7;
            } else if (readTag == 66) {
                if (this.valueCase_ != 8) {
                    this.value = new UniAdsProto$ExtInterstitialExpressParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 8;
            } else if (readTag == 74) {
                if (this.valueCase_ != 9) {
                    this.value = new UniAdsProto$BannerExpressParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 9;
            } else if (readTag == 82) {
                if (this.valueCase_ != 10) {
                    this.value = new UniAdsProto$NativeParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 10;
            } else if (readTag == 90) {
                if (this.valueCase_ != 11) {
                    this.value = new UniAdsProto$ContentExpressParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 11;
            } else if (readTag == 98) {
                if (this.valueCase_ != 12) {
                    this.value = new UniAdsProto$RTBPlacementParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 12;
            } else if (readTag == 106) {
                if (this.valueCase_ != 13) {
                    this.value = new UniAdsProto$PushNotificationParams();
                }
                codedInputByteBufferNano.readMessage((MessageNano) this.value);
                this.valueCase_ = 13;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Writes base as field 1, then at most one case, in the same order computeSerializedSize
        // counts them.
        UniAdsProto$BaseAdsPlacement uniAdsProto$BaseAdsPlacement = this.base;
        if (uniAdsProto$BaseAdsPlacement != null) {
            codedOutputByteBufferNano.writeMessage(1, uniAdsProto$BaseAdsPlacement);
        }
        if (this.valueCase_ == 2) {
            codedOutputByteBufferNano.writeMessage(2, (MessageNano) this.value);
        }
        if (this.valueCase_ == 3) {
            codedOutputByteBufferNano.writeMessage(3, (MessageNano) this.value);
        }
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
        // The superclass's share is written after all of this message's fields.
        super.writeTo(codedOutputByteBufferNano);
    }
}
