/*
 * Scans device storage for cleanable items and turns them into GarbageInfoLevelOne and
 * GarbageInfoLevelTwo records: APK archives found through MediaStore or a cached folder list,
 * per-app cache sizes read through a reflective PackageManager call or through
 * StorageStatsManager, media cache rows, and database-listed paths sorted into ad, cache or
 * leftover-data groups. Each scan checks callback.isCanceled between items and reports progress
 * through onPathFound and onSizeFound. Most scans return a fresh list, while collectGarbage
 * appends to lists the caller passes in. Directory sizes come from the recursive measureDirectory
 * walk, which measureExternalDir wraps. The object keeps no fields, so calls share no state.
 */
package app.clean.model

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import app.click.FileSizeFormatter
import com.torsavio.library.function.clean.garbage.ApkInstallState
import com.torsavio.library.function.clean.garbage.GarbageItemType
import com.torsavio.library.function.clean.garbage.ScanRiskType
import filedata.FileDataProvider
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * 垃圾扫描引擎
 */
object GarbageScanner {

    /**
     * 扫描APK文件 - APK包碎片
     */
    fun findApkFiles(cxt: Context, callback: CleanCallback?): List<GarbageInfoLevelOne> {
        val apkFiles = ArrayList<GarbageInfoLevelOne>()
        val cr = cxt.contentResolver

        // A cancel before the query returns the empty list at once, and the folder fallback is
        // skipped because the method has already returned.
        if (callback?.isCanceled == true) {
            return apkFiles
        }

        val cursor = try {
            // The LIKE pattern matches ".apk" anywhere in the path, so a name such as "a.apk.bak"
            // is also returned and left for buildApkGarbage to judge.
            cr.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE
                ),
                MediaStore.Files.FileColumns.DATA + " like ?",
                arrayOf("%.apk%"),
                null
            )
        } catch (e: Exception) {
            // A failed query gives a null cursor, so the row loop is skipped and the folder
            // fallback below can still supply results.
            null
        }

        // Exceptions while reading rows are swallowed, and any items built before the failure are
        // still returned.
        try {
            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        if (callback?.isCanceled == true) break
                        // Indexes 0 and 1 follow the projection order, DATA then SIZE.
                        val apkPath = it.getString(0)
                        val fileSize = it.getLong(1)
                        val apkGarbage = buildApkGarbage(cxt, apkPath, fileSize, callback)
                        if (apkGarbage != null) {
                            apkFiles.add(apkGarbage)
                        }
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
        }

        // The cached folder list is used only when the cursor pass added nothing. Its loop has no
        // cancel check of its own, and buildApkGarbage drops any entry whose path is not a regular
        // file.
        val cachedFolders = FileDataProvider.getInstance().getFolders().value
        if (apkFiles.isEmpty() && cachedFolders != null && cachedFolders.isNotEmpty()) {
            for (folder in cachedFolders) {
                val apkGarbage = buildApkGarbage(cxt, folder.path, folder.size, callback)
                if (apkGarbage != null) {
                    apkFiles.add(apkGarbage)
                }
            }
        }

        return apkFiles
    }

    /**
     * Returns null for non-files, zero sizes and paths outside the storage root. Otherwise it
     * returns a TYPE_APK item whose catalog is the full path and whose description depends on
     * whether the archive parses.
     */
    fun buildApkGarbage(
        context: Context,
        sourceDir: String,
        size: Long,
        callback: CleanCallback?
    ): GarbageInfoLevelOne? {
        val apkFile = File(sourceDir)
        // Folders and zero-size entries are dropped, so a zero size from the cursor or folder
        // cache excludes the file even when it exists.
        if (!apkFile.isFile || size == 0L) return null

        val garbage = GarbageInfoLevelOne()
        garbage.garbageType = GarbageItemType.TYPE_APK
        garbage.totalSize = size
        garbage.garbageCatalog = sourceDir
        // The root depends on FileSizeFormatter.shouldUseExternalStorage: it is either the
        // external storage directory or the app's private files directory.
        val baseCatalog = if (FileSizeFormatter.shouldUseExternalStorage()) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            context.filesDir.absolutePath
        }

        // With a root of "/storage/emulated/0", the path "/storage/emulated/0/Download/a.apk"
        // passes and "/data/local/a.apk" returns null. The two literal prefixes match only paths
        // that begin with those words and have no leading slash.
        val isUnderStorageRoot = sourceDir.startsWith(baseCatalog) ||
            sourceDir.startsWith("sdcard0") ||
            sourceDir.startsWith("sdcard1")
        if (!isUnderStorageRoot) return null

        val pm = context.packageManager
        // getPackageArchiveInfo parses the archive without installing it and gives null when it
        // cannot read a manifest, which selects the else branch below.
        val pkgInfo = pm.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES)
        if (pkgInfo != null) {
            val appInfo = pkgInfo.applicationInfo
            // Pointing both source dirs at the archive is what lets PackageManager load resources
            // such as a label or icon from an uninstalled APK's ApplicationInfo.
            appInfo?.sourceDir = sourceDir
            appInfo?.publicSourceDir = sourceDir
            garbage.appPackageName = pkgInfo.packageName
            garbage.appGarbageName = ScanRiskType.APP_NAME
            garbage.extName = sourceDir
            // The archive's package name is checked against installed apps, so an APK of an app
            // already on the device is labelled INSTALLED.
            garbage.descp = if (FileSizeFormatter.isAppInstalled(context, pkgInfo.packageName)) {
                ApkInstallState.INSTALLED
            } else {
                ApkInstallState.NOT_INSTALLED
            }
        } else {
            // lastIndexOf gives -1 when there is no slash, so the +1 makes the name the whole
            // string. For example, "/sdcard/Download/x.apk" yields "x.apk".
            val apkFilePath = sourceDir.lastIndexOf("/") + 1
            val fileName = sourceDir.substring(apkFilePath)
            garbage.extName = fileName
            garbage.appGarbageName = ScanRiskType.APK_NAME
            // Only an unparsable file whose name ends in ".apk" (any case) is marked as a damaged
            // package, and other names leave descp unset.
            if (fileName.endsWith(".apk", ignoreCase = true) &&
                !garbage.garbageCatalog!!.endsWith(".apk.", ignoreCase = true)
            ) {
                garbage.descp = ApkInstallState.DAMAGED_INSTALLATION_PACKAGE
            }
        }
        if (callback != null) {
            // The callback receives the storage root, not the APK's own path.
            callback.onPathFound(baseCatalog)
            if (size > 0) {
                callback.onSizeFound(size)
            }
        }
        return garbage
    }

    /**
     * 扫描APP内置的缓存 - 通过反射调用getPackageSizeInfo
     */
    fun scanPackageCaches(cxt: Context, callback: CleanCallback?): List<GarbageInfoLevelTwo>? {
        // A missing callback or an early cancel returns null, not an empty list, so callers must
        // handle both.
        if (callback == null || callback.isCanceled) return null
        val garbageChildItems = ArrayList<GarbageInfoLevelTwo>()
        val resources = cxt.resources

        try {
            val pm = cxt.packageManager
            val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)

            if (apps.size > 0) {
                // getPackageSizeInfo is a hidden PackageManager method, so it is looked up by
                // reflection. If the lookup or an invoke fails, the outer catch returns whatever
                // was collected, unsorted.
                val getPackageSizeInfo = pm.javaClass.getMethod(
                    "getPackageSizeInfo",
                    String::class.java,
                    IPackageStatsObserver::class.java
                )
                for (app in apps) {
                    if (callback.isCanceled) break
                    if (FileSizeFormatter.isSystemApp(app)) continue
                    // A fresh latch per app makes the loop sequential. The observer counts down on
                    // every path, success or not, and await blocks until that happens before the
                    // next app is queried.
                    val lock = CountDownLatch(1)

                    getPackageSizeInfo.invoke(pm, app.packageName, object : IPackageStatsObserver.Stub() {
                        override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
                            if (succeeded) {
                                // Only apps with positive internal cache produce an item, and the
                                // reported size adds external cache. For example, 4096 + 1024
                                // gives 5120.
                                if (pStats.cacheSize > 0) {
                                    try {
                                        val itemInfo = GarbageInfoLevelTwo()
                                        itemInfo.packageName = pStats.packageName
                                        // The "system_cache" string is looked up by name. If the
                                        // resource is missing, getString throws, the catch skips
                                        // this app, and no item is added.
                                        val id_system_cache = resources.getIdentifier(
                                            "system_cache",
                                            "string",
                                            cxt.packageName
                                        )
                                        itemInfo.appGarbageName = resources.getString(id_system_cache)
                                        val info = pm.getApplicationInfo(
                                            pStats.packageName,
                                            PackageManager.GET_META_DATA
                                        )
                                        // The app label replaces the earlier system-cache string.
                                        // If getApplicationInfo throws, the item is never added
                                        // because the add comes later.
                                        itemInfo.appGarbageName = pm.getApplicationLabel(info).toString()
                                        itemInfo.isChecked = true
                                        val totalCache = pStats.cacheSize + pStats.externalCacheSize
                                        itemInfo.garbageSize = totalCache
                                        garbageChildItems.add(itemInfo)
                                        if (totalCache != 0L) {
                                            callback.onSizeFound(totalCache)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            lock.countDown()
                        }
                    })
                    lock.await()
                }
            }

            // Items are sorted ascending by size before return.
            sortBySize(garbageChildItems)
        } catch (e: Exception) {
        }

        return garbageChildItems
    }

    /**
     * 扫描APP内置的缓存 - 仅针对api 26以上的版本有效
     */
    @RequiresApi(api = 26)
    fun scanSystemCaches(context: Context, callback: CleanCallback?): List<GarbageInfoLevelTwo> {
        val garbageChildItems = ArrayList<GarbageInfoLevelTwo>()
        // startTime bounds the scan: once more than 10,000 ms have elapsed, the loop stops and
        // returns the items gathered so far.
        val startTime = System.currentTimeMillis()

        if (callback?.isCanceled == true) {
            return garbageChildItems
        }

        val resources = context.resources
        // The resource id is resolved once before the loop rather than once per app.
        val id_system_cache = resources.getIdentifier("system_cache", "string", context.packageName)

        try {
            // Only IOException from queryStatsForUid is caught per app. Any other exception ends
            // the whole loop in the outer catch, and the partial list is returned unsorted.
            val mStorageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val pm = context.packageManager
            val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)

            for (app in apps) {
                if ((callback?.isCanceled == true) || System.currentTimeMillis() - startTime > 10 * 1000) break
                if (FileSizeFormatter.isSystemApp(app)) continue

                var appCache: Long = 0
                try {
                    val storageStats = mStorageStatsManager.queryStatsForUid(app.storageUuid, app.uid)
                    appCache = storageStats.cacheBytes
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Apps with 0 or 1 byte of cache are skipped, so every added item has at least 2
                // bytes.
                if (appCache <= 1) continue
                val name = pm.getApplicationLabel(app).toString()
                // A second cancel check after the label lookup stops the scan before a canceled
                // app's item is added.
                if (callback?.isCanceled == true) break

                val itemInfo = GarbageInfoLevelTwo()
                itemInfo.packageName = app.packageName
                itemInfo.garbageType = GarbageItemType.TYPE_APP_CACHE_IN_SYSTEM
                // Here appGarbageName holds the system-cache string and garbageName holds the app
                // label, which is the reverse of the fields scanPackageCaches fills.
                itemInfo.appGarbageName = resources.getString(id_system_cache)
                itemInfo.garbageName = name
                itemInfo.isChecked = true
                itemInfo.garbageSize = appCache
                garbageChildItems.add(itemInfo)

                if (appCache != 0L && callback != null) {
                    callback.onSizeFound(appCache)
                }
            }

            sortBySize(garbageChildItems)
        } catch (e: Exception) {
        }

        return garbageChildItems
    }

    /**
     * 计算文件大小
     */
    fun measureDirectory(file: File, item: GarbageInfoLevelTwo) {
        // listFiles returns null for a non-directory or an unreadable folder, and the method then
        // leaves item unchanged. Counts and sizes are added to item and never reset, so callers
        // pass a fresh item. For example, a.txt (100 bytes) plus sub/b.txt (50 bytes) adds 2 files
        // and 150 bytes.
        val children = file.listFiles() ?: return
        for (f in children) {
            if (f.isDirectory) {
                measureDirectory(f, item)
            } else {
                item.filesCount = item.filesCount + 1
                item.garbageSize = item.garbageSize + f.length()
            }
        }
    }

    /**
     * 通过ContentProvider查询多媒体缓存 - 缩略图等
     */
    fun scanMediaCache(cxt: Context, callback: CleanCallback?): List<GarbageInfoLevelOne> {
        val mediaCacheItems = ArrayList<GarbageInfoLevelOne>()
        if (callback?.isCanceled == true) return mediaCacheItems
        val cr = cxt.contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE
        )

        // The selection is written inline, so the query passes no selection arguments.
        val selection = MediaStore.Files.FileColumns.DATA + " like '%cache%' or " +
            MediaStore.Files.FileColumns.DATA + " like '%.thumbnails%' " +
            "or _data == 0 "

        var cursor: Cursor? = null
        try {
            cursor = cr.query(uri, projection, selection, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                var size: Long = 0
                do {
                    if (callback?.isCanceled == true) break
                    val cache = File(cursor.getString(0))
                    // A row counts only if its file exists and reports canExecute. The size comes
                    // from the MediaStore column, not from the file on disk.
                    if (cache.exists() && cache.canExecute()) {
                        val sizeValue = cursor.getLong(1)
                        size += sizeValue
                        if (sizeValue != 0L) {
                            callback?.onSizeFound(sizeValue)
                        }
                    }
                } while (cursor.moveToNext())

                // All matched rows are merged into one TYPE_OTHER item. For example, rows of 2000,
                // 0 and 3000 bytes give one item of 5000 and two onSizeFound calls. A total of
                // zero leaves the list empty.
                if (size != 0L) {
                    val itemInfo = GarbageInfoLevelOne()
                    itemInfo.garbageType = GarbageItemType.TYPE_OTHER
                    itemInfo.totalSize = size
                    itemInfo.appGarbageName = ScanRiskType.SYSTEM_GARBAGE
                    itemInfo.descp = ApkInstallState.RECOMMENDED_CLEAN_UP
                    mediaCacheItems.add(itemInfo)
                }
            }
        } catch (e: Exception) {
        } finally {
            // The cursor is closed after a cancel, after an exception and on normal completion
            // alike.
            cursor?.close()
        }
        return mediaCacheItems
    }

    /**
     * The sort is ascending, smallest first: [300, 100, 200] becomes [100, 200, 300]. sortWith is
     * stable, so equal sizes keep their order.
     */
    fun sortBySize(list: MutableList<GarbageInfoLevelTwo>) {
        val compareBySize = Comparator<GarbageInfoLevelTwo> { lhs, rhs ->
            val sizeA = lhs.garbageSize
            val sizeB = rhs.garbageSize
            sizeA.compareTo(sizeB)
        }
        list.sortWith(compareBySize)
    }

    /**
     * 获取垃圾数据库中的垃圾文件路径,与实际已安装的APP做对比获取卸载APP残留垃圾,以及广告文件,缓存文件路径
     */
    fun collectGarbage(
        cxt: Context,
        dbEntries: List<GarbageAppInfo>,
        adGarbages: MutableList<GarbageInfoLevelOne>,
        cacheGarbages: MutableList<GarbageInfoLevelOne>,
        remainDataGarbage: MutableList<GarbageInfoLevelOne>,
        callback: CleanCallback?
    ) {
        // Results are appended to the three caller-owned lists. Each entry's paths come from the
        // GarbageDatabase singleton.
        if (callback?.isCanceled == true) return
        for (entry in dbEntries) {
            if (callback?.isCanceled == true) break
            val appPackageName = entry.packageName
            val appName = entry.appName
            val paths = GarbageDatabase.getInstance().getPathsForPackage(appPackageName)
            // Entries with no stored paths are skipped and produce no items.
            if (paths == null) continue
            // The "unknow" package name, or any installed app, goes to the ad/cache branch. Every
            // other entry is treated as leftover data from an app that is not installed.
            if ("unknow".equals(appPackageName, ignoreCase = true) ||
                FileSizeFormatter.isAppInstalled(cxt, appPackageName)
            ) {
                // Two candidate items are built, and each path adds to exactly one of them
                // according to its type string.
                val itemGarbageInfo = GarbageInfoLevelOne()
                itemGarbageInfo.garbageType = GarbageItemType.TYPE_AD
                if ("unknow".equals(appPackageName, ignoreCase = true)) {
                    itemGarbageInfo.appGarbageName = ScanRiskType.OTHER_ADVERTISING_RUBBISH
                } else {
                    itemGarbageInfo.appGarbageName = ScanRiskType.ADVERTISING_FOR
                    itemGarbageInfo.extName = appName
                }
                itemGarbageInfo.descp = ApkInstallState.RECOMMENDED_CLEAN_UP

                val itemGarbageInfoCache = GarbageInfoLevelOne()
                itemGarbageInfoCache.appPackageName = appPackageName
                itemGarbageInfoCache.garbageType = GarbageItemType.TYPE_CACHE
                itemGarbageInfoCache.appGarbageName = ScanRiskType.ADVERTISING_FOR
                itemGarbageInfoCache.descp = ApkInstallState.RECOMMENDED_CLEAN_UP
                itemGarbageInfoCache.extName = appName
                for (pathInfo in paths) {
                    if (callback != null) {
                        // Each path is reported before the mount check, so paths are reported even
                        // when they are not measured.
                        callback.onPathFound(pathInfo.getFilePath())
                    }
                    var size: Long = 0
                    if ((Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) &&
                        pathInfo.getFilePath() != null &&
                        Environment.getExternalStorageDirectory() != null
                    ) {
                        // 广告类路径计入广告项,其余计入缓存项
                        size = if (pathInfo.getGarbageType().contains(GarbageItemType.TYPE_AD.getStringValue())) {
                            measureExternalDir(pathInfo, itemGarbageInfo)
                        } else {
                            measureExternalDir(pathInfo, itemGarbageInfoCache)
                        }
                        if ((size > 0) && callback != null) {
                            callback.onSizeFound(size)
                        }
                    }
                }
                // An item is kept only if at least one of its paths added size. For example, an
                // installed app whose directories are all empty yields nothing.
                if (itemGarbageInfo.totalSize > 0) {
                    adGarbages.add(itemGarbageInfo)
                }
                if (itemGarbageInfoCache.totalSize > 0) {
                    cacheGarbages.add(itemGarbageInfoCache)
                }
            } else {
                // Leftover data gets a single item that all of its paths add into.
                val itemGarbageInfo = GarbageInfoLevelOne()
                itemGarbageInfo.garbageType = GarbageItemType.TYPE_REMAIN_DATA
                itemGarbageInfo.appPackageName = appPackageName
                itemGarbageInfo.appGarbageName = ScanRiskType.ADVERTISING_FOR
                itemGarbageInfo.descp = ApkInstallState.RECOMMENDED_CLEAN_UP
                itemGarbageInfo.extName = appName
                for (pathInfo in paths) {
                    if (callback != null) {
                        callback.onPathFound(pathInfo.getFilePath())
                    }
                    var size: Long = 0
                    if ((Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) &&
                        pathInfo.getFilePath() != null &&
                        Environment.getExternalStorageDirectory() != null
                    ) {
                        size = measureExternalDir(pathInfo, itemGarbageInfo)
                        if ((size > 0) && callback != null) {
                            callback.onSizeFound(size)
                        }
                    }
                }
                if (itemGarbageInfo.totalSize > 0) {
                    remainDataGarbage.add(itemGarbageInfo)
                }
            }
        }
    }

    /**
     * The stored path is resolved against the external storage root. For example,
     * "Android/data/x/cache" becomes "<root>/Android/data/x/cache". A path that is not a directory
     * returns 0 and changes nothing.
     */
    fun measureExternalDir(
        pathInfo: GarbagePathInfo,
        itemGarbageInfo: GarbageInfoLevelOne
    ): Long {
        val path = pathInfo.getFilePath()
        if (path != null) {
            val file = File(Environment.getExternalStorageDirectory(), path)
            if (file.isDirectory) {
                // A fresh child item is used, so the returned size covers only this path.
                val itemInfo = GarbageInfoLevelTwo()
                measureDirectory(file, itemInfo)
                val size = itemInfo.garbageSize
                // Both a file count and a byte total are required, so a directory holding only
                // empty files adds nothing. The size goes into the parent's totalSize and
                // subGarbages and is returned for the caller to report.
                if (itemInfo.filesCount != 0 && size != 0L) {
                    itemInfo.filecatalog = file.path
                    itemInfo.isChecked = true
                    itemInfo.garbageName = pathInfo.getGarbageName()
                    itemInfo.appGarbageName = pathInfo.getAppName()
                    itemGarbageInfo.totalSize = itemGarbageInfo.totalSize + itemInfo.garbageSize
                    itemGarbageInfo.subGarbages.add(itemInfo)
                    return size
                }
            }
        }
        return 0
    }
}
