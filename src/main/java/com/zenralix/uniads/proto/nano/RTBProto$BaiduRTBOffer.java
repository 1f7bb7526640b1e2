/*
 * Holds one offer as a protobuf nano message: an optional nested RTBProto$BaseRTBOffer in field 1
 * and three strings in fields 2 to 4. computeSerializedSize and writeTo walk the fields in the
 * same order under the same null test, so the size reported matches the bytes written. mergeFrom
 * reads the same field numbers back, and clear resets every field to its default. CREATOR lets the
 * message be rebuilt from an Android Parcel through the nano Parcelable support.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$BaiduRTBOffer extends ParcelableMessageNano {
    public com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer baseOffer;
    public java.lang.String adId;
    public java.lang.String adTitle;
    public java.lang.String adUrl;

    public RTBProto$BaiduRTBOffer() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.baseOffer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseOffer);
        }

        // The three strings are counted even when empty, because writeTo always writes them. Each
        // costs a tag byte, a length varint and its UTF-8 bytes, so an empty string adds 2 bytes.
        return (size + CodedOutputByteBufferNano.computeStringSize(2, this.adId)) + CodedOutputByteBufferNano.computeStringSize(3, this.adTitle) + CodedOutputByteBufferNano.computeStringSize(4, this.adUrl);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.baseOffer != null) {
            output.writeMessage(1, this.baseOffer);
        }

        output.writeString(2, this.adId);
        output.writeString(3, this.adTitle);
        output.writeString(4, this.adUrl);
        super.writeTo(output);
    }

    public RTBProto$BaiduRTBOffer clear() {
        this.baseOffer = null;
        this.adId = "";
        this.adTitle = "";
        this.adUrl = "";
        // -1 marks the cached serialized size as stale, so the library recomputes it the next time
        // it is asked for.
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$BaiduRTBOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            // A tag is the field number shifted left by 3, ORed with the wire type. Tag 10 is
            // field 1, length-delimited; tags 18, 26 and 34 are fields 2, 3 and 4.
            if(tag != 10) {
                if(tag != 18) {
                    if(tag != 26) {
                        if(tag != 34) {
                            // Unrecognised fields are skipped. A false return, which the library
                            // gives for an end-group tag, stops the loop and keeps what was
                            // already read.
                            if(!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }

                            continue;
                        }

                        this.adUrl = input.readString();
                        continue;
                    }

                    this.adTitle = input.readString();
                    continue;
                }

                this.adId = input.readString();
                continue;
            }

            // A repeated field 1 merges into the nested offer already held instead of replacing
            // it, so later values overwrite earlier ones field by field.
            if(this.baseOffer == null) {
                this.baseOffer = new RTBProto$BaseRTBOffer();
            }

            input.readMessage(this.baseOffer);
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$BaiduRTBOffer> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$BaiduRTBOffer.class);
}
