/*
 * Holds one attribution request as a protobuf-nano message that can also be passed in a Parcel.
 * The constructor calls reset, so every string starts empty and firstInstall starts false.
 * computeSerializedSize and writeTo skip any field that still holds that value. mergeFrom reads
 * fields back by their wire tag and leaves fields missing from the input as they were. parseFrom
 * merges into a fresh instance, so it is the normal way to turn bytes into a request.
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
 * Attribution request: the device identifiers and install facts. A null string is written as absent.
 */
public final class AttributeProto$AttributeRequest extends ParcelableMessageNano {
    /**
     * Lets Android rebuild this message from a Parcel through the library's creator for this
     * class.
     */
    public static final Parcelable.Creator<AttributeProto$AttributeRequest> CREATOR =
            new ParcelableMessageNanoCreator<>(AttributeProto$AttributeRequest.class);
    public String androidId;
    public String gaid;
    public String oaid;
    public String imei;
    public boolean firstInstall;
    public String firstInstallTime;
    public String userAgent;
    public String httpAgent;

    public AttributeProto$AttributeRequest() {
        reset();
    }

    /**
     * mergeFrom only overwrites fields that appear in the input. Parsing into a new object is what
     * makes absent fields read back as their reset values.
     */
    public static AttributeProto$AttributeRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AttributeProto$AttributeRequest(), bytes);
    }

    @Override
    public int computeSerializedSize() {
        // Each test here must match the test for the same field in writeTo. Otherwise the size the
        // library caches would not match the bytes actually written.
        int size = super.computeSerializedSize();
        if (this.androidId != null && !this.androidId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.androidId);
        }
        if (this.gaid != null && !this.gaid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.gaid);
        }
        if (this.oaid != null && !this.oaid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.oaid);
        }
        if (this.imei != null && !this.imei.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.imei);
        }
        // A false flag is left out, just like an empty string, so on the wire false and absent
        // look the same.
        if (this.firstInstall) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.firstInstall);
        }
        if (this.firstInstallTime != null && !this.firstInstallTime.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.firstInstallTime);
        }
        if (this.userAgent != null && !this.userAgent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.userAgent);
        }
        if (this.httpAgent != null && !this.httpAgent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.httpAgent);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.androidId != null && !this.androidId.equals("")) {
            output.writeString(1, this.androidId);
        }
        if (this.gaid != null && !this.gaid.equals("")) {
            output.writeString(2, this.gaid);
        }
        if (this.oaid != null && !this.oaid.equals("")) {
            output.writeString(3, this.oaid);
        }
        if (this.imei != null && !this.imei.equals("")) {
            output.writeString(4, this.imei);
        }
        if (this.firstInstall) {
            output.writeBool(5, this.firstInstall);
        }
        if (this.firstInstallTime != null && !this.firstInstallTime.equals("")) {
            output.writeString(6, this.firstInstallTime);
        }
        if (this.userAgent != null && !this.userAgent.equals("")) {
            output.writeString(7, this.userAgent);
        }
        if (this.httpAgent != null && !this.httpAgent.equals("")) {
            output.writeString(8, this.httpAgent);
        }
        super.writeTo(output);
    }

    @Override
    public AttributeProto$AttributeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number shifted left three bits, plus the wire type. Field 1 as a
        // length-delimited string gives 1*8+2 = 10; field 5 as a varint bool gives 5*8+0 = 40;
        // field 6 gives 6*8+2 = 50.
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is used up, so the message is complete.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    this.androidId = input.readString();
                    continue;
                case 18:
                    this.gaid = input.readString();
                    continue;
                case 26:
                    this.oaid = input.readString();
                    continue;
                case 34:
                    this.imei = input.readString();
                    continue;
                case 40:
                    this.firstInstall = input.readBool();
                    continue;
                case 50:
                    this.firstInstallTime = input.readString();
                    continue;
                case 58:
                    this.userAgent = input.readString();
                    continue;
                case 66:
                    this.httpAgent = input.readString();
                    continue;
                // Unknown tags are skipped, so input carrying extra fields still parses. The break
                // only leaves the switch, and the loop goes on to read the next tag. A false
                // result from the library ends parsing and returns what was read so far.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Returns this, so an instance can be cleared and reused before another mergeFrom. Setting
     * cachedSize to -1 marks the size as not yet computed, so the next size query recomputes it.
     */
    public AttributeProto$AttributeRequest reset() {
        this.androidId = "";
        this.gaid = "";
        this.oaid = "";
        this.imei = "";
        this.firstInstall = false;
        this.firstInstallTime = "";
        this.userAgent = "";
        this.httpAgent = "";
        this.cachedSize = -1;
        return this;
    }
}
