/*
 * Runs a junk-file scan and cleanup and feeds its results to the UI through LiveData.
 * loadExpandData starts the scan on an eight-thread pool and registers a callback that streams the
 * current path and the running total. When the scan ends, onScanFinished runs on the main thread,
 * fills in the five group headers and selects everything. changeExpandItemSelectState toggles one
 * child and adjusts both the group's checked size and the overall selected size. cleanAllSelected
 * deletes the checked children and posts the shrinking remainder. The headers from
 * initItemBeanList and the groups from getScanResult share one order (cache, ad, uninstall
 * residue, install package, other) and are matched by index.
 */
package com.torsavio.library.function.clean

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bootstrap.AppBootstrap
import app.clean.model.CleanExpandItemBean
import app.clean.model.CleanItemBean
import app.clean.model.GarbageCleanManager
import app.clean.model.FileDeleteUtils
import app.clean.model.GarbageInfoLevelOne
import app.clean.model.ScanCallback
import com.torsavio.library.R
import com.torsavio.library.function.clean.garbage.GarbageCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

class CleanViewModel : ViewModel() {

    /**
     * Starts at 0 so observers get a number before any scan reports; the scan callback and
     * onScanFinished post the manager's total into it.
     */
    private val mTotalSize = MutableLiveData(0L)
    /**
     * Has no initial value; updateSelectedSize treats null as 0.
     */
    private val mSelectedSize = MutableLiveData<Long>()
    private val mItemBeanList = MutableLiveData<List<CleanItemBean>>()
    private val mExpandLiveData = MutableLiveData<List<List<CleanExpandItemBean>>>()
    private val mScanningFile = MutableLiveData<String>()
    private var mScanFileJob: Job? = null
    /**
     * loadExpandData and cleanAllSelected both launch on this pool, and clearData cancels and
     * closes it.
     */
    private var cleanThreads: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(8).asCoroutineDispatcher()

    /**
     * Holds the bytes still left to delete while cleanAllSelected runs; mCleanGarbageComplete
     * turns true once its loop ends.
     */
    private val mCleanGarbageSize = MutableLiveData<Long>()
    private val mCleanGarbageComplete = MutableLiveData<Boolean>()

