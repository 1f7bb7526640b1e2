/*
 * Protobuf nano messages written out by hand, each able to travel in a Parcel through its CREATOR.
 * The request sends its six fields only when they differ from 0 or the empty string, computes its
 * size with the same tests, and parses by tag, skipping fields it does not know; the response has
 * no fields, so parsing skips everything and writing adds nothing of its own.
 */
package policy.nano;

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
 * Ad report messages, posted through ProtoHttpClient.
 */
public final class Report {
    /**
     * Private, so Report only groups the two message classes and is never instantiated.
     */
    private Report() {
    }

    /**
     * One ad report: its type, ids and time.
     */
    public static final class AdReportRequest extends ParcelableMessageNano {
        /**
         * Rebuilds a message from a Parcel, so a request can be put into an Intent or a Bundle.
         */
        public static final Parcelable.Creator<AdReportRequest> CREATOR =
                new ParcelableMessageNanoCreator<>(AdReportRequest.class);
        public int reportType;
        public String adId;
        public String reportMessage;
        public int reasonCode;
        public int adPosition;
        public long timestamp;

        public AdReportRequest() {
            // Starts from the proto defaults: zero numbers, empty strings and cachedSize -1.
            reset();
        }

        /**
         * Malformed bytes throw InvalidProtocolBufferNanoException instead of returning a partial
         * message.
         */
        public static AdReportRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdReportRequest(), bytes);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // reportType 1 adds 2 bytes, tag 8 and the value; a negative int32 is encoded as a
            // ten-byte varint, so it costs 11.
            if (this.reportType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.reportType);
            }
            // adId "abc" adds 5 bytes: tag 18, length 3 and the three characters; null and empty
            // both count as absent.
            if (this.adId != null && !this.adId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.adId);
            }
            if (this.reportMessage != null && !this.reportMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.reportMessage);
            }
            if (this.reasonCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.reasonCode);
            }
            if (this.adPosition != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.adPosition);
            }
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field order and skip tests match computeSerializedSize; if one changed alone, the
            // size used for length prefixes and buffers would disagree with the bytes written.
            if (this.reportType != 0) {
                output.writeInt32(1, this.reportType);
            }
            if (this.adId != null && !this.adId.equals("")) {
                output.writeString(2, this.adId);
            }
            if (this.reportMessage != null && !this.reportMessage.equals("")) {
                output.writeString(3, this.reportMessage);
            }
            if (this.reasonCode != 0) {
                output.writeInt32(4, this.reasonCode);
            }
            if (this.adPosition != 0) {
                output.writeInt32(5, this.adPosition);
            }
            if (this.timestamp != 0) {
                output.writeInt64(6, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override
        public AdReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is field number times 8 plus wire type: 8, 32, 40 and 48 are varints for
                // fields 1, 4, 5 and 6, 18 and 26 are strings for fields 2 and 3, and 0 ends the
                // input.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.reportType = input.readInt32();
                        continue;
                    case 18:
                        this.adId = input.readString();
                        continue;
                    case 26:
                        this.reportMessage = input.readString();
                        continue;
                    case 32:
                        this.reasonCode = input.readInt32();
                        continue;
                    case 40:
                        this.adPosition = input.readInt32();
                        continue;
                    case 48:
                        this.timestamp = input.readInt64();
                        continue;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            // break leaves only the switch, so the loop reads the next tag after a
                            // skipped field; a false return from parseUnknownField ends the
                            // message.
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Returns this so a message can be reset and reused in one expression; cachedSize -1
         * forces the size to be recomputed.
         */
        public AdReportRequest reset() {
            this.reportType = 0;
            this.adId = "";
            this.reportMessage = "";
            this.reasonCode = 0;
            this.adPosition = 0;
            this.timestamp = 0;
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Answer to an ad report; it carries no fields.
     */
    public static final class AdReportResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<AdReportResponse> CREATOR =
                new ParcelableMessageNanoCreator<>(AdReportResponse.class);

        public AdReportResponse() {
            reset();
        }

        /**
         * Any well-formed protobuf bytes parse, since every field is skipped.
         */
        public static AdReportResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdReportResponse(), bytes);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public AdReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public AdReportResponse reset() {
            this.cachedSize = -1;
            return this;
        }
    }
}
