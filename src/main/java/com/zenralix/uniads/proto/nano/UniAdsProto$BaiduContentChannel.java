/*
 * Holds one channel entry as a nano protobuf message: an int id, a name and two flags. CREATOR
 * lets the entry also travel as an Android Parcelable. clear() sets the defaults, writeTo() and
 * computeSerializedSize() must agree on which fields go on the wire, and mergeFrom() reads tags
 * back into the same fields. Fields 1 and 2 are written unconditionally, so even a cleared
 * instance serializes to four bytes of its own; the two booleans appear only when true.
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

public final class UniAdsProto$BaiduContentChannel extends
        ParcelableMessageNano {

    /**
     * Rebuilds instances from a Parcel by way of the message's serialized bytes, which are parsed
     * through this class's mergeFrom.
     */
    public static final Parcelable.Creator<UniAdsProto$BaiduContentChannel> CREATOR = new ParcelableMessageNanoCreator<>(
            UniAdsProto$BaiduContentChannel.class);

    /**
     * Shared zero-length array handed out by emptyArray(). It is volatile so that other threads
     * see the fully built array after the lazy set below.
     */
    public static volatile UniAdsProto$BaiduContentChannel[] _emptyArray;

    /**
     * Returns one shared empty array, which serves as the default value for repeated fields of
     * this type. The null check runs again inside the library-wide lock, so two threads racing on
     * first use still create a single array.
     */
    public static UniAdsProto$BaiduContentChannel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UniAdsProto$BaiduContentChannel[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional int32 channel_id = 1;
    public int channelId;

    // optional string channel_name = 2;
    public String channelName;

    // optional bool enabled = 3;
    public boolean enabled;

    /** A red badge marks the channel's tab until it is opened that day; field 4. */
    public boolean badgeEnabled;

    public UniAdsProto$BaiduContentChannel() {
        clear();
    }

    public UniAdsProto$BaiduContentChannel clear() {
        channelId = 0;
        channelName = "";
        enabled = false;
        badgeEnabled = false;
        // -1 marks the cached serialized size as not yet computed, so a size measured before the
        // reset is not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even at the default: a cleared message emits tag 8 plus a zero byte, then tag 18
        // plus a zero length, 4 bytes in all.
        output.writeInt32(1, this.channelId);
        output.writeString(2, this.channelName);
        if (this.enabled != false) {
            output.writeBool(3, this.enabled);
        }
        // Field 4 goes on the wire only as true. When it is absent, a freshly cleared reader keeps
        // false.
        if (this.badgeEnabled) {
            output.writeBool(4, true);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must add the same fields under the same conditions as writeTo, because this size is used
        // to prefix the message when it is nested. For example, id 0 and name "" give 2 + 2 = 4
        // bytes.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano
                .computeInt32Size(1, this.channelId);
        size += CodedOutputByteBufferNano
                .computeStringSize(2, this.channelName);
        if (this.enabled != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(3, this.enabled);
        }
        if (this.badgeEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, true);
        }
        return size;
    }

    @Override
    public UniAdsProto$BaiduContentChannel mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the buffer or the current embedded message's limit is exhausted,
            // which ends the loop.
            if (tag == 0) {
                break;
            }
            switch (tag) {
                default: {
                    // Tags not listed below are skipped and not kept. A false result, given for an
                    // end-group tag, stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A tag is the field number shifted left by 3 plus the wire type. So 8 is field 1
                // as a varint, 18 is field 2 length-delimited, and 24 and 32 are fields 3 and 4 as
                // varints.
                case 8: {
                    this.channelId = input.readInt32();
                    break;
                }
                case 18: {
                    this.channelName = input.readString();
                    break;
                }
                case 24: {
                    this.enabled = input.readBool();
                    break;
                }
                case 32: {
                    this.badgeEnabled = input.readBool();
                    break;
                }
            }
        }
        return this;
    }

}
