/*
 * Builds the optimize tab: a grid of module tiles, a list of six file-category rows whose total
 * sizes fill in as FileDataProvider's LiveData streams emit, and a paging banner that shows either
 * an antivirus picture or native ads. initView wires the adapters, seeds the category map with "-"
 * placeholders, then subscribes to each media stream and starts its load; handData and
 * handDuplicate sum sizes into the shared map entries and refresh the list. Tile and row clicks
 * check storage or location permission, show a UsePermissionDialog when it is missing, and
 * otherwise hand the id to OptimizeRouter. nativeAdDataHolders backs the banner, is edited on the
 * main thread and is recycled in onDestroy.
 */
package com.bellevo.cleanandroid.function.home.thor

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView
import com.drakeet.multitype.MultiTypeAdapter
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.zenralix.uniads.AdRegistry
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.AdWrapper
import com.jalritec.ui.base.BaseFragment
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecFragmentOptimizeBinding
import com.bellevo.cleanandroid.databinding.LbesecItemDeepCleanBinding
import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity
import com.bellevo.cleanandroid.function.filemanager.FileManagerActivity
import com.bellevo.cleanandroid.function.filemanager.FileManagerDuplicateFileActivity
import com.bellevo.cleanandroid.function.home.viewmodel.ThorOptimizeViewModelNew
import app.ads.api.AdLoadListener
import app.ads.api.AdLoader
import app.ads.api.ViewAd
import app.ads2.AdPageLauncher
import app.authority.AuthorityRequester
import app.click.ClickFilter
import app.click.FileSizeFormatter
import app.click.PermissionsUtil
import app.click.Toaster
import app.base.BasePellaNiaAdapter
import app.clean.home.FileTypeItem
import app.clean.home.OptimizeItemAdapter
import app.clean.home.OptimizeRouter
import app.dialog2.UsePermissionDialog
import app.listener.ItemClickListener
import app.model.ModuleFunc
import app.tracking.Tracker
import filedata.FileDataProvider
import files.DuplicateFile
import files.FileItem

/**
 * Acts as its own ItemClickListener for the module grid, so every tile tap from
 * OptimizeItemAdapter arrives in onItemClick.
 */
