/*
 * Copies a stream into a file; use closes both streams, and any exception becomes false.
 */
package app.click

import java.io.File
import java.io.InputStream

class PathEntry {
    companion object {
        /**
         * Copies the stream to the file, replacing it; false when reading or writing fails.
         */
        fun copyDatabase(input: InputStream, target: File): Boolean = runCatching {
            // outputStream truncates any existing target before the copy starts.
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            true
        }.getOrDefault(false)
    }
}
