/*
 * Keeps an in-memory catalogue of files found by WxFileScanner, grouped by integer type, so
 * callers can select, size and delete them. scanAllWxFiles fills the map on a background coroutine
 * and reports through the callback on the main thread. cleanAllSelected takes the same lock to
 * delete checked entries and subtract their sizes from totalSize. A non-empty scan younger than
 * three minutes is reused instead of repeated. A clean that empties the map stores its time, which
 * isCleanDue checks against a ten-minute window.
 */
package app.files

import app.bootstrap.AppBootstrap
import app.click.AppStoreHolder
import app.click.ResultCallback
import app.clean.FileDeleter
import app.scan.ScanListener
import app.clean.WxFileScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class PellaNiaManager {
    // Map<FileType, List<FileInfo>>
    private val wxFilesMap = ConcurrentHashMap<Int, ArrayList<FileInfo>>()

    // Total size of the scanned files of all types
    var totalSize: Long = 0
        private set

    private val lock = Any()
    var isScanning = false
    private var lastScanTime = 0L

    /**
     * True only when more than ten minutes have passed since the time stored by saveCleanTime.
     */
    fun isCleanDue(): Boolean {
        val lastCleanTime = AppStoreHolder.getLong("wx_last_clean_time")
        val timePassed = System.currentTimeMillis() - lastCleanTime
        return timePassed > TimeUnit.MINUTES.toMillis(10)
    }

    fun isScanFresh(): Boolean {
        return (System.currentTimeMillis() - lastScanTime) < TimeUnit.MINUTES.toMillis(3)
    }

    fun scanAllWxFiles(callback: ResultCallback<Boolean>, scanListener: ScanListener?) {
        try {
            // The cached path skips rescanning, re-checks every file of every type, and calls the
            // callback on the caller's thread rather than on Main.
            if (isScanFresh() && wxFilesMap.isNotEmpty()) {
                for (type in wxFilesMap.keys()) {
                    setTypeSelected(type, true)
                }
                callback.onResult(true)
                return
            }
            
            AppBootstrap.initializer.getExecutor().let { executor ->
                GlobalScope.launch(executor) {
                    try {
                    // Shared with cleanAllSelected, so a clean cannot walk the map while it is
                    // being cleared and refilled.
                    synchronized(lock) {
                        totalSize = 0
                        isScanning = true
                        wxFilesMap.clear()
                        val wxFileScanner = WxFileScanner()
                        val filesByType = wxFileScanner.getFilesByType()
                        for (type in filesByType.keys) {
                            val list = filesByType[type]
                            if (list != null) {
                                val filesModelList = arrayListOf<FileInfo?>()
                                wxFileScanner.scan(AppBootstrap.initializer.getAppContext(), list, filesModelList, ProgressCallback(type, scanListener))
                                for (fileModel in filesModelList) {
                                    // Entries are grouped by each FileInfo's own fileType, not by
                                    // the scanner's key, so one scanner list may spread over
                                    // several map keys. A null entry throws here, and the catch
                                    // below reports false.
                                    var files = wxFilesMap[fileModel?.fileType]
                                    if (files == null) {
                                        files = arrayListOf()
                                        wxFilesMap[fileModel!!.fileType] = files
                                    }
                                    files.add(fileModel!!)
                                }
                            }
                        }
                        // lastScanTime is set only after a complete scan, so a failed or partial
                        // scan is never treated as fresh.
                        isScanning = false
                        lastScanTime = System.currentTimeMillis()
                        refreshTotalSize()
                    }
                    } catch (exception: Exception) {
                        isScanning = false
                        withContext(Dispatchers.Main) {
                            callback.onResult(false)
                        }
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        callback.onResult(true)
                    }
                }
            }
            
        } catch (exception: Exception) {
            // Only failures before the coroutine starts land here; errors inside it go to the
            // inner catch.
            callback.onResult(false)
        }
    }

    fun getFilesOfType(type: Int): List<FileInfo> {
        return wxFilesMap[type] ?: emptyList()
    }

    /**
     * A type with no entries is a no-op.
     */
    fun setTypeSelected(type: Int, selected: Boolean) {
        val files = getFilesOfType(type)
        if (files.isNotEmpty()) {
            val tempList = ArrayList(files)
            for (fileModel in tempList) {
                fileModel.isChecked = selected
            }
        }
    }

    /**
     * For example, files of 100 and 250 bytes give 350; an unknown type gives 0.
     */
    fun getSizeOfType(type: Int): Long {
        var size: Long = 0
        val files = getFilesOfType(type)
        for (file in files) {
            size += file.fileSize
        }
        return size
    }

    private fun refreshTotalSize() {
        // Only these four keys count; files stored under any other type stay in the map but are
        // left out of totalSize.
        val sumSize = getSizeOfType(257) +
            getSizeOfType(263) +
            getSizeOfType(259) +
            getSizeOfType(258)
        totalSize = sumSize
    }

    fun cleanAllSelected(scanListener: ScanListener?, callback: ResultCallback<Boolean>) {
		GlobalScope.launch(AppBootstrap.initializer.getExecutor()) {
            synchronized(lock) {
                for ((key, list) in wxFilesMap) {
                    // Iterates a copy, because removing from the list being iterated would throw
                    // ConcurrentModificationException.
                    val files = ArrayList(list)
                    for (fileModel in files) {
                        if (fileModel.isChecked) {
                            scanListener?.onFileDeleted(fileModel.file.path)
                            FileDeleter.delete(AppBootstrap.initializer.getAppContext(), fileModel.file, fileModel.fileType)
                            // totalSize becomes the running remainder sent to onProgress, e.g. 500
                            // minus a 200-byte file reports 300.
                            totalSize -= fileModel.fileSize
                            scanListener?.onProgress(fileModel.fileType, totalSize)
                            list.remove(fileModel)
                        }
                    }
                    if (list.isEmpty()) {
                        // Removing during iteration is allowed because ConcurrentHashMap iterators
                        // are weakly consistent.
                        wxFilesMap.remove(key)
                    }
                }
                // The clean time is saved only when every group was emptied; a partial clean
                // leaves isCleanDue unchanged.
                if (wxFilesMap.isEmpty()) {
                    saveCleanTime()
                }
            }
            withContext(Dispatchers.Main) {
                callback.onResult(true)
            }
        }
    }

    fun saveCleanTime() {
		AppStoreHolder.putLong("wx_last_clean_time", System.currentTimeMillis())
    }

    companion object {
        /**
         * Created eagerly when the companion loads, and shared by every caller of getInstance.
         */
        private val instance = PellaNiaManager()

        @JvmStatic
        fun getInstance(): PellaNiaManager = instance
    }
}
