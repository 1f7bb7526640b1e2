/*
 * A singleton that scans app cache folders for video files and deletes the chosen ones.
 * getVideoCleanBean walks the folders and stores the items it finds under the scan type. The
 * selection flags on those items then drive getSelectedSize, checkCleanEnable and cleanVideo for
 * the same type. Each clean stores its time, which isVideoCleanEnable checks against a ten-minute
 * gap.
 */
package videoclean

import android.os.Environment
import app.click.AppStoreHolder
import bean.VideoItem
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Finds and deletes the cached videos of the short-video apps. Type 17 is Douyin, 18 Kuaishou and
 * 16 the generic video clean, which covers every app.
 */
class VideoCleanManager {
    /**
     * One list per scan type, replaced by each scan; a TYPE_ALL scan and a single-app scan are
     * kept apart.
     */
    private val videos = ConcurrentHashMap<Int, List<VideoItem>>()

    /**
     * A copy, so callers cannot change the shared entry list.
     */
    fun getVideoEntryList(): ArrayList<VideoEntry> = ArrayList(ENTRIES)

    /**
     * An unknown type matches no entry, so its scan finds nothing.
     */
    private fun entriesOf(type: Int): List<VideoEntry> =
        if (type == TYPE_ALL) ENTRIES else ENTRIES.filter { it.type == type }

    /** Scans the cache folders of the type's apps; every video found starts unselected. */
    fun getVideoCleanBean(type: Int): VideoCleanBean {
        val root = Environment.getExternalStorageDirectory()
        val map = LinkedHashMap<String, List<VideoItem>>()
        for (entry in entriesOf(type)) {
            // Every file counts, whatever its extension; a missing folder adds nothing, since only
            // entries that are files are kept.
            val list = entry.folders.flatMap { File(root, it).walkTopDown().filter { f -> f.isFile }.toList() }
                .map { VideoItem(it, it.length(), entry.type) }
            if (list.isNotEmpty()) map[entry.name] = list
        }
        val all = map.values.flatten()
        videos[type] = all
        return VideoCleanBean(all.size, map)
    }

    private fun selected(type: Int): List<VideoItem> = videos[type].orEmpty().filter { it.isSelected }

    /** Deletes the selected videos of the type and returns how many were deleted. */
    fun cleanVideo(type: Int, listener: DeleteSizeListener?): Int {
        var count = 0
        for (item in selected(type)) {
            if (item.file.delete()) {
                // Only files that were actually deleted are counted and reported, with the size
                // read at scan time.
                count++
                listener?.onDeleted(item.size)
            }
        }
        // The clean time is stored even when nothing was deleted.
        updateWithNoGarbage(type)
        return count
    }

    fun getSelectedSize(type: Int): Long = selected(type).sumOf { it.size }

    /** Stores the clean time of the type. */
    fun updateWithNoGarbage(type: Int) {
        AppStoreHolder.putLong(CLEAN_TIME_KEY + type, System.currentTimeMillis())
    }

    fun checkCleanEnable(type: Int): Boolean = selected(type).isNotEmpty()

    /** Cleaning the type is offered once more than 10 minutes have passed since its last clean. */
    fun isVideoCleanEnable(type: Int): Boolean =
        System.currentTimeMillis() - AppStoreHolder.getLong(CLEAN_TIME_KEY + type) > TimeUnit.MINUTES.toMillis(10)

    fun isTypeEnabled(type: Int): Boolean = isVideoCleanEnable(type)

    companion object {
        const val TYPE_ALL = 16
        const val TYPE_DOUYIN = 17
        const val TYPE_KUAISHOU = 18
        private const val CLEAN_TIME_KEY = "video_last_clean_time_"

        /** Each app's cached videos lie in its package folder under external storage. */
        @JvmField
        val ENTRIES = listOf(
            VideoEntry(TYPE_DOUYIN, "抖音", listOf("Android/data/com.ss.android.ugc.aweme/cache/video")),
            VideoEntry(TYPE_KUAISHOU, "快手", listOf("Android/data/com.smile.gifmaker/cache/video"))
        )

        private val instance = VideoCleanManager()

        @JvmStatic
        fun getInstance(): VideoCleanManager = instance
    }
}
