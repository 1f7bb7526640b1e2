/*
 * Shows the completion screen that follows a cleaning feature. It reads texts and a feature type
 * from the launching intent, then uses that type to pick ad placement names, backgrounds, widget
 * state and up to two shuffled recommendation cards for other features. It also loads standalone,
 * native and content ads into the layout. The companion's launch helpers build that intent and
 * start whatever class ActivityPicker returns; when no type is given, they infer it from the
 * calling activity. A deep-clean card appears only when more than 180 minutes have passed since
 * the last completed deep clean; its rewarded video result reopens this screen for DEEP_CLEAN.
 * Back press and onDestroy handle the return ad, splash-to-main navigation, close tracking and
 * native-ad recycling.
 */
package com.bellevo.cleanandroid.function.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.zenralix.uniads.Ad
import com.zenralix.uniads.AdRegistry
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.AdWrapper
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.torsavio.library.function.phonemanager.PhoneManagerViewModel
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecActivityCompleteBinding
import com.bellevo.cleanandroid.function.ads.AwardVideoActivity
import com.bellevo.cleanandroid.function.ads.FullScreenAdActivity
import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity
import com.bellevo.cleanandroid.function.battery.BatteryCheckActivity
import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity
import com.bellevo.cleanandroid.function.clean.accelerate.ApplyPermissionGuideActivity
import com.bellevo.cleanandroid.function.clean.garbage.GarbageCleanActivity
import com.bellevo.cleanandroid.function.clean.wechat.PellaNiaActivity
import com.bellevo.cleanandroid.function.cooldown.CoolDownActivity
import com.bellevo.cleanandroid.function.main.MainActivity
import com.bellevo.cleanandroid.function.power.PowerSavingActivity
import com.bellevo.cleanandroid.function.video.VideoCleanActivity
import com.bellevo.cleanandroid.function.video.VideoCleanFragment
import com.bellevo.cleanandroid.function.wifi.WiFiAccelerateActivity
import com.bellevo.cleanandroid.function.wifi.WifiChannelOptimizeActivity
import ru.noties.scrollable.CanScrollVerticallyDelegate
import logging.Logger
import report.keyevent.ReportKeyEventUtils
import appwidget.AppWidgetState
import app.click.FileSizeFormatter
import app.click.PermissionsUtil
import app.click.AppStoreHolder
import androidx.core.view.doOnLayout
import app.ads2.AdPageLauncher
import app.ads2.AdPlacements
import app.tracking.JsonBuilder
import app.tracking.Tracker
import app.ads.api.AdLifecycleListener
import app.ads.api.AdLoadListener
import app.ads.api.FullScreenAd
import app.ads.api.ViewAd
import app.prefs.AppPrefs
import videoclean.VideoCleanManager
import app.recommend.ActivityPicker
import app.recommend.RecommendAdapter
import app.recommend.RecommendInfo
import app.files.PellaNiaManager
import app.dialog2.PermRepairDialog
import app.dialog3.BaseDialog
import kotlin.random.Random
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * 完成页面  有推荐位以及单独页面广告、信息流广告
 * */
open class NewRecommandActivity : BaseActivity<BaseViewModel, LbesecActivityCompleteBinding>() {

    /**
     * Created in initView after the type is known. loadRecommendData then hands it the final list
     * of cards.
     */
    private var mRecommendAdapter: RecommendAdapter? = null
    /**
     * Main-looper handler, created in initView. It is used only to delay the permission guide
     * screen in entryPerMissionActivity.
     */
    private var handler: Handler? = null
    /**
     * Event name read from the intent and tracked on creation. Comparing it to the accelerate
     * finish event bumps the clean-up counter and can suppress the retry dialog.
     */
    private var logEvent: String? = null
    /**
     * Tracked once in onDestroy, and only when non-empty.
     */
    private var mCloseEvent: String? = null
    /**
     * Holds NONE until initIntentContent converts the intent ordinal. Placement names,
     * backgrounds, widget state and recommendation exclusions all read it, so they must run after
     * that conversion.
     */
    private var mRecommendType: CleanFeature = CleanFeature.NONE
    /**
     * Stays empty for types with no mapping, such as NONE; close() then skips the return ad.
     */
    private var mReturnPageName: String = "" // 自定义返回页面单独页面广告 上报名称
    /**
     * Empty means loadStandaloneAds returns at once.
     */
    private var mFinishPageName: String = "" // 自定义完成页面单独页面广告 上报名称
    /**
     * Empty means loadNativeAd returns at once.
     */
    private var mNativePageName: String = "" // 自定义完成页面信息流广告 上报名称
    /**
     * First gate in showRetryDialog. Both dialog buttons clear it.
     */
    private var needShowRetryPerMission: Boolean = false
    /**
     * Built on first need and reused on later onStart calls, so the listeners are attached only
     * once.
     */
    private var mRetryDialog: BaseDialog? = null
    /**
     * Checked on every onStart. Both dialog buttons clear it, so the dialog is not requested again
     * after the user answers.
     */
    private var needShowPerMissionDialog = true
    /**
     * The native ad currently shown in adContainer. closeAndRecycleAd recycles it and resets it to
     * null.
     */
    private var expressAdsCache: ViewAd? = null
    /**
     * View reported by the content ad through scrollableViewListener. canScrollDelegate asks it
     * whether it can still scroll.
     */
    private var scrollableView: View? = null
    /**
     * Preference key holding the millisecond timestamp of the last completed deep clean. It is
     * read by isDeepCleanEnable and written by updateDeepCleanTime.
     */
    val KEY_DEEP_CLEAN_TIME = "key_deep_clean_time"

    /**
     * Passed to the content ad loader under scrollableViewListenerKey. It only records the view
     * the ad reports.
     */
    private val scrollableViewListener: AdRegistry.ScrollableViewListener =
        AdRegistry.ScrollableViewListener { scrollableView: View? ->
            this@NewRecommandActivity.scrollableView = scrollableView
        }

    /**
     * 冲突处理  recyclerView 按照规则处理
     * */
    private val canScrollDelegate = CanScrollVerticallyDelegate { direction: Int ->
        if (scrollableView != null) {
            // Lets the scroll root ask the ad's own view whether it can scroll further in the
            // given direction.
            return@CanScrollVerticallyDelegate scrollableView!!.canScrollVertically(direction)
        }
        // With no reported view, the answer is always "cannot scroll".
        return@CanScrollVerticallyDelegate false
    }

