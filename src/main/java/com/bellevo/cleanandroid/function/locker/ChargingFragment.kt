/*
 * Shows a charging screen with the date, an animated battery progress bar and a fast-charge button
 * whose label, colours and charge-time texts follow the live battery state. initView sets up the
 * status bar, date and progress animator, then pushes battery info into updateBatteryInfo, which
 * restyles the button and ends or restarts the shared animator. The button's own text doubles as
 * its state: onClick passes it to updateView, which matches it against the labels
 * updateBatteryInfo wrote and turns fast charging on or off accordingly.
 */
package com.bellevo.cleanandroid.function.locker

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.battery.BatteryMonitor
import app.click.AnimatorHelper
import app.click.DateFormatter
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.locker.ChargingViewModel
import com.bellevo.cleanandroid.databinding.LbesecFragmentChargingBinding
import com.bellevo.cleanandroid.function.ads.FullScreenAdActivity
import java.util.Locale
import java.util.Random

class ChargingFragment : BaseFragment<ChargingViewModel, LbesecFragmentChargingBinding>(), View.OnClickListener {

    companion object {
        private const val EXTRA_BAIDU_NEWS_PAGE = "extra_baidu_news_page"
    }

    /**
     * Looping progress animator shared by initProgressBar and updateBatteryInfo; it is ended while
     * the battery is full or discharging and rebuilt through initProgressBar when charging below
     * 100 resumes.
     */
    private var animation: ValueAnimator? = null

    /**
     * initProgressBar must run before initBatteryData, because updateBatteryInfo dereferences
     * animation with !! and would throw if it were still null.
     */
    override fun initView() {
        activity?.let {
            DeviceUtils.setLightStatusBar(it, true)
            DeviceUtils.applyStatusBarMarginDefault(binding.clTop)
        }
        //时间
        initDate()
        //进度条
        initProgressBar()
        //获取电池信息
        initBatteryData()
        binding.tvFastCharge.setOnClickListener(this)
    }

    /**
     * 获取电池信息
     */
    private fun initBatteryData() {
        // The current value is applied at once so the screen is filled before any change arrives;
        // observe may then deliver the same latest value a second time, which just redraws
        // identical text.
        updateBatteryInfo(BatteryMonitor.getInstance().getBatteryInfoLiveData().value)
        BatteryMonitor.getInstance().getBatteryInfoLiveData().observe(this) {
            updateBatteryInfo(it)
        }
    }

    /**
     * 设置时间
     */
    private fun initDate() {
        val dateString = DateFormatter.format("yyyy年MM月dd日")
        binding.tvDate.text = dateString
    }

    /**
     * 进度条
     */
    private fun initProgressBar() {
        // Each animation frame copies the animated value into the progress bar, rounding 99 and
        // above up to 100, so the bar visibly reaches full before the 2000 ms cycle restarts from
        // 0.
        animation = AnimatorHelper.createAnimator(0, 100) {
            if (it.animatedValue as Int >= 99) {
                binding.pbPercent.progress = 100
            } else {
                binding.pbPercent.progress = it.animatedValue as Int
            }
        }
        animation?.duration = 2000
        animation?.repeatMode = ValueAnimator.RESTART
        animation?.repeatCount = ValueAnimator.INFINITE
        animation?.start()
    }

