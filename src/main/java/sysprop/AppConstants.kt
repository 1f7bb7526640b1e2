/*
 * Small file helpers that report success as a boolean.
 */
package sysprop

import java.io.File
import java.io.FileOutputStream

/** File helpers of the speed module. */
object AppConstants {
    /** Creates the file and its folders; true when it exists afterwards. */
    fun createFile(file: File): Boolean {
        // createNewFile throws IOException when the folder still does not exist; only writeBytes
        // turns errors into false.
        file.parentFile?.mkdirs()
        return file.exists() || file.createNewFile()
    }

    /** Writes bytes to file (appending when append); sync forces them to the disk. */
    fun writeBytes(file: File, bytes: ByteArray, append: Boolean, sync: Boolean): Boolean = try {
        // use closes the stream even on failure, and any exception becomes false.
        FileOutputStream(file, append).use { out ->
            out.write(bytes)
            if (sync) out.fd.sync()
        }
        true
    } catch (e: Exception) {
        false
    }
}
