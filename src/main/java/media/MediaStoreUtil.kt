/*
 * A process-wide instance remembers one extra volume name and whether it is followed; refresh
 * rescans that volume's root only when both are set, while remove and scanPath act on any path
 * given directly.
 */
package media

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Keeps MediaStore in step with the file screens: drops the rows of deleted files, rescans
 * folders, and remembers the extra storage volumes (an OTG drive) to scan.
 */
class MediaStoreUtil private constructor(private val context: Context) {
    /** Whether an extra volume is being followed. */
    var scanning = false
    private val paths = ArrayList<String>()
    private var path: String? = null

    fun addPath(name: String) {
        if (name !in paths) paths.add(name)
    }

    fun setPath(name: String) {
        path = name
    }

    /** Asks the media scanner to look at the followed volume again. */
    fun refresh() {
        val name = path ?: return
        if (!scanning) return
        // The volume root sits two levels above the external storage directory:
        // /storage/emulated/0 with name "ABCD-1234" gives /storage/ABCD-1234.
        val root = File(Environment.getExternalStorageDirectory().parentFile?.parentFile, name)
        scanPath(context, root.path)
    }

    companion object {
        @Volatile
        private var instance: MediaStoreUtil? = null

        @JvmStatic
        fun getInstance(context: Context): MediaStoreUtil =
            instance ?: synchronized(this) {
                // Keeps the application context, so the shared instance never holds an activity;
                // the second null check stops two threads that both saw null from creating two
                // instances.
                instance ?: MediaStoreUtil(context.applicationContext).also { instance = it }
            }

        /** Deletes the MediaStore row of a path; a missing row or provider is ignored. */
        @JvmStatic
        fun remove(context: Context, path: String) {
            try {
                context.contentResolver.delete(
                    MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", arrayOf(path)
                )
            } catch (e: Exception) {
                // Failures such as a SecurityException are only printed, so callers go on as if
                // the row were gone.
                e.printStackTrace()
            }
        }

        /** Has the media scanner look at a file or folder again. */
        @JvmStatic
        fun scanPath(context: Context, path: String) {
            // No MIME types and no callback are passed, so the scan runs in the background and its
            // result is not reported.
            MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
        }
    }
}
