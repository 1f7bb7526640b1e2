/*
 * Deletes a file or whole folder tree from disk, then removes its MediaStore entry, and returns
 * only whether the disk delete succeeded.
 */
package app.clean

import android.content.Context
import media.MediaStoreUtil
import java.io.File

/** Deletes a scanned file from disk and drops its MediaStore row. */
object FileDeleter {
    @JvmStatic
    fun delete(context: Context, file: File, fileType: Int): Boolean {
        val deleted = file.deleteRecursively()
        MediaStoreUtil.remove(context, file.path)
        return deleted
    }
}
