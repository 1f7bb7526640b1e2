/*
 * Keeps one shared instance that scans for several kinds of garbage in parallel, holds the results
 * in per-kind lists and saves them as JSON in shared preferences so that they load again on the
 * next construction. scanAllGarbage clears the old results, starts four coroutines on an
 * eight-thread pool and blocks on a latch until all four finish; the app-garbage task splits the
 * app list across four more coroutines with their own latch. The class is the callback handed to
 * the scanner, so sizes it reports grow totalSize while a scan runs, and updateTotalSize then
 * replaces that running count with the sum of the lists. Time stamps in the same preferences let
 * callers skip a scan within three minutes or a clean within five.
 */
package app.clean.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.format.DateUtils
import app.bootstrap.AppBootstrap
import app.click.MemInfoReader
import com.torsavio.library.function.clean.garbage.ApkInstallState
import com.torsavio.library.function.clean.garbage.GarbageItemType
import com.torsavio.library.function.clean.garbage.ScanRiskType
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.alibaba.fastjson.JSON

/**
 * 垃圾清理管理器，负责扫描各类垃圾并保存扫描结果
 */
@SuppressLint("StaticFieldLeak")
class GarbageCleanManager : CleanCallback {
	// 总垃圾大小
	var totalSize: Long = 0
		/**
		 * Written only inside the class: by loadScanResult, resetScanResult, onSizeFound and
		 * updateTotalSize.
		 */
		private set