class ThorOptimizeFragment : BaseFragment<ThorOptimizeViewModelNew, LbesecFragmentOptimizeBinding>(),
    ItemClickListener<ModuleFunc> {

    private var afterPermissionAction: Int = -1
    /**
     * Guards checkLoadFile so viewModel.loadFileData runs at most once, on the first resume or
     * permission result after storage access is held.
     */
    private var loadFileData = false
    /**
     * Created in initView before initFileData runs, because initFileData sets its items; that
     * order must stay.
     */
    private lateinit var mFileAdapter: MultiTypeAdapter


    /**
     * Page holder for the banner: a null page shows the antivirus picture, a non-null page hosts
     * the ad's own view inside banner_ad_root.
     */
    inner class AdBannerHolder(view: View) : Holder<ViewAd?>(view) {
        var imageView: TTRoundRectImageView? = null
        var adContainer: FrameLayout? = null
        override fun initView(itemView: View) {
            imageView = itemView.findViewById(R.id.iv_ad_image)
            adContainer = itemView.findViewById(R.id.banner_ad_root)
        }

        /**
         * Toggles between the picture and the ad container. The container's first child comes from
         * the layout, so any child past it is an ad attached earlier and is removed before another
         * goes in. Holders are reused across pages, so the ad view is also pulled out of any old
         * parent, since a view can have only one parent and addView would throw otherwise.
         */
        fun bindAd(ad: ViewAd?) {
            if (ad != null) {
                imageView!!.visibility = View.GONE
                adContainer?.visibility = View.VISIBLE
                val adsView = ad.adsView
                if (adsView != null) {
                    if (adContainer != null && adContainer!!.childCount > 1) {
                        adContainer!!.removeViewAt(adContainer!!.childCount - 1)
                    }
                    if (adsView.parent != null && adsView.parent is ViewGroup) {
                        (adsView.parent as ViewGroup).removeView(adsView)
                    }
                    // Attaches only when the detach above left the view without a parent, so
                    // addView never sees a view that is still attached elsewhere.
                    if (adsView.parent == null) {
                        val params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.CENTER
                        adContainer?.addView(adsView, params)
                    }
                }
            } else {
                imageView!!.visibility = View.VISIBLE
                // Fallback picture page: corners are rounded by 12 dp converted to pixels, and any
                // leftover ad view is stripped from the container.
                val round = DeviceUtils.dpToPx(context, 12)
                imageView!!.setXRound(round)
                imageView!!.setYRound(round)
                if (adContainer != null && adContainer!!.childCount > 1) {
                    adContainer!!.removeViewAt(adContainer!!.childCount - 1)
                }
                //设置banner图
                if (AntiVirusActivity.isScanDue()) {
                    // isScanDue only picks which picture is shown; both pictures open
                    // AntiVirusActivity with the same source when a network is connected and show
                    // a toast otherwise.
                    imageView!!.setImageResource(R.drawable.lbesec_pic_viruskill_complete)
                    imageView!!.setOnClickListener {
                        if (DeviceUtils.isNetworkConnected(App.getInstance())) {
                            AntiVirusActivity.start(requireActivity(), "feature")
                        } else {
                            Toaster.toastAsync(requireActivity(), "病毒库检测需要连网，请重试")

                        }
                    }
                } else {
                    imageView!!.setImageResource(R.drawable.lbesec_pic_viruskill_safe)
                    imageView!!.setOnClickListener {
                        if (DeviceUtils.isNetworkConnected(App.getInstance())) {
                            AntiVirusActivity.start(requireActivity(), "feature")
                        } else {
                            Toaster.toastAsync(requireActivity(), "病毒库检测需要连网，请重试")

                        }
                    }
                }
            }
        }

        /**
         * The banner calls this for each page's data, so every rebind reruns the full attach and
         * detach logic in bindAd.
         */
        override fun updateUI(data: ViewAd?) {
            bindAd(data)
        }
    }

    private var needCheckAntiWidget = false

    /**
     * Stays null until the first onResume, so the first resume always counts as a change and sets
     * up the banner.
     */
    var lastAntivirusEnableState: Boolean? = null
    /**
     * Backing list for banner pages, where a null entry means the antivirus picture. loadAdBanner
     * seeds it with one null, and onLoadSuccess keeps at most one ad per ad page name by replacing
     * the older one.
     */
    var nativeAdDataHolders: ArrayList<ViewAd?>? = null
    /**
     * The module grid gets four columns. The banner starts with a single null page, so the picture
     * shows before any ad loads. initFileData must run before the observers, because handData
     * looks up the map entries it creates and dereferences them with !!.
     */
    override fun initView() {
        DeviceUtils.setLightStatusBar(requireActivity(), true)
        FileDataProvider.getInstance().checkLastMediaChanged()
        initRecycler(binding.recyclerClean, 4, viewModel.phoneCleanDataList)
        val sort = viewModel.phoneOptimizeDataList.toMutableList()
        sort.forEachIndexed { index, value ->
            sort[index] = ModuleFunc(value.id, value.name, value.content, value.isEnable, true)
            if (value.id == 3) {
                sort[index] = ModuleFunc(6, "WiFi优化", "可优化", false, true)
            }
        }
        mFileAdapter = MultiTypeAdapter()
        mFileAdapter.register(FileTypeItem::class.java, DeepCleanItemBinder())
        binding.recyclerReduce.layoutManager = LinearLayoutManager(context)
        binding.recyclerReduce.adapter = mFileAdapter
        binding.convenientBanner.setPages(holder, listOf(null))
        initFileData()
        if (PermissionsUtil.hasStoragePermission()) {
            FileDataProvider.getInstance().checkLastMediaChanged()
        }
        fileDataProvider = FileDataProvider.getInstance()
        // Each stream writes to one map key; these key strings must match the ones set in
        // initFileData, or handData fails on the missing entry.
        fileDataProvider.photos.observe(this) {
            handData("media_type_image", it)
        }
        fileDataProvider.loadPhotoFiles()
        fileDataProvider.videos.observe(this) {
            handData("media_type_video", it)
        }
        fileDataProvider.loadVideoFiles()
        fileDataProvider.audios.observe(this) {
            handData("media_type_audio", it)
        }
        fileDataProvider.loadAudioFiles()
        fileDataProvider.documents.observe(this) {
            handData("media_type_doc", it)
        }
        fileDataProvider.loadDocumentFiles()
        fileDataProvider.bigFiles.observe(this) {
            handData("media_type_bigfile", it)
        }
        fileDataProvider.loadBigFiles()
        fileDataProvider.duplicateGroups.observe(this) {
            handDuplicate("media_type_duplicate_file", it)
        }
        fileDataProvider.loadDuplicateMedia()

    }

    /**
     * Shared creator for every setPages call: each page inflates lbesec_banner_ad_item and binds
     * through an AdBannerHolder.
     */
    val holder: CBViewHolderCreator =
        object : CBViewHolderCreator {
            override fun createHolder(itemView: View): Holder<ViewAd?> {
                return AdBannerHolder(itemView)
            }

            override fun getLayoutId(): Int {
                return R.layout.lbesec_banner_ad_item
            }

        }

    /**
     * Requests one template ad for the page name, but only when that page is enabled. The width is
     * 89% of the screen width, e.g. 1080 px gives 961 px, and -1 is passed for the height. The
     * activity callback returns null once the fragment is detached or its activity is gone, so the
     * ad SDK never gets a dead activity.
     */
    private fun loadNativeAd(adPageName: String) {
        if (AdPageLauncher.isEnabled(adPageName)) {
            val loader: AdLoader<ViewAd>? = AdSdk.getInstance().getTemplateAds(adPageName)
            if (loader != null) {
                loader.setSize(
                    (DeviceUtils.getScreenWidth(App.getInstance()) * 0.89f).toInt(),
                    -1
                )
                loader.setOption(AdRegistry.activityListenerKey,
                    object : AdRegistry.ActivityAdListener {
                        override fun getActivity(): Activity? {
                            return try {
                                if (isAdded && DeviceUtils.isActivityAlive(this@ThorOptimizeFragment.activity)) {
                                    requireActivity()
                                } else null
                            } catch (e: Exception) {
                                null
                            }
                        }

                        // Every ad event is handled as a close, and it is posted to the root view
                        // so the list is edited on the main thread.
                        override fun onAdEvent(event: String?) {
                            binding.root.post {
                                closeAdView(adPageName)
                            }
                        }
                    })
                loader.setLoadListener(object : AdLoadListener<ViewAd> {
                    override fun onLoadSuccess(wrapper: AdWrapper<ViewAd>?) {
                        // If the activity is gone or finishing, the loaded ad is recycled at once
                        // instead of being kept.
                        val activity = activity
                        if (activity != null && !activity.isFinishing) {
                            binding.root.post {
                                if (wrapper?.get() != null) {
                                    val ad = wrapper.get()
                                    // 这里先尝试删除重复的。
                                    if (nativeAdDataHolders == null) {
                                        nativeAdDataHolders = ArrayList<ViewAd?>()
                                    }
                                    // Drops the older ad for the same page before adding the new
                                    // one, and breaks straight after removing, because iterating
                                    // on after an ArrayList remove would throw
                                    // ConcurrentModificationException.
                                    for (item in nativeAdDataHolders!!) {
                                        if (item != null && item.adsPageName == adPageName) {
                                            nativeAdDataHolders!!.remove(item)
                                            item.recycle()
                                            break
                                        }
                                    }
                                    nativeAdDataHolders!!.add(ad)
                                    binding.convenientBanner.notifyDataSetChanged()
                                    // With the seeded null, the first ad turns [null] into [null,
                                    // ad], so reloadAdBanner starts looping between the picture
                                    // and the ad.
                                    reloadAdBanner(nativeAdDataHolders)
                                }
                            }
                        } else {
                            wrapper?.recycle()
                        }
                    }

                    override fun onLoadFailure() {
                    }
                })
                loader.load()
            }
        }
    }

    /**
     * Resets the banner to its current list, then requests both native ad pages; each success
     * appends to nativeAdDataHolders on its own.
     */
    private fun loadAd() {
        loadAdBanner()
        loadNativeAd("optimization_tab_native_express")
        loadNativeAd("optimization2_tab_native_express")
    }

    /**
     * Seeds the list with one null page the first time, so the banner always keeps the picture
     * page; later calls reuse the existing list.
     */
    private fun loadAdBanner(){
        if (nativeAdDataHolders == null) {
            nativeAdDataHolders = ArrayList<ViewAd?>()
            nativeAdDataHolders!!.add(null)
        }
        setBannerPagesData(nativeAdDataHolders!!)
    }

    /**
     * Removes the ad for the given page name without recycling it; onDestroy only recycles what is
     * still in the list.
     */
    private fun closeAdView(adPageName: String) {
        // 这里因为是主线程，所以可以不同步
        if (nativeAdDataHolders == null) {
            nativeAdDataHolders = ArrayList<ViewAd?>()
        }
        //删除关闭的广告位
        for (item in nativeAdDataHolders!!) {
            if (item != null && item.adsPageName == adPageName) {
                nativeAdDataHolders!!.remove(item)
                break
            }
        }
        binding.convenientBanner.notifyDataSetChanged()
        reloadAdBanner(nativeAdDataHolders)
    }

    /**
     * A null or empty list is ignored and the current pages stay. With more than one page the
     * banner loops and turns by itself; dropping back to one page stops turning, e.g. closing the
     * only ad leaves [null] and the banner rests on the picture.
     */
    private fun reloadAdBanner(listData: ArrayList<ViewAd?>?) {
        if (listData.isNullOrEmpty()) return
        binding.convenientBanner.setPageIndicator(intArrayOf(R.drawable.lbesec_page_indicator, R.drawable.lbesec_page_indicator_focused))
        setBannerPagesData(listData)
        if (listData.size > 1) {
            binding.convenientBanner.setCanLoop(true)
            binding.convenientBanner.startTurning()
        } else {
            if (binding.convenientBanner.isCanLoop && binding.convenientBanner.isTurning) {
                binding.convenientBanner.stopTurning()
            }
        }
    }

    /**
     * Called from both onResume and onRequestPermissionsResult, so a grant from the dialog starts
     * loading without waiting for a resume; it also asks FileDataProvider to check for media
     * changes.
     */
    private fun checkLoadFile() {
        if (!loadFileData && PermissionsUtil.hasStoragePermission()) {
            viewModel.loadFileData()
            FileDataProvider.getInstance().checkLastMediaChanged()
            loadFileData = true
        }
    }


    /**
     * Each grid gets its own MultiTypeAdapter, and its tiles report clicks back to this fragment
     * through OptimizeItemAdapter.
     */
    private fun initRecycler(
        recyclerView: RecyclerView,
        spanCount: Int,
        items: List<ModuleFunc>,
        useCustomFont: Boolean = false
    ) {
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        val adapter = MultiTypeAdapter()
        adapter.register(ModuleFunc::class.java, OptimizeItemAdapter(requireContext(), this, useCustomFont))
        adapter.items = items
        recyclerView.adapter = adapter
    }

    /**
     * Insertion order fixes the row order, because initFileData copies values() into the adapter.
     * The FileTypeItem objects are shared with the list, so size updates in handData show after
     * notifyDataSetChanged without rebuilding it.
     */
    val hashMap: LinkedHashMap<String, FileTypeItem> =
        LinkedHashMap<String, FileTypeItem>()

    /**
     * Every size starts as "-" until its stream emits. This needs an attached context, since
     * resources are dereferenced with !!.
     */
    private fun initFileData() {
        hashMap["media_type_image"] =
            FileTypeItem(TYPE_PIC, context?.resources!!.getString(R.string.file_picture), "-", R.drawable.lbesec_ico_img)
        hashMap["media_type_video"] =
            FileTypeItem(TYPE_VIDEO, context?.resources!!.getString(R.string.file_video), "-", R.drawable.lbesec_ico_video)
        hashMap["media_type_audio"] =
            FileTypeItem(TYPE_AUDIO, context?.resources!!.getString(R.string.file_audio), "-", R.drawable.lbesec_ico_music)
        hashMap["media_type_doc"] =
            FileTypeItem(TYPE_DOC, context?.resources!!.getString(R.string.file_doc), "-", R.drawable.lbesec_ico_rubbish)
        hashMap["media_type_bigfile"] =
            FileTypeItem(TYPE_BIG, context?.resources!!.getString(R.string.file_big_file), "-", R.drawable.lbesec_ico_file_big)
        hashMap["media_type_duplicate_file"] =
            FileTypeItem(TYPE_REPEAT, context?.resources!!.getString(R.string.file_repeat), "-", R.drawable.lbesec_ico_repeat)
        val items = ArrayList(hashMap.values)
        mFileAdapter.items = items
        mFileAdapter.notifyDataSetChanged()
    }

    private var fileUpdateIndex = -1
    /**
     * Recycles every ad still in the banner list; null picture entries are skipped by the safe
     * call.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAdDataHolders?.apply {
            if (size > 0) {
                forEach {
                    it?.recycle()
                }
                clear()
            }
        }
        viewModel.release()
    }

    /**
     * Request codes are the ids passed to AuthorityRequester, so a grant sends the same id on to
     * OptimizeRouter. A grant for 17 or for a file row's type id is not sent on and only triggers
     * checkLoadFile.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0, 1, 2, 4 -> {
                if (PermissionsUtil.hasStoragePermission()) {
                    OptimizeRouter.INSTANCE.dispatchClick(
                        requestCode, requireActivity(),
                        "feature"
                    )
                }
            }
            6 -> {
                if (PermissionsUtil.hasLocationPermission()) {
                    OptimizeRouter.INSTANCE.dispatchClick(
                        requestCode, requireActivity(),
                        "feature"
                    )
                }
            }
        }
        checkLoadFile()
    }

    /**
     * Banner work runs only when isScanDue has changed since the last resume: if no scan is due,
     * ads are loaded, and in either case the banner redraws so its holders pick the matching
     * picture.
     */
    override fun onResume() {
        super.onResume()
        if (fileUpdateIndex != -1) {
            val fileWrappers = viewModel.fileLiveData.value
            if (fileWrappers != null && fileWrappers.isNotEmpty()) {
                try {
                    viewModel.refreshFile(fileWrappers[fileUpdateIndex].type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        checkLoadFile()
        if (lastAntivirusEnableState != AntiVirusActivity.isScanDue()) {
            lastAntivirusEnableState = AntiVirusActivity.isScanDue()
            if (lastAntivirusEnableState == false) {
                loadAd()
            }
            binding.convenientBanner.notifyDataSetChanged()
        }
    }

    override fun getBindLayout(): Int = R.layout.lbesec_fragment_optimize

    override fun getViewModelClass(): Class<ThorOptimizeViewModelNew> =
        ThorOptimizeViewModelNew::class.java


    /**
     * Fast repeat taps are dropped before anything else, and nothing happens once the fragment has
     * left a live activity.
     */
    override fun onItemClick(moduleFunc: ModuleFunc) {
        if (ClickFilter.getInstance()!!.isFastClick(null)) {
            return
        }
        if (DeviceUtils.isActivityAlive(activity) && isAdded) {
            if (moduleFunc.isNeedPermission) {
                checkPermissionBefore(moduleFunc.id)
            } else {
                OptimizeRouter.INSTANCE.dispatchClick(moduleFunc.id, requireActivity(), "feature")
            }
        }

    }

    /**
     * Id 6 needs location and ids 0, 1, 2, 4 and 17 need storage. Any other id, or one whose
     * permission is already held, is dispatched at once; otherwise the id travels on as the
     * request code and comes back in onRequestPermissionsResult.
     */
    private fun checkPermissionBefore(id: Int) {
        if (DeviceUtils.isActivityAlive(activity)) {
            when (id) {
                6 -> {
                    if (!PermissionsUtil.hasLocationPermission()) {
                        showLocationDialog(id)
                        return
                    }
                }
                0, 1, 2, 4, 17 -> {
                    if (!PermissionsUtil.hasStoragePermission()) {
                        showSdPermissionDialog(id)
                        return
                    }
                }
            }
            OptimizeRouter.INSTANCE.dispatchClick(id, requireActivity(), "feature")
        }
    }

    /**
     * If the permission was permanently denied, the action button opens the app's settings page,
     * since a new request would not show the system prompt. A later resume then runs only
     * checkLoadFile.
     */
    private fun showLocationDialog(id: Int) {
        activity?.let {
            val usePermissionDialog = UsePermissionDialog(requireActivity())
            usePermissionDialog.updateContent(1)
            val permissionPermanentlyDenied =
                PermissionsUtil.isLocationPermissionPermanentlyDenied(requireActivity())
            usePermissionDialog.setActionText(permissionPermanentlyDenied)
            usePermissionDialog.setCloseListener(View.OnClickListener { usePermissionDialog.dismissSafely() })
            usePermissionDialog.setActionListener(View.OnClickListener { // 权限
                Tracker.trackEvent("authority_dialog_confirm")
                if (permissionPermanentlyDenied) {
                    context?.let {
                        PermissionsUtil.openAppPermissionSettings(it)
                    }
                } else {
                    AuthorityRequester.requestLocation(this, id)
                }
                usePermissionDialog.dismissSafely()
            })
            usePermissionDialog.show()
        }
    }

    /**
     * Also used by the file rows, which pass their type id as the request code.
     */
    private fun showSdPermissionDialog(id: Int) {
        activity?.let {
            val usePermissionDialog = UsePermissionDialog(requireActivity())
            usePermissionDialog.updateContent(2)
            val permissionsPermanentlyDenied =
                PermissionsUtil.isStoragePermissionPermanentlyDenied(requireActivity())
            usePermissionDialog.setActionText(permissionsPermanentlyDenied)
            usePermissionDialog.setCloseListener(View.OnClickListener { usePermissionDialog.dismissSafely() })
            usePermissionDialog.setActionListener(View.OnClickListener { // 权限
                Tracker.trackEvent("authority_dialog_confirm")
                if (permissionsPermanentlyDenied) {
                    PermissionsUtil.openAppPermissionSettings(requireActivity())
                } else {
                    AuthorityRequester.requestStorage(this, id)
                }
                usePermissionDialog.dismissSafely()
            })
            usePermissionDialog.show()
        }
    }

    /**
     * Binds one file-category row and decides, on click, whether to open its file page, show a
     * toast or ask for storage access.
     */
    inner class DeepCleanItemBinder :
        BasePellaNiaAdapter<FileTypeItem, TypeViewHolder<LbesecItemDeepCleanBinding>>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): TypeViewHolder<LbesecItemDeepCleanBinding> {
            val binding: LbesecItemDeepCleanBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.lbesec_item_deep_clean, parent, false
            )
            return TypeViewHolder(binding.root, binding)
        }

        /**
         * The size text is blank without storage permission. With permission, a size that is empty
         * or "0B" shows a toast instead of opening the page; the initial "-" is neither, so the
         * page opens before data arrives.
         */
        override fun bind(holder: TypeViewHolder<LbesecItemDeepCleanBinding>, item: FileTypeItem) {
            if (PermissionsUtil.hasStoragePermission()) {
                holder.e.tvSize.text=item.size
            } else {
                holder.e.tvSize.text=""
            }
            holder.e.tvTitle.text=item.name
            holder.e.tvTitle.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            holder.itemView.setOnClickListener {
                if (ClickFilter.getInstance()!!.isFastClick(it)) {
                    return@setOnClickListener
                }
                if (PermissionsUtil.hasStoragePermission()) {
                    if (item.size.isEmpty() || TextUtils.equals(item.size, "0B")) {
                        Toaster.toastAsync(requireContext(), "暂无" + item.name)
                        return@setOnClickListener
                    }
                    launchPage(item.typeId)
                } else {
                    showSdPermissionDialog(item.typeId)
                }
            }

        }
    }


    /**
     * Adds up the FileItem sizes as a Long and formats the total, e.g. 1,048,576 + 524,288 bytes
     * gives 1,572,864; an empty list gives 0. mediaType must be a key set in initFileData.
     */
    fun handData(mediaType: String, fileItemList: List<FileItem>) {
        val fileTypeItem = hashMap.get(mediaType)
        var totalSize: Long = 0
        for (fileItem in fileItemList) {
            totalSize += fileItem.size
        }
        fileTypeItem!!.size = FileSizeFormatter.format(totalSize, true)!!
        mFileAdapter.notifyDataSetChanged()
    }

    /**
     * Same summing as handData, but over DuplicateFile sizes for the duplicate row.
     */
    fun handDuplicate(mediaType: String, items: List<DuplicateFile>) {
        val fileTypeItem = hashMap[mediaType]
        var totalSize: Long = 0
        for (result in items) {
            totalSize += result.size
        }
        fileTypeItem!!.size = FileSizeFormatter.format(totalSize, true)!!
        mFileAdapter.notifyDataSetChanged()
    }

    private lateinit var fileDataProvider: FileDataProvider

    /**
     * Maps row type ids to the same media keys used in the map; the duplicate row opens its own
     * activity, and an unknown id does nothing.
     */
    private fun launchPage(type: Int) {
        when (type) {
            TYPE_PIC -> FileManagerActivity.start(
                requireContext(),
                "media_type_image",
                -1,
                "cleaner"
            )
            TYPE_VIDEO -> FileManagerActivity.start(
                requireContext(), "media_type_video", -1, "cleaner"
            )
            TYPE_AUDIO -> FileManagerActivity.start(
                requireContext(), "media_type_audio", -1, "cleaner"
            )
            TYPE_DOC -> FileManagerActivity.start(
                requireContext(), "media_type_doc", -1, "cleaner"
            )
            TYPE_BIG -> FileManagerActivity.start(
                requireContext(), "media_type_bigfile", -1, "cleaner"
            )
            TYPE_REPEAT -> {
                FileManagerDuplicateFileActivity.start(requireContext(), "cleaner")
            }
        }
    }

    private fun showTopBanner() {
        binding.convenientBanner.visibility = View.GONE
    }

    /**
     * Hands the banner a copy of the list, so later edits to nativeAdDataHolders do not change its
     * pages until they are set again.
     */
    private fun setBannerPagesData(pageList: ArrayList<ViewAd?>) {
        val list = ArrayList<ViewAd?>()
        list.addAll(pageList)
        binding.convenientBanner.setPages(holder, list)
    }

    /**
     * File row type ids; the rows also use them as permission request codes.
     */
    companion object {
        const val TYPE_PIC = 16
        const val TYPE_VIDEO = 17
        const val TYPE_AUDIO = 18
        const val TYPE_DOC = 19
        const val TYPE_BIG = 20
        const val TYPE_REPEAT = 21
    }
    /**
     * Generic holder that keeps the inflated data binding next to its root view, so bind can reach
     * the row's views.
     */
    class TypeViewHolder<T : ViewDataBinding>(itemView: View, val e: T) :
        RecyclerView.ViewHolder(itemView)
}