    /**
     * Layout inflated into the LbesecActivityCompleteBinding used throughout.
     */
    override fun getBindLayout(): Int {
        return R.layout.lbesec_activity_complete
    }

    /**
     * Plain BaseViewModel; this screen keeps all its state in fields.
     */
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    private var memorySize = "";
    /**
     * Order matters here. initIntentContent must run before updateAppWidgetData, the adapter and
     * every ad loader, because it sets mRecommendType and the placement names they read.
     * initDeepCleanView runs last and overrides the ad container's layout params.
     */
    override fun initView() {
        localClassName

        initBackViewState()
        initIntentContent()
        updateAppWidgetData()

        // Created after the intent is read; only entryPerMissionActivity posts to it.
        handler = Handler(Looper.getMainLooper())
        binding.tvBack.setOnClickListener {
            onBackPressed()
        }

        // The adapter receives the feature type, so it has to be built after initIntentContent.
        mRecommendAdapter = RecommendAdapter(this, mRecommendType)
        binding.recyclerView.adapter = mRecommendAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // From here on, vertical scroll decisions of the scroll root go through canScrollDelegate.
        binding.scrollRoot.setCanScrollVerticallyDelegate(canScrollDelegate)

        loadRecommendData()
        // The finish placement name is empty for NONE, so no standalone ad loads for that type.
        loadStandaloneAds(mFinishPageName)
        loadNativeAd()
        loadContentAd()


        // Only the accelerate finish event bumps the counter, and commit() writes it
        // synchronously. For example, a stored 3 becomes 4; a missing key reads as 0 and becomes
        // 1.
        logEvent?.let {
            if ("event_accelerae_finish_page_show" == logEvent) {
                val count = AppPrefs.getInstance(this).prefs.getInt("module_clean_up_count", 0)
                Logger.d("$logEvent $count")
                // The key is the same string as SP_MODULE_CLEAN_UP_COUNT in the companion.
                AppPrefs.getInstance(this).prefs.edit().putInt("module_clean_up_count", count + 1).commit()
            }
        }

        // Runs once after the ad container is laid out. It re-measures the scroll root so its
        // scroll range covers the container's new height.
        binding.adContainer.doOnLayout {
            binding.scrollRoot.requestLayout()
        }

        initDeepCleanView()
    }


    /**
     * 180 minutes, which is 10,800,000 ms.
     */
    private var mScanIntervalTime = TimeUnit.MINUTES.toMillis(180)

    /**
     * True when the stored time is more than 180 minutes old, using a strict comparison. A missing
     * key reads as 0, so a device that never deep-cleaned is always enabled. A clean 100 minutes
     * ago gives 6,000,000 < 10,800,000, so the result is false.
     */
    fun isDeepCleanEnable(): Boolean {
        val lastCleanTime = AppStoreHolder.getLong(KEY_DEEP_CLEAN_TIME, 0L)
        return System.currentTimeMillis() - lastCleanTime > mScanIntervalTime
    }

    /**
     * Called only from enterDeepCleanFinish, after the rewarded video reports success. Opening the
     * card alone does not restart the interval.
     */
    fun updateDeepCleanTime() {
        AppStoreHolder.putLong(KEY_DEEP_CLEAN_TIME, System.currentTimeMillis())
    }

    /**
     * Places adContainer below whichever block is visible: the deep-clean card or the
     * recommendation list. It spans the parent's width with a 12 dp top margin.
     */
    private fun initDeepCleanView() {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        layoutParams.startToStart = LayoutParams.PARENT_ID
        layoutParams.endToEnd = LayoutParams.PARENT_ID
        layoutParams.topMargin = dpToPx(this, 12f).toInt()
        // When enabled, the card replaces the recommendation list instead of being shown beside
        // it.
        if (isDeepCleanEnable()) {
            binding.rlDeepClean?.visibility = View.VISIBLE
            binding.lavManualClick?.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE

            // Kept in the field so enterDeepCleanFinish can pass the same random size to the next
            // screen.
            memorySize = getMemoryTotal()
            binding.tvDeepSize?.text = memorySize
            binding.lavManualClick?.playAnimation()

            layoutParams.topToBottom = binding.rlDeepClean?.id ?: 0
            // Opens the rewarded video for the deep-clean placement. The result comes back through
            // myActivityLauncher.
            binding.rlDeepClean.setOnClickListener {
                myActivityLauncher.launch(
                    AwardVideoActivity.createIntent(
                        this,
                        AdPlacements.deepCleanRewardPage
                    )
                )
            }
        } else {
            binding.rlDeepClean?.visibility = View.GONE
            binding.lavManualClick?.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // The list is visible in this branch, so the ad sits directly below it.
            layoutParams.topToBottom = binding.recyclerView.id
        }


        // Replaces any params from the XML layout for the ad container.
        binding.adContainer.layoutParams = layoutParams
    }

