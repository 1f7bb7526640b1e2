/*
 * Runs a timed battery optimisation screen. initView wires the back and optimise buttons and
 * observes the view model's battery info, rewriting the level, time to empty and charge time on
 * each update. optimize disables the button and animates the progress bar from 0 to 100 over
 * OPTIMIZE_TIME. When the animation ends, it stores the current time under
 * PRE_BATTERY_OPTIMIZE_TIME, which isAvailable reads to hold the feature back for the interval,
 * then opens the finish page and closes.
 */
package com.bellevo.cleanandroid.function.battery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.click.AppStoreHolder
import com.bellevo.cleanandroid.databinding.LbesecActivityBatteryCheckBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import com.fileandroid.server.ctsward.R
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.battery.BatteryOptimizationViewModel
import java.util.concurrent.TimeUnit

/**
 * Battery check: shows the level and how long the battery lasts (and, while charging, how long
 * until full) from the battery broadcast, optimises for a few seconds, then opens the finish page.
 */
class BatteryCheckActivity : BaseActivity<BatteryOptimizationViewModel, LbesecActivityBatteryCheckBinding>() {

    companion object {
        private const val EXTRA_SOURCE = "source"
        /**
         * The key shared by optimize, which writes the time, and isAvailable, which reads it.
         */
        private const val PRE_BATTERY_OPTIMIZE_TIME = "pre_battery_optimize_time"
        /**
         * 30 minutes, or 1,800,000 ms, measured from the stored optimisation time.
         */
        private val OPTIMIZE_INTERVAL = TimeUnit.MINUTES.toMillis(30)
        private const val OPTIMIZE_TIME = 3000L

        @JvmStatic
        fun launch(context: Context, source: String?) {
            val intent = Intent(context, BatteryCheckActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Offered again once half an hour has passed since the last optimisation. */
        @JvmStatic
        fun isAvailable(): Boolean =
            System.currentTimeMillis() - AppStoreHolder.getLong(PRE_BATTERY_OPTIMIZE_TIME, 0L) > OPTIMIZE_INTERVAL
    }

    override fun getBindLayout(): Int = R.layout.lbesec_activity_battery_check

    override fun getViewModelClass(): Class<BatteryOptimizationViewModel> = BatteryOptimizationViewModel::class.java

    override fun initView() {
        binding.tvBack.setOnClickListener { finish() }
        getViewModel().getBatteryInfoLiveData().observe(this) { info ->
            binding.tvLevel.text = getString(R.string.battery_level, info.batteryPercent)
            binding.tvTimeToEmpty.text = getString(
                R.string.battery_time_to_empty,
                BatteryOptimizationViewModel.formatDuration(info.timeToEmpty * 60L, false)
            )
            // The charge time is hidden rather than blanked when not charging; the text below is
            // updated either way.
            binding.tvChargeTime.visibility = if (info.isCharging) View.VISIBLE else View.GONE
            binding.tvChargeTime.text = getString(
                R.string.battery_charge_time,
                BatteryOptimizationViewModel.formatDuration(info.chargingRemainTime * 60L, false)
            )
        }
        binding.btnOptimize.setOnClickListener { optimize() }
    }

    private fun optimize() {
        // Disabled first, so a second tap cannot start another animator while this one runs.
        binding.btnOptimize.isEnabled = false
        binding.progress.visibility = View.VISIBLE
        ValueAnimator.ofInt(0, 100).apply {
            duration = OPTIMIZE_TIME
            // ofInt produces Int values, so the cast matches the animated value.
            addUpdateListener { binding.progress.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Finishing through the back button does not stop the animator. When it ends,
                    // this check skips saving the time and opening the finish page.
                    if (isFinishing || isDestroyed) return
                    AppStoreHolder.putLong(PRE_BATTERY_OPTIMIZE_TIME, System.currentTimeMillis())
                    NewRecommandActivity.launchSimple(
                        this@BatteryCheckActivity,
                        getString(R.string.battery_optimization),
                        getString(R.string.complete_battery_optimization_content),
                        "",
                        null,
                        CleanFeature.BATTERY_OPTIMIZING,
                        "event_battery_optimization_finish_page_show",
                        intent.getStringExtra(EXTRA_SOURCE),
                        "event_battery_optimization_finish_page_close"
                    )
                    finish()
                }
            })
        }.start()
    }
}
