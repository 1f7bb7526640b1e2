/*
 * Shows a short WiFi acceleration screen, then opens the shared result page and records when
 * acceleration last ran. The companion's launch calls shouldAccelerate against the stored
 * timestamp. If the last run was within six hours, it skips this screen and opens the result page
 * directly; otherwise it starts this activity. initView waits 1.5 s, then launches the result
 * page, writes the timestamp and a score, and finishes. A back press opens a confirm-stop dialog;
 * choosing stop shows an interstitial ad and finishes the activity when the ad is dismissed.
 */
package com.bellevo.cleanandroid.function.wifi

import android.content.Context
import android.content.Intent
import app.ads2.AdPageLauncher
import app.click.AppStoreHolder
import app.dialog2.ConfirmStopDialog
import app.dialog3.BaseDialog
import app.tracking.JsonBuilder
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityWifiAccelerateBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import java.util.Random
import java.util.concurrent.TimeUnit

class WiFiAccelerateActivity : BaseActivity<BaseViewModel, LbesecActivityWifiAccelerateBinding>() {

    /**
     * Holds the most recently created confirm-stop dialog; each back press replaces it.
     */
    private var deterrentDialog: BaseDialog? = null

    companion object {
        private const val PRE_WIFI_ACCELERATE_TIME = "pre_wifi_accelerate_time"
        private const val PRE_WIFI_ACCELERATE_COUNT = "pre_wifi_accelerate_count"
        /**
         * Six hours, or 21,600,000 ms, is the minimum gap between two runs of this screen.
         */
        private var mScanIntervalTime = TimeUnit.HOURS.toMillis(6)
        private const val DELAY_TIME = 1500L

        fun shouldAccelerate(): Boolean {
            // With no stored value the default is 0, so the elapsed time equals the current epoch
            // millis and the check passes on first use. Run two hours ago: 7,200,000 is not above
            // 21,600,000, so the result is false.
            val lastScanTime = AppStoreHolder.getLong(PRE_WIFI_ACCELERATE_TIME, 0)
            return System.currentTimeMillis() - lastScanTime > mScanIntervalTime
        }

        fun launch(cxt: Context, source: String) {
            if (shouldAccelerate()) {
                val intent = Intent(cxt, WiFiAccelerateActivity::class.java)
                intent.putExtra("source", source)
                // If an instance is already in the task, the activities above it are cleared.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                cxt.startActivity(intent)
            } else {
                // Inside the interval the screen is skipped; empty strings go to the third and
                // fourth arguments, where initView passes null.
                val speedScore = cxt.resources.getString(R.string.network_speed_optimized_best)
                NewRecommandActivity.launchSimple(
                    cxt,
                    cxt.resources.getString(R.string.wifi_accelerate),
                    speedScore,
                    "",
                    "",
                    CleanFeature.WIFI_ACCELERATE,
                    "event_network_acceleration_finish_page_show",
                    source,
                    "event_network_acceleration_finish_page_close"
                )
            }
        }
    }

    override fun getBindLayout(): Int {
        return R.layout.lbesec_activity_wifi_accelerate
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {

        // The block is posted on laAnimView, so it runs after DELAY_TIME (1500 ms) on the main
        // thread.
        binding.laAnimView.postDelayed({
            // nextInt(18) gives 0–17, so speedScore ranges from 12 to 29. It is only stored under
            // the count key; the result page shows the fixed optimized string.
            val speedScore = Random().nextInt(18) + 12
            NewRecommandActivity.launchSimple(
                this,
                resources.getString(R.string.wifi_accelerate),
                resources.getString(R.string.network_speed_optimized_best),
                null,
                null,
                CleanFeature.WIFI_ACCELERATE,
                "event_network_acceleration_finish_page_show",
                intent.getStringExtra("source"),
                "event_network_acceleration_finish_page_close"
            )
            val editor = AppStoreHolder
            // Storing the time here makes launch skip this screen for the next six hours.
            editor.put(PRE_WIFI_ACCELERATE_TIME, System.currentTimeMillis())
            editor.putInt(PRE_WIFI_ACCELERATE_COUNT, speedScore)
            finish()
        }, DELAY_TIME)

        // Logging and ad preload run at once, outside the delayed block.
        logShowPage()
        AdPageLauncher.preload(this, "wifi_boost_finish_standalone")
    }

    /**
     * super is not called, so back never closes the screen directly; only the dialog's stop path
     * or the delayed block finishes it.
     */
    override fun onBackPressed() {
        showDeterrentDialog()
    }

    private fun loadInterruptAd() {
        // finish runs only from the ad's dismiss callback.
        AdPageLauncher.showAdWithDismiss(this, "wifi_boost_finish_standalone") {
            finish()
        }
    }

    private fun logShowPage() {
        val json =
            JsonBuilder().put("source", intent.getStringExtra("source"))
                .getJson()
        Tracker.trackWithJson("event_network_acceleration_page_show", json)
    }

    fun showDeterrentDialog() {
        deterrentDialog = ConfirmStopDialog(this)
        (deterrentDialog as ConfirmStopDialog).let { dialog ->
            dialog.setStopListener {
                Tracker.trackEvent("event_clean_cancel_dialog_confirm_click")
                // The dialog is closed before the ad is requested.
                dialog.dismissSafely()
                loadInterruptAd()
            }
            dialog.setContinueListener {
                Tracker.trackEvent("event_clean_cancel_dialog_cancel_click")
                // Continue only closes the dialog; the pending delayed block still runs and
                // finishes the activity.
                dialog.dismissSafely()
            }
            // The dialog is shown, and its show event tracked, only while the activity is alive.
            if (DeviceUtils.isActivityAlive(this)) {
                dialog.show()
                Tracker.trackEvent("event_clean_cancel_dialog_show")
            }
        }
    }

}
