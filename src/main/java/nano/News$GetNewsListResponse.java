/*
 * Carries one page of news-list results as a nano protobuf message: repeated News$newsObj entries
 * in field 1 and a total count in field 2. computeSerializedSize() and writeTo() walk newsList the
 * same way and both skip null slots, so the reported size matches the bytes written. mergeFrom()
 * appends incoming entries to whatever newsList already holds instead of replacing it, so parsing
 * twice into one object accumulates both lists.
 */
package nano;

import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * <pre>
 * News list response
 * </pre>
 */
public final class News$GetNewsListResponse extends ParcelableMessageNano {

    public static final android.os.Parcelable.Creator<News$GetNewsListResponse> CREATOR = new ParcelableMessageNanoCreator<News$GetNewsListResponse>(
            News$GetNewsListResponse.class);

    /**
     * clear() does not leave this null; it defaults to the shared zero-length array from
     * News$newsObj.getEmptyArray().
     */
    public News$newsObj[] newsList;
    public int totalCount;

    public News$GetNewsListResponse() {
        clear();
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.newsList != null && this.newsList.length > 0) {
            for (int i = 0; i < this.newsList.length; i++) {
                News$newsObj element = this.newsList[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(
                            1, element);
                }
            }
        }
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeInt32Size(2, this.totalCount);
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.newsList != null && this.newsList.length > 0) {
            for (int i = 0; i < this.newsList.length; i++) {
                News$newsObj element = this.newsList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // The total count is written even when it is zero.
        output.writeInt32(2, this.totalCount);
        super.writeTo(output);
    }

    public News$GetNewsListResponse clear() {
        this.newsList = News$newsObj.getEmptyArray();
        this.totalCount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public News$GetNewsListResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited, since (1 << 3) | 2 = 10.
                case 10:
                    // Counts how many consecutive field-1 entries follow, so the array grows once
                    // per run; e.g. 2 existing entries and 3 in a row give a 5-slot array with
                    // slots 0 and 1 copied over.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int i = this.newsList == null ? 0 : this.newsList.length;
                    News$newsObj[] newArray = new News$newsObj[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.newsList, 0, newArray, 0, i);
                    }
                    // Every entry except the last consumes the next tag, which the count showed is
                    // another tag 10. The last one leaves the following tag for the outer
                    // readTag().
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new News$newsObj();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new News$newsObj();
                    input.readMessage(newArray[i]);
                    this.newsList = newArray;
                    break;
                case 16:
                    this.totalCount = input.readInt32();
                    break;
                default:
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