	// 垃圾数据列表
	private val adGarbage: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }
	private val cacheGarbage: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }
	private val uninstallGarbage: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }
	private val apkFiles: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }
	private val systemGarbage: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }
	private val runningApps: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }

	// 系统缓存
	private var appCacheGarbage: GarbageInfoLevelOne? = null

	// 回调接口
	private var listener: ScanCallback? = null
	/**
	 * Set from the app context in init and cleared by destroy; once null, getPreferences returns
	 * null, so the recent checks return false and the save and record calls do nothing.
	 */
	private var context: Context? = null

	// 协程任务
	private var cleanJob: Job? = null
	private var scanJob: Job? = null

	// 线程池和锁
	private val scope: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(8).asCoroutineDispatcher()
	private val lock: Lock by lazy { ReentrantLock() }

	// 是否取消
	private var canceled = false

	/**
	 * Loading here lets the copy getters and totalSize return the last saved scan before any new
	 * scan has run.
	 */
	init {
		context = AppBootstrap.initializer.appContext
		loadScanResult()
	}

	companion object {
		private var instance: GarbageCleanManager? = null

		/**
		 * Synchronized, so concurrent first calls cannot build two instances.
		 */
		@JvmStatic
		@Synchronized
		fun getInstance(): GarbageCleanManager {
			if (instance == null) instance = GarbageCleanManager()
			return instance!!
		}

		/**
		 * After release has closed the thread pool this instance cannot scan again, so the
		 * instance is dropped and the next getInstance builds a fresh one, which reloads the saved
		 * results from preferences.
		 */
		fun destroy() {
			instance?.apply {
				resetScanResult()
				release()
				context = null
			}
			instance = null
			System.gc()
		}
	}

	// region 清理相关
	/**
	 * 是否已取消
	 */
	override fun isCanceled(): Boolean = canceled

	/**
	 * 是否在5分钟内清理过
	 */
	fun isCleanedRecently(): Boolean {
		// With no stored time the default 0 makes the difference huge, so this is false until a
		// clean has been recorded.
		return getPreferences()?.let {
			val lastCleanTime = it.getLong("last_clean_time", 0)
			System.currentTimeMillis() - lastCleanTime < TimeUnit.MINUTES.toMillis(5)
		}?: false
	}

	/**
	 * 记录清理时间和次数
	 */
	fun recordCleanTime() {
		getPreferences()?.let {
			val editor = it.edit()
			val lastCleanTime = it.getLong("last_clean_time", 0)
			editor.putLong("last_clean_time", System.currentTimeMillis())
			// A time from an earlier day, or the default 0, restarts the daily count at 1;
			// otherwise the stored count is incremented.
			if (!DateUtils.isToday(lastCleanTime)) {
				editor.putInt("today_clean_count", 1)
			} else {
				editor.putInt("today_clean_count", it.getInt("today_clean_count", 0) + 1)
			}
			editor.apply()
		}
	}
	// endregion

	// region 扫描相关
	/**
	 * 是否在3分钟内扫描过
	 */
	fun isScannedRecently(): Boolean {
		// Same pattern as isCleanedRecently with a three-minute window; a missing time gives
		// false.
		return getPreferences()?.let {
			val lastScanTime = it.getLong("last_scan_time", 0)
			System.currentTimeMillis() - lastScanTime < TimeUnit.MINUTES.toMillis(3)
		}?: false
	}

	/**
	 * 记录扫描时间
	 */
	fun recordScanTime() {
		getPreferences()?.edit()?.putLong("last_scan_time", System.currentTimeMillis())?.apply()
	}

	/**
	 * 扫描所有垃圾
	 */
	@Synchronized
	fun scanAllGarbage() {
		try {
			// When the lock cannot be taken at once, the else branch waits for it and then returns
			// without scanning, and the finally releases it again.
			if (lock.tryLock()) {
				// A scan recorded less than three minutes ago leaves the previous results in
				// place.
				if (isScannedRecently()) return
				
				// The lists must be emptied first, because task 3 only appends to systemGarbage
				// and totalSize grows through onSizeFound while the scan runs.
				resetScanResult()
				
				// One count per launched task below; each task counts down only after its result
				// is stored, so await returns once all four lists are filled.
				val countDownLatch = CountDownLatch(4)
				scanJob = GlobalScope.launch(scope) {
					// 任务1：扫描应用垃圾
					launch(scope) {
						ScanGarbageForAppsTask().run()
						countDownLatch.countDown()
					}
					
					// 任务2：扫描APK文件
					launch(scope) {
						apkFiles.clear()
						apkFiles.addAll(
							GarbageScanner.findApkFiles(AppBootstrap.initializer.appContext, this@GarbageCleanManager)
						)
						countDownLatch.countDown()
					}
					
					// 任务3：扫描媒体缓存和内存垃圾
					launch(scope) {
						systemGarbage.addAll(
							GarbageScanner.scanMediaCache(AppBootstrap.initializer.appContext, this@GarbageCleanManager)
						)
						systemGarbage.add(createMemoryGarbage())
						countDownLatch.countDown()
					}
					
					// 任务4：扫描系统缓存
					launch(scope) {
						// API 26 and up scans system caches; older versions scan package caches.
						val subGarbages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							GarbageScanner.scanSystemCaches(AppBootstrap.initializer.appContext, this@GarbageCleanManager)
						} else {
							GarbageScanner.scanPackageCaches(AppBootstrap.initializer.appContext, this@GarbageCleanManager)
						}
						
						// A null result leaves appCacheGarbage null, so copyCacheGarbage and
						// updateTotalSize skip it.
						subGarbages?.let {
							// Wraps every returned item under one system-cache entry whose
							// totalSize is the sum of their garbageSize, for example 100 and 250
							// giving 350.
							appCacheGarbage = GarbageInfoLevelOne()
							appCacheGarbage?.appGarbageName = ScanRiskType.SYSTEM_CACHE
							appCacheGarbage?.garbageType = GarbageItemType.TYPE_CACHE
							it.forEach { subGarbage ->
								appCacheGarbage!!.subGarbages.add(subGarbage)
								appCacheGarbage!!.totalSize += subGarbage.garbageSize
							}
						}
						countDownLatch.countDown()
					}
				}
				// Blocks the calling thread until all four tasks have counted down.
				countDownLatch.await()
				
				// 更新总大小
				updateTotalSize()
				saveScanResult()
				canceled = false
				// Written only after the results are saved, so isScannedRecently stays false for a
				// scan that threw before this point.
				recordScanTime()
			} else {
				lock.lock()
			}
		} catch (e: Exception) {
		} finally {
			lock.unlock()
		}
	}

	/**
	 * 释放资源
	 */
	fun release() {
		// Each step runs inside one try, so an exception from one step skips the steps after it.
		try {
			listener = null
			cleanJob?.cancel()
			scanJob?.cancel()
			scope.cancel()
			scope.cancelChildren()
			scope.close()
			lock.unlock()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * 重置扫描结果
	 */
	fun resetScanResult() {
		// runningApps is left as loaded.
		totalSize = 0
		adGarbage.clear()
		cacheGarbage.clear()
		uninstallGarbage.clear()
		apkFiles.clear()
		systemGarbage.clear()
		appCacheGarbage = null
		canceled = false
	}
	// endregion

	// region 数据持久化
	/**
	 * 获取SharedPreferences
	 */
	private fun getPreferences(): SharedPreferences? {
		return context?.getSharedPreferences("garbage_clean_config", Context.MODE_PRIVATE)
	}

	/**
	 * 保存扫描结果
	 */
	fun saveScanResult() {
		// Every key is staged on one editor and apply writes them together without waiting for the
		// disk.
		getPreferences()?.edit()?.apply {
			putLong("last_scan_garbage_size", totalSize)
			
			// An empty list removes its key, so the next start does not load an earlier scan's
			// items for it.
			if (adGarbage.isNotEmpty()) {
				putString("last_scan_all_ad_garbage", JSON.toJSONString(adGarbage))
			} else remove("last_scan_all_ad_garbage")
			if (cacheGarbage.isNotEmpty()) {
				putString("last_scan_all_cache_garbage", JSON.toJSONString(cacheGarbage))
			} else remove("last_scan_all_cache_garbage")
			if (uninstallGarbage.isNotEmpty()) {
				putString("last_scan_all_uninstall_garbage", JSON.toJSONString(uninstallGarbage))
			} else remove("last_scan_all_uninstall_garbage")
			if (apkFiles.isNotEmpty()) {
				putString("last_scan_all_apk_files", JSON.toJSONString(apkFiles))
			} else remove("last_scan_all_apk_files")
			if (systemGarbage.isNotEmpty()) {
				putString("last_scan_all_system_garbage", JSON.toJSONString(systemGarbage))
			} else remove("last_scan_all_system_garbage")
			
			// With no system-cache entry the key is stored as an empty string rather than removed.
			appCacheGarbage?.let {
				putString("last_scan_app_cache", JSON.toJSONString(it))
			}?: putString("last_scan_app_cache", "")
			
			// An empty runningApps list leaves the previously stored key unchanged.
			if (runningApps.isNotEmpty()) {
				putString("last_scan_all_app_running", JSON.toJSONString(runningApps))
			}
			
			apply()
		}
	}

	/**
	 * 加载扫描结果
	 */
	private fun loadScanResult() {
		// A missing key leaves that list as it was, which is empty when called from init.
		getPreferences()?.let {
			totalSize = it.getLong("last_scan_garbage_size", 0)
			
			it.getString("last_scan_all_ad_garbage", null)?.let { value ->
				adGarbage.clear()
				adGarbage.addAll(JSON.parseArray(value, GarbageInfoLevelOne::class.java))
			}
			
			it.getString("last_scan_all_cache_garbage", null)?.let { value ->
				cacheGarbage.clear()
				cacheGarbage.addAll(JSON.parseArray(value, GarbageInfoLevelOne::class.java))
			}
			
			it.getString("last_scan_all_uninstall_garbage", null)?.let { value ->
				uninstallGarbage.clear()
				uninstallGarbage.addAll(JSON.parseArray(value, GarbageInfoLevelOne::class.java))
			}
			
			it.getString("last_scan_all_apk_files", null)?.let { value ->
				apkFiles.clear()
				apkFiles.addAll(JSON.parseArray(value, GarbageInfoLevelOne::class.java))
			}
			
			it.getString("last_scan_all_system_garbage", null)?.let { value ->
				systemGarbage.clear()
				systemGarbage.addAll(JSON.parseArray(value, GarbageInfoLevelOne::class.java))
			}
			
			it.getString("last_scan_all_app_running", null)?.let { value ->
				runningApps.clear()
				runningApps.addAll(JSON.parseArray(value, GarbageInfoLevelOne::class.java))
			}
			
			it.getString("last_scan_app_cache", null)?.let { value ->
				appCacheGarbage = JSON.parseObject(value, GarbageInfoLevelOne::class.java)
			}
		}
	}
	// endregion

	// region 数据获取
	/**
	 * 获取总垃圾大小
	 */
	fun getTotalSizeValue(): Long = totalSize

	/**
	 * 获取广告垃圾列表
	 */
	fun copyAdGarbage(): List<GarbageInfoLevelOne> = adGarbage.toMutableList()

	/**
	 * 获取缓存垃圾列表
	 */
	fun copyCacheGarbage(): List<GarbageInfoLevelOne> {
		// Returns a new list with the system-cache entry appended last; the items themselves are
		// the same objects as those held here.
		val result = cacheGarbage.toMutableList()
		appCacheGarbage?.let { result.add(it) }
		return result
	}

	/**
	 * 获取卸载残留垃圾列表
	 */
	fun copyUninstallGarbage(): List<GarbageInfoLevelOne> = uninstallGarbage.toMutableList()

	/**
	 * 获取APK文件列表
	 */
	fun copyApkFiles(): List<GarbageInfoLevelOne> = apkFiles.toMutableList()

	/**
	 * 获取系统垃圾列表
	 */
	fun copySystemGarbage(): List<GarbageInfoLevelOne> = systemGarbage.toMutableList()

	/**
	 * 更新总大小
	 */
	fun updateTotalSize() {
		// For example, lists totalling 10, 20, 30, 40 and 50 plus a system-cache entry of 5 give
		// 155; runningApps is not counted.
		totalSize = sumSize(adGarbage) + sumSize(apkFiles) + sumSize(systemGarbage) + 
			sumSize(cacheGarbage) + sumSize(uninstallGarbage)
		appCacheGarbage?.let {
			totalSize += it.totalSize
		}
	}

	/**
	 * 计算列表总大小
	 */
	fun sumSize(list: List<GarbageInfoLevelOne>): Long {
		// Adds each item's own totalSize, not its sub-items; an empty list gives 0.
		var size = 0L
		list.forEach {
			size += it.totalSize
		}
		return size
	}

	/**
	 * 创建内存垃圾项
	 */
	fun createMemoryGarbage(): GarbageInfoLevelOne {
		return GarbageInfoLevelOne().apply {
			garbageType = GarbageItemType.TYPE_MEMORY
			// The kernel's page cache is read in KiB and multiplied by 1024; for example, 512 becomes 524288.
			totalSize = MemInfoReader.readMemInfoValue("Cached") * 1024
			appGarbageName = ScanRiskType.MEMORY_CACHE
			descp = ApkInstallState.RECOMMENDED_CLEAN_UP
		}
	}
	// endregion

	// region 回调实现
	/**
	 * 发现路径回调
	 */
	override fun onPathFound(path: String) {
		// With no listener set the path is dropped.
		listener?.onPathFound(path)
	}

	/**
	 * 发现大小回调
	 */
	override fun onSizeFound(size: Long) {
		// The running total grows during a scan and is overwritten by updateTotalSize once the
		// scan finishes.
		totalSize += size
		listener?.onSizeFound(size)
	}

	/**
	 * 设置监听器
	 */
	fun setScanCallback(listener: ScanCallback) {
		this.listener = listener
	}
	// endregion

	// region 扫描任务
	/**
	 * 扫描应用垃圾任务
	 */
	inner class ScanGarbageForAppsTask {
		fun run() {
			// The app list comes from the database, not from the device's installed packages at
			// scan time.
			val appInfos = GarbageDatabase.get().queryAppInfos()
			val totalCount = appInfos.size
			
			// 分割任务为4个子任务，余下的应用归入最后一个子任务
			val quarter = totalCount / 4
			// For example, 10 apps give quarter 2 and slices of 2, 2, 2 and 4; fewer than 4 apps
			// give quarter 0, so every app goes to the last slice.
			val subTask1 = appInfos.subList(0, quarter)
			val subTask2 = appInfos.subList(quarter, quarter * 2)
			val subTask3 = appInfos.subList(quarter * 2, quarter * 3)
			val subTask4 = appInfos.subList(quarter * 3, totalCount)
			
			// Without a context the three lists keep their contents and run returns at once.
			context?.let { ctx ->
				val allAd = Collections.synchronizedList(mutableListOf<GarbageInfoLevelOne>())
				val allCache = Collections.synchronizedList(mutableListOf<GarbageInfoLevelOne>())
				val allUninstall = Collections.synchronizedList(mutableListOf<GarbageInfoLevelOne>())
				val countDownLatch = CountDownLatch(4)
				
				// All four subtasks add to the same three synchronized result lists.
				cleanJob = GlobalScope.launch(scope) {
					launch {
						GarbageScanner.collectGarbage(ctx, subTask1, allAd, allCache, allUninstall, this@GarbageCleanManager)
						countDownLatch.countDown()
					}
					launch {
						GarbageScanner.collectGarbage(ctx, subTask2, allAd, allCache, allUninstall, this@GarbageCleanManager)
						countDownLatch.countDown()
					}
					launch {
						GarbageScanner.collectGarbage(ctx, subTask3, allAd, allCache, allUninstall, this@GarbageCleanManager)
						countDownLatch.countDown()
					}
					launch {
						GarbageScanner.collectGarbage(ctx, subTask4, allAd, allCache, allUninstall, this@GarbageCleanManager)
						countDownLatch.countDown()
					}
				}
				// Blocks this pool thread until all four collectors have finished.
				countDownLatch.await()
				
				// The shared lists are replaced only after every subtask is done, so readers never
				// see a partial app result.
				adGarbage.clear()
				adGarbage.addAll(allAd)
				cacheGarbage.clear()
				cacheGarbage.addAll(allCache)
				uninstallGarbage.clear()
				uninstallGarbage.addAll(allUninstall)
			}
		}
	}
	// endregion
}
