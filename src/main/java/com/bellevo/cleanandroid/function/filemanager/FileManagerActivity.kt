/*
 * Lists one kind of media file (video, image, audio, document or big file) grouped into tabs by
 * top-level folder under internal storage, and lets the user select and delete them. initView
 * reads the intent extras, picks the item binder and layout manager, and observes the matching
 * FileDataProvider LiveData. Each emitted list goes through parseVideosData into mTabMediums,
 * which updateTab turns into tabs; selecting a tab fills the adapter with fresh SelectableFileItem
 * wrappers. Selection lives in selectMediaFile and selectAll, kept in step by checkSelectItem, the
 * checkbox listener and onResume, and checkDeleteView renders it. deleteFiles removes files on
 * TaskRunner, edits mTabMediums, then reloads or relabels tabs on the UI thread.
 */
package com.bellevo.cleanandroid.function.filemanager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.zenralix.matrix.DeviceUtils
import com.zenralix.uniads.AdWrapper
import com.zenralix.uniads.AdRegistry
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.Ad
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecActivityFmImageVideoBinding
import com.bellevo.cleanandroid.function.filemanager.viewitem.FileItemBinder
import com.bellevo.cleanandroid.function.filemanager.viewitem.ImageVideoItemBinder
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import utils.StorageUtils
import app.click.Toaster
import utils.formatSize
import app.click.ClickFilter
import adcontrol.AdManager
import app.ads2.AdPageLauncher
import files.FileItem
import model.SelectableFileItem
import app.tracking.Tracker
import app.tracking.JsonBuilder
import app.ads.api.AdLifecycleListener
import app.ads.api.AdLoadListener
import app.ads.api.FullScreenAd
import app.ads.api.ViewAd
import tasks.TaskRunner
import logging.Logger
import media.MediaStoreUtil
import ui.dialog.LoadingDialog
import ui.dialog.ItemClickListener
import ui.dialog.DeleteConfirmDialog
import app.dialog3.BaseDialog
import app.dialog2.ConfirmStopDialog
import filedata.FileDataProvider
import filedata.FileRepository
import com.fileandroid.server.ctsward.R

/**
 * Implements the EasyPermissions callbacks so that storage permission results, forwarded from
 * onRequestPermissionsResult, reach onPermissionsGranted and onPermissionsDenied.
 */
