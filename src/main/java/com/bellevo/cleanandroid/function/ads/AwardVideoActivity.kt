/*
 * Loads and shows a standalone full-screen ad for the page name passed in the launching intent,
 * then finishes with a result telling the caller whether the ad reported an interaction. The flow
 * runs from createIntent, through initView starting the loader, to onLoadSuccess, which registers
 * lifecycle callbacks, arms a timeout and shows the ad. Callbacks and the main-thread handler
 * share the flags hasShowAd, hasOnShowAd and rewardVerify. Every outcome (failure, timeout,
 * dismissal, interaction) ends in finishWithResult, which returns the result status and the page
 * name.
 */
package com.bellevo.cleanandroid.function.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ads.api.AdLifecycleListener
import app.ads.api.AdLoadListener
import app.ads.api.FullScreenAd
import app.ads2.AdPageLauncher
import appstate.AppState
import appstate.AppStateEvent
import app.click.ForegroundTracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.zenralix.uniads.Ad
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.AdWrapper
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityAwardLayoutBinding
import java.util.concurrent.atomic.AtomicBoolean

class AwardVideoActivity : BaseActivity<BaseViewModel, LbesecActivityAwardLayoutBinding>() {
    /**
     * Kept so onDestroy can cancel the most recently shown custom toast.
     */
    var promptTotast: Toast? = null
    var rewardAds: FullScreenAd? = null
    /**
     * Set right after show() is called, while hasOnShowAd waits for the ad's onAdShow callback;
     * onResume uses the pair to re-arm the show timeout.
     */
    var hasShowAd = false
    var hasOnShowAd = false
    val REWARD_DELAY = 1001
    val AD_SHOW_DELAY = 1002
    val TAG = "AwardVideoActivity"

    private var mAdPageName: String? = ""
    var observer: Observer<AppStateEvent>? = null

