/*
 * Each load call runs a full index on the task runner. It reads every path from MediaStore, adds
 * any other file found by walking external storage, drops paths that no longer exist and sorts
 * newest first. It then filters the result into one live data target. Every index also posts the
 * .apk list as a side effect. The duplicate search narrows candidates by size before hashing, so
 * only files that share a size are read.
 */
package filedata

import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootstrap.AppBootstrap
import app.task.Md5Hex
import files.DuplicateFile
import files.FileItem
import model.SelectableFileItem
import tasks.TaskRunner
import java.io.File

/**
 * The file index behind the file manager and the Optimize tab's file-type list. Each load walks
 * MediaStore and external storage on a worker thread and posts the files of one kind, newest
 * first; duplicates are the files of the same content, grouped by MD5.
 */
class FileDataProvider {
    val photos = MutableLiveData<List<FileItem>>()
    val videos = MutableLiveData<List<FileItem>>()
    val audios = MutableLiveData<List<FileItem>>()
    val documents = MutableLiveData<List<FileItem>>()
    val bigFiles = MutableLiveData<List<FileItem>>()
    val duplicateGroups = MutableLiveData<List<DuplicateFile>>()
    private val folders = MutableLiveData<List<FileItem>>()
    /**
     * The last MediaStore version seen. It is null before the first check and whenever the version
     * could not be read.
     */
    private var mediaVersion: String? = null

    /** The package (.apk) files that the last walk met; the junk scan reads them. */
    fun getFolders(): LiveData<List<FileItem>> = folders

    /** Whether MediaStore changed since the last call (always true on the first). */
    fun checkLastMediaChanged(): Boolean {
        val version = try {
            AppBootstrap.appContext?.let { MediaStore.getVersion(it) }
        } catch (e: Exception) {
            null
        }
        // An unreadable version counts as a change, so a failed read never holds back a reload.
        // Two calls that see equal versions return false.
        val changed = version == null || version != mediaVersion
        mediaVersion = version
        return changed
    }

    fun loadPhotoFiles() = load(photos) { it.type == FileItem.TYPE_IMAGE }
    fun loadVideoFiles() = load(videos) { it.type == FileItem.TYPE_VIDEO }
    fun loadAudioFiles() = load(audios) { it.type == FileItem.TYPE_AUDIO }
    fun loadDocumentFiles() = load(documents) { it.type == FileItem.TYPE_DOC }
    fun loadBigFiles() = load(bigFiles) { it.size >= BIG_FILE_SIZE }

    private fun load(target: MutableLiveData<List<FileItem>>, filter: (FileItem) -> Boolean) {
        // Each call runs the full index again, so two loads in a row walk storage twice.
        TaskRunner.execute { target.postValue(index().filter(filter)) }
    }

    /** Groups the media and document files of equal size, then of equal MD5. */
    fun loadDuplicateMedia() {
        TaskRunner.execute {
            val groups = ArrayList<DuplicateFile>()
            // Example: of three 5,000-byte photos, the two that hash alike form one group of two,
            // and a lone 7,000-byte video is never hashed. Empty files, other types and groups
            // whose hash string is empty are left out.
            index().filter { it.type != FileItem.TYPE_OTHER && it.size > 0 }
                .groupBy { it.size }.values.filter { it.size > 1 }
                .forEach { sameSize ->
                    sameSize.groupBy { Md5Hex.instance.computeMd5(File(it.path)) }
                        .filter { (md5, list) -> md5.isNotEmpty() && list.size > 1 }
                        .forEach { (md5, list) -> groups.add(DuplicateFile(md5, ArrayList(list.map { SelectableFileItem(it) }))) }
                }
            duplicateGroups.postValue(groups)
        }
    }

    /** Every file of MediaStore and of external storage, each path once, newest first. */
    private fun index(): List<FileItem> {
        val byPath = LinkedHashMap<String, FileItem>()
        queryMediaStore(byPath)
        // getOrPut keeps the MediaStore entry when both sources know a path, so MediaStore's size
        // and time win.
        Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.forEach {
            byPath.getOrPut(it.path) { FileItem(it.path, it.length(), typeOf(it.name), it.lastModified()) }
        }
        // Dropping missing paths removes stale MediaStore rows. The sort puts the largest modified
        // time first.
        val all = byPath.values.filter { File(it.path).exists() }.sortedByDescending { it.modified }
        // This is posted from inside index, so every load, whatever its kind, refreshes this list.
        folders.postValue(all.filter { it.path.endsWith(".apk", true) })
        return all
    }

    private fun queryMediaStore(out: MutableMap<String, FileItem>) {
        val resolver = AppBootstrap.appContext?.contentResolver ?: return
        val columns = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED)
        try {
            // A failing query is printed and skipped, and the storage walk still fills the index.
            resolver.query(MediaStore.Files.getContentUri("external"), columns, null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    val path = c.getString(0) ?: continue
                    // DATE_MODIFIED is in seconds, so it is scaled to milliseconds to match
                    // File.lastModified: 1,600,000,000 s becomes 1,600,000,000,000 ms. Rows with a
                    // null path are skipped.
                    out[path] = FileItem(path, c.getLong(1), typeOf(path), c.getLong(2) * 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** Files of at least 10 MB are big files. */
        const val BIG_FILE_SIZE = 10L * 1024 * 1024

        private val IMAGE = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
        private val VIDEO = setOf("mp4", "3gp", "mkv", "avi", "mov", "flv", "webm")
        private val AUDIO = setOf("mp3", "wav", "aac", "m4a", "amr", "flac", "ogg")
        private val DOC = setOf("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps")

        /**
         * Uses the text after the last dot, lowercased. IMG.JPG gives jpg and an image, a.tar.gz
         * gives gz and other, and a name with no dot gives an empty extension and other.
         */
        @JvmStatic
        fun typeOf(name: String): Int = when (name.substringAfterLast('.', "").lowercase()) {
            in IMAGE -> FileItem.TYPE_IMAGE
            in VIDEO -> FileItem.TYPE_VIDEO
            in AUDIO -> FileItem.TYPE_AUDIO
            in DOC -> FileItem.TYPE_DOC
            else -> FileItem.TYPE_OTHER
        }

        /**
         * Created on first use and then shared. Kotlin's lazy is synchronized by default, so only
         * one instance is made even across threads.
         */
        private val provider by lazy { FileDataProvider() }

        @JvmStatic
        fun getInstance(): FileDataProvider = provider
    }
}
