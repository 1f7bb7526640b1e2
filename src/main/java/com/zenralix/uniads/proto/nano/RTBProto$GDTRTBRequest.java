/*
 * Carries request parameters: a request id in field 1, then testMode, appId, secure and debug in
 * fields 2 to 5. requestId is always written. Each other field is written only when it differs
 * from its default, false or the empty string, so a fresh message serializes to just the empty id.
 * computeSerializedSize and writeTo apply the same tests, so their sizes agree.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class RTBProto$GDTRTBRequest extends ParcelableMessageNano {
    public java.lang.String requestId;
    public boolean testMode;
    public java.lang.String appId;
    public boolean secure;
    public boolean debug;

    public RTBProto$GDTRTBRequest() {
        super();
        this.clear();
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.requestId);
        // A boolean is counted only when true, and then costs 2 bytes: a tag and a one-byte
        // varint.
        if(this.testMode) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.testMode);
        }

        // equals is called on appId, so it must not be null here; clear and the constructor set it
        // to the empty string.
        if(!this.appId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.appId);
        }

        if(this.secure) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.secure);
        }

        if(this.debug) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.debug);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.requestId);
        if(this.testMode) {
            output.writeBool(2, this.testMode);
        }

        if(!this.appId.equals("")) {
            output.writeString(3, this.appId);
        }

        if(this.secure) {
            output.writeBool(4, this.secure);
        }

        if(this.debug) {
            output.writeBool(5, this.debug);
        }

        // The base class write comes after all five fields, as in the size computation.
        super.writeTo(output);
    }

    public RTBProto$GDTRTBRequest clear() {
        this.requestId = "";
        this.testMode = false;
        this.appId = "";
        this.secure = false;
        this.debug = false;
        this.cachedSize = -1;
        return this;
    }

    public RTBProto$GDTRTBRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            if(tag != 10) {
                // Tags 16, 32 and 40 are the boolean varint fields 2, 4 and 5; tags 10 and 26 are
                // the string fields 1 and 3.
                if(tag != 16) {
                    if(tag != 26) {
                        if(tag != 32) {
                            if(tag != 40) {
                                if(!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }

                                continue;
                            }

                            // Reading does not filter defaults: a false value on the wire still
                            // sets the flag to false, and the last occurrence wins.
                            this.debug = input.readBool();
                            continue;
                        }

                        this.secure = input.readBool();
                        continue;
                    }

                    this.appId = input.readString();
                    continue;
                }

                this.testMode = input.readBool();
                continue;
            }

            this.requestId = input.readString();
        }

        return this;
    }

    public static final Parcelable.Creator<RTBProto$GDTRTBRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBRequest.class);
}
