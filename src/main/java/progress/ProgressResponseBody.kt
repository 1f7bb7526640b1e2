/*
 * Wraps a response body so that a download reports the bytes read so far.
 */
package progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/** A response body that tells its listener how many bytes have been read. */
class ProgressResponseBody(private val body: ResponseBody, private val listener: ProgressListener) : ResponseBody() {
    /**
     * Lazy, so every source() call shares one wrapped source and one running count.
     */
    private val source: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            var read = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val n = super.read(sink, byteCount)
                // -1 marks the end of the stream; it is not counted and fires no update.
                if (n != -1L) {
                    read += n
                    // The length is asked for on each update and is -1 when unknown.
                    listener.update(read, body.contentLength())
                }
                return n
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = source
}
