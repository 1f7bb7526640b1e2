/*
 * Builds the home screen: a score header with a spinning indicator and a pulsing action button, a
 * three-column grid of function items taken from CleanItems, and a content ad placed below them.
 * initView sets up the adapter, click handlers and scroll delegate, loads the items, starts the
 * animations and requests the ad. Each onResume recalculates the header state and the item
 * descriptions, and it redraws only when a cached state has changed. When a grid click needs a
 * permission that is not held, a dialog requests it using the item id as the request code, and
 * onRequestPermissionsResult hands that code back to launchFunction. The score and memory percent
 * are kept in the companion object, so they persist across fragment instances until onDestroy sets
 * them back to zero.
 */
package com.bellevo.cleanandroid.function.home.thor

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.zenralix.uniads.AdRegistry
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.AdWrapper
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.main.ThorHomeViewModel
import com.bellevo.cleanandroid.databinding.LbesecFragmentThorLayoutBinding
import com.bellevo.cleanandroid.databinding.LbesecFuncItemLayoutBinding
import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity
import com.bellevo.cleanandroid.function.ash.AshRemovalActivity
import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity
import com.bellevo.cleanandroid.function.clean.garbage.GarbageCleanActivity
import com.bellevo.cleanandroid.function.clean.wechat.PellaNiaActivity
import com.bellevo.cleanandroid.function.phonemanager.PhoneManagerActivity
import com.bellevo.cleanandroid.function.wifi.WifiChannelOptimizeActivity
import ru.noties.scrollable.CanScrollVerticallyDelegate
import app.ads.api.AdLoadListener
import app.ads.api.FragmentAd
import app.ads2.AdPageLauncher
import app.ads2.AdPlacements
import belrilia.CleanItems
import belrilia.FuncItem
import app.clean.model.GarbageCleanManager
import app.base.BasePellaNiaAdapter
import app.click.ClickFilter
import app.click.FileSizeFormatter
import app.click.PermissionsUtil
import app.click.Toaster
import app.dialog2.UsePermissionDialog
import app.files.PellaNiaManager
import app.authority.AuthorityRequester
import report.keyevent.ReportKeyEventUtils
import app.authority.TouchFeedbackListener
import app.tracking.JsonBuilder
import app.tracking.Tracker

class ThorHomeFragment : BaseFragment<ThorHomeViewModel, LbesecFragmentThorLayoutBinding>() {

    /**
     * Shared by every instance. A value of zero means no number has been chosen yet, so the
     * get*Random helpers draw a new one. phoneScore is passed to PhoneManagerActivity and
     * currentMemoryPercent to AccelerateActivity.
     */
    companion object {
        var phoneScore: Int = 0
        var currentMemoryPercent: Int = 0
        /**
         * Holds the score last written to tvScore, so updateOptUiState can tell whether phoneScore
         * changed while the enable state stayed the same.
         */
        private var lastUsePhoneScore: Int = 0
    }

    /**
     * These nullable flags cache the last evaluated states. Null never equals true or false, so
     * the first updateOptUiState and updateFunDes after creation always take the update path and
     * fill in every entry.
     */
    private var isOptimizationEd: Boolean? = null
    private var isMemoryEnable: Boolean? = null
    private var isAntiVirusEnable: Boolean? = null
    private var isRubshiEnable: Boolean? = null
    private var isWechatCleanEnable: Boolean? = null
    private lateinit var mFunAdapter: MultiTypeAdapter
    var scaleAnim: ValueAnimator? = null
    var rotationAnim: ValueAnimator? = null
    /**
     * Caches GarbageCleanManager.isScannedRecently(), so a change in scan recency alone also
     * refreshes the garbage item text.
     */
    private var isRubshScanValid: Boolean? = null
    private var lastWeChatRubshiSize: Long = 0
    override fun getBindLayout(): Int {
        return R.layout.lbesec_fragment_thor_layout
    }

    private var scrollableView: View? = null
    private val scrollableViewListener = AdRegistry.ScrollableViewListener { view ->
        scrollableView = view
    }

