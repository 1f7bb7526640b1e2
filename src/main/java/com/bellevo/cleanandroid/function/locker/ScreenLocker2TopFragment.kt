/*
 * Shows the top part of a lock screen: an HH:mm clock refreshed every second, the date, and an
 * optional logo row controlled by a stored preference. The clock is a self-rescheduling
 * main-thread Handler message. onStart starts the chain through updateCurrentTime, onStop removes
 * the pending message, and onDestroyView clears everything queued. The date and time views are
 * pushed down by the status bar height once, in initView.
 */
package com.bellevo.cleanandroid.function.locker

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.host.BaseApplication
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.databinding.LbesecFragmentScreenLockerSecondBinding
import app.prefs.AppPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScreenLocker2TopFragment : BaseFragment<BaseViewModel, LbesecFragmentScreenLockerSecondBinding>() {

    companion object {
        private const val MSG_REFRESH_TIME = 1026
    }

    private val mTimeSimpleFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Main-looper handler whose only job is to run updateCurrentTime when the refresh message
     * arrives; returning false leaves the message unconsumed, so Handler's own handleMessage also
     * runs.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_REFRESH_TIME -> {
                updateCurrentTime()
            }
        }
        false
    }

    override fun initView() {
        initStatusBarLayout()
        updateLocalTime()
        // The logo row is shown only when the "lockscreen_logo_show" preference is true; a missing
        // key counts as false and hides it.
        if (AppPrefs.getInstance(BaseApplication.getApplication()).preferences.getBoolean("lockscreen_logo_show", false)){
            binding.llAdLogo.visibility = View.VISIBLE
        }else{
            binding.llAdLogo.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The refresh message is removed on its own and then every remaining callback and message
        // is cleared.
        mHandler.removeMessages(MSG_REFRESH_TIME)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // Restarts the one-second clock each time the fragment becomes visible; onStop below stops
        // it.
        updateCurrentTime()
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeMessages(MSG_REFRESH_TIME)
    }

    private fun initStatusBarLayout() {
        // The status bar height is added to the existing top margins, so this must run only once
        // per view; both views need FrameLayout parents or the casts throw.
        val statusBarHeight = DeviceUtils.readStatusBarHeight(context)
        val dateParams = binding.llDate.layoutParams as FrameLayout.LayoutParams
        dateParams.topMargin += statusBarHeight
        binding.llDate.layoutParams = dateParams
        val timeParams = binding.tvTime.layoutParams as FrameLayout.LayoutParams
        timeParams.topMargin += statusBarHeight
        binding.tvTime.layoutParams = timeParams
    }

    private fun updateCurrentTime() {
        if (isDetached) {
            return
        }
        // Clearing any pending refresh first keeps a single one-second chain, even when onStart
        // calls this while a message is still queued.
        if (mHandler.hasMessages(MSG_REFRESH_TIME)) {
            mHandler.removeMessages(MSG_REFRESH_TIME)
        }
        binding.tvTime.text = mTimeSimpleFormat.format(Date())
        // Schedules the next tick, so the clock keeps updating every second until onStop or
        // onDestroyView removes the message.
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000L)
    }

    fun updateLocalTime() {
        // The date is written once when the view is built and is not refreshed afterwards.
        val dateString = SimpleDateFormat("yyyy年MM月dd日", Locale.US)
            .format(Date(System.currentTimeMillis()))
        binding.tvDate.text = String.format(Locale.US, "%1\$s", dateString)
    }

    override fun getBindLayout(): Int {
        return R.layout.lbesec_fragment_screen_locker_second
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
