/*
 * Scans fixed folders under external storage, grouped by type code, and fills a caller's list with
 * FileInfo entries while reporting progress. getFilesByType exposes RULES, and a caller passes one
 * of its folder lists to scan. typeOf maps each folder back to its code by searching RULES. For
 * each folder, the listener gets onStart, then onItem and onProgress for every file. It is polled
 * for cancellation before each walked entry.
 */
package app.clean

import android.content.Context
import android.os.Environment
import app.files.FileInfo
import app.scan.ProgressListener
import java.io.File

/**
 * Finds WeChat's files by type. The rules are the folders under external storage, inside
 * WeChat's own package folder, that hold each type.
 */
class WxFileScanner {

    /** Type code to the folders (relative to external storage) that hold that type. */
    fun getFilesByType(): Map<Int, List<String>> = RULES

    /**
     * Walks every folder of one type and adds each file found, checked, to [out]; stops early once
     * [listener] reports the scan canceled.
     */
    fun scan(context: Context, folders: List<String>, out: ArrayList<FileInfo?>, listener: ProgressListener) {
        val root = Environment.getExternalStorageDirectory()
        for (folder in folders) {
            val type = typeOf(folder)
            listener.onStart(type)
            for (file in File(root, folder).walkTopDown()) {
                // Cancellation is checked for every walked entry, so a cancel leaves out holding
                // the files added so far.
                if (listener.isCanceled()) return
                // Directories are walked into but never added themselves.
                if (!file.isFile) continue
                out.add(FileInfo(type, file, file.length(), file.lastModified(), true))
                listener.onItem(file.path)
                listener.onProgress(type, file.length())
            }
        }
    }

    /**
     * Gives the code of the first rule whose list contains folder; a folder in no rule makes first
     * throw NoSuchElementException.
     */
    private fun typeOf(folder: String): Int = RULES.entries.first { folder in it.value }.key

    companion object {
        const val WX_ROOT = "Android/data/com.tencent.mm/"

        @JvmField
        val RULES: Map<Int, List<String>> = linkedMapOf(
            257 to listOf(WX_ROOT + "cache"),                 // cache files
            258 to listOf(WX_ROOT + "MicroMsg/xlog", WX_ROOT + "temp"), // logs and temporary files
            259 to listOf(WX_ROOT + "MicroMsg/sns"),          // moments cache
            260 to listOf(WX_ROOT + "MicroMsg/video"),        // chat videos
            261 to listOf(WX_ROOT + "MicroMsg/voice2"),       // voice messages
            262 to listOf(WX_ROOT + "MicroMsg/Download"),     // received files
            263 to listOf(WX_ROOT + "MicroMsg/image2")        // chat images
        )
    }
}