    /**
     * Lets rootLayout ask whether the view reported by the ad registry can still scroll in the
     * given direction. Until a view is reported, or if it is null, the answer is false.
     */
    private val canScrollDelegate = CanScrollVerticallyDelegate { direction -> scrollableView?.canScrollVertically(direction) == true }
    override fun getViewModelClass(): Class<ThorHomeViewModel> {
        return ThorHomeViewModel::class.java
    }

    /**
     * The adapter has to be created here before initData runs, and before onResume calls
     * updateFunDes, because mFunAdapter is lateinit and would throw if read first.
     */
    override fun initView() {
        mFunAdapter = MultiTypeAdapter()
        mFunAdapter.register(FuncItem::class.java, FunItemBinder())
        binding.recyclerFun.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerFun.adapter = mFunAdapter
        binding.tvAction.setOnClickListener {
            Tracker.trackWithJson("event_phone_butler_click", JsonBuilder().put("location", "home").getJson())
            PhoneManagerActivity.start(requireContext(), "home", phoneScore)
        }
        // The background and the progress image open the same PhoneManagerActivity as tvAction,
        // with the same tracking event and the current shared score.
        binding.viewTopBg.setOnClickListener {
            Tracker.trackWithJson("event_phone_butler_click", JsonBuilder().put("location", "home").getJson())
            PhoneManagerActivity.start(requireContext(), "home", phoneScore)
        }

        binding.imgProcess.setOnClickListener {
            Tracker.trackWithJson("event_phone_butler_click", JsonBuilder().put("location", "home").getJson())
            PhoneManagerActivity.start(requireContext(), "home", phoneScore)
        }
        binding.rootLayout.setCanScrollVerticallyDelegate(canScrollDelegate)
        initData()
        startOptAnim()

        loadContentAd()
    }

    /**
     * Collects every item whose id matches and returns the first one, or null when there is no
     * match. If ids are duplicated, only the earliest entry is changed by updateFunDes.
     */
    private fun findFuncItem(id: Int): FuncItem? {
        var retItems = ArrayList<FuncItem>()
        for (item in CleanItems.getItems()) {
            if (item.id == id) {
                retItems.add(item)
            }
        }
        if (retItems.isNotEmpty()) {
            return retItems[0]
        }
        return null
    }

