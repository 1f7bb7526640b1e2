/*
 * Runs a timed cool-down screen: a ValueAnimator counts from 0 to 100 over ten seconds, and its
 * update listener changes the status text at fixed thresholds. When it ends, the end listener
 * records the finish time, opens the result page and closes this screen. Back does not leave
 * directly but opens a confirm dialog, and choosing stop there pauses the animator, shows an ad
 * and finishes when the ad is dismissed. onDestroy detaches the listeners before cancelling, so a
 * cancel never runs the completion path.
 */
package com.bellevo.cleanandroid.function.cooldown

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import app.ads2.AdPageLauncher
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.cooldown.CoolDownViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityCoolDownBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import app.dialog2.ConfirmStopDialog
import app.dialog3.BaseDialog
import app.click.AppStoreHolder
import app.tracking.JsonBuilder
import app.tracking.Tracker
import java.util.concurrent.TimeUnit

class CoolDownActivity : BaseActivity<CoolDownViewModel, LbesecActivityCoolDownBinding>() {
    /**
     * Created with the activity; the thresholds in initView are measured on this 0 to 100 scale.
     */
    val valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)
    private var deterrentDialog: BaseDialog? = null

    companion object {
        private val EXTRA_SOURCE = "source"
        private var coolIntervalTime = TimeUnit.HOURS.toMillis(6)
        const val PRE_COOL_DOWN_TIME = "pre_cool_down_time"
    }

    override fun getBindLayout(): Int = R.layout.lbesec_activity_cool_down

    override fun getViewModelClass(): Class<CoolDownViewModel> = CoolDownViewModel::class.java

    override fun initView() {
        AdPageLauncher.preload(this, "cool_temperature_finish_standalone")
        // Read once here and captured by the end listener, which forwards it to the result page.
        val source = intent.getStringExtra(EXTRA_SOURCE)
        binding.vSnow.playAnimation()
        Tracker.trackWithJson(
            "event_cool_down_page_show",
            JsonBuilder()
                .put(EXTRA_SOURCE, intent.getStringExtra(EXTRA_SOURCE))
                .json
        )
        // Step the status text through the optimization stages as the progress advances
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            // Thresholds are inclusive: at 30 the system stage still shows, 31 through 60 show the
            // CPU stage, and 61 onward the screen stage.
            when {
                animatedValue <= 30 -> binding.tvContent.text = getString(R.string.optimize_sys)
                animatedValue <= 60 -> binding.tvContent.text = getString(R.string.optimize_cpu)
                else -> binding.tvContent.text = getString(R.string.optimize_screen)
            }
        }
        valueAnimator.duration = 10000
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Listeners are dropped first, so no late update overwrites the done text.
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.removeAllListeners()
                binding.tvContent.text = getString(R.string.cool_down_done)
                binding.vSnow.pauseAnimation()
                // Remember when the last cool-down finished
                AppStoreHolder.putLong(PRE_COOL_DOWN_TIME, System.currentTimeMillis())
                NewRecommandActivity.Companion.launchSimple(
                    this@CoolDownActivity,
                    "CPU降温",
                    "CPU降温完成",
                    "",
                    "",
                    CleanFeature.COOL_DOWN, "event_cool_down_finish_page_show", source, "event_cool_down_finish_page_close"
                )
                finish()
            }
        })
        valueAnimator.start()
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen by itself; leaving goes through the
        // dialog's stop path.
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel() reports onAnimationEnd to attached listeners, so removing them first keeps a
        // destroyed screen from saving the finish time and launching the result page.
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.removeAllListeners()
        valueAnimator.cancel()
        deterrentDialog?.dismissSafely()
    }

    fun showDeterrentDialog() {
        val dialog =  ConfirmStopDialog(this).also { stopDialog ->
            deterrentDialog = stopDialog
            stopDialog.setStopListener {
                Tracker.trackEvent("event_clean_cancel_dialog_confirm_click")
                // Pausing rather than cancelling keeps onAnimationEnd from firing while the ad is
                // up, so the screen closes through the ad's dismiss callback.
                valueAnimator.pause()
                stopDialog.dismissSafely()
                loadInterruptAd()
            }
            stopDialog.setContinueListener {
                stopDialog.dismissSafely()
                Tracker.trackEvent("event_clean_cancel_dialog_cancel_click")
            }

        }
        // The dialog is shown, and its show event tracked, only while the activity is alive.
        if (DeviceUtils.isActivityAlive(this)) {
            dialog.show()
            Tracker.trackEvent("event_clean_cancel_dialog_show")
        }
    }

    private fun loadInterruptAd() {
        AdPageLauncher.showAdWithDismiss(this, "cool_temperature_finish_standalone", { finish() })
    }
}
