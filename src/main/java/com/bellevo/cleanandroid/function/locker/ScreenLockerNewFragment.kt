/*
 * Shows a lock-screen panel with a live HH:mm clock, a date line, three shortcut buttons and an
 * optional child fragment taken from the arguments. The clock is driven by a main-looper Handler:
 * updateCurrentTime writes the time and posts itself again after one second. onStart starts this
 * loop, and onStop and onDestroyView remove the pending message, so the clock only ticks between
 * start and stop. initView sets the date once, logs the page view, embeds the child fragment and
 * shows the logo row from a stored flag. Each button tap records a tracking event, opens the
 * matching screen with source "screen" and finishes the host activity.
 */
package com.bellevo.cleanandroid.function.locker

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.click.DateFormatter
import app.host.BaseApplication
import app.tracking.JsonBuilder
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityScreenLockerNewBinding
import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity
import com.bellevo.cleanandroid.function.ash.AshRemovalActivity
import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity
import com.bellevo.cleanandroid.function.home.thor.ThorHomeFragment
import com.bellevo.cleanandroid.function.phonemanager.PhoneManagerActivity
import extras.FragmentExtras.FRAGMENT_ARGS
import extras.FragmentExtras.FRAGMENT_CLASS
import app.prefs.AppPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScreenLockerNewFragment : BaseFragment<BaseViewModel, LbesecActivityScreenLockerNewBinding>(),
    View.OnClickListener {

    companion object {
        private const val SOURCE = "screen"
        private const val MSG_REFRESH_TIME = 1026//定时刷新时间
        private const val MSG_TWINKLE_TIME = 1028
    }

    /**
     * A 24-hour pattern in the device locale; only the main thread uses it, through the Handler
     * and onStart.
     */
    private val mTimeSimpleFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * The callback returns false, so the Handler's own handleMessage also sees each message; any
     * "what" other than the refresh message is ignored here.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_REFRESH_TIME -> updateCurrentTime()
        }
        false
    }


    private fun logShowPage() {
        Tracker.trackEvent("event_screensaver_info_show")
    }

    /**
     * 分析启动参数
     */
    private fun onAnalysisArguments() {
        val bundle = arguments
        if (bundle != null) {
            val fragmentName = bundle.getString(FRAGMENT_CLASS)
            val args = bundle.getBundle(FRAGMENT_ARGS)
            if (fragmentName != null) {
                binding.flAdsContainer.visibility = View.VISIBLE
                // A bad class name, a missing no-argument constructor or a non-Fragment class
                // throws here uncaught; the ads container has already been made visible by then.
                val fragment =
                    Class.forName(fragmentName).newInstance() as Fragment
                if (args != null) {
                    fragment.arguments = args
                }
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_ads_container, fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun speedEvent() {
        AccelerateActivity.startAccelerate(
            requireActivity(),
            SOURCE,
            false,
            ThorHomeFragment.currentMemoryPercent
        )
    }

    private fun updateCurrentTime() {
        // Returning here also stops the loop, because the next refresh is only posted further
        // down.
        if (isDetached) {
            return
        }
        // Clearing any pending refresh first keeps at most one in the queue, so calls from both
        // onStart and the Handler do not double the tick rate.
        if (mHandler.hasMessages(MSG_REFRESH_TIME)) {
            mHandler.removeMessages(MSG_REFRESH_TIME)
        }
        binding.tvTime.text = mTimeSimpleFormat.format(Date())
        // Ticking every 1000 ms means a new minute shows up at most about one second late.
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000)
    }

    override fun initView() {
        DeviceUtils.applyStatusBarMargin(binding.tvTime, true)
        if (DeviceUtils.isActivityAlive(activity)) {
            DeviceUtils.setLightStatusBar(requireActivity(), false)
        }

        binding.imgPhoneManager.setOnClickListener(this)
        binding.imgVirsKill.setOnClickListener(this)
        binding.imgMemoryUp.setOnClickListener(this)

        // The date line is set only here and the Handler never touches it, so it stays unchanged
        // until the view is created again.
        updateLocalTime()
        logShowPage()
        onAnalysisArguments()
        val lockscreenLogoShow =
            AppPrefs.of(BaseApplication.application).prefs.getBoolean("lockscreen_logo_show", false)
        if (lockscreenLogoShow) {
            binding.llAdLogo.visibility = View.VISIBLE
        } else {
            binding.llAdLogo.visibility = View.GONE
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getBindLayout(): Int {
        return R.layout.lbesec_activity_screen_locker_new
    }

    override fun onClick(v: View) {
        if (!DeviceUtils.isActivityAlive(activity)) {
            return
        }
        val json = JsonBuilder()
        json.put("location", SOURCE)

        // These calls set the same listener again on each click; a View holds a single click
        // listener, so nothing is registered twice.
        binding.imgPhoneManager.setOnClickListener(this)
        binding.imgVirsKill.setOnClickListener(this)
        binding.imgMemoryUp.setOnClickListener(this)

        when (v.id) {
            R.id.img_phone_manager -> {
                Tracker.trackWithJson(
                    "event_phone_butler_click", json
                        .json
                )
                PhoneManagerActivity.start(
                    requireContext(),
                    SOURCE,
                    ThorHomeFragment.phoneScore
                )
                requireActivity().finish()
            }

            R.id.img_virs_kill -> {
                Tracker.trackWithJson(
                    "event_antivirus_click", json
                        .json
                )
                // Unlike the phone-manager branch, the host finishes only when start returns true.
                if (AntiVirusActivity.start(requireContext(), SOURCE)) {
                    requireActivity().finish()
                }
            }

            R.id.img_memory_up -> {
                Tracker.trackWithJson(
                    "event_accelerae_click", json
                        .json
                )
                speedEvent()
                requireActivity().finish()
            }

            else -> {
                AshRemovalActivity.launch(requireActivity(), SOURCE, 1)
                requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // removeCallbacksAndMessages(null) already clears every pending message and callback,
        // which includes the two removals above it.
        mHandler.removeMessages(MSG_REFRESH_TIME)
        mHandler.removeMessages(MSG_TWINKLE_TIME)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // Restarts the once-per-second loop each time the fragment becomes visible.
        updateCurrentTime()
    }

    override fun onStop() {
        super.onStop()
        // Without this removal the Handler would keep re-posting and updating the clock while the
        // fragment is not visible.
        mHandler.removeMessages(MSG_REFRESH_TIME)
    }

    @SuppressLint("SetTextI18n")
    fun updateLocalTime() {
        val sdf = SimpleDateFormat("MM月dd日", Locale.US)
        val date = sdf.format(Date(System.currentTimeMillis()))
        // Two spaces separate the month-day text from the DateFormatter text.
        binding.tvDate.text = "${date}  ${DateFormatter.getText()}"
    }

}
