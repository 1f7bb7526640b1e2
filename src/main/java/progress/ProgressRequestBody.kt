/*
 * Wraps a request body so that an upload reports the bytes written so far.
 */
package progress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** A request body that tells its listener how many bytes have been written. */
class ProgressRequestBody(private val body: RequestBody, private val listener: ProgressListener) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Read once; it is -1 when the wrapped body does not know its length, which makes the
        // progress 0.
        val length = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.update(written, length)
            }
        }.buffer()
        body.writeTo(counting)
        // Without this flush the last partly filled buffer would stay unsent, and its final update
        // would never fire.
        counting.flush()
    }
}
