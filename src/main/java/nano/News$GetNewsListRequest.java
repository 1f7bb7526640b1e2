/*
 * Holds the paging parameters of a news-list query as a nano protobuf message, with the page
 * number in field 1 and the page size in field 2, both int32. clear() sets the defaults the
 * constructor starts from. writeTo() and computeSerializedSize() emit both fields on every call,
 * even when they hold those defaults. mergeFrom() reads them back by wire tag.
 */
package nano;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * <pre>
 * Query news list
 * </pre>
 */
public final class News$GetNewsListRequest extends ParcelableMessageNano {

    public static final android.os.Parcelable.Creator<News$GetNewsListRequest> CREATOR = new ParcelableMessageNanoCreator<News$GetNewsListRequest>(
            News$GetNewsListRequest.class);

    public int pageNumber;
    public int pageSize;

    public News$GetNewsListRequest() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(1, this.pageNumber);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(2, this.pageSize);
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        output.writeInt32(1, this.pageNumber);
        output.writeInt32(2, this.pageSize);
        super.writeTo(output);
    }

    public News$GetNewsListRequest clear() {
        this.pageNumber = 1;
        this.pageSize = 0;
        // Setting -1 marks any cached serialized size as stale, so getSerializedSize() recomputes
        // it after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public News$GetNewsListRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint), since (1 << 3) | 0 = 8; tag 16 below
                // is field 2 in the same way.
                case 8:
                    this.pageNumber = input.readInt32();
                    break;
                case 16:
                    this.pageSize = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