    /**
     * 更新电池信息
     */
    private fun updateBatteryInfo(batteryInfo: BatteryMonitor.BatteryInfo?) {
        // A null battery info leaves the whole screen unchanged.
        batteryInfo?.let {
            if (it.isChargingNow()) {
                binding.tvFastCharge.background = ResourcesCompat.getDrawable(resources, R.drawable.lbesec_green_gradient, null)
                binding.tvFastCharge.setTextColor(resources.getColor(R.color.white))
                //充电中
                if (it.batteryPercent >= 100) {
                    //已充满
                    //电量百分比
                    if (animation!!.isRunning) {
                        animation!!.end()
                    }
                    binding.tvChargeTime.text = String.format(Locale.getDefault(), "%1\$s", "已充满")
                    binding.tvFastCharge.text = "电池已充满"
                } else {
                    //电量百分比
                    if (!animation!!.isRunning) {
                        initProgressBar()
                    }
                    // A positive fast-charge rate switches the button to the fast-charging label
                    // and the lighter gradient; updateView later uses that label to turn fast
                    // charging off.
                    if(it.fastChargeRate > 0) {
                        binding.tvFastCharge.text = "闪电快充中"
                        binding.tvFastCharge.background = ResourcesCompat.getDrawable(resources, R.drawable.lbesec_green_light_gradient, null)
                        binding.tvFastCharge.setTextColor(resources.getColor(R.color.fast_charge_text_color))
                        // nextInt(7) yields 0 to 6, so the time-saved figure shown is between 13
                        // and 19 minutes.
                        binding.tvSaveTime.text = String.format(
                                Locale.getDefault(), "%1\$s%2\$d%3\$s", "节约", Random().nextInt(7) + 13, "分钟充电时间"
                        )
                    } else {
                        binding.tvFastCharge.text = "开启闪电快充"
                        binding.tvSaveTime.text = ""
                    }

                    // With no positive remaining time, the time line and button switch to the
                    // nearly-full text, replacing the fast-charge label set just above.
                    if (it.chargingRemainTime > 0) {
                        binding.tvChargeTime.text = String.format(Locale.getDefault(), "%1\$s%2\$s", "充满时间：", it.chargingRemainTimeText)
                    } else {
                        binding.tvChargeTime.text = String.format(Locale.getDefault(), "%1\$s", "即将充满")
                        binding.tvFastCharge.text = "电池即将充满"
                    }
                }
            } else {
                //非充电中
                //电量百分比
                if (animation!!.isRunning) {
                    animation!!.end()
                }
                binding.pbPercent.progress = it.batteryPercent
                // Only exactly 100 counts as full here, unlike the charging branch, which uses 100
                // or more.
                if (it.batteryPercent == 100) {
                    binding.tvFastCharge.text = String.format(Locale.getDefault(), "%1\$s", "电池已充满")
                } else {
                    binding.tvFastCharge.text = String.format(Locale.getDefault(), "%1\$s", "电池耗电中")
                }
                binding.tvFastCharge.background = ResourcesCompat.getDrawable(resources, R.drawable.lbesec_green_gradient, null)
                binding.tvFastCharge.setTextColor(resources.getColor(R.color.white))
                binding.tvSaveTime.text = ""
                // While discharging, the time line shows the estimated time until empty instead of
                // the time until full.
                binding.tvChargeTime.text = String.format(Locale.getDefault(), "%1\$s%2\$s", "可用：", it.timeToEmptyText)
            }
        }
    }

    /**
     * Acts on the button text last written by updateBatteryInfo; empty text or a label not listed
     * below, such as the nearly-full one, does nothing.
     */
    private fun updateView(text: CharSequence?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        when (text.toString()) {
            "电池耗电中", "电池已充满" -> {

            }
            "开启闪电快充" -> {
                // Enables fast charging, logs the click and opens the full-screen ad activity when
                // a context is still available.
                BatteryMonitor.getInstance().setFastChargeEnabled(true)
                Tracker.trackEvent("event_screensaver_info_fast_charging_click")
                context?.let { context ->
                    FullScreenAdActivity.Companion.start(context, "fast_charge_lock_standalone", false)
                }
            }
            "闪电快充中" -> {
                // Disables fast charging; the label changes back only when a later battery update
                // arrives with no fast-charge rate.
                BatteryMonitor.getInstance().setFastChargeEnabled(false)
                Tracker.trackEvent("event_screensaver_info_fast_charging_close")
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.tvFastCharge -> {
                updateView(binding.tvFastCharge.text)
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling stops the infinite animator so its frame callback no longer writes to the
        // destroyed view's progress bar.
        animation?.cancel()
        super.onDestroyView()
    }

    override fun getBindLayout(): Int {
        return R.layout.lbesec_fragment_charging
    }

    override fun getViewModelClass(): Class<ChargingViewModel> {
        return ChargingViewModel::class.java
    }

}
