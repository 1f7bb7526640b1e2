/*
 * Made once per transfer, since its start time, byte count and speed list all begin when it is
 * constructed.
 */
package progress

/**
 * Follows one transfer: the wrapped bodies report each chunk through update(), which keeps the
 * bytes so far, the time since the listener was made and the speed (MB/s), then calls onProgress.
 */
abstract class ProgressListener {
    var isFinished: Boolean = false
    var status: Int = 0
    val startTime: Long = System.currentTimeMillis()
    var totalBytes: Long = 0L
        private set
    var elapsedTime: Long = 0L
        private set
    val speedRecord: MutableList<Float> = ArrayList()

    fun update(bytes: Long, contentLength: Long) {
        totalBytes = bytes
        elapsedTime = System.currentTimeMillis() - startTime
        // Average MB/s since the start: 5,242,880 bytes after 2000 ms gives 5 / 2 = 2.5, and 0
        // while no time has passed.
        val speed = if (elapsedTime > 0) bytes / 1048576f / (elapsedTime / 1000f) else 0f
        speedRecord.add(speed)
        // Fraction done, from 0 to 1; an unknown length of -1 gives 0.
        val progress = if (contentLength > 0) bytes.toFloat() / contentLength else 0f
        onProgress(bytes, contentLength, progress, speed)
    }

    abstract fun onProgress(bytesRead: Long, contentLength: Long, progress: Float, speed: Float)
}