    val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages can arrive after the activity is finishing, so each one is dropped unless
            // the activity is still alive.
            if (!DeviceUtils.isActivityAlive(this@AwardVideoActivity)) return
            when (msg.what) {
                // Message 1 repeats itself: it shows the toast and schedules itself again 3000 ms
                // later, until it is removed on backgrounding or destroy.
                1 -> {
                    removeMessages(1)
                    showToast(this@AwardVideoActivity, getString(R.string.complete_deep_clean_toast))
                    sendEmptyMessageDelayed(1, 3000)
                }

                // Fires 3000 ms after a dismissal with no interaction yet; at that point
                // rewardVerify is still false, so the result is failure.
                REWARD_DELAY -> {
                    finishWithResult(rewardVerify.get())
                }

                // Fires if onAdShow has not arrived within 10 s of showing, finishing with
                // whatever rewardVerify holds.
                AD_SHOW_DELAY -> {
                    finishWithResult(rewardVerify.get())
                }
            }
        }
    }

    /**
     * Becomes true only in onAdInteraction and is read to choose between success and failure.
     */
    var rewardVerify = AtomicBoolean(false)

    companion object {
        const val INTENT_AD_PAGE_KEY = "page_name"
        const val RESULT_STATUS = "result_status"

        const val AWARD_SUCCESS = 0x01
        const val AWARD_FAILED = 0x02

        fun createIntent(activity: Activity?, pageName: String?): Intent {
            val intent = Intent(activity, AwardVideoActivity::class.java)
            intent.putExtra(INTENT_AD_PAGE_KEY, pageName)
            return intent
        }
    }

    /**
     * RESULT_OK is always set; the outcome is in RESULT_STATUS, for example true gives
     * AWARD_SUCCESS (1) and false gives AWARD_FAILED (2). A null page name is returned as an empty
     * string.
     */
    fun finishWithResult(extra: Boolean) {
        val intent = Intent()
        intent.putExtra(RESULT_STATUS, if (extra) AWARD_SUCCESS else AWARD_FAILED)
        if (this@AwardVideoActivity.mAdPageName != null) {
            intent.putExtra(INTENT_AD_PAGE_KEY, this@AwardVideoActivity.mAdPageName)
        } else {
            intent.putExtra(INTENT_AD_PAGE_KEY, "")
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initView() {
        val ani = AnimationUtils.loadAnimation(this, R.anim.roate_anim)
        binding.ivImg.startAnimation(ani)
        // Each missing-input branch below (empty name, page not enabled, no loader) finishes at
        // once with failure.
        mAdPageName = intent.getStringExtra(INTENT_AD_PAGE_KEY)
        if (!TextUtils.isEmpty(mAdPageName)) {
            if (AdPageLauncher.isEnabled(mAdPageName!!)) {
                val loader = AdSdk.getInstance().getStandaloneAds(mAdPageName!!)
                if (loader != null) {
                    if (!loader.isReady()) {
                        loader.show(this)
                    }
                    loader.setSize(
                        DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPx(
                            this, 32
                        ), -1
                    )
                    //设定监听器
                    loader.setLoadListener(object : AdLoadListener<FullScreenAd> {
                        override fun onLoadFailure() {
                            finishWithResult(false)
                        }

                        // Callbacks are registered before show() so that onAdShow and the others
                        // are not missed.
                        override fun onLoadSuccess(ads: AdWrapper<FullScreenAd>) {
                            //广告被拉取回来，进行展示，在展示前设置广告的运行生命周期监听
                            rewardAds = ads.get()
                            if (rewardAds != null) {
                                rewardAds?.registerCallback(object : AdLifecycleListener {
                                    override fun onAdShow(ads: Ad) {
                                        hasOnShowAd = true
                                        mHandler.removeMessages(AD_SHOW_DELAY)
                                        mHandler.sendEmptyMessage(1)
                                    }

                                    // If the interaction came before dismissal, it finishes with
                                    // success now. Otherwise it waits 3 s so a late interaction
                                    // can still count.
                                    override fun onAdDismiss(ads: Ad) {
                                        if (rewardVerify.get()) {
                                            finishWithResult(rewardVerify.get())
                                        } else {
                                            mHandler.sendMessageDelayed(
                                                mHandler.obtainMessage(REWARD_DELAY),
                                                3000
                                            )
                                        }
                                    }

                                    // An interaction inside the 3 s window cancels the pending
                                    // failure and finishes with success. Before dismissal it only
                                    // records the flag.
                                    override fun onAdInteraction(ads: Ad) {
                                        rewardVerify.set(true)
                                        if (mHandler.hasMessages(REWARD_DELAY)) {
                                            mHandler.removeMessages(REWARD_DELAY)
                                            finishWithResult(rewardVerify.get())
                                        }
                                    }
                                })
                                // Arms the 10 s show timeout. onAdShow cancels it, and onPause and
                                // onResume suspend and restart it.
                                mHandler.removeMessages(AD_SHOW_DELAY)
                                mHandler.sendMessageDelayed(
                                    mHandler.obtainMessage(AD_SHOW_DELAY),
                                    10 * 1000
                                )
                                rewardAds?.show(this@AwardVideoActivity)
                                hasShowAd = true
                                // For the KS provider with a full-screen or reward video ad, the
                                // activity finishes with failure right after show() is called,
                                // without waiting for callbacks.
                                if (rewardAds?.adsProvider?.equals(Ad.AdProvider.KS) == true) {
                                    if (rewardAds?.adsType == Ad.AdType.FULLSCREEN_VIDEO
                                        || rewardAds?.adsType == Ad.AdType.REWARD_VIDEO
                                    ) {
                                        finishWithResult(false)
                                    }
                                }
                            } else {
                                finishWithResult(false)
                            }
                        }
                    })
                    //加载
                    loader.load()
                } else {
                    finishWithResult(false)
                }
            } else {
                finishWithResult(false)
            }
        } else {
            finishWithResult(false)
        }
        // Going to the background clears every pending message, including the toast loop and both
        // timeouts.
        observer = Observer {
            if (it.state === AppState.BACKGROUND) {
                mHandler.removeMessages(1)
                mHandler.removeCallbacksAndMessages(null)
            }
        }
        observer?.apply {
            // observeForever is not tied to the lifecycle, so onDestroy must remove this observer.
            ForegroundTracker.getInstance().getStateData().observeForever(this)
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
    override fun getBindLayout(): Int = R.layout.lbesec_activity_award_layout

    /**
     * Releases the toast, the handler queue, the forever observer and the ad, so nothing runs
     * against the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        promptTotast?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        observer?.apply {
            ForegroundTracker.getInstance().getStateData().removeObserver(this)
        }
        rewardAds?.recycle()
    }

    /**
     * The back key does nothing here, so the user cannot leave with it; the activity ends through
     * finishWithResult.
     */
    override fun onBackPressed() {
        //can not
    }

    /**
     * Stops the show timeout while the activity is not in the foreground, for example while the ad
     * page covers it.
     */
    override fun onPause() {
        super.onPause()
        mHandler.removeMessages(AD_SHOW_DELAY)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // Only when show() was called but onAdShow has not arrived does it restart a full 10 s
        // timeout on each return.
        if (hasShowAd && !hasOnShowAd) {
            mHandler.removeMessages(AD_SHOW_DELAY)
            mHandler.sendMessageDelayed(mHandler.obtainMessage(AD_SHOW_DELAY), 10 * 1000)
        }
    }

    /**
     * Creates a new custom-view toast on each call, placed at the top and offset 90 dp down, and
     * overwrites promptTotast.
     */
    fun showToast(context: Context?, str: String?) {
        promptTotast = Toast(context)
        promptTotast!!.setGravity(Gravity.TOP, 0, DeviceUtils.dpToPx(context, 90))
        val v = LayoutInflater.from(context).inflate(R.layout.lbesec_layout_totast, null)
        v.findViewById<TextView>(R.id.tv_toast)!!.text = str
        promptTotast!!.view = v
        promptTotast!!.duration = Toast.LENGTH_SHORT
        promptTotast!!.show()
    }
}
