/*
 * Holds five client values (a name, a version number, a channel, a source and a 64-bit timestamp)
 * as a protobuf nano message that can also travel through an Android Parcel. computeSerializedSize
 * and writeTo must skip exactly the same fields, those still at the defaults reset assigns, so the
 * predicted size matches the bytes written. mergeFrom reads the same field numbers back, and the
 * constructor calls reset so no field starts null.
 */
package com.zenralix.matrix.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MatrixProto$ClientInfo extends ParcelableMessageNano {
    /**
     * Android's Parcelable contract requires this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<MatrixProto$ClientInfo> CREATOR =
            new ParcelableMessageNanoCreator<>(MatrixProto$ClientInfo.class);
    public String name;
    public int versionCode;
    public String channel;
    public String source;
    public long timestamp;

    public MatrixProto$ClientInfo() {
        reset();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Field 1 is counted only when non-empty; equals on a null name would throw, so the fields
        // must stay non-null as reset leaves them.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.versionCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.versionCode);
        }
        if (!this.channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.channel);
        }
        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.source);
        }
        if (this.timestamp != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(5, this.timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.versionCode != 0) {
            output.writeInt32(2, this.versionCode);
        }
        if (!this.channel.equals("")) {
            output.writeString(3, this.channel);
        }
        if (!this.source.equals("")) {
            output.writeString(4, this.source);
        }
        if (this.timestamp != 0) {
            output.writeInt64(5, this.timestamp);
        }
        super.writeTo(output);
    }

    @Override
    public MatrixProto$ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop; each tag is (field number <<
            // 3) | wire type, so 10 is field 1 as length-delimited type 2, 16 is field 2 as varint
            // type 0 and 40 is field 5 as a varint.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // A repeated occurrence overwrites the earlier value, so the last one in the
                    // input wins.
                    this.name = input.readString();
                    continue;
                case 16:
                    this.versionCode = input.readInt32();
                    continue;
                case 26:
                    this.channel = input.readString();
                    continue;
                case 34:
                    this.source = input.readString();
                    continue;
                case 40:
                    this.timestamp = input.readInt64();
                    continue;
                default:
                    // Unknown fields are skipped and the loop goes on; parseUnknownField returns
                    // false on an end-group tag, which stops parsing with what has been read so
                    // far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public MatrixProto$ClientInfo reset() {
        this.name = "";
        this.versionCode = 0;
        this.channel = "";
        this.source = "";
        this.timestamp = 0;
        // -1 marks the cached serialized size as not yet computed, so a later size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }
}