    /**
     * Each of the four blocks compares its cached state with the current one, then rewrites that
     * item's enabled flag and description. A single notifyDataSetChanged runs at the end only if
     * some block changed. For example, on the first resume every cache is null, so all four blocks
     * run and the grid redraws once.
     */
    private fun updateFunDes() {
        // 展示时动态更新各功能的状态
        var forceRefresh = false
        if (isMemoryEnable != memoryOpIsInEnable()) {
            isMemoryEnable = memoryOpIsInEnable()
            forceRefresh = true
            val memoryFunc = findFuncItem(CleanItems.getMemoryType())
            memoryFunc?.funIsEnable = isMemoryEnable != false
            if (isMemoryEnable == true) {
                // Every change into the enabled state draws a new value from 30 to 65. The
                // disabled state reuses whatever nonzero percent is stored, or draws from 80 to
                // 98.
                memoryFunc?.desStr = getUnOpedMemory().toString() + "%"
            } else {
                memoryFunc?.desStr = getOpedMemory().toString() + "%"
            }
        }
        if (isAntiVirusEnable != antiVirusIsEnable()) {
            isAntiVirusEnable = antiVirusIsEnable()
            forceRefresh = true
            val antvirusFunc = findFuncItem(CleanItems.getVirusType())
            antvirusFunc?.funIsEnable = isAntiVirusEnable != false
            if (isAntiVirusEnable == true) {
                antvirusFunc?.desStr = "需要检测病毒"
            } else {
                antvirusFunc?.desStr = "手机十分安全"
            }
        }
        // Garbage text shows the formatted total only when a recent scan exists and the total is
        // nonzero. Otherwise the enabled item shows the prompt text.
        if (isRubshiEnable != rubshiCleanIsEnable() || isRubshScanValid != GarbageCleanManager.getInstance().isScannedRecently()) {
            isRubshiEnable = rubshiCleanIsEnable()
            isRubshScanValid = GarbageCleanManager.getInstance().isScannedRecently()
            forceRefresh = true
            val rubshiFunc = findFuncItem(CleanItems.getGarbageType())
            rubshiFunc?.funIsEnable = isRubshiEnable != false
            if (isRubshiEnable == true) {
                var currentVal = GarbageCleanManager.getInstance().totalSize
                if (isRubshScanValid == true && currentVal != 0L) {
                    // formatSplit returns separate parts, and indices 0 and 1 are joined without a
                    // separator to form the label.
                    var strs = FileSizeFormatter.formatSplit(currentVal, true)
                    rubshiFunc?.desStr = strs[0] + strs[1]
                } else {
                    rubshiFunc?.desStr = "立即检测"
                }
            } else {
                rubshiFunc?.desStr = "手机十分干净"
            }
        }
        // If the total size is zero, the item shows the prompt text instead of a formatted size of
        // zero.
        if (isWechatCleanEnable != weChatCleanIsEnable() || lastWeChatRubshiSize != PellaNiaManager.getInstance().totalSize) {
            isWechatCleanEnable = weChatCleanIsEnable()
            forceRefresh = true
            val wechatCleanFunc = findFuncItem(CleanItems.getWechatType())
            wechatCleanFunc?.funIsEnable = isWechatCleanEnable != false
            if (isWechatCleanEnable == true) {
                val total = PellaNiaManager.getInstance().totalSize
                if (total == 0L) {
                    wechatCleanFunc?.desStr = "立即检测"
                } else {
                    var strs = FileSizeFormatter.formatSplit(total, false)
                    wechatCleanFunc?.desStr = strs[0] + strs[1]
                }
            } else {
                wechatCleanFunc?.desStr = "微信十分流畅"
            }
        }
        if (forceRefresh) {
            mFunAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Installs the CleanItems list as the adapter's items. updateFunDes later finds entries in it
     * through findFuncItem and mutates them.
     */
    private fun initData() {
        mFunAdapter.items = CleanItems.getItems()
        mFunAdapter.notifyDataSetChanged()
    }


    /**
     * Any nonzero stored percent is returned unchanged, including one set by getUnOpedMemory. For
     * example, a stored 50 stays 50, and only a stored 0 leads to a draw from 80 to 98 inclusive.
     */
    private fun getOpedMemory(): Int {
        if (currentMemoryPercent == 0) {
            currentMemoryPercent = (80..98).random()
        }
        return currentMemoryPercent
    }

    /**
     * Always draws a new value from 30 to 65 inclusive and overwrites the shared percent.
     */
    private fun getUnOpedMemory(): Int {
        currentMemoryPercent = (30..65).random()
        return currentMemoryPercent
    }

    /**
     * Declared inner so that click handlers can reach the fragment's context, its permission
     * dialogs and launchFunction.
     */
    inner class FunItemBinder : BasePellaNiaAdapter<FuncItem, FunViewHolder<LbesecFuncItemLayoutBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FunViewHolder<LbesecFuncItemLayoutBinding> {
            val binding = DataBindingUtil.inflate<LbesecFuncItemLayoutBinding>(
                LayoutInflater.from(context), R.layout.lbesec_func_item_layout, parent, false
            )
            return FunViewHolder(binding.root, binding)
        }

        /**
         * Description colour depends on funIsEnable: orange when the item is enabled and a faded
         * black when it is not. The listeners are reassigned on every bind, so a recycled view
         * always acts on the item it currently shows.
         */
        override fun onBindViewHolder(holder: FunViewHolder<LbesecFuncItemLayoutBinding>, item: FuncItem) {
            holder.e.ivIcon.setImageResource(item.iconRes)
            holder.e.tvTitle.text = item.name
            holder.e.tvDes.text = item.desStr
            if (item.funIsEnable) {
                holder.e.tvDes.setTextColor(Color.parseColor("#FFFFA229"))
            } else {
                holder.e.tvDes.setTextColor(Color.parseColor("#66000000"))
            }
            holder.e.cardBg.setCardBackgroundColor(item.backgroundColor)
            holder.itemView.setOnTouchListener(TouchFeedbackListener())
            holder.itemView.setOnClickListener {
                val clickFilter = ClickFilter.getInstance()
                // ClickFilter.getInstance() may return null. In that case the filter is skipped
                // and every click goes through.
                if (clickFilter != null && clickFilter.isFastClick(it)) {
                    return@setOnClickListener
                }
                var jsonBuilder = JsonBuilder().put("source", "home")
                // Garbage and chat cleaning need storage permission and Wi-Fi needs location
                // permission. The item id becomes the permission request code, so the result can
                // be routed back to the same function.
                if (item.id == CleanItems.getGarbageType() || item.id == CleanItems.getWechatType()) {
                    if (PermissionsUtil.instance.hasStoragePermission()) {
                        launchFunction(item.id)
                    } else {
                        showSdPermissionDialog(item.id)
                    }
                } else if (item.id == CleanItems.getMemoryType()) {
                    Tracker.trackWithJson("event_accelerae_click", jsonBuilder.getJson())
                    ReportKeyEventUtils.reportKeyEvent("4", requireActivity())
                    // The memory item opens directly, passing the shared percent that updateFunDes
                    // last set.
                    AccelerateActivity.startAccelerate(requireContext(), "home", memoryPercent = currentMemoryPercent)
                } else if (item.id == CleanItems.getWifiType()) {
                    if (PermissionsUtil.instance.hasLocationPermission()) {
                        launchFunction(item.id)
                    } else {
                        showLocationDialog(item.id)
                    }
                } else if (item.id == CleanItems.getVirusType()) {
                    // Virus scanning stops with a toast when there is no network connection.
                    if (!DeviceUtils.isNetworkConnected(requireContext())) {
                        Toaster.toastAsync(requireContext(), "病毒库检测需要连网，请重试")
                        return@setOnClickListener
                    }
                    AntiVirusActivity.start(requireContext(), "home")
                } else if (item.id == CleanItems.getDrainageType()) {
                    Tracker.trackWithJson("event_clear_dust_click", jsonBuilder.getJson())
                    AshRemovalActivity.launch(requireContext(), "home")
                }
            }
        }
    }

    class FunViewHolder<T : ViewDataBinding> internal constructor(itemView: View, val e: T) :
        RecyclerView.ViewHolder(itemView)

    /**
     * The request code is the item id set in the dialogs. Holding either permission is enough to
     * call launchFunction, but launchFunction checks again for the specific one. For example,
     * Wi-Fi code with storage granted and location denied returns without launching anything.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PermissionsUtil.instance.hasStoragePermission() || PermissionsUtil.instance.hasLocationPermission()) {
            launchFunction(requestCode)
        }
    }

    /**
     * Returns at once if the fragment is detached, because requireActivity would throw. A
     * permanently denied permission sends the user to the app settings, and otherwise the
     * permission is requested. Both paths dismiss the dialog.
     */
    private fun showLocationDialog(requestCode: Int) {
        if (activity == null) return
        var useLocationDlg = UsePermissionDialog(requireActivity()).apply {
            updateContent(1)
            val permanentlyDenied = PermissionsUtil.instance.isLocationPermissionPermanentlyDenied(requireActivity())
            setActionText(permanentlyDenied)
            setCloseListener {
                this.dismissSafely()
            }
            setActionListener {
                Tracker.trackEvent("authority_dialog_confirm")
                if (permanentlyDenied) {
                    // Uses the nullable context, so a fragment detached while the dialog is open
                    // skips opening settings instead of crashing.
                    this@ThorHomeFragment.context?.let {
                        PermissionsUtil.instance.openAppPermissionSettings(it)
                    }
                } else {
                    AuthorityRequester.requestLocation(this@ThorHomeFragment, requestCode)
                }
                this.dismissSafely()
            }
        }
        useLocationDlg.show()
    }

    /**
     * Same flow as showLocationDialog, using content variant 2 and the storage checks. The
     * settings call here uses requireActivity, which throws if the fragment has detached.
     */
    private fun showSdPermissionDialog(requestCode: Int) {
        if (activity == null) return
        var sdPermissionDlg = UsePermissionDialog(requireActivity()).apply {
            updateContent(2)
            val permanentlyDenied = PermissionsUtil.instance.isStoragePermissionPermanentlyDenied(requireActivity())
            setActionText(permanentlyDenied)
            setCloseListener {
                this.dismissSafely()
            }
            setActionListener {
                Tracker.trackEvent("authority_dialog_confirm")
                if (permanentlyDenied) {
                    PermissionsUtil.instance.openAppPermissionSettings(requireActivity())
                } else {
                    AuthorityRequester.requestStorage(this@ThorHomeFragment, requestCode)
                }
                this.dismissSafely()
            }
        }
        sdPermissionDlg.show()
    }

    /**
     * Entry point after a permission check, shared by the grid click and the permission result.
     * Garbage, chat and Wi-Fi return early if their permission is missing. The virus branch here
     * skips the network check that the click handler does.
     */
    private fun launchFunction(id: Int) {
        var jsonBuilder = JsonBuilder().put("location", "home")
        if (id == CleanItems.getGarbageType()) {
            if (!PermissionsUtil.instance.hasStoragePermission()) return
            GarbageCleanActivity.launch(requireContext(), "home")
            Tracker.trackWithJson("event_trash_clean_click", jsonBuilder.getJson())
        } else if (id == CleanItems.getWechatType()) {
            if (!PermissionsUtil.instance.hasStoragePermission()) return
            Tracker.trackWithJson("event_wechat_clean_click", jsonBuilder.getJson())
            // The chat cleaner opens only if the named package is installed. Otherwise a toast is
            // shown through the nullable context.
            if (FileSizeFormatter.isAppInstalled(requireContext(), "com.tencent.mm")) {
                PellaNiaActivity.start(requireContext(), "feature")
            } else {
                context?.let {
                    Toaster.toastAsync(it, "尚未安装微信")
                }
            }
        } else if (id == CleanItems.getDrainageType()) {
            Tracker.trackWithJson("event_phone_butler_click", jsonBuilder.getJson())
            AshRemovalActivity.launch(requireContext(), "home")
        } else if (id == CleanItems.getVirusType()) {
            AntiVirusActivity.start(requireContext(), "home")
            Tracker.trackWithJson("event_antivirus_click", jsonBuilder.getJson())
        } else if (id == CleanItems.getWifiType()) {
            if (!PermissionsUtil.instance.hasLocationPermission()) return
            Tracker.trackWithJson("event_channel_optimization_click", JsonBuilder().put("location", "home").getJson())
            if (null != context) {
                WifiChannelOptimizeActivity.start(requireContext(), "home")
            }
        }
    }

    /**
     * The rotation runs from 0 to 360 degrees each second, linearly and without end. Each repeat,
     * which happens once per second, replays one 700 ms pulse that scales tvAction from 1 to 1.1
     * and back. Both animators are cancelled before being replaced, so calling this again does not
     * leave two running.
     */
    private fun startOptAnim() {
        val from = binding.imgProcess.rotation
        scaleAnim?.cancel()
        scaleAnim = ObjectAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 700
            repeatCount = 0
            addUpdateListener {
                binding.tvAction.scaleX = animatedValue as Float
                binding.tvAction.scaleY = animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                }

                // Puts the button back to normal size so that a pulse cut short does not leave it
                // enlarged.
                override fun onAnimationCancel(animation: Animator) {
                    binding.tvAction.scaleX = 1f
                    binding.tvAction.scaleY = 1f
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        rotationAnim?.cancel()
        rotationAnim = ObjectAnimator.ofFloat(360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.imgProcess.rotation = animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                    scaleAnim?.start()
                }
            })
            // Cancelling the rotation also delivers onAnimationEnd, so stopping the spin through
            // this listener also stops any pulse in progress.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    scaleAnim?.cancel()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            start()
        }
    }

    private fun stopOpAnima() {
        rotationAnim?.cancel()
    }

    /**
     * Resets the shared values so the next instance draws new numbers. lastUsePhoneScore is not
     * reset.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopOpAnima()
        currentMemoryPercent = 0
        phoneScore = 0
    }

    /**
     * These four helpers only forward to static checks on other screens, and updateFunDes compares
     * their results with the cached flags.
     */
    private fun rubshiCleanIsEnable(): Boolean {
        return GarbageCleanActivity.isScanIntervalElapsed()
    }

    private fun weChatCleanIsEnable(): Boolean {
        return PellaNiaManager.getInstance().isCleanDue();
    }

    private fun antiVirusIsEnable(): Boolean {
        return AntiVirusActivity.isScanDue()
    }

    private fun memoryOpIsInEnable(): Boolean {
        return AccelerateActivity.needsMemoryScan()
    }

    /**
     * Both calls run on every resume, so results from screens the user has just left show up
     * without rebuilding the grid.
     */
    override fun onResume() {
        super.onResume()
        updateOptUiState()
        updateFunDes()
    }

    private fun optimizationIsEnable(): Boolean {
        // Optimisation becomes available again once 300000 ms, which is five minutes, have passed
        // since PhoneManagerActivity last recorded completion.
        return System.currentTimeMillis() - PhoneManagerActivity.lastCompleteTime > 300000//距上次优化完成超过5分钟
    }

    /** 优化按钮可点击 优化完成后 再次检测 */
    private fun updateOptUiState() {
        val isResumeOptEnable = optimizationIsEnable()
        if (isOptimizationEd != null && isOptimizationEd == isResumeOptEnable) {
            if (lastUsePhoneScore != phoneScore) {
                lastUsePhoneScore = phoneScore
                binding.tvScore.setNumWithAnima(lastUsePhoneScore, 500)
            }
            return
        }
        if (isResumeOptEnable) {
            binding.tvAction.text = "一键优化"
            binding.tvStateNotice.text = "请立即优化"
            lastUsePhoneScore = getUnOptimizedScoreRandom()
            binding.tvScore.setNumWithAnima(lastUsePhoneScore)
        } else {
            binding.tvAction.text = "再次检测"
            binding.tvStateNotice.text = "继续优化手机"
            lastUsePhoneScore = getOptimizedScoreRandom()
            binding.tvScore.setNumWithAnima(lastUsePhoneScore)
        }
        isOptimizationEd = isResumeOptEnable
    }

    /**
     * Keeps an existing nonzero score, including a low one drawn by getUnOptimizedScoreRandom.
     * Only a score of 0 leads to a draw from 80 to 95.
     */
    private fun getOptimizedScoreRandom() : Int {
        if (phoneScore == 0) {
            phoneScore = (80..95).random()
        }
        return phoneScore
    }

    private fun getUnOptimizedScoreRandom() : Int {
        phoneScore = (30..65).random()
        return phoneScore
    }

    /**
     * Runs only when the placement is enabled and the SDK returns a loader. The scroll listener is
     * set before load so the ad can report its scrollable view to canScrollDelegate. On success,
     * the ad fragment replaces content_ad_layout only while the activity is alive.
     * commitAllowingStateLoss avoids an exception after state has been saved, and requestLayout
     * remeasures the root. A load failure is ignored.
     */
    private fun loadContentAd() {
        if(AdPageLauncher.isEnabled(AdPlacements.homeContentPage)) {
            var fragmentAdLoader = AdSdk.getInstance().getExpressAds(AdPlacements.homeContentPage);
            fragmentAdLoader?.let { adLoader ->
                adLoader.show(activity)
                val listener = object : AdLoadListener<FragmentAd> {
                    override fun onLoadSuccess(ads: AdWrapper<FragmentAd>) {
                        val fragmentAd = ads.get()
                        if(DeviceUtils.isActivityAlive(activity)) {
                            childFragmentManager.beginTransaction()
                                .replace(R.id.content_ad_layout, fragmentAd!!.adsFragment)
                                .commitAllowingStateLoss()
                            binding.rootLayout.requestLayout()
                        }
                    }

                    override fun onLoadFailure() {
                    }
                }
                adLoader.setOption(AdRegistry.scrollableViewListenerKey, scrollableViewListener)
                adLoader.setLoadListener(listener)
                adLoader.load()
            }
        }
    }

}
