/*
 * Derives storage roots from the app's per-volume files folders. Each folder, such as
 * /storage/1A2B-3C4D/Android/data/pkg/files, is cut back to /storage/1A2B-3C4D. Null entries for
 * unavailable volumes are dropped, and the root equal to internal storage is removed.
 */
package utils

import android.content.Context
import android.os.Environment
import app.click.FileSizeFormatter

/** Where the storage volumes are: the internal storage root and the roots of removable ones. */
object StorageUtils {
    /**
     * Removable roots are compared against this path, which drops internal storage from the list.
     */
    @JvmStatic
    fun getInternalPath(context: Context): String = Environment.getExternalStorageDirectory().path

    /** The first removable volume's root, or "" when there is none. */
    @JvmStatic
    fun getExternalPath(context: Context): String = getOtgPaths(context).firstOrNull() ?: ""

    /** Roots of every mounted volume other than internal storage. */
    @JvmStatic
    fun getOtgPaths(context: Context): List<String> =
        context.getExternalFilesDirs(null).filterNotNull()
            .map { it.path.substringBefore("/Android/data/") }
            .filter { it != getInternalPath(context) }
}

/** A size in bytes as readable text. */
fun Long.formatSize(): String = FileSizeFormatter.format(this)