    // 随机取总内存的 5% - 15% 作为可清理大小
    private fun getMemoryTotal(): String {
        // Inclusive range, so the percent is one of 5 to 15. It is drawn again each time the card
        // is built.
        val percent = (5..15).random(Random)
        // Multiplying before dividing keeps the integer result exact. For example,
        // getTotalMemory() = 4,000,000 with percent 10 gives 4,000,000 × 10 × 1024 / 100 =
        // 409,600,000, which is passed to format.
        val powerSize =
            FileSizeFormatter.format(
                FileSizeFormatter.getTotalMemory() * percent * 1024 / 100,
                false
            )
        return powerSize
    }

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, as the AndroidX result API requires.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.let {
                    val pageName = data.getStringExtra("page_name") ?: ""
                    // Only a result from the deep-clean reward page completes the deep clean.
                    // Other OK results and any cancelled result are ignored.
                    if (pageName == AdPlacements.deepCleanRewardPage) {
                        enterDeepCleanFinish()
                    }
                    data.toString()
                }
            }
        }

    /**
     * The timestamp is written first, so the new screen's isDeepCleanEnable returns false and
     * hides the card. The type is passed explicitly, so no inference from the context happens.
     */
    private fun enterDeepCleanFinish() {
        updateDeepCleanTime()
        launchSimple(
            this,
            getString(R.string.complete_deep_clean_text),
            getString(R.string.complete_deep_clean_finish),
            memorySize,
            recommendType = CleanFeature.DEEP_CLEAN,
            logEvent = "event_deep_clean_finish_page_show",
            source = "feature",
            closeLogEvent = "event_deep_clean_finish_page_close",
            launchSplash = false
        )
        // Closes this screen; the freshly launched DEEP_CLEAN completion screen takes its place.
        finish()
    }


    /**
     * 加载内容流广告
     * */
    private fun loadContentAd() {
        // Skips both loading and showing when the placement is disabled.
        if (!AdPageLauncher.isEnabled("finish_news_content")) return;
        val loader = AdSdk.getInstance().getTemplateAds("finish_news_content")
        if (loader != null) {
            // show and setOption are called on the loader before its listener is set and load()
            // starts.
            loader.show(this)
            loader.setOption(
                AdRegistry.scrollableViewListenerKey,
                scrollableViewListener
            )
            loader.setLoadListener(object : AdLoadListener<ViewAd?> {
                override fun onLoadSuccess(adWrapper: AdWrapper<ViewAd?>) {
                    val ads = adWrapper.get()
                    if (ads != null) {
                        // Only dismissal does work here: the ad recycles itself. Its view stays in
                        // scrollRoot.
                        ads.registerCallback(object : AdLifecycleListener {
                            override fun onAdShow(ad: Ad) {
                            }

                            override fun onAdInteraction(ad: Ad) {
                            }

                            override fun onAdDismiss(ad: Ad) {
                                ad.recycle()
                            }
                        })

                        val adsView = ads.getAdsView()
                        // Added straight into the scroll root, not into adContainer, so
                        // closeAndRecycleAd does not remove it.
                        binding.scrollRoot.addView(adsView)
                        Logger.log("adlog  bd onLoadSuccess  addView ")
                    }
                }

                override fun onLoadFailure() {
                }
            })
            loader.load()
        } else {
            Logger.log("adlog  loader null  ")
        }
    }

    /**
     * 回收广告、移除广告布局
     */
    private fun closeAndRecycleAd() {
        // Removes the container's views and releases the cached native ad. Calling it again is
        // harmless because the cache is reset to null.
        binding.adContainer.removeAllViews()
        expressAdsCache?.recycle()
        expressAdsCache = null
    }

    private fun loadNativeAd() {
        // Returns when the type had no native placement or that placement is disabled.
        if (TextUtils.isEmpty(mNativePageName) || !AdPageLauncher.isEnabled(mNativePageName)) {
            return
        }
        val loader = AdSdk.getInstance().getTemplateAds(mNativePageName)
        if (loader != null) {
            // Width is the screen width minus DeviceUtils.dpToPx(…, 32); the height requested is
            // MATCH_PARENT.
            loader.setSize(
                DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPx(
                    App.getInstance().getApplicationContext(),
                    32
                ),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            loader.setOption(
                AdRegistry.activityListenerKey, object : AdRegistry.ActivityAdListener {
                    override fun getActivity(): Activity {
                        return this@NewRecommandActivity
                    }

                    // Any event reported through this listener tears down the native ad and
                    // empties the container.
                    override fun onAdEvent(event: String) {
                        closeAndRecycleAd()
                    }
                }
            )
            loader.setLoadListener(object : AdLoadListener<ViewAd> {
                override fun onLoadSuccess(adWrapper: AdWrapper<ViewAd>) {
                    // Clears any earlier ad before taking the new one, so only one native ad is
                    // held at a time.
                    closeAndRecycleAd()
                    val activityAlive = DeviceUtils.isActivityAlive(this@NewRecommandActivity)
                    // If the screen died while loading, the fresh ad is released and never
                    // attached.
                    if (!activityAlive) {
                        adWrapper.recycle()
                        return
                    }
                    expressAdsCache = adWrapper.get()
                    if (expressAdsCache != null) {
                        expressAdsCache?.registerCallback(object : AdLifecycleListener {
                            override fun onAdShow(ad: Ad) {
                            }

                            override fun onAdInteraction(ad: Ad) {
                            }

                            // On dismissal the ad is recycled and the container is emptied and
                            // reset.
                            override fun onAdDismiss(ad: Ad) {
                                ad.recycle()
                                closeAndRecycleAd()
                            }
                        })
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(expressAdsCache?.getAdsView())
                    }
                }

                override fun onLoadFailure() {}
            })
            loader.load()
        }
    }

    /**
     * close() runs before super so the return ad or MainActivity start is issued while this
     * activity still exists.
     */
    override fun onBackPressed() {
        close()
        super.onBackPressed()
    }

    /**
     * Chooses one exit action. If a non-empty, enabled return placement exists, it starts the
     * full-screen ad and forwards the splash flag. Otherwise, if the splash flag is set, it opens
     * MainActivity while this activity is alive. Otherwise nothing extra happens.
     */
    fun close() {
        val launchSplashAd =
            intent.getBooleanExtra(EXTRA_LAUNCH_SPLASH, false)
        if (!TextUtils.isEmpty(mReturnPageName) && AdPageLauncher.isEnabled(mReturnPageName)) {
            FullScreenAdActivity.Companion.start(this, mReturnPageName, launchSplashAd)
        } else if (launchSplashAd) {
            if (DeviceUtils.isActivityAlive(this)) {
                MainActivity.start(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the overlay settings screen, until a dialog
        // button clears the flag.
        if (needShowPerMissionDialog) {
            Logger.d("onStart()")
            showRetryDialog()
        }
    }

    /**
     * Returns true whenever needShowRetryPerMission is set, even when the dialog stays hidden.
     * needShow becomes false only for the accelerate finish event with overlay permission already
     * granted. A null logEvent leaves needShow true.
     */
    private fun showRetryDialog(): Boolean {
        if (needShowRetryPerMission) {
            var needShow = true
            logEvent?.let {
                val isAccelerate = "event_accelerae_finish_page_show" == logEvent
                needShow = !isAccelerate || !PermissionsUtil.canDrawOverlays(this)
            }
            if (needShow) {
                if (mRetryDialog == null) {
                    mRetryDialog = PermRepairDialog(this)
                    val repairDialog = mRetryDialog as PermRepairDialog
                    // Stopping clears both flags, so later onStart calls no longer try to show the
                    // dialog.
                    repairDialog.setStopListener {
                        needShowRetryPerMission = false
                        needShowPerMissionDialog = false
                        mRetryDialog?.dismissSafely()
                    }
                    // Continuing clears both flags, opens the permission flow, then dismisses the
                    // dialog.
                    repairDialog.setContinueListener {
                        needShowRetryPerMission = false
                        needShowPerMissionDialog = false
                        entryPerMissionActivity()
                        mRetryDialog?.dismissSafely()
                    }
                }
                // The dialog is shown only while the activity is alive; the dialog object is kept
                // either way.
                if (DeviceUtils.isActivityAlive(this@NewRecommandActivity)) {
                    mRetryDialog?.show()
                }
            }
            return true
        }
        return false
    }

    /**
     * Opens the overlay settings, then 300 ms later starts the guide screen on top of them with
     * the float-permission layout.
     */
    private fun entryPerMissionActivity() {
        PermissionsUtil.openOverlaySettings(this)
        handler?.postDelayed({
            startActivity(
                ApplyPermissionGuideActivity.createIntent(
                    this,
                    R.layout.lbesec_apply_float_permission_guide
                )
            )
        }, 300)
    }

    // 自定义top视图相关文案 开始
    private fun initIntentContent() {
        // Every text extra is optional. A missing or empty one leaves its view as the layout
        // defines it.
        intent?.let {
            val title = it.getStringExtra(EXTRA_TITLE)
            val describe = it.getStringExtra(EXTRA_DESCRIBE)
            val describeFocus = it.getStringExtra(EXTRA_DESCRIBE_FOCUS)
            val describeFocusExt = it.getStringExtra(EXTRA_DESCRIBE_FOCUS_EXT)
            val describe2 = it.getStringExtra(EXTRA_DESCRIBE2)
            val describeFocus2 = it.getStringExtra(EXTRA_DESCRIBE_FOCUS2)
            val describeBottom = it.getStringExtra(EXTRA_DESCRIBE_BOTTOM)
            val isShowHeader =
                it.getBooleanExtra(EXTRA_IS_SHOW_HEADER, true)
            // Defaults to NONE's ordinal. The value must be a valid index into
            // CleanFeature.values(); the launch helpers write either the given type's ordinal or
            // getRecommendType's result.
            val recommendType =
                it.getIntExtra(EXTRA_RECOMMEND_TYPE, CleanFeature.NONE.ordinal)
            binding.tvBack.text = title
            mRecommendType = CleanFeature.values()[recommendType]

            ReportKeyEventUtils.reportKeyEvent("5", this)
            // The three placement names depend on mRecommendType, so they are set right after it.
            initNativePageName()
            initFinishPageName()
            initBackPageName()
            // The header icon shows unless the extra is explicitly false; launchSimple never
            // writes it, so its screens always show the header.
            binding.ivHeaderIcon.visibility = if (isShowHeader) View.VISIBLE else View.GONE
            // 处理内容
            if (!TextUtils.isEmpty(describe)) {
                binding.tvContent.text = describe
            }
            if (!TextUtils.isEmpty(describeFocus)) {
                Typeface.createFromAsset(assets, "Abel-Regular.ttf")
                binding.tvContentFocus.visibility = View.VISIBLE
                binding.tvContentFocus.text = describeFocus
            }
            if (!TextUtils.isEmpty(describeFocusExt)) {
                binding.tvContentFocusExt.visibility = View.VISIBLE
                binding.tvContentFocusExt.text = describeFocusExt
            }
            // Either the second description or its focus text makes the llContent2 row visible.
            if (!TextUtils.isEmpty(describe2)) {
                binding.llContent2.visibility = View.VISIBLE
                binding.tvContent2.visibility = View.VISIBLE
                binding.tvContent2.text = describe2
            }
            if (!TextUtils.isEmpty(describeFocus2)) {
                binding.llContent2.visibility = View.VISIBLE
                Typeface.createFromAsset(assets, "Abel-Regular.ttf")
                binding.tvContentFocus2.visibility = View.VISIBLE
                binding.tvContentFocus2.text = describeFocus2
            }
            if (!TextUtils.isEmpty(describeBottom)) {
                binding.tvContentDes.visibility = View.VISIBLE
                binding.tvContentDes.text = describeBottom
            }

            // 根据类型处理背景
            binding.llTopBg.background = getDrawable(contentTopBgColor(mRecommendType))
            binding.llItemBg.background = getDrawable(contentItemBgColor(mRecommendType))

            // 埋点上报
            logEvent = it.getStringExtra(EXTRA_LOG_EVENT)
            if (logEvent != null) {
                val source = it.getStringExtra(EXTRA_SOURCE)
                Tracker.trackWithJson(
                    logEvent!!,
                    JsonBuilder().put("source", source).json
                )
            }
            mCloseEvent = it.getStringExtra(EXTRA_CLOSE_LOG_EVENT)
        }
    }

    /**
     * Maps each feature to its native feed placement. NONE and any unmapped type leave the name
     * empty, which disables the native ad.
     */
    private fun initNativePageName() {
        when (mRecommendType) {
            CleanFeature.WX_CLEAN -> mNativePageName = "clean_wechat_feed_native_express"
            CleanFeature.DOU_YIN -> mNativePageName =
                "clean_douying_feed_native_express"
            CleanFeature.KUAI_SHOU -> mNativePageName =
                "clean_kuaishou_feed_native_express"
            CleanFeature.WIFI_ACCELERATE -> mNativePageName =
                "wifi_boost_feed_native_express"
            CleanFeature.COOL_DOWN -> mNativePageName =
                "cool_temperature_feed_native_express"
            CleanFeature.BATTERY_OPTIMIZING -> mNativePageName =
                "battery_opt_feed_native_express"
            CleanFeature.ANTIVIRUS -> mNativePageName = "antivirus_feed_native_express"
            CleanFeature.ASH_REMOVE -> mNativePageName = "clean_dust_feed_native_express"
            CleanFeature.VIDEO_CLEAN -> mNativePageName =
                "clean_video_feed_native_express"
            CleanFeature.POWER_SAVE -> mNativePageName = "save_power_feed_native_express"
            CleanFeature.GARBAGE_CLEAN -> mNativePageName =
                "clean_garbage_feed_native_express"
            CleanFeature.MEMORY_ACCELERATE -> mNativePageName =
                "onekey_boost_feed_native_express"
            CleanFeature.NETWORK_OPTIMIZE -> mNativePageName =
                "wifi_channel_feed_native_express"
            CleanFeature.PHONE_MANAGER -> mNativePageName =
                "phone_guardian_feed_native_express"
            CleanFeature.NOTIFICATION_CLEAN -> mNativePageName =
                "clean_notification_feed_native_express"
            CleanFeature.DEEP_CLEAN -> mNativePageName =
                "deep_clean_feed_native_express"
            else -> {}
        }
    }

    /**
     * Maps each feature to its finish-page standalone placement. An unmapped type keeps the empty
     * name and skips the ad.
     */
    private fun initFinishPageName() {
        when (mRecommendType) {
            CleanFeature.WX_CLEAN -> mFinishPageName =
                "clean_wechat_finish_standalone"
            CleanFeature.DOU_YIN -> mFinishPageName =
                "clean_douyin_finish_standalone"
            CleanFeature.KUAI_SHOU -> mFinishPageName =
                "clean_kuaishou_finish_standalone"
            CleanFeature.WIFI_ACCELERATE -> mFinishPageName =
                "wifi_boost_finish_standalone"
            CleanFeature.COOL_DOWN -> mFinishPageName =
                "cool_temperature_finish_standalone"
            CleanFeature.BATTERY_OPTIMIZING -> mFinishPageName =
                "battery_opt_finish_standalone"
            CleanFeature.ANTIVIRUS -> mFinishPageName =
                "antivirus_finish_standalone"
            CleanFeature.ASH_REMOVE -> mFinishPageName =
                "clean_dust_finish_standalone"
            CleanFeature.VIDEO_CLEAN -> mFinishPageName =
                "clean_video_finish_standalone"
            CleanFeature.POWER_SAVE -> mFinishPageName =
                "save_power_finish_standalone"
            CleanFeature.GARBAGE_CLEAN -> mFinishPageName =
                "clean_garbage_finish_standalone"
            CleanFeature.MEMORY_ACCELERATE -> mFinishPageName =
                "onekey_boost_finish_standalone"
            CleanFeature.NETWORK_OPTIMIZE -> mFinishPageName =
                "wifi_channel_finish_standalone"
            CleanFeature.PHONE_MANAGER -> mFinishPageName =
                "phone_guardian_finish_standalone"
            CleanFeature.NOTIFICATION_CLEAN -> mFinishPageName =
                "clean_notification_finish_standalone"
            CleanFeature.DEEP_CLEAN -> mFinishPageName =
                "deep_clean_finish_standalone"
            else -> {}
        }
    }

    /**
     * Maps each feature to the placement shown on leaving the page. An unmapped type keeps the
     * empty name, so close() falls through to the splash check.
     */
    private fun initBackPageName() {
        when (mRecommendType) {
            CleanFeature.WX_CLEAN -> mReturnPageName = "clean_wechat_return_standalone"
            CleanFeature.DOU_YIN -> mReturnPageName =
                "clean_douyin_return_standalone"
            CleanFeature.KUAI_SHOU -> mReturnPageName =
                "clean_kuaishou_return_standalone"
            CleanFeature.WIFI_ACCELERATE -> mReturnPageName =
                "wifi_boost_return_standalone"
            CleanFeature.COOL_DOWN -> mReturnPageName =
                "cool_temperature_return_standalone"
            CleanFeature.BATTERY_OPTIMIZING -> mReturnPageName =
                "battery_opt_return_standalone"
            CleanFeature.ANTIVIRUS -> mReturnPageName =
                "antivirus_return_standalone"
            CleanFeature.ASH_REMOVE -> mReturnPageName =
                "clean_dust_return_standalone"
            CleanFeature.VIDEO_CLEAN -> mReturnPageName =
                "clean_video_return_standalone"
            CleanFeature.POWER_SAVE -> mReturnPageName =
                "save_power_return_standalone"
            CleanFeature.GARBAGE_CLEAN -> mReturnPageName =
                "clean_garbage_return_standalone"
            CleanFeature.MEMORY_ACCELERATE -> mReturnPageName =
                "onekey_boost_return_standalone"
            CleanFeature.NETWORK_OPTIMIZE -> mReturnPageName =
                "wifi_channel_return_standalone"
            CleanFeature.PHONE_MANAGER -> mReturnPageName =
                "phone_guardian_return_standalone"
            CleanFeature.NOTIFICATION_CLEAN -> mReturnPageName =
                "clean_notification_return_standalone"
            CleanFeature.DEEP_CLEAN -> mReturnPageName =
                "deep_clean_return_standalone"
            else -> {}
        }
    }

    /**
     * Several types, including COOL_DOWN, VIDEO_CLEAN, NOTIFICATION_CLEAN, NONE and DEEP_CLEAN,
     * share the gradient background.
     */
    private fun contentTopBgColor(type: CleanFeature): Int {
        return when (type) {
            CleanFeature.WX_CLEAN -> R.drawable.lbesec_bg_complete_wx
            CleanFeature.DOU_YIN -> R.drawable.lbesec_bg_complete_douyin
            CleanFeature.KUAI_SHOU -> R.drawable.lbesec_bg_complete_kuai
            CleanFeature.WIFI_ACCELERATE -> R.drawable.lbesec_bg_complete_wifi
            CleanFeature.COOL_DOWN -> R.drawable.lbesec_bg_complete_gradient
            CleanFeature.BATTERY_OPTIMIZING -> R.drawable.lbesec_bg_complete_battery
            CleanFeature.ANTIVIRUS -> R.drawable.lbesec_bg_complete_antivirus
            CleanFeature.ASH_REMOVE -> R.drawable.lbesec_bg_complete_ash
            CleanFeature.VIDEO_CLEAN -> R.drawable.lbesec_bg_complete_gradient
            CleanFeature.POWER_SAVE -> R.drawable.lbesec_bg_complete_power
            CleanFeature.GARBAGE_CLEAN -> R.drawable.lbesec_bg_complete_garbage
            CleanFeature.MEMORY_ACCELERATE -> R.drawable.lbesec_bg_complete_memory
            CleanFeature.NETWORK_OPTIMIZE -> R.drawable.lbesec_bg_complete_wifi
            CleanFeature.PHONE_MANAGER -> R.drawable.lbesec_bg_complete_phone
            CleanFeature.NOTIFICATION_CLEAN -> R.drawable.lbesec_bg_complete_gradient
            CleanFeature.NONE -> R.drawable.lbesec_bg_complete_gradient
            CleanFeature.DEEP_CLEAN -> R.drawable.lbesec_bg_complete_gradient
            else -> R.drawable.lbesec_bg_complete_gradient
        }
    }

    /**
     * DEEP_CLEAN has no branch here and reaches else, which yields the gradient item background.
     */
    fun contentItemBgColor(type: CleanFeature): Int {
        return when (type) {
            CleanFeature.WX_CLEAN -> R.drawable.lbesec_bg_complete_wx_item
            CleanFeature.DOU_YIN -> R.drawable.lbesec_bg_complete_douyin_item
            CleanFeature.KUAI_SHOU -> R.drawable.lbesec_bg_complete_kuai_item
            CleanFeature.WIFI_ACCELERATE -> R.drawable.lbesec_bg_complete_wifi_item
            CleanFeature.COOL_DOWN -> R.drawable.lbesec_bg_complete_gradient_item
            CleanFeature.BATTERY_OPTIMIZING -> R.drawable.lbesec_bg_complete_battery_item
            CleanFeature.ANTIVIRUS -> R.drawable.lbesec_bg_complete_antivirus_item
            CleanFeature.ASH_REMOVE -> R.drawable.lbesec_bg_complete_ash_item
            CleanFeature.VIDEO_CLEAN -> R.drawable.lbesec_bg_complete_gradient_item
            CleanFeature.POWER_SAVE -> R.drawable.lbesec_bg_complete_power_item
            CleanFeature.GARBAGE_CLEAN -> R.drawable.lbesec_bg_complete_garbage_item
            CleanFeature.MEMORY_ACCELERATE -> R.drawable.lbesec_bg_complete_memory_item
            CleanFeature.NETWORK_OPTIMIZE -> R.drawable.lbesec_bg_complete_wifi_item
            CleanFeature.PHONE_MANAGER -> R.drawable.lbesec_bg_complete_phone_item
            CleanFeature.NOTIFICATION_CLEAN -> R.drawable.lbesec_bg_complete_gradient_item
            CleanFeature.NONE -> R.drawable.lbesec_bg_complete_gradient_item
            else -> R.drawable.lbesec_bg_complete_gradient_item
        }
    }

    // 自定义top视图相关文案 结束

    private fun initBackViewState() {
        // Sizes the back icon to the 24 dp dimension, converted to pixels.
        val size = resources.getDimension(R.dimen.dp_24).toInt()
        val back = AppCompatResources.getDrawable(this, R.drawable.lbesec_white_back)
        // Bounds must be set by hand because setCompoundDrawablesRelative uses the drawable's
        // current bounds.
        back?.setBounds(0, 0, size, size)
        binding.tvBack.setCompoundDrawablesRelative(back, null, null, null)
    }


    /**
     * Only memory boost, garbage clean and antivirus publish a widget state. Other types leave the
     * widget's value unchanged.
     */
    private fun updateAppWidgetData() {
        when (mRecommendType) {
            CleanFeature.MEMORY_ACCELERATE -> {
                AppWidgetState.getData().value = "acc"
            }
            CleanFeature.GARBAGE_CLEAN -> {
                AppWidgetState.getData().value = "garbage"
            }
            CleanFeature.ANTIVIRUS -> {
                AppWidgetState.getData().value = "virus"
            }
            else -> {}
        }
    }

    /**
     * 加载单独广告页
     */
    private fun loadStandaloneAds(placement: String?) {
        // Null or empty placements, such as for NONE, load nothing.
        if (TextUtils.isEmpty(placement)) return
        if (AdPageLauncher.isEnabled(placement)) {
            val loader = AdSdk.getInstance().getStandaloneAds(placement)
            // Width is the app's screen width minus DeviceUtils.dpToPx(…, 48).
            loader?.setSize(
                DeviceUtils.getScreenWidth(App.getInstance()) - DeviceUtils.dpToPx(
                    App.getInstance(),
                    48
                ), ViewGroup.LayoutParams.MATCH_PARENT
            )
            loader?.let {
                // show(this) is called only while the loader is not yet ready. The load below
                // still runs in both cases.
                if (!it.isReady()) {
                    it.show(this)
                }
                it.setLoadListener(object : AdLoadListener<FullScreenAd> {
                    override fun onLoadSuccess(adWrapper: AdWrapper<FullScreenAd>?) {
                        // The loaded full-screen ad is shown only if the activity is not
                        // finishing.
                        if (!isFinishing)
                            adWrapper!!.get().show(this@NewRecommandActivity)
                    }

                    override fun onLoadFailure() {}
                })
                it.load()
            }
        }
    }

    /**
     * Builds thirteen candidate cards. Each card is dropped when it matches the current type, and
     * some also need an availability check to pass. The list is shuffled, and at most the first
     * two go to the adapter.
     */
    private fun loadRecommendData() {
        val memoryAcc = RecommendInfo(
            R.drawable.lbesec_ic_boost_b,
            resources.getString(R.string.memory_boost),
            resources.getString(R.string.complete_memory_boost_content),
            resources.getString(R.string.speed_up_now_complete),
            CleanFeature.MEMORY_ACCELERATE
        )
        val pellaNia = RecommendInfo(
            R.drawable.lbesec_ic_wechatboost_b,
            resources.getString(R.string.wechat_clean_title),
            resources.getString(R.string.complete_recommend_wechat_clean_content),
            resources.getString(R.string.clean_now_complete),
            CleanFeature.WX_CLEAN
        )

        val douYinClean = RecommendInfo(
            R.drawable.lbesec_ic_douyinboost_b,
            resources.getString(R.string.dy_clean),
            resources.getString(R.string.complete_recommend_dy_clean_content),
            resources.getString(R.string.one_shot_complete),
            CleanFeature.DOU_YIN
        )
        val kuaiClean = RecommendInfo(
            R.drawable.lbesec_ic_kuaishouboost_b,
            resources.getString(R.string.ks_clean),
            resources.getString(R.string.complete_recommend_ks_clean_content),
            resources.getString(R.string.clean_now_complete),
            CleanFeature.KUAI_SHOU
        )
        val wifi = RecommendInfo(
            R.drawable.lbesec_ic_wifi_b,
            resources.getString(R.string.wifi_optimization),
            resources.getString(R.string.complete_wifi_content),
            resources.getString(R.string.power_save_complete),
            CleanFeature.NETWORK_OPTIMIZE
        )
        val wifiAccelerate = RecommendInfo(
            R.drawable.lbesec_ic_wifi_b,
            resources.getString(R.string.wifi_accelerate),
            resources.getString(R.string.complete_wifi_accelerate_content),
            resources.getString(R.string.speed_up_now_complete),
            CleanFeature.WIFI_ACCELERATE
        )
        val ash = RecommendInfo(
            R.drawable.lbesec_ic_clearing_b,
            resources.getString(R.string.ash_and_drain),
            resources.getString(R.string.complete_ash_content),
            resources.getString(R.string.ash_complete),
            CleanFeature.ASH_REMOVE
        )
        val notificationClean = RecommendInfo(
            R.drawable.lbesec_ic_notification_b,
            resources.getString(R.string.notify_clean_title),
            resources.getString(R.string.complete_notify_clean_content),
            resources.getString(R.string.clean_now_complete),
            CleanFeature.NOTIFICATION_CLEAN
        )

        val battery = RecommendInfo(
            R.drawable.lbesec_ic_battery_b,
            resources.getString(R.string.battery_optimization),
            resources.getString(R.string.complete_battery_optimization_content),
            resources.getString(R.string.testing_now_complete),
            CleanFeature.BATTERY_OPTIMIZING
        )
        val powerSave = RecommendInfo(
            R.drawable.lbesec_ic_power_b,
            resources.getString(R.string.complete_power_save_card_title),
            resources.getString(R.string.complete_power_save_card_content),
            resources.getString(R.string.power_save_complete),
            CleanFeature.POWER_SAVE
        )
        val garbageClean = RecommendInfo(
            R.drawable.lbesec_ic_clean_b,
            resources.getString(R.string.garbage_clean),
            resources.getString(R.string.complete_garbage_clean_content),
            resources.getString(R.string.clean_now_complete),
            CleanFeature.GARBAGE_CLEAN
        )
        val virus = RecommendInfo(
            R.drawable.lbesec_ic_virus_b,
            resources.getString(R.string.anti_virus),
            resources.getString(R.string.complete_anti_content),
            resources.getString(R.string.anti_complete),
            CleanFeature.ANTIVIRUS
        )

        val phoneManager = RecommendInfo(
            R.drawable.lbesec_ic_keeper_b,
            resources.getString(R.string.phone_manager),
            resources.getString(R.string.complete_phone_content),
            resources.getString(R.string.shot_optimization_complete),
            CleanFeature.PHONE_MANAGER
        )
        // Cards are added in a fixed order, but the shuffle below makes that order irrelevant.
        val newList: MutableList<RecommendInfo> = ArrayList()
        // Memory boost is offered only when AccelerateActivity reports that a memory scan is
        // needed.
        if (mRecommendType != CleanFeature.MEMORY_ACCELERATE && AccelerateActivity.needsMemoryScan()) {
            newList.add(memoryAcc)
        }
        // The chat-clean card needs a specific package installed and PellaNiaManager to report
        // that a clean is due.
        if (mRecommendType != CleanFeature.WX_CLEAN && FileSizeFormatter.isPackageInstalled(
                this,
                "com.tencent.mm"
            ) && PellaNiaManager.getInstance().isCleanDue()
        ) {
            newList.add(pellaNia)
        }
        // Type 17 must be enabled in VideoCleanManager and storage permission must be held.
        if (mRecommendType != CleanFeature.DOU_YIN && VideoCleanManager.getInstance()
                .isTypeEnabled(17) && PermissionsUtil.hasStoragePermission()
        ) {
            newList.add(douYinClean)
        }
        // Type 18 must be enabled in VideoCleanManager and location permission must be held.
        if (mRecommendType != CleanFeature.KUAI_SHOU && VideoCleanManager.getInstance()
                .isTypeEnabled(18) && PermissionsUtil.hasLocationPermission()
        ) {
            newList.add(kuaiClean)
        }
        // Ash, network-optimize, Wi-Fi-accelerate and notification cards have no extra condition.
        // At most one of them is dropped, so the list always has at least three entries.
        if (mRecommendType != CleanFeature.ASH_REMOVE) {
            newList.add(ash)
        }
        if (mRecommendType != CleanFeature.NETWORK_OPTIMIZE) {
            newList.add(wifi)
        }
        if (mRecommendType != CleanFeature.WIFI_ACCELERATE) {
            newList.add(wifiAccelerate)
        }
        if (mRecommendType != CleanFeature.NOTIFICATION_CLEAN) {
            newList.add(notificationClean)
        }
        if (mRecommendType != CleanFeature.BATTERY_OPTIMIZING && BatteryCheckActivity.isAvailable()) {
            newList.add(battery)
        }
        if (mRecommendType != CleanFeature.POWER_SAVE && PowerSavingActivity.isAvailable()) {
            newList.add(powerSave)
        }
        if (mRecommendType != CleanFeature.GARBAGE_CLEAN && GarbageCleanActivity.isScanIntervalElapsed()) {
            newList.add(garbageClean)
        }
        if (mRecommendType != CleanFeature.ANTIVIRUS && AntiVirusActivity.isScanDue()) {
            newList.add(virus)
        }
        if (mRecommendType != CleanFeature.PHONE_MANAGER && PhoneManagerViewModel.isOptimizeExpired()) {
            newList.add(phoneManager)
        }

        // The shuffle picks a random subset. Since at least three cards always exist, exactly two
        // are shown.
        Collections.shuffle(newList)
        var list: MutableList<RecommendInfo> = newList
        if (newList.size >= 2) {
            // subList returns a view backed by newList and is not copied.
            list = newList.subList(0, 2)
        }
        mRecommendAdapter?.setDataList(list)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Nothing is launched unless storage permission is granted, whichever request code
        // arrives.
        if (PermissionsUtil.hasStoragePermission()) {
            when (requestCode) {
                // Each code opens its feature screen with the source "finish_page".
                REQ_WX -> PellaNiaActivity.start(
                    this,
                    "finish_page"
                )
                REQ_KS -> VideoCleanActivity.start(
                    this,
                    18,
                    "finish_page"
                )
                REQ_DY -> VideoCleanActivity.start(
                    this,
                    17,
                    "finish_page"
                )
                REQ_VIDEO -> VideoCleanActivity.start(
                    this,
                    16,
                    "finish_page"
                )
                REQ_GARBAGE -> GarbageCleanActivity.launch(this, "finish_page")
                REQ_VIRUS -> AntiVirusActivity.start(this, "finish_page")
            }
            // The Wi-Fi channel screen additionally needs location permission on top of storage.
            if (requestCode == REQ_WIFI) {
                if (PermissionsUtil.hasLocationPermission()) {
                    WifiChannelOptimizeActivity.start(
                        this,
                        "finish_page"
                    )
                }
            }
        }
    }

    /**
     * Uses the display density: 12 dp at density 2.0 gives 24 px, which initDeepCleanView
     * truncates to an Int margin.
     */
    private fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    override fun onDestroy() {
        // The close event fires once per destruction, only when the intent supplied a non-empty
        // name.
        if (!TextUtils.isEmpty(mCloseEvent)) {
            Tracker.trackEvent(mCloseEvent!!)
        }
        super.onDestroy()
        // The native ad is released after super.onDestroy; it is called even if no ad was ever
        // shown.
        closeAndRecycleAd()
    }

    companion object {
        /**
         * Request codes matched in onRequestPermissionsResult, one per target feature screen.
         */
        const val REQ_WX = 1

        const val REQ_KS = 2

        const val REQ_DY = 3

        const val REQ_VIDEO = 4

        const val REQ_GARBAGE = 5

        const val REQ_VIRUS = 6

        const val REQ_WIFI = 7

        /**
         * Intent extra keys written by the launch helpers and read by initIntentContent and
         * close().
         */
        private const val EXTRA_TITLE = "title"

        private const val EXTRA_DESCRIBE = "describe"

        private const val EXTRA_DESCRIBE_FOCUS = "describe_focus"

        private const val EXTRA_DESCRIBE_FOCUS_EXT = "describe_focus_ext"

        private const val EXTRA_DESCRIBE2 = "describe2"

        private const val EXTRA_DESCRIBE_FOCUS2 = "describe_focus2"

        private const val EXTRA_DESCRIBE_BOTTOM = "describe_bottom"

        private const val EXTRA_IS_SHOW_HEADER = "is_show_header"

        private const val EXTRA_RECOMMEND_TYPE = "recommend_type"

        private const val EXTRA_LOG_EVENT = "log_event"

        private const val EXTRA_CLOSE_LOG_EVENT = "close_log_event"

        private const val EXTRA_SOURCE = "source"

        /**
         * Public because close() reads it from this activity's intent and callers may set it.
         */
        const val EXTRA_LAUNCH_SPLASH = "extra_launch_splash"

        /**
         * Same key as the literal used in initView for the clean-up counter.
         */
        const val SP_MODULE_CLEAN_UP_COUNT = "module_clean_up_count"
        /**
         * Writes only the title, first description, the two focus texts, type, events, source and
         * splash flag. The second-line and bottom texts stay hidden, and the header defaults to
         * visible.
         */
        fun launchSimple(
            cxt: Context,
            title: String? = null,
            describe: String? = null,
            describeFocus: String? = null,
            describeFocusExt: String? = null,
            recommendType: CleanFeature = CleanFeature.NONE,
            logEvent: String? = null,
            source: String? = null,
            closeLogEvent: String? = null,
            launchSplash: Boolean = false
        ) {
            // The target class comes from ActivityPicker, so the started screen may be a subclass
            // of this activity.
            val intent = Intent(cxt, ActivityPicker.getTargetActivity())
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_DESCRIBE, describe)
            intent.putExtra(EXTRA_DESCRIBE_FOCUS, describeFocus)
            intent.putExtra(EXTRA_DESCRIBE_FOCUS_EXT, describeFocusExt)
            // NONE means "infer from the caller": getRecommendType inspects cxt. Any other type is
            // passed through as its ordinal.
            intent.putExtra(
                EXTRA_RECOMMEND_TYPE, if (recommendType == CleanFeature.NONE
                    ) {
                        getRecommendType(cxt)
                    } else recommendType.ordinal
            )
            intent.putExtra(EXTRA_LOG_EVENT, logEvent)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_CLOSE_LOG_EVENT, closeLogEvent)
            intent.putExtra(EXTRA_LAUNCH_SPLASH, launchSplash)
            // NEW_TASK lets non-activity contexts start it. CLEAR_TOP finishes activities above an
            // existing instance of the target in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            cxt.startActivity(intent)
        }

        /**
         * Same as launchSimple but also carries the second-line texts, the bottom text and the
         * header flag.
         */
        fun launch(
            cxt: Context,
            title: String? = null,
            describe: String? = null,
            describeFocus: String? = null,
            describeFocusExt: String? = null,
            describe2: String? = null,
            describeFocus2: String? = null,
            describeBottom: String? = null,
            isShowHeader: Boolean? = true,
            recommendType: CleanFeature = CleanFeature.NONE,
            logEvent: String? = null,
            source: String? = null,
            closeLogEvent: String? = null,
            launchSplash: Boolean = false
        ) {
            val intent = Intent(cxt, ActivityPicker.getTargetActivity())
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_DESCRIBE, describe)
            intent.putExtra(EXTRA_DESCRIBE_FOCUS, describeFocus)
            intent.putExtra(EXTRA_DESCRIBE_FOCUS_EXT, describeFocusExt)
            intent.putExtra(EXTRA_DESCRIBE2, describe2)
            intent.putExtra(EXTRA_DESCRIBE_FOCUS2, describeFocus2)
            intent.putExtra(EXTRA_DESCRIBE_BOTTOM, describeBottom)
            intent.putExtra(EXTRA_IS_SHOW_HEADER, isShowHeader)
            intent.putExtra(
                EXTRA_RECOMMEND_TYPE, if (recommendType == CleanFeature.NONE
                    ) {
                        getRecommendType(cxt)
                    } else recommendType.ordinal
            )
            intent.putExtra(EXTRA_LOG_EVENT, logEvent)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_CLOSE_LOG_EVENT, closeLogEvent)
            intent.putExtra(EXTRA_LAUNCH_SPLASH, launchSplash)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            cxt.startActivity(intent)
        }

        /**
         * 用当前context去推断推荐类型
         * */
        fun getRecommendType(context: Context): Int {
            val recommendType: Int
            if (context is PellaNiaActivity) {
                recommendType = CleanFeature.WX_CLEAN.ordinal
            } else if (context is VideoCleanActivity) {
                // The video screen's own "type" extra, defaulting to 17, is converted by
                // VideoCleanFragment.featureOf.
                recommendType = VideoCleanFragment.featureOf(context.intent.getIntExtra("type", 17)).ordinal
            } else if (context is WiFiAccelerateActivity) {
                recommendType = CleanFeature.WIFI_ACCELERATE.ordinal
            } else if (context is CoolDownActivity) {
                recommendType = CleanFeature.COOL_DOWN.ordinal
            } else if (context is BatteryCheckActivity) {
                recommendType = CleanFeature.BATTERY_OPTIMIZING.ordinal
            } else if (context is AccelerateActivity) {
                recommendType = CleanFeature.MEMORY_ACCELERATE.ordinal
            } else if (context is GarbageCleanActivity) {
                recommendType = CleanFeature.GARBAGE_CLEAN.ordinal
            } else {
                // Any other context yields NONE, which leaves all placement names empty and uses
                // the gradient backgrounds.
                recommendType = CleanFeature.NONE.ordinal
            }
            return recommendType
        }
    }
}
