/*
 * Carries a device description of 23 values, mostly strings about hardware and build plus a few
 * integer counts and codes, as a protobuf nano message that can also be passed through an Android
 * Parcel. Fields are declared alphabetically but numbered 1 to 23 in a different order on the
 * wire, and computeSerializedSize, writeTo, mergeFrom and reset all list them by field number. The
 * size and write methods must omit the same default-valued fields, empty strings and zeros, so the
 * cached size agrees with the bytes written, and mergeFrom accepts only 0 to 2 for networkType and
 * simState.
 */
package com.zenralix.matrix.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MatrixProto$DeviceInfo extends ParcelableMessageNano {
    /**
     * Android's Parcelable contract requires this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<MatrixProto$DeviceInfo> CREATOR =
            new ParcelableMessageNanoCreator<>(MatrixProto$DeviceInfo.class);
    /**
     * Wire field numbers: deviceId 1, manufacturer 2, buildId 3, sdkLevel 4, androidId 5,
     * osVersion 6, model 7, brand 8, product 9, board 10, hardware 11, display 12, fingerprint 13,
     * bootloader 14, serialNumber 15, radioVersion 16, screenDensity 17, cpuCount 18, cpuAbi 19,
     * networkType 20, simState 21, locale 22, timezone 23.
     */
    public String androidId;
    public String board;
    public String bootloader;
    public String brand;
    public String buildId;
    public String cpuAbi;
    public int cpuCount;
    public String deviceId;
    public String display;
    public String fingerprint;
    public String hardware;
    public String locale;
    public String manufacturer;
    public String model;
    public int networkType;
    public int osVersion;
    public String product;
    public String radioVersion;
    public int screenDensity;
    public int sdkLevel;
    public int simState;
    public String serialNumber;
    public String timezone;

    public MatrixProto$DeviceInfo() {
        reset();
    }

    @Override
    public int computeSerializedSize() {
        // Each check below mirrors one in writeTo; adding a field means adding it here, in
        // writeTo, in mergeFrom and in reset, or the cached size and the written bytes disagree.
        int size = super.computeSerializedSize();
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
        }
        if (!this.manufacturer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.manufacturer);
        }
        if (!this.buildId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.buildId);
        }
        if (this.sdkLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.sdkLevel);
        }
        if (!this.androidId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.androidId);
        }
        if (this.osVersion != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.osVersion);
        }
        if (!this.model.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.model);
        }
        if (!this.brand.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.brand);
        }
        if (!this.product.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.product);
        }
        if (!this.board.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.board);
        }
        if (!this.hardware.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.hardware);
        }
        if (!this.display.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.display);
        }
        if (!this.fingerprint.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.fingerprint);
        }
        if (!this.bootloader.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.bootloader);
        }
        if (!this.serialNumber.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.serialNumber);
        }
        if (!this.radioVersion.equals("")) {
            // From field 16 on the tag takes two varint bytes instead of one, which
            // computeStringSize accounts for: (16 << 3) | 2 is 130, above the one-byte limit of
            // 127.
            size += CodedOutputByteBufferNano.computeStringSize(16, this.radioVersion);
        }
        if (this.screenDensity != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.screenDensity);
        }
        if (this.cpuCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.cpuCount);
        }
        if (!this.cpuAbi.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.cpuAbi);
        }
        if (this.networkType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.networkType);
        }
        if (this.simState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(21, this.simState);
        }
        if (!this.locale.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.locale);
        }
        if (!this.timezone.equals("")) {
            // The last field returns directly instead of adding and falling through; the result is
            // the same sum.
            return size + CodedOutputByteBufferNano.computeStringSize(23, this.timezone);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number; mergeFrom accepts them in any order, since it
        // dispatches on each tag.
        if (!this.deviceId.equals("")) {
            output.writeString(1, this.deviceId);
        }
        if (!this.manufacturer.equals("")) {
            output.writeString(2, this.manufacturer);
        }
        if (!this.buildId.equals("")) {
            output.writeString(3, this.buildId);
        }
        if (this.sdkLevel != 0) {
            output.writeInt32(4, this.sdkLevel);
        }
        if (!this.androidId.equals("")) {
            output.writeString(5, this.androidId);
        }
        if (this.osVersion != 0) {
            output.writeInt32(6, this.osVersion);
        }
        if (!this.model.equals("")) {
            output.writeString(7, this.model);
        }
        if (!this.brand.equals("")) {
            output.writeString(8, this.brand);
        }
        if (!this.product.equals("")) {
            output.writeString(9, this.product);
        }
        if (!this.board.equals("")) {
            output.writeString(10, this.board);
        }
        if (!this.hardware.equals("")) {
            output.writeString(11, this.hardware);
        }
        if (!this.display.equals("")) {
            output.writeString(12, this.display);
        }
        if (!this.fingerprint.equals("")) {
            output.writeString(13, this.fingerprint);
        }
        if (!this.bootloader.equals("")) {
            output.writeString(14, this.bootloader);
        }
        if (!this.serialNumber.equals("")) {
            output.writeString(15, this.serialNumber);
        }
        if (!this.radioVersion.equals("")) {
            output.writeString(16, this.radioVersion);
        }
        if (this.screenDensity != 0) {
            output.writeInt32(17, this.screenDensity);
        }
        if (this.cpuCount != 0) {
            output.writeInt32(18, this.cpuCount);
        }
        if (!this.cpuAbi.equals("")) {
            output.writeString(19, this.cpuAbi);
        }
        if (this.networkType != 0) {
            output.writeInt32(20, this.networkType);
        }
        if (this.simState != 0) {
            output.writeInt32(21, this.simState);
        }
        if (!this.locale.equals("")) {
            output.writeString(22, this.locale);
        }
        if (!this.timezone.equals("")) {
            output.writeString(23, this.timezone);
        }
        // Any output from the base class comes after the known fields.
        super.writeTo(output);
    }

    @Override
    public MatrixProto$DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are (number << 3) | type: 10 is field 1 as a string (type 2), 32 is field 4 as
            // a varint (type 0), 136 is field 17 as a varint; a tag of 0 means the input is
            // exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // A field seen twice keeps the later value, since each case just assigns.
                    this.deviceId = input.readString();
                    continue;
                case 18:
                    this.manufacturer = input.readString();
                    continue;
                case 26:
                    this.buildId = input.readString();
                    continue;
                case 32:
                    this.sdkLevel = input.readInt32();
                    continue;
                case 42:
                    this.androidId = input.readString();
                    continue;
                case 48:
                    this.osVersion = input.readInt32();
                    continue;
                case 58:
                    this.model = input.readString();
                    continue;
                case 66:
                    this.brand = input.readString();
                    continue;
                case 74:
                    this.product = input.readString();
                    continue;
                case 82:
                    this.board = input.readString();
                    continue;
                case 90:
                    this.hardware = input.readString();
                    continue;
                case 98:
                    this.display = input.readString();
                    continue;
                case 106:
                    this.fingerprint = input.readString();
                    continue;
                case 114:
                    this.bootloader = input.readString();
                    continue;
                case 122:
                    this.serialNumber = input.readString();
                    continue;
                case 130:
                    this.radioVersion = input.readString();
                    continue;
                case 136:
                    this.screenDensity = input.readInt32();
                    continue;
                case 144:
                    this.cpuCount = input.readInt32();
                    continue;
                case 154:
                    this.cpuAbi = input.readString();
                    continue;
                case 160:
                    // Only known enum values (0..2) are accepted; others are ignored
                    int value = input.readInt32();
                    // The value is consumed from the input before the check, so a rejected one is
                    // skipped rather than left unread and networkType keeps its previous value;
                    // the inner continue restarts the outer while loop, bypassing the rest of the
                    // outer switch.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.networkType = value;
                            continue;
                        default:
                            continue;
                    }
                case 168:
                    // Needs a name other than value because all cases of the outer switch share
                    // one scope; the same 0 to 2 filter applies, so for example 5 leaves simState
                    // unchanged.
                    int value2 = input.readInt32();
                    switch (value2) {
                        case 0:
                        case 1:
                        case 2:
                            this.simState = value2;
                            continue;
                        default:
                            continue;
                    }
                case 178:
                    this.locale = input.readString();
                    continue;
                case 186:
                    this.timezone = input.readString();
                    continue;
                default:
                    // Unknown tags, such as one for a field 24, are skipped and parsing continues;
                    // a false result, as for an end-group tag, stops parsing and returns the
                    // fields read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public MatrixProto$DeviceInfo reset() {
        // Restores every field to the default the writer omits, so a reset message serializes to
        // no known fields.
        this.deviceId = "";
        this.manufacturer = "";
        this.buildId = "";
        this.sdkLevel = 0;
        this.androidId = "";
        this.osVersion = 0;
        this.model = "";
        this.brand = "";
        this.product = "";
        this.board = "";
        this.hardware = "";
        this.display = "";
        this.fingerprint = "";
        this.bootloader = "";
        this.serialNumber = "";
        this.radioVersion = "";
        this.screenDensity = 0;
        this.cpuCount = 0;
        this.cpuAbi = "";
        this.networkType = 0;
        this.simState = 0;
        this.locale = "";
        this.timezone = "";
        // -1 invalidates any cached serialized size, so the next size query recomputes it from the
        // reset fields.
        this.cachedSize = -1;
        return this;
    }
}