class FileManagerActivity : BaseActivity<BaseViewModel, LbesecActivityFmImageVideoBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Assigned to the base context at the start of initView; storage paths, MediaStoreUtil,
     * permission checks and toasts all read it, so nothing may use it before initView runs.
     */
    private lateinit var context: Context
    /**
     * Replaced by a new ConfirmStopDialog on every showDeterrentDialog call.
     */
    private var deterrentDialog: BaseDialog? = null
    /**
     * Banner view ad currently attached to adContainer; closeAndRecycleAd releases it before a new
     * one is stored and when the activity listener reports an ad event.
     */
    private var expressAdsCache: ViewAd? = null
    private lateinit var fileDataProvider: FileDataProvider
    private var isKsFullScreenAd = false
    /**
     * Created lazily by showProgress and reused for every later delete.
     */
    private var mDialog: LoadingDialog? = null

    /**
     * Items are SelectableFileItem wrappers for the selected tab; many methods dereference it with
     * !!, so they rely on initView having created it.
     */
    var multiTypeAdapter: MultiTypeAdapter? = null
    /**
     * True when every adapter item is selected; each change is copied into binding.selectAll so
     * the layout follows it.
     */
    private var selectAll = false
    var source: String? = ""
    /**
     * Compared against media_type_video, _image, _audio, _doc and _bigfile to choose the loader,
     * binder, title and count text.
     */
    var media_type: String? = ""
    /**
     * The notNull delegate throws if this is read before initView assigns it; it becomes -1 when
     * the extra is missing.
     */
    var id by Delegates.notNull<Int>()
    /**
     * Maps a folder name to its files, plus the _al0_al_ key holding every file. It is written
     * from the TaskRunner block in deleteFiles as well as on the main thread. Iteration order is
     * not insertion order, so folder tabs after the first come in map order.
     */
    private var mTabMediums = ConcurrentHashMap<String, ArrayList<FileItem>>()
    /**
     * Tag of the currently selected tab; starts at the all-files key.
     */
    private var selectTab = "_al0_al_"
    /**
     * Selected wrappers; deleteFiles reads it for the files to delete, and it is cleared after
     * each delete and on every tab change.
     */
    private val selectMediaFile = ArrayList<SelectableFileItem>()

    /**
     * Tracking label set in initView to video, picture, voice, big_file or document; it stays
     * empty for any other media_type.
     */
    var td_mediatype = ""

    /**
     * Enables the delete bar only when something is selected and shows the summed size of the
     * selection, e.g. files of 1,000 and 2,048 bytes give 3,048 bytes passed to formatSize.
     */
    private fun checkDeleteView(){
        binding.layoutBottom.isEnabled = selectMediaFile.size != 0
        if (selectMediaFile.size == 0) {
            binding.tvFileSize.text = "0KB"
            binding.tvFileSize.setTextColor(Color.parseColor("#ffffff"))
        } else {
            var size = 0L
            for (fileItem in selectMediaFile) {
                size += fileItem.file.size
            }
            binding.tvFileSize.text = size.formatSize()
            binding.tvFileSize.setTextColor(Color.parseColor("#FFFFFB00"))
        }

        // The count shown is the adapter's item count, the size of the current tab, not the number
        // selected; only video and image counts are refreshed here.
        multiTypeAdapter?.let {
            if (media_type == "media_type_video") {
                binding.tvFileVideoCount.text = getString(R.string.video_file_count, it.items.size)
            } else if (media_type == "media_type_image") {
                binding.tvFileVideoCount.text = getString(R.string.file_image_count, it.items.size)
            }
        }
    }

    /**
     * On a TaskRunner thread, takes the first OTG path whose last segment differs from both
     * getInternalPath and getExternalPath, and registers that last segment with MediaStoreUtil.
     * Returns early when there are no OTG paths or none passes the check.
     */
    private fun checkOTGPath() {
        TaskRunner.execute {
            val list = StorageUtils.getOtgPaths(context) ?: return@execute
            var newPath: String? = null
            for (path in list) {
                if (
                    path.substringAfterLast('/') != StorageUtils.getInternalPath(context)
                    && path.substringAfterLast('/') != StorageUtils.getExternalPath(context)
                ) {
                    newPath = path;
                    break;
                }
            }
            newPath ?: return@execute

            // The scanning flag is set before the name is added and made the current path.
            MediaStoreUtil.getInstance(context).scanning = true
            val name = newPath.substringAfterLast('/')
            MediaStoreUtil.getInstance(context).addPath(name)
            MediaStoreUtil.getInstance(context).setPath(name)
        }
    }

    /**
     * Marks every adapter item with the new state and rebuilds selectMediaFile to hold either all
     * items or none, so the two never disagree after a select-all toggle.
     */
    private fun checkSelectItem(selectAll: Boolean) {
        this.selectAll = selectAll
        binding.selectAll = selectAll
        // The cast to SelectableFileItem holds because onTabSelected only ever fills the adapter
        // with those wrappers.
        val items = multiTypeAdapter!!.items
        for (item in items) {
            (item as SelectableFileItem).isSelected = selectAll
        }
        if (selectAll) {
            selectMediaFile.clear()
            selectMediaFile.addAll(items as List<SelectableFileItem>)
        } else {
            selectMediaFile.clear()
        }
        checkDeleteView()
        multiTypeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Nulling the field after recycle makes a repeated call a no-op.
     */
    private fun closeAndRecycleAd() {
        expressAdsCache?.recycle()
        expressAdsCache = null
    }

    /**
     * The total is summed on the main thread before the background work, so the toast can report
     * the freed size after the selection has been cleared. A non-cancelable progress dialog stays
     * up until one of the reset paths hides it.
     */
    private fun deleteFiles() {
        showProgress(false)
        var totalSize = 0L
        for (mediaItem in selectMediaFile) {
            totalSize += mediaItem.file.size
        }

        TaskRunner.execute {
            val selectFiles = java.util.ArrayList<String?>()
            // A single try wraps the whole loop, so an exception on one file ends the loop and
            // later files are left in place.
            try {
                for (selectItem in selectMediaFile) {
                    selectFiles.add(selectItem.file.path)
                    MediaStoreUtil.remove(context, selectItem.file.path)
                    val file = File(selectItem.file.path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Three cases follow: a folder tab with everything selected, a folder tab with a
            // partial selection, and the all-files tab.
            if (selectTab != "_al0_al_") {
                val allThumbList: ArrayList<FileItem>? = mTabMediums["_al0_al_"]
                val currentThumbList: ArrayList<FileItem>? = mTabMediums[selectTab]
                val selectThumb = java.util.ArrayList<FileItem>()
                for (mediaItem in selectMediaFile) {
                    selectThumb.add(mediaItem.file)
                }
                // The deleted FileItems are dropped from both the all-files list and the current
                // folder list before the branch-specific work.
                allThumbList?.removeAll(selectThumb)
                currentThumbList?.removeAll(selectThumb)

                // 如果是全选删除
                if (selectAll) {
                    try {
                        val deleteList = mTabMediums[selectTab]
                        mTabMediums.remove(selectTab)
                        // deleteList!! throws when the folder entry is missing; the catch only
                        // prints it and the reload still runs.
                        mTabMediums["_al0_al_"]?.removeAll(deleteList!!)

                        MediaStoreUtil.scanPath(
                            context,
                            selectMediaFile[0].file.parentPath
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    reloadData()
                    runOnUiThread {
                        selectMediaFile.clear()
                        checkDeleteView()
                        updateTab()
                        hideProgress()
                    }
                } else {
                    // A partial delete rescans only the first selected file's parent and edits the
                    // map locally without reloading; the adapter and the two affected tab labels
                    // are then updated by resetAfterDelete.
                    try {
                        val path = selectMediaFile[0].file.parentPath
                        MediaStoreUtil.scanPath(context, path)

                        for (selectItem in selectMediaFile) {
                            val name = getNameFromPath(selectItem.file.path)
                            mTabMediums[name]!!.remove(selectItem.file)
                            mTabMediums["_al0_al_"]!!.remove(selectItem.file)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    runOnUiThread { resetAfterDelete(totalSize) }
                }
            } else {
                // On the all-files tab, every selected file's parent is rescanned, and a folder
                // entry that becomes empty is removed so its tab disappears when updateTab
                // rebuilds the strip.
                try {
                    for (selectItem in selectMediaFile) {
                        val path = selectItem.file.parentPath
                        MediaStoreUtil.scanPath(context, path)
                        val name = getNameFromPath(path)
                        mTabMediums[name]?.remove(selectItem.file)
                        mTabMediums["_al0_al_"]?.remove(selectItem.file)

                        if (mTabMediums[name]?.size == 0) {
                            mTabMediums.remove(name)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                reloadData()
                runOnUiThread { resetAfterDeleteOnTab(totalSize) }
            }
        }
    }

    /**
     * Removes the deleted wrappers from the adapter's list in place; the cast assumes that list is
     * the ArrayList set in onTabSelected. If items remain, only the current folder's tab label and
     * the all-files tab label are recomputed; an emptied tab triggers a full rebuild instead.
     */
    private fun resetAfterDelete(totalSize: Long) {
        val listTemp = multiTypeAdapter!!.items as ArrayList<Any>
        listTemp.removeAll(selectMediaFile)
        if (listTemp.size != 0) {
            updateTabSize(selectTab)
            updateTabSize("_al0_al_")
            multiTypeAdapter!!.notifyDataSetChanged()
        } else {
            updateTab()
        }
        Toaster.toastAsync(context, totalSize.formatSize() + " 空间已经释放")
        selectMediaFile.clear()
        checkDeleteView()
        hideProgress()
    }

    /**
     * Used after deleting from the all-files tab, where whole folders may have vanished, so every
     * tab is rebuilt rather than relabelled.
     */
    private fun resetAfterDeleteOnTab(totalSize: Long) {
        selectMediaFile.clear()
        checkDeleteView()
        updateTab()
        hideProgress()

        Toaster.toastAsync(context, totalSize.formatSize() + " 空间已经释放")
    }

    /**
     * Strips the internal storage root and keeps the first remaining segment. For example, if
     * getInternalPath returned /storage/emulated/0, then /storage/emulated/0/DCIM/Camera becomes
     * /DCIM/Camera, then DCIM/Camera, then DCIM. The root itself leaves an empty string and gets
     * the fixed fallback name. A path outside the root keeps its own first segment, so /mnt/x/y
     * gives mnt.
     */
    private fun getNameFromPath(path: String): String {
        val nameTemp = path.replace(StorageUtils.getInternalPath(context), "", false)
        return if (TextUtils.isEmpty(nameTemp)) {
            "其他"
        } else {
            val name = nameTemp.substring(1)
            if (name.contains("/")) {
                name.substring(0, name.indexOf("/"))
            } else {
                name
            }
        }
    }

    /**
     * Dismissal can throw; the exception is only printed so the reset paths still finish.
     */
    private fun hideProgress() {
        try {
            mDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Runs only while the activity is alive and the placement is enabled. The template loader is
     * sized to the full screen width, and a successful load replaces any banner already shown; a
     * failed load is ignored.
     */
    private fun loadBannerAd() {
        if (!DeviceUtils.isActivityAlive(this)) return

        // 检查banner广告placement是否已启用
        if (AdPageLauncher.isEnabled("file_manager_banner_express")) {
            val adLoader = AdSdk.getInstance().getTemplateAds("file_manager_banner_express")
            adLoader?.let {
                // 设置广告尺寸
                it.setSize(DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPx(App.getInstance(), 0), 0)

                // 设置活动监听器
                it.setOption(AdRegistry.activityListenerKey, object : AdRegistry.ActivityAdListener {
                    override fun getActivity(): Activity = this@FileManagerActivity
                    // Any activity ad event recycles the cached banner.
                    override fun onAdEvent(reason: String) = closeAndRecycleAd()
                })

                // 设置广告加载监听器
                it.setLoadListener(object : AdLoadListener<ViewAd> {
                    override fun onLoadSuccess(adWrapper: AdWrapper<ViewAd>) {
                        // A null ad or a finished activity is ignored so no view is added to a
                        // layout that is going away.
                        if (adWrapper.get() == null || !DeviceUtils.isActivityAlive(this@FileManagerActivity)) return

                        closeAndRecycleAd()
                        expressAdsCache = adWrapper.get()

                        // The lifecycle callback recycles the ad when it is dismissed; show and
                        // interaction events do nothing.
                        expressAdsCache?.let { ad ->
                            // 注册广告回调
                            ad.registerCallback(object : AdLifecycleListener {
                                override fun onAdShow(ad: Ad?) {}
                                override fun onAdDismiss(ad: Ad?) { ad?.recycle() }
                                override fun onAdInteraction(ad: Ad?) {}
                            })

                            // 显示广告
                            binding.adContainer.addView(ad.adsView)
                        }
                    }

                    override fun onLoadFailure() {}
                })

                // 加载广告
                it.load()
            }
        }


    }

    private fun loadImageData() { //遍历照片
        // Observing before starting the load ensures the loaded list is delivered; the observer is
        // tied to this activity's lifecycle, and each emission rebuilds all tabs.
        fileDataProvider.photos.observe(this) { list ->
            parseVideosData(
                list
            )
        }
        fileDataProvider.loadPhotoFiles()
    }

    /**
     * Shows the full-screen placement and finishes the activity once it is dismissed, if the
     * activity is still alive; the stop action of the deterrent dialog leads here.
     */
    private fun loadInterruptAd() {
        AdPageLauncher.showAdWithDismiss(this, "file_manager_standalone") {
            if (DeviceUtils.isActivityAlive(this)) {
                finish() // 关闭退出
            }
        }

    }

    private fun loadVideoData() {
        fileDataProvider.videos.observe(this) { list ->
            parseVideosData(
                list
            )
        }
        fileDataProvider.loadVideoFiles()
    }

    /**
     * finish() only schedules closing, so an empty list with both storage permissions held still
     * goes on to rebuild the tabs below.
     */
    private fun parseVideosData(list: List<FileItem>) {
        if (list.isEmpty() && EasyPermissions.hasPermissions(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            finish()
        }

        mTabMediums.clear()
        // The all-files key gets its own copy of the list, so removing from a folder list does not
        // shrink it; the FileItem objects themselves are shared.
        mTabMediums["_al0_al_"] = java.util.ArrayList<FileItem>(list)
        for (item in list) {
            // Grouping uses the parent path's top-level folder, so files under DCIM/Camera and
            // DCIM/Screenshots both land under DCIM.
            val name = getNameFromPath(item.parentPath)
            if (mTabMediums.containsKey(name)) {
                mTabMediums[name]!!.add(item)
            } else {
                mTabMediums[name] = arrayListOf<FileItem>(item)
            }
        }

        updateTab()
    }

    /**
     * Skips showing when the activity is no longer alive; the same dialog instance is reused
     * across deletes.
     */
    private fun showProgress(cancelable: Boolean) {
        if (!DeviceUtils.isActivityAlive(this)) return
        if (mDialog == null) {
            mDialog = LoadingDialog(this)
        }
        mDialog!!.show(cancelable)
    }

    /**
     * Refreshes MediaStoreUtil, clears the tab strip and rebuilds it: the all-files tab first,
     * labelled with the total size, then one tab per folder. The delayed selection of tab 0 runs
     * onTabSelected, which is what actually fills the adapter.
     */
    private fun updateTab() {
        MediaStoreUtil.getInstance(context).refresh()
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Every tab change drops the selection and rebuilds wrappers from the map, so all
            // items start unselected; a tag missing from the map leaves the adapter's old items in
            // place.
            override fun onTabSelected(tab: TabLayout.Tab) { // 切换Tab 清空选中状态
                selectMediaFile.clear()
                // 清除删除视图的选中状态
                checkDeleteView()
                // 重置全选
                selectAll = false
                binding.selectAll = selectAll
                // 获取选中Tab的Name
                selectTab = tab.tag as String
                // 重新传入对应的数据
                if (mTabMediums.containsKey(selectTab)) {
                    val selectList = java.util.ArrayList<SelectableFileItem>()
                    for (fileItem in mTabMediums[selectTab]!!) {
                        selectList.add(SelectableFileItem(fileItem))
                    }
                    if (media_type == "media_type_video") {
                        binding.tvFileVideoCount.text =
                            getString(R.string.video_file_count, selectList.size)
                    }
                    else if(media_type == "media_type_image"){
                        binding.tvFileVideoCount.text =
                            getString(R.string.file_image_count, selectList.size)
                    }
                    else if(media_type == "media_type_doc"){
                        binding.tvFileVideoCount.text =
                            getString(R.string.file_document_count, selectList.size)
                    }
                    else if(media_type == "media_type_audio"){
                        binding.tvFileVideoCount.text =
                            getString(R.string.file_audio_count, selectList.size)
                    }
                    else if(media_type == "media_type_bigfile"){
                        binding.tvFileVideoCount.text =
                            getString(R.string.file_all_count, selectList.size)
                    }

                    multiTypeAdapter!!.items = selectList
                    multiTypeAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val name = tab.tag as String
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // tempList!! relies on the all-files key being present whenever the map is non-empty;
        // parseVideosData always adds it, and the else branch below adds an empty list for it.
        if (mTabMediums.size != 0) {
            var size: Long = 0
            val tempList = mTabMediums["_al0_al_"]
            for (item in tempList!!) {
                size += item.size
            }

            val allTab = binding.tabLayout.newTab()
                .setText(getString(R.string.all_size, size.formatSize()))
            allTab.tag = "_al0_al_"
            binding.tabLayout.addTab(allTab)

            for ((key, value) in mTabMediums) {
                if (key == "_al0_al_") continue
                var size1: Long = 0
                for (item in value) {
                    size1 += item.size
                }
                val newTab = binding.tabLayout.newTab()
                    .setText(key + String.format("(%s)", size1.formatSize()))
                newTab.tag = key
                binding.tabLayout.addTab(newTab)
            }
        } else {
            val allTab = binding.tabLayout.newTab()
                .setText(getString(R.string.all_size, "0M"))
            allTab.tag = "_al0_al_"
            // An empty list is stored under the all-files key so later lookups of that key in
            // deleteFiles and updateTabSize find an entry.
            mTabMediums["_al0_al_"] = java.util.ArrayList<FileItem>()
            binding.tabLayout.addTab(allTab)
        }
        // The posted Runnable runs on the main thread 100 ms later and selects the all-files tab.
        binding.tabLayout.postDelayed(Runnable { this.selectFirstTab() }, 100)
    }

    private fun selectFirstTab() {
        // getTabAt(0)!! holds because updateTab always adds at least the all-files tab.
        binding.tabLayout.getTabAt(0)!!.select()
    }

    /**
     * Scans the tabs for the one tagged with key and relabels it with the recomputed size of that
     * map entry; value!! assumes the entry still exists whenever such a tab is found.
     */
    private fun updateTabSize(key: String) {
        val value: ArrayList<FileItem>? = mTabMediums[key]
        var i = 0
        val length: Int = binding.tabLayout.tabCount
        while (i < length) {
            val tab = binding.tabLayout.getTabAt(i++)!!
            if (tab.tag == key) {
                var size: Long = 0
                for (item in value!!) {
                    size += item.size
                }

                if (key != "_al0_al_") {
                    tab.setText(key + String.format("(%s)", size.formatSize()))
                } else {
                    tab.setText(getString(R.string.all_size, size.formatSize()))
                }
                break
            }
        }
    }

    override fun initView() {
        // Set first because checkOTGPath, the permission check and the loaders all use it.
        context = getBaseContext()

        checkOTGPath()

        media_type = intent.getStringExtra("media_type")
        id = intent.getIntExtra("id", -1)
        source = intent.getStringExtra("source")

        // Tapping the title bar goes through the same stop dialog as the back button.
        binding.layoutTitle.setOnClickListener {
            if (!isFinishing && !isDestroyed) {
                showDeterrentDialog()
            }
        }   //返回弹窗

        // On a successful load, and only while the activity is alive, the same placement is
        // preloaded through AdPageLauncher, which loadInterruptAd later uses to show it.
        AdManager.instance().showAdWithListener(this,"file_manager_standalone",object : AdLoadListener<FullScreenAd> {
            override fun onLoadSuccess(ad: AdWrapper<FullScreenAd>?) {
                if(DeviceUtils.isActivityAlive(this@FileManagerActivity)){
                    AdPageLauncher.preload(this@FileManagerActivity,"file_manager_standalone")
                }
            }

            override fun onLoadFailure() {
            }

        })

        fileDataProvider = FileDataProvider.getInstance()
        multiTypeAdapter = MultiTypeAdapter()
        val listener: ItemClickListener<SelectableFileItem> = object : ItemClickListener<SelectableFileItem> {
            // Publishes the whole current adapter list through FileRepository's videos LiveData
            // before opening the preview; the position passed is an index into that list.
            override fun onItemClick(data: SelectableFileItem?, position: Int) {
                val videoMutable: MutableLiveData<Any> = FileRepository.instance().videos()
                videoMutable.value = multiTypeAdapter!!.items
                FileManagerPreviewActivity.startPreview(
                    this@FileManagerActivity, media_type,
                    position, source, id
                )
            }

            override fun onCheckBoxClick(fileItem: SelectableFileItem?) {
                // isSelected is read before it is flipped: a selected item leaves selectMediaFile,
                // an unselected one joins it and is tracked, and the flag is flipped afterwards.
                if (fileItem!!.isSelected) {
                    selectMediaFile.remove(fileItem)
                } else {
                    selectMediaFile.add(fileItem)
                    Tracker.trackWithJson(
                        "event_file_selected_click",
                        JsonBuilder().put("source", source).put("type", td_mediatype).json
                    )
                }
                // For example, with 4 items and 3 already selected, tapping the fourth gives 4 ==
                // 4 and the select-all control turns on.
                selectAll = multiTypeAdapter!!.items.size == selectMediaFile.size
                checkDeleteView()
                binding.selectAll = selectAll
                fileItem.isSelected = !fileItem.isSelected
                multiTypeAdapter!!.notifyDataSetChanged()
            }
        }
        // Video and image use ImageVideoItemBinder in a 4-column grid; audio, document and big
        // file use FileItemBinder in a vertical list. Any other media_type registers no binder and
        // starts no load.
        if (media_type == "media_type_video" || media_type == "media_type_image") {
            if (media_type == "media_type_video") {
                td_mediatype = "video"
                binding.tvTitle.setText(R.string.video_file)
                loadVideoData()
            } else if (media_type == "media_type_image") {
                td_mediatype = "picture"
                binding.tvTitle.setText(R.string.images)
                loadImageData()
            }
            multiTypeAdapter!!.register(SelectableFileItem::class, ImageVideoItemBinder(
                listener, media_type
            ))
            binding.recyclerView.setLayoutManager(GridLayoutManager(this, 4))
        } else if (media_type == "media_type_audio" || media_type == "media_type_doc" || media_type == "media_type_bigfile") {
            multiTypeAdapter!!.register(SelectableFileItem::class, FileItemBinder(listener))
            binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
            if (media_type == "media_type_audio") {
                binding.tvTitle.setText(R.string.file_audio)
                td_mediatype = "voice"
                fileDataProvider.audios.observe(this) { list ->
                    parseVideosData(
                        list
                    )
                }
                FileDataProvider.getInstance().loadAudioFiles()
            }  else if (media_type == "media_type_bigfile") {
                binding.tvTitle.setText(R.string.file_big)
                td_mediatype = "big_file"
                fileDataProvider.bigFiles.observe(this) { list ->
                    parseVideosData(
                        list
                    )
                }
                FileDataProvider.getInstance().loadBigFiles()
            } else if (media_type == "media_type_doc") {
                binding.tvTitle.setText(R.string.file_document)
                td_mediatype = "document"
                fileDataProvider.documents.observe(this) { list ->
                    parseVideosData(
                        list
                    )
                }
                FileDataProvider.getInstance().loadDocumentFiles()
            }
        }


        // Logged once per initView with the source and the type label chosen above.
        Tracker.trackWithJson(
            "event_file_page_show",
            JsonBuilder().put("source", source).put("type", td_mediatype).json
        )
        binding.recyclerView.setAdapter(multiTypeAdapter)
        binding.selectAll = selectAll
        // Tracking fires only when switching select-all on, not when clearing it.
        binding.llSelectAll.setOnClickListener {
            if (!selectAll) {
                Tracker.trackWithJson(
                    "event_file_selected_click",
                    JsonBuilder().put("source", source).put("type", td_mediatype).json
                )
            }
            checkSelectItem(!selectAll)

        }
        // Fast repeat taps are filtered out by ClickFilter; the confirm button runs deleteFiles,
        // and any exception it throws on the main thread is printed.
        binding.layoutBottom.setOnClickListener { v ->
            if (ClickFilter.getInstance()!!.isFastClick(v)) {
                return@setOnClickListener
            }

            val jsonBuilder = JsonBuilder().put("type", td_mediatype)
            Tracker.trackWithJson("event_file_delete_click", jsonBuilder.json)
            Tracker.trackWithJson("event_file_delete_dialog_show", jsonBuilder.json)
            DeleteConfirmDialog.show(
                this@FileManagerActivity,
                getString(R.string.delete_confirm_title),
                getString(R.string.delete_content),
                View.OnClickListener {
                    Tracker.trackWithJson(
                        "event_file_delete_dialog_confirm",
                        jsonBuilder.json
                    )
                    Logger.d("delete files")
                    try{
                        deleteFiles()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                },
                View.OnClickListener {
                    Tracker.trackWithJson(
                        "event_file_delete_dialog_cancel",
                        jsonBuilder.json
                    )
                })
        }
        // Request code 0; the system result goes through onRequestPermissionsResult to
        // EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            EasyPermissions.requestPermissions(
                this@FileManagerActivity, "当前功能需要存储权限",
                0, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        loadBannerAd()
    }

    /**
     * super is not called, so back never closes the screen directly; closing goes through the stop
     * dialog, then the full-screen ad, then finish.
     */
    public override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Toaster.toastResource(context, R.string.no_storage_permissions)

        // A permanent denial opens the app settings dialog, since a new request would not show the
        // system prompt again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Once permission is granted, the data is reloaded; the observers registered in initView
        // receive the result.
        Tracker.initialize()
        reloadData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Starts the provider load for the current media_type; results arrive through the LiveData
     * observers registered in initView and rebuild the tabs in parseVideosData. deleteFiles also
     * calls it from its TaskRunner block.
     */
    fun reloadData() {
        if (media_type == "media_type_doc") {
            fileDataProvider.loadDocumentFiles()
        }
        else if (media_type == "media_type_bigfile") {
            fileDataProvider.loadBigFiles()
        }
        else if (media_type == "media_type_audio") {
            fileDataProvider.loadAudioFiles()
        }
        else if (media_type == "media_type_image") { //遍历照片
            fileDataProvider.loadPhotoFiles()
        } else if (media_type == "media_type_video") {
            fileDataProvider.loadVideoFiles()
        }
    }

    /**
     * When returning to the screen, for example from the preview, rebuilds selectMediaFile from
     * the adapter's isSelected flags. Selected items whose path is empty are dropped from the
     * adapter, and select-all is recomputed; any exception is only printed.
     */
    override fun onResume() {
        super.onResume()

        try {
            val removeList = ArrayList<SelectableFileItem>()

            if (multiTypeAdapter != null) {
                selectMediaFile.clear()
                val list = multiTypeAdapter!!.items as List<SelectableFileItem>
                for (item in list) {
                    if (item.isSelected) {
                        if (item.file.path.isNotEmpty()) {
                            selectMediaFile.add(item)
                        } else {
                            removeList.add(item)
                        }
                    }
                }
            }
            val listTemp = multiTypeAdapter!!.items as ArrayList<Any>
            listTemp.removeAll(removeList)
            multiTypeAdapter!!.items = listTemp

            selectAll = multiTypeAdapter!!.items.size == selectMediaFile.size
            binding.selectAll = selectAll
            checkDeleteView()
            multiTypeAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    ///////////////////////////////////// DeterrentDialog //////////////////////////////////////////
    fun showDeterrentDialog() {
        // A new dialog is built on every call. Its stop action tracks the page close and starts
        // loadInterruptAd, and it is shown only while the activity is alive.
        deterrentDialog = ConfirmStopDialog(this).apply {
            setSource("file_manager")
            setStopListener {
                Tracker.trackWithJson(
                    "event_file_page_close",
                    JsonBuilder().put("source", this@FileManagerActivity.source).put("type", td_mediatype).json
                )
                loadInterruptAd()
            }

            if (DeviceUtils.isActivityAlive(this@FileManagerActivity)) {
                show()
            }
        }
    }

    companion object {
        @JvmStatic  // 让 Java 可以直接调用
        fun start(ctx: Context, type: String, id: Int, source: String) {
            val intent = Intent(ctx, FileManagerActivity::class.java)
            intent.putExtra("media_type", type)
            intent.putExtra("id", id)
            intent.putExtra("source", source)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(intent)
        }
    }

    override fun getBindLayout(): Int {
        // Layout that BaseActivity inflates into the LbesecActivityFmImageVideoBinding used
        // throughout.
        return R.layout.lbesec_activity_fm_image_video
    }

    override fun getViewModelClass(): Class<BaseViewModel>? {
        // The plain BaseViewModel is used; this screen keeps all of its state in the activity
        // fields above.
        return BaseViewModel::class.java
    }
}
