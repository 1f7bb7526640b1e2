/*
 * Runs an eight-second optimizing animation while the view model scans WiFi channels, then opens
 * the shared result page with the best channel it reported. start shows a toast instead of opening
 * the screen when WiFi is off. In initView, the animator's start callback begins
 * viewModel.startScan. The LiveData observer keeps the latest non-null channel in bestChannel, and
 * the end callback reads it, launches the result page only if a channel arrived, and finishes. The
 * back button and back press open a confirm-stop dialog whose stop choice pauses the animator and
 * shows an interstitial ad. onDestroy detaches the animator's listeners before cancelling it.
 */
package com.bellevo.cleanandroid.function.wifi

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import app.ads2.AdPageLauncher
import app.click.Toaster
import app.dialog2.ConfirmStopDialog
import app.dialog3.BaseDialog
import app.tracking.JsonBuilder
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.wifi.WifiChannelScanViewMode
import com.bellevo.cleanandroid.databinding.LbesecActivityWifiChannelOptimizateBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity

class WifiChannelOptimizeActivity :
    BaseActivity<WifiChannelScanViewMode, LbesecActivityWifiChannelOptimizateBinding>() {
    /**
     * Latest confirm-stop dialog; onDestroy dismisses it if one was created.
     */
    private var deterrentDialog: BaseDialog? = null

    companion object {
        private const val EXTRA_SOURCE = "source"

        fun start(context: Context, source: String) {
            val manager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (!manager.isWifiEnabled) {
                Toaster.toastAsync(context, "WiFi未打开")
            } else {
                val intent = Intent(context, WifiChannelOptimizeActivity::class.java)
                intent.putExtra(EXTRA_SOURCE, source)
                context.startActivity(intent)
            }
        }
    }

    override fun getBindLayout(): Int {
        return R.layout.lbesec_activity_wifi_channel_optimizate
    }

    override fun getViewModelClass(): Class<WifiChannelScanViewMode> {
        return WifiChannelScanViewMode::class.java
    }

    /**
     * Created with the activity, before initView attaches listeners; the 0–100 values are never
     * read, as the update listener only sets text.
     */
    val valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)
    /**
     * Written by the channel observer and read once in onAnimationEnd; null there means no channel
     * was reported within the 8000 ms run.
     */
    var bestChannel: String? = null

    override fun initView() {
        AdPageLauncher.preload(this, "wifi_channel_finish_standalone")
        val source = intent.getStringExtra(EXTRA_SOURCE)
        binding.vSnow.playAnimation()
        JsonBuilder().put(EXTRA_SOURCE, intent.getStringExtra(EXTRA_SOURCE))
        Tracker.trackEvent("event_channel_optimization_page_show")

        binding.ivBack.setOnClickListener { showDeterrentDialog() }

        // The observer is bound to this activity's lifecycle, and null emissions are ignored, so a
        // later null cannot erase a channel already found.
        viewModel.channelBestLiveData.observe(this) {
            if (it != null) {
                bestChannel = it.toString()
            }
        }

        valueAnimator.addUpdateListener {
            binding.tvContent.text = getString(R.string.wifi_optimizing)
        }
        // The 8000 ms duration is the window for a scan result; a channel reported after the end
        // callback is not used.
        valueAnimator.duration = 8000

        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                // The scan starts in this callback, so it begins only when valueAnimator.start()
                // runs, after all listeners are attached.
                viewModel.startScan(this@WifiChannelOptimizeActivity)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Clearing listeners here stops any further callbacks while the activity finishes.
                valueAnimator.removeAllUpdateListeners()
                valueAnimator.removeAllListeners()
                binding.vSnow.pauseAnimation()
                // Without a channel the activity simply finishes and no result page opens.
                if (bestChannel != null) {
                    NewRecommandActivity.launchSimple(
                        this@WifiChannelOptimizeActivity,
                        "wifi优化",
                        getString(R.string.wifi_channel_result),
                        bestChannel,
                        null,
                        CleanFeature.NETWORK_OPTIMIZE,
                        "event_channel_optimization_finish_page_show",
                        source,
                        "event_channel_optimization_finish_page_close"
                    )
                }
                finish()
            }
        })
        valueAnimator.start()
    }

    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel because ValueAnimator.cancel() also fires
        // onAnimationEnd. Left attached, that would launch the result page while the activity is
        // being destroyed.
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.removeAllListeners()
        valueAnimator.cancel()
        deterrentDialog?.dismissSafely()
    }

    fun showDeterrentDialog() {
        deterrentDialog = ConfirmStopDialog(this@WifiChannelOptimizeActivity)
        // Only a stop listener is registered here, plus a source tag for the dialog.
        deterrentDialog?.let { dialog ->
            (dialog as ConfirmStopDialog).setSource("wifi_channel")
            dialog.setStopListener {
                // A paused animator does not reach its end, so the result page is not launched
                // while the ad is on screen. The ad's dismiss then finishes the activity, and
                // onDestroy cancels the animator.
                valueAnimator.pause()
                loadInterruptAd()
            }

            if (DeviceUtils.isActivityAlive(this)) {
                dialog.show()
            }
        }
    }

    private fun loadInterruptAd() {
        // Shows the ad preloaded in initView; the activity finishes only when the ad is dismissed.
        AdPageLauncher.showAdWithDismiss(this, "wifi_channel_finish_standalone") {
            finish()
        }
    }
}
