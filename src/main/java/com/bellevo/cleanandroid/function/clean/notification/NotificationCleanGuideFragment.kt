/*
 * Shows the page that asks for notification listener access, with a counter that grows over time.
 * A runnable on a main-looper handler posts a random amount every second under an RxBus tag. The
 * fragment's own subscriber adds that amount to num and animates the counter text. Tapping the
 * open button opens the system listener settings, then the access guide activity 200 ms later.
 * onDestroy removes both runnables and the RxBus subscription.
 */
package com.bellevo.cleanandroid.function.clean.notification

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.blankj.rxbus.RxBus
import com.fileandroid.server.ctsward.R
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecFragmentNotificationGuideBinding
import app.tracking.JsonBuilder
import app.tracking.Tracker
import app.click.AnimatorHelper
import java.util.Locale
import java.util.Random

class NotificationCleanGuideFragment(private var source: String? = null) :
    BaseFragment<BaseViewModel, LbesecFragmentNotificationGuideBinding>() {
    private val REFRESH_NUMBER = 1
    /**
     * Running total; it already includes an increment as soon as its event arrives, before the
     * animation starts.
     */
    private var num: Long = 0
    private var random: Random? = null
    private var mHandler: Handler? = null

    // Opens the access guide on top of the system notification listener settings.
    private val launchRunnable: Runnable = Runnable {
        activity!!.startActivity(
            Intent(App.getAppContext(), NotificationAccessGuideActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    // Posts a random increment every second and reschedules itself.
    private val countRunnable: Runnable = object : Runnable {
        override fun run() {
            // nextInt(200) gives 0..199, so each posted increment is 120..319. Because the
            // runnable reposts itself, it repeats until onDestroy removes it.
            RxBus.getDefault().post(random!!.nextInt(200) + 120, "granted_increase_num")
            mHandler!!.postDelayed(this, 1000)
        }
    }

    override fun getBindLayout(): Int {
        return R.layout.lbesec_fragment_notification_guide
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    private fun gotoNotificationSettingPage() {
        Tracker.trackEvent("event_notificationbar_clean_open_page_click")
        activity!!.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
        // The 200 ms delay lets the settings screen start first, so the guide activity opens above
        // it.
        mHandler!!.postDelayed(launchRunnable, 200)
    }

    override fun initView() {
        Tracker.trackWithJson(
            "event_notificationbar_clean_open_page_show", JsonBuilder()
                .put("source", source)
                .json
        )

        // Must be created before the click listener and the first tick, since
        // gotoNotificationSettingPage and countRunnable dereference mHandler with !!.
        mHandler = Handler(Looper.getMainLooper())
        // Subscribing with this as the tag lets unregister(this) in onDestroy remove this
        // callback.
        RxBus.getDefault().subscribe(this, "granted_increase_num", object : RxBus.Callback<Int>() {
            override fun onEvent(integer: Int) {
                val increaseNum = integer
                num += increaseNum.toLong()
                // If the helper returns null, num still grows but the text stays unchanged until a
                // later event animates.
                val animator: ValueAnimator? = AnimatorHelper.createAnimator(
                    0,
                    increaseNum
                ) { animation: ValueAnimator? ->
                    updateNumberText(
                        this@NotificationCleanGuideFragment,
                        animation
                    )
                }
                if (animator != null) animator.setDuration(500)?.start()
            }

            private fun updateNumberText(
                fragment: NotificationCleanGuideFragment,
                valueAnimator: ValueAnimator?
            ) {
                fragment.binding.apply {
                    // Shows num plus the animated value. For example, with num at 1291100 and an
                    // increment of 150, num becomes 1291250 and the text counts from 1291250 to
                    // 1291400 over 500 ms.
                    tvNum.text = String.format(
                        Locale.getDefault(),
                        "%1\$s",
                        num + valueAnimator?.animatedValue as Int
                    )
                }
            }
        })


        binding.apply {
            tvOpen.setOnClickListener { gotoNotificationSettingPage() }
            random = Random()
            // Starts from a fixed base plus 0..299; the first increment arrives one second later.
            num = (1291093 + random?.nextInt(300)!!).toLong()
            tvNum.text = String.format(Locale.getDefault(), "%1\$s", num)
            mHandler?.postDelayed(countRunnable, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            mHandler!!.removeCallbacks(launchRunnable)
            mHandler!!.removeCallbacks(countRunnable)
        }
        RxBus.getDefault().unregister(this)
    }
}
