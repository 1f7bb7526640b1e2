/*
 * Runs a timed cleaning screen. start() either opens this activity with a positive count or skips
 * straight to the result screen, and initView() reads that count back from the intent extras. The
 * count animates down to zero over 1.5 s, then the cleaning layer cross-fades into a completion
 * image over 0.8 s, after which the result screen is launched and the activity finishes. Meanwhile
 * a native template ad loads into flAdsContainer: expressAdsCache holds the one shown ad, and
 * closeAndRecycleAd() is the shared teardown used on reload, dismissal, ad events and onDestroy.
 * Back presses open a confirm dialog instead of closing directly.
 */
package com.bellevo.cleanandroid.function.clean.notification

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.zenralix.uniads.Ad
import com.zenralix.uniads.AdRegistry
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.AdWrapper
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecActivityNotificationCleaningBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import app.ads.api.AdLifecycleListener
import app.ads.api.AdLoadListener
import app.ads.api.ViewAd
import app.ads2.AdPageLauncher
import app.click.AnimatorHelper
import app.click.AnimatorListener
import app.dialog2.ConfirmStopDialog
import app.dialog3.BaseDialog
import app.tracking.Tracker

class NotificationCleaningActivity :
    BaseActivity<BaseViewModel, LbesecActivityNotificationCleaningBinding>() {
    companion object {
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_SIZE = "size"

        /**
         * Only a count above zero gets the animation screen. A count of zero or below opens the
         * finished result page directly, with empty strings for the two focus texts.
         */
        fun start(context: Context, source: String?, size: Int) {
            if (size > 0) {
                val intent = Intent(context, NotificationCleaningActivity::class.java)
                intent.putExtra(EXTRA_SIZE, size)
                intent.putExtra(EXTRA_SOURCE, source)
                context.startActivity(intent)
            } else {
                NewRecommandActivity.launchSimple(
                    context,
                    "通知栏清理",
                    "已清理完成",
                    "",
                    "",
                    CleanFeature.NOTIFICATION_CLEAN,
                    "event_notificationbar_clean_finish_page_show",
                    source,
                    "event_notificationbar_clean_finish_page_close"
                )
            }
        }
    }

    /**
     * Reassigned on every showDeterrentDialog() call, so a new dialog replaces the previous
     * reference.
     */
    private var deterrentDialog: BaseDialog? = null
    /**
     * Created on the main looper in initView().
     */
    private var mHandler: Handler? = null

    //动画
    private var cleaningAnimation: Animation? = null


    //原生广告
    private var expressAdsCache: ViewAd? = null

    /**
     * 关闭并销毁广告
     *
     */
    fun closeAndRecycleAd() {
        // Detaches the view first, then recycles the cached ad and drops the reference. With
        // nothing cached, the ?. call skips recycling, so repeated calls only clear the container.
        binding.flAdsContainer.removeAllViews()
        expressAdsCache?.recycle()
        expressAdsCache = null
    }

    /**
     * 加载插屏广告
     */
    private fun loadInterruptAd() {
        // The dismiss callback finishes the activity once the interstitial closes.
        AdPageLauncher.showAdWithDismiss(
            this,
            "clean_notification_return_standalone"
        ) { finish() }
    }

    /**
     * 加载原生信息流模板广告
     */
    private fun loadNativeAd() {
        //Activity存活性检查
        if (!DeviceUtils.isActivityAlive(this)) return
        if (!TextUtils.isEmpty("clean_notification_feed_native_express")) {
            // Returns early when the placement is switched off, so no loader is requested.
            if (!AdPageLauncher.isEnabled("clean_notification_feed_native_express")) {
                return
            }
            val loader =
                AdSdk.getInstance().getTemplateAds("clean_notification_feed_native_express")
            if (loader != null) {
                // Width is the screen width minus 32 dp in pixels. For example, a 1080 px screen
                // at 3x density gives 1080 − 96 = 984 px.
                loader.setSize(
                    DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPx(
                        App.getInstance().applicationContext,
                        32
                    ),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Hands this activity to the ad SDK through a listener, and any ad event reported
                // through it clears the current ad.
                loader.setOption(
                    AdRegistry.activityListenerKey,
                    object : AdRegistry.ActivityAdListener {
                        override fun getActivity(): Activity = this@NotificationCleaningActivity
                        override fun onAdEvent(unitId: String) {
                            closeAndRecycleAd()
                        }
                    })
                loader.setLoadListener(object : AdLoadListener<ViewAd> {
                    override fun onLoadSuccess(ads: AdWrapper<ViewAd>) {
                        // Clears any earlier ad before taking the new one, so at most one ad is
                        // cached at a time.
                        closeAndRecycleAd()
                        // If the activity died while the ad was loading, the wrapper is recycled
                        // instead of being shown.
                        if (!DeviceUtils.isActivityAlive(this@NotificationCleaningActivity)) {
                            ads.recycle()
                        } else {
                            expressAdsCache = ads.get()
                            if (expressAdsCache != null) {
                                expressAdsCache?.registerCallback(object : AdLifecycleListener {
                                    override fun onAdShow(ads: Ad) {}
                                    override fun onAdInteraction(ads: Ad) {}
                                    // On dismissal the ad is recycled and the container is emptied
                                    // through the shared teardown.
                                    override fun onAdDismiss(ads: Ad) {
                                        ads.recycle()
                                        closeAndRecycleAd()
                                    }
                                })
                                binding.flAdsContainer.removeAllViews()
                                val layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                layoutParams.gravity = Gravity.CENTER
                                // Fills the container with the ad view, centered, after the
                                // earlier views are removed.
                                binding.flAdsContainer.addView(expressAdsCache?.adsView, layoutParams)
                            }
                        }
                    }

                    override fun onLoadFailure() {}
                })
                loader.load()
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun initView() {
        // Ad loading starts first so it runs alongside the cleaning animation.
        loadNativeAd()
        val source = intent.getStringExtra(EXTRA_SOURCE)
        // Defaults to 0 when the extra is missing, in which case the count animation runs from 0
        // to 0.
        val size = intent.getIntExtra(EXTRA_SIZE, 0)
        mHandler = Handler(mainLooper)
        cleaningAnimation = AnimationUtils.loadAnimation(this, R.animator.roate_anim)
        binding.ivAnimView.startAnimation(cleaningAnimation)
        // Counts from size down to 0 over 1500 ms and writes each animated value into tvSize. For
        // example, size 12 shows 12, 11, … down to 0.
        AnimatorHelper.animateInt(size,0,1500, {
            binding.tvSize.text = it.animatedValue.toString()
        }, object : AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Stops here if the activity is finishing or destroyed, so no views are touched
                // and no page is launched after it closes.
                if (isFinishing || isDestroyed) return
                binding.tvCleaningContent.setText(R.string.clean_finish)
                // Cross-fades over 800 ms. At a value of 0.25, the cleaning layer has alpha 0.75
                // and the completion image has alpha 0.25.
                AnimatorHelper.animateFloat(0f,1f,800,{
                    binding.rlCleaning.alpha = 1- (it.animatedValue as Float)
                    binding.ivCleanComplete.alpha = it.animatedValue as Float
                },object :AnimatorListener{
                    override fun onAnimationEnd(animation: Animator) {
                        if (isFinishing || isDestroyed) return
                        // Sets the completion image to fully opaque before handing off.
                        binding.ivCleanComplete.alpha = 1f
                        // Passes the original size as the highlighted count and forwards the
                        // source extra. The finish() call below then removes this screen from the
                        // back stack.
                        NewRecommandActivity.launchSimple(
                            this@NotificationCleaningActivity,
                            title = "通知栏清理",
                            describe = "成功清理",
                            describeFocus = size.toString(),
                            describeFocusExt = "条通知",
                            recommendType = CleanFeature.NOTIFICATION_CLEAN,
                            logEvent = "event_notificationbar_clean_finish_page_show",
                            source = source,
                            closeLogEvent = "event_notificationbar_clean_finish_page_close"
                        )
                        finish()
                    }
                })
            }
        })
    }

    override fun onBackPressed() {
        // Back never closes the screen directly; the user must choose in the dialog.
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad after the base class runs its own teardown.
        closeAndRecycleAd()

    }

    /**
     * 退出拦截
     */
    fun showDeterrentDialog() {
        deterrentDialog = ConfirmStopDialog(this)
        val dialog = deterrentDialog as ConfirmStopDialog
        dialog
            .setStopListener { view: View? ->
                Tracker.trackEvent("event_clean_cancel_dialog_confirm_click")
                dialog.dismissSafely()
                loadInterruptAd()
                finish()
            }
        dialog
            .setContinueListener { view: View? ->
                Tracker.trackEvent("event_clean_cancel_dialog_cancel_click")
                dialog
                    .dismissSafely()
            }
        dialog.show()
        // The show event is logged after the dialog is displayed.
        Tracker.trackEvent("event_clean_cancel_dialog_show")
    }

    override fun getBindLayout(): Int {
        // The layout the base class binds into LbesecActivityNotificationCleaningBinding.
        return R.layout.lbesec_activity_notification_cleaning
    }

    /**
     * The plain BaseViewModel is used; this screen keeps its state in its own fields.
     */
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

}