    /**
     * 对GarbageInfo对象集合进行转换，生成UI上需要展示的CleanExpandItemBean类型
     */
    private fun garbageInfoList2BeanList(srcList: List<GarbageInfoLevelOne>?, type: Int): List<CleanExpandItemBean> {
        val context = AppBootstrap.initializer.appContext
        val resources = context.resources
        val packageManager = context.packageManager
        val itemBeanList = mutableListOf<CleanExpandItemBean>()
        // A null srcList gives an empty list, and every bean starts checked (true). Type 0 uses
        // the file icon and type 1 the ad icon. Any other type tries to load the owning app's icon
        // and falls back to the file icon when the package name is empty or the package is not
        // installed.
        srcList?.apply {
            isNotEmpty().let {
                for (item in this) {
                    when (type) {
                        0 -> {
                            //文件
                            itemBeanList.add(
                                CleanExpandItemBean(
                                    R.drawable.ic_file, item.appGarbageName,
                                    true, null, item
                                )
                            )
                        }
                        1 -> {
                            //广告
                            itemBeanList.add(CleanExpandItemBean(R.drawable.ic_ad, item.appGarbageName, true, null, item))
                        }
                        else -> {
                            //缓存
                            if (!TextUtils.isEmpty(item.appPackageName) && packageManager != null) {
                                // Passes icon resource 0 together with the loaded Drawable;
                                // getAppIcon throws NameNotFoundException for an unknown package,
                                // which the catch below turns into a file-icon bean.
                                try {
                                    itemBeanList.add(
                                        CleanExpandItemBean(
                                            0,
                                            item.appGarbageName,
                                            true,
                                            getAppIcon(item.appPackageName!!, packageManager),
                                            item
                                        )
                                    )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    itemBeanList.add(
                                        CleanExpandItemBean(
                                            R.drawable.ic_file,
                                            item.appGarbageName,
                                            true,
                                            null,
                                            item
                                        )
                                    )
                                }

                            } else {
                                itemBeanList.add(
                                    CleanExpandItemBean(
                                        R.drawable.ic_file,
                                        item.appGarbageName,
                                        true,
                                        null,
                                        item
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return itemBeanList
    }

    /**
     * Looks up ApplicationInfo with no flags and loads its icon; NameNotFoundException is left for
     * the caller to handle.
     */
    private fun getAppIcon(packageName: String, manager: PackageManager): Drawable {
        var applicationInfo: ApplicationInfo
        applicationInfo = manager.getApplicationInfo(packageName, 0)
        return applicationInfo.loadIcon(manager)
    }

    /**
     * Builds five groups from copies held by GarbageCleanManager, in the same order as the
     * headers. Cache and uninstall residue use type 2 (app icon), ads use type 1, and APKs and
     * system garbage use type 0. For example, three cache entries and nothing else give [[3
     * beans], [], [], [], []].
     */
    internal fun getScanResult(): List<List<CleanExpandItemBean>> {
        val resultList: MutableList<List<CleanExpandItemBean>> = mutableListOf()
        val garbageCleanManager = GarbageCleanManager.getInstance()
        resultList.add(
            garbageInfoList2BeanList(
                garbageCleanManager.copyCacheGarbage(),
                2
            )
        )
        resultList.add(
            garbageInfoList2BeanList(
                garbageCleanManager.copyAdGarbage(),
                1
            )
        )
        resultList.add(
            garbageInfoList2BeanList(
                garbageCleanManager.copyUninstallGarbage(),
                2
            )
        )
        resultList.add(
            garbageInfoList2BeanList(
                garbageCleanManager.copyApkFiles(),
                0
            )
        )
        resultList.add(
            garbageInfoList2BeanList(
                garbageCleanManager.copySystemGarbage(),
                0
            )
        )
        return resultList
    }


    /**
     * Sets the value directly rather than posting it, so this must run on the main thread;
     * getItemBeanLiveData calls it only when there is no value yet.
     */
    private fun initItemBeanList() {
        val itemBeanList = mutableListOf<CleanItemBean>()
        itemBeanList.add(CleanItemBean().apply {
            garbageType = GarbageCategory.CACHE_GARBAGE
        })
        itemBeanList.add(CleanItemBean().apply {
            garbageType = GarbageCategory.AD_GARBAGE
        })
        itemBeanList.add(CleanItemBean().apply {
            garbageType = GarbageCategory.UNLOAD_RESIDUE
        })
        itemBeanList.add(CleanItemBean().apply {
            garbageType = GarbageCategory.INSTALL_PACKAGE
        })
        itemBeanList.add(CleanItemBean().apply {
            garbageType = GarbageCategory.OTHER_GARBAGE
        })
        mItemBeanList.value = itemBeanList
    }

    /**
     * Runs on the main thread after loadExpandData's scan. Per-group sizes are filled in only when
     * both lists exist and have the same length, so that index i of the result lines up with
     * header i.
     */
    internal fun onScanFinished(result: List<List<CleanExpandItemBean>>?) {
        val garbageCleanManager = GarbageCleanManager.getInstance()
        mTotalSize.postValue(garbageCleanManager.totalSize)
        mExpandLiveData.postValue(result)
        val itemBeanList = mItemBeanList.value
        val resources = AppBootstrap.initializer.appContext.resources
        if (itemBeanList != null && result != null && result.size == itemBeanList.size) {
            for (index in itemBeanList.indices) {
                val item = itemBeanList[index]
                // For example, a group whose children are 100 and 250 bytes gets state 1, size 350
                // and checked size 350; an empty group gets state 2 and size 0.
                item.iconState = R.drawable.ic_checked
                val childItems = result[index]
                var totalGarbageFileSize = 0L    //计算垃圾文件大小
                for (garbageFile in childItems) {
                    totalGarbageFileSize += garbageFile.garbageSize
                }
                item.state =
                    if (childItems.isEmpty()) 2 else 1    //更新普通清理的勾选状态
                item.size = totalGarbageFileSize      //更新普通清理标题的大小显示
                item.setCheckedSize(totalGarbageFileSize)     //更新普通清理标题的垃圾总大小
            }
        }
        // Posts the same list instance, so observers see the beans that were mutated in place.
        mItemBeanList.postValue(itemBeanList)
        // The selected total starts at the manager's total rather than at the sum of the groups,
        // since every child bean begins checked.
        garbageCleanManager.totalSize
            .also { totalSize -> mSelectedSize.postValue(totalSize) }     //更新选中总大小
    }

    /**
     * Blocks the calling thread until scanAllGarbage returns, then collects the results.
     */
    private fun scanGarbage(): List<List<CleanExpandItemBean>> {
        GarbageCleanManager.getInstance().scanAllGarbage()
        return getScanResult()
    }

    /**
     * Adds a signed delta using setValue, so callers must be on the main thread. For example, 500
     * plus -200 gives 300.
     */
    private fun updateSelectedSize(selectedSize: Long) {
        val currentSelectedSize = mSelectedSize.value ?: 0L
        val temp = currentSelectedSize + selectedSize
        mSelectedSize.value = temp
    }

    /**
     * Positions beyond the data are ignored. The group index is used for both the child data and
     * the header list, relying on the two lists sharing one order.
     */
    fun changeExpandItemSelectState(groupPosition: Int, childPosition: Int) {
        if (mExpandLiveData.value != null) {
            val expandData = mExpandLiveData.value
            expandData?.apply {
                if (size > groupPosition) {
                    val expandGroupData = expandData[groupPosition]
                    if (expandGroupData.size > childPosition) {
                        val isChecked = expandGroupData[childPosition].isChecked
                        expandGroupData[childPosition].isChecked = !isChecked  //更新展开项的选中状态
                        val itemBeanList = mItemBeanList.value
                        itemBeanList?.apply {
                            val itemBean = itemBeanList[groupPosition]
                            val selectedSize = expandGroupData[childPosition].garbageSize
                            // For example, unchecking a 200-byte child in a group whose checked
                            // size is 350 leaves 150 and lowers the overall selected size by 200;
                            // checking it again adds both back.
                            itemBean.setCheckedSize(itemBean.checkedSize + if (isChecked) -selectedSize else selectedSize)      //更新展开列表中所有选中子项的Size之和
                            updateSelectedSize(if (isChecked) -selectedSize else selectedSize)  //更新自己选中总大小
                            mItemBeanList.value?.get(groupPosition)?.apply {
                                this?.setCheckedSize(itemBean.checkedSize)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the pool thread, so it reads LiveData values that the main thread may still be
     * updating.
     */
    fun cleanAllSelected() {
        GlobalScope.launch(cleanThreads) {
            // Starts from the selected total, so the posted remainder reaches 0 only if the
            // checked sizes add up to it.
            var remaining = mSelectedSize.value ?: 0L
            mCleanGarbageSize.postValue(remaining)
            GarbageCleanManager.getInstance().recordCleanTime()
            val expandData = mExpandLiveData.value
            var i = 0
            // With no scan result, nothing is deleted and completion is never posted.
            if (expandData != null) {
                try {
                    val iterator = expandData.iterator()
                    while (iterator.hasNext()) {
                        val expandGroupData = iterator.next()
                        val childItemIterator = expandGroupData.iterator()
                        while (childItemIterator.hasNext()) {
                            val clearItemBean = childItemIterator.next()
                            if (clearItemBean.isChecked) {    //遍历选中项清理
                                // Only checked beans are deleted; unchecked ones stay in place.
                                FileDeleteUtils.delete(
                                    AppBootstrap.initializer.appContext,
                                    clearItemBean.garbageInfo
                                )
                                // Only the first two deletions each pause 500 ms; once i reaches 2
                                // this branch is skipped.
                                if (i == 0 || i == 1) {
                                    SystemClock.sleep(500)
                                    i++
                                }
                                // This subtracts from the running value that started at the
                                // selected total, kept here rather than read back from the
                                // LiveData, whose posted value reaches it only on the main thread.
                                remaining -= clearItemBean.garbageSize
                                mCleanGarbageSize.postValue(remaining)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                // Posted whether the loop finished or was cut short by an exception, which is
                // swallowed.
                mCleanGarbageComplete.postValue(true)
            }
        }
    }

    /**
     * Cancels the scan job and its children, then cancels and closes the shared pool, and finally
     * destroys the manager singleton. Any exception is printed and not rethrown.
     */
    fun clearData() {
        try {
            mScanFileJob?.cancelChildren()
            mScanFileJob?.cancel()
            cleanThreads.cancel()
            cleanThreads.cancelChildren()
            cleanThreads.close()
            GarbageCleanManager.destroy()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun getCleanGarbageComplete(): MutableLiveData<Boolean> {
        return mCleanGarbageComplete
    }

    fun getCleanGarbageSize(): MutableLiveData<Long> {
        return mCleanGarbageSize
    }


    /**
     * The callback is registered after the launch on the pool, and scan results go to
     * onScanFinished on the main thread. onPathFound posts the current path. onSizeFound ignores
     * its argument and reposts the manager's running total.
     */
    fun loadExpandData() {
        mScanFileJob = GlobalScope.launch(cleanThreads) {
            scanGarbage()
            withContext(Dispatchers.Main) {
                onScanFinished(getScanResult())
            }
        }
        val garbageCleanManager = GarbageCleanManager.getInstance()
        garbageCleanManager.setScanCallback(object : ScanCallback {
            override fun onPathFound(path: String) {
                mScanningFile.postValue(path)
            }

            override fun onSizeFound(size: Long) {
                mTotalSize.postValue(garbageCleanManager.totalSize)
            }
        })
    }

    fun getTotalGarbageSize(): LiveData<Long> {
        return mTotalSize
    }

    fun getSelectedGarbageSize(): LiveData<Long> {
        return mSelectedSize
    }

    /**
     * Creates the five headers on first access using setValue, so the first call must come from
     * the main thread.
     */
    fun getItemBeanLiveData(): LiveData<List<CleanItemBean>> {
        if (mItemBeanList.value == null) {
            initItemBeanList()
        }
        return mItemBeanList
    }

    fun getExpandLiveData(): LiveData<List<List<CleanExpandItemBean>>> {
        return mExpandLiveData
    }

    fun getScanningFile(): LiveData<String> {
        return mScanningFile
    }

    companion object {
        private const val TAG = "CleanViewModel"
    }
}
