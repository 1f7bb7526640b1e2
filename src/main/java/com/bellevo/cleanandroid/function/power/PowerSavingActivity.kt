/*
 * Runs a timed battery-saving screen, then hands off to a shared result screen and starts a
 * 30-minute cooldown. The companion reads a stored timestamp to decide whether to open this screen
 * or go straight to the result. Tapping start swaps views, plays the first animation with a
 * progress bar, rotates tip texts on a timer and shows an ad. The result screen opens only after
 * the second animation has ended and the ad callback has set mAdDone, checked from the LiveData
 * observer and again in onResume. Back opens a confirm dialog whose stop action cancels the run
 * and closes after an ad.
 */
package com.bellevo.cleanandroid.function.power

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.click.AnimatorHelper
import app.click.AppStoreHolder
import app.ads2.AdPageLauncher
import app.dialog2.ConfirmStopDialog
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityFragmentContainerBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import app.click.CleanGuard
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class PowerSavingActivity :
    BaseActivity<BaseViewModel, LbesecActivityFragmentContainerBinding>() {

    companion object {
        private const val POWER_SAVE_CD = "power_save_cd"
        const val TAG = "PowerSavingActivity"
        private const val TEXT_ANIM_TIME = 10000L
        /**
         * 30 * 60 * 1000 = 1,800,000 ms, compared against elapsed milliseconds since the stored
         * timestamp.
         */
        private const val CD_TIME = 30 * 60 * 1000

        fun launch(context: Context, source: String) {

            // While the cooldown is active the optimisation is skipped and the result screen opens
            // directly, keeping the caller's source.
            if (!isAvailable()) {
                val percent = context.resources.getString(R.string.power_saved)
                NewRecommandActivity.launchSimple(
                    context,
                    context.resources.getString(R.string.super_save_power),
                    percent,
                    " ",
                    null,
                    CleanFeature.POWER_SAVE,
                    "",
                    source,
                    null
                )
            } else {
                val intent = Intent(context, PowerSavingActivity::class.java)
                intent.putExtra("source", source)
                context.startActivity(intent)
            }
        }

        fun isAvailable(): Boolean {
            // A missing key reads as 0, so the first run is available, because the current time
            // minus 0 far exceeds 1,800,000.
            val lastTime = AppStoreHolder.getLong(POWER_SAVE_CD, 0L)
            return System.currentTimeMillis() - lastTime > CD_TIME
        }

        fun markCooldown() {
            AppStoreHolder.putLong(POWER_SAVE_CD, System.currentTimeMillis())
        }
    }

    /**
     * Becomes true when the second animation ends and is read both by the observer and in
     * onResume.
     */
    private var mTaskDone = MutableLiveData<Boolean>(false)
    private var exitDialog: ConfirmStopDialog? = null
    private var mInterrupted = false
    private var timer: CountDownTimer? = null
    private val mOptStr: LinkedList<String> = LinkedList()
    /**
     * A random value from 10 to 30 inclusive, picked once per instance and shown as the tip value.
     */
    private val mRange = (10..30).random().toString()
    /**
     * Set only by the showDelayAd callback; completion waits on it as well as on mTaskDone.
     */
    private var mAdDone = false

    override fun getBindLayout(): Int = R.layout.lbesec_activity_fragment_container

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    private fun dismissDialog() {
        if (exitDialog?.isShowing() == true) {
            exitDialog?.dismissSafely()
        }
    }

    private fun initAnimTexts() {
        val texts = resources.getStringArray(R.array.power_opt)
        texts.forEach { mOptStr.add(it) }
    }

    private fun launchComplete() {
        dismissDialog()
        // After the stop action, neither the result screen nor the cooldown is triggered.
        if (mInterrupted) {
            return
        }
        // Stops the observer from calling launchComplete a second time.
        mTaskDone.removeObservers(this)
        val percent = resources.getString(R.string.power_saved)
        NewRecommandActivity.launchSimple(
            this,
            resources.getString(R.string.super_save_power),
            percent,
            " ",
            null,
            CleanFeature.POWER_SAVE,
            "",
            "",
            null
        )
        // The cooldown starts only on a completed run, not on an interrupted one.
        markCooldown()
        finish()
    }

    private fun loadInterruptAd() {
        AdPageLauncher.showAd(this, "save_power_finish_standalone") {
            if (DeviceUtils.isActivityAlive(this)) {
                finish()
            }
        }
    }

    private fun showDelayAd() {
        AdPageLauncher.showAd(this, "save_power_finish_standalone") {
            mAdDone = true
        }
    }

    private fun showDeterrentDialog() {
        exitDialog = ConfirmStopDialog(this)
        exitDialog?.setSource("power")
        exitDialog?.setStopListener {
            binding.savePAnim.cancelAnimation()
            mInterrupted = true
            loadInterruptAd()
        }
        if (DeviceUtils.isActivityAlive(this)) {
            exitDialog?.show()
        }
    }

    private fun showOpting() {
        binding.psShowRoot.visibility = View.GONE
        binding.psSaveRoot.visibility = View.VISIBLE
        binding.savePAnim.playAnimation()
        startProgress()
        startTimer()
        showDelayAd()
    }

    private fun startProgress() {
        // Four times the first animation's length, so the bar counts 0 to 100 on its own clock,
        // not tied to when the animations end.
        val duration: Long = binding.savePAnim.duration * 4
        val animator = AnimatorHelper.createAnimator(0, 100) {
            val value = it.animatedValue as Int
            binding.poptProgress.progress = value
            val fmt = "$value%"
            binding.optPercent.text = fmt
        }
        animator?.setDuration(duration)?.start()
    }

    private fun startTimer() {
        // Cancels any earlier timer so two timers never poll the same queue.
        timer?.cancel()
        timer = null
        // 10000 / 1000 = 10, / 5 = 2, so ticks are 2000 ms apart across 10 s; each tick consumes
        // one text.
        val interval =
            TimeUnit.SECONDS.toMillis(TEXT_ANIM_TIME.div(1000L).div(5L))
        timer = object : CountDownTimer(TEXT_ANIM_TIME, interval) {
            override fun onTick(millisUntilFinished: Long) {
                val text = mOptStr.poll()
                // Once the queue is empty poll returns null, and the last shown text stays.
                if (text?.isEmpty() == false) {
                    binding.optTexts.text = text
                }
            }

            override fun onFinish() {}
        }
        timer?.start()
    }

    override fun initView() {
        binding.icBack.setOnClickListener {
            onBackPressed()
        }
        binding.funcTitle.setOnClickListener {
            onBackPressed()
        }
        initAnimTexts()
        binding.tipValue.text = mRange
        binding.toSavePower.setOnClickListener {
            Tracker.trackEvent("event_battery_optimization_click")
            // When the guard refuses, the click is still tracked but nothing starts.
            if (!CleanGuard.canClean()) return@setOnClickListener
            showOpting()
        }
        mTaskDone.observe(this) {
            // If the ad finishes after the animation, this does not fire again because the value
            // is unchanged; onResume covers that order.
            if (it && mAdDone) {
                launchComplete()
            }
        }
        binding.savePAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.savePAnim.visibility = View.INVISIBLE
                binding.saveFAnim.visibility = View.VISIBLE
                binding.saveFAnim.playAnimation()
            }
        })
        binding.saveFAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // postValue hands the value to the observer on the main thread.
                mTaskDone.postValue(true)
            }
        })
        // Preloads the same placement that showDelayAd and loadInterruptAd use later.
        AdPageLauncher.preload(this, "save_power_finish_standalone")
        Tracker.trackEvent("event_battery_optimization_page_show")
    }

    override fun onBackPressed() {
        // Back never closes the screen directly; leaving goes through the dialog's stop action.
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        if (mAdDone && mTaskDone.value == true) {
            launchComplete()
        }
    }
}
