/*
 * Hosts the antivirus screen: it reads the launch extras, puts a scanning fragment into its
 * container and routes both the system back key and the toolbar back icon through a
 * stop-confirmation dialog. When the user confirms stopping, a close event is logged and an
 * interstitial for the "antivirus_finish_standalone" slot is shown; initView preloads that slot.
 * After the ad's dismiss callback, the activity finishes, opening MainActivity first when it was
 * launched from splash. The companion start() either opens this screen or goes straight to the
 * recommendation page, depending on a stored last-scan timestamp and a two-hour interval.
 */
package com.bellevo.cleanandroid.function.antivirus

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecActivityAntiVirusBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import com.bellevo.cleanandroid.function.main.MainActivity
import app.click.ClickFilter
import app.click.Toaster
import app.ads2.AdPageLauncher
import app.dialog2.ConfirmStopDialog
import app.dialog3.BaseDialog
import app.tracking.JsonBuilder
import app.tracking.Tracker
import antivirus.AntiVirusManager
import guard.LaunchGuard
import app.click.AppStoreHolder
import java.util.concurrent.TimeUnit

class AntiVirusActivity : BaseActivity<BaseViewModel, LbesecActivityAntiVirusBinding>() {

    /**
     * Keeps the latest dialog so onDestroy can dismiss it; each showDeterrentDialog call replaces
     * it with a new instance.
     */
    private var deterrentDialog: BaseDialog? = null
    /**
     * Read from "extra_launch_splash" in initView and copied into every fragment shown through
     * showCurrentFragment; when true, closing after the ad starts MainActivity first.
     */
    var launchSplash = false
    private fun initBackViewState() {
        // back icon
        val xy: Int = resources.getDimension(R.dimen.dp_24).toInt()
        val vectorDrawableCompat: Drawable? = AppCompatResources.getDrawable(this, R.drawable.lbesec_white_back)
        if (null != vectorDrawableCompat) {
            // setCompoundDrawablesRelative uses the bounds already on the drawable, so it is sized
            // to a 24dp square here; a null drawable leaves the back text with no icon.
            vectorDrawableCompat.setBounds(0, 0, xy, xy)
        }
        binding.tvBack.setCompoundDrawablesRelative(vectorDrawableCompat, null, null, null)

        // Tapping the back icon goes through the same confirmation as the system back key.
        binding.tvBack.setOnClickListener {
            showDeterrentDialog()
        }
    }

    private fun loadInterruptAd() {
        // The block given here runs on dismiss and always finishes the activity; MainActivity is
        // started first only when launched from splash and the activity is still alive.
        AdPageLauncher.showAdWithDismiss(this, "antivirus_finish_standalone") {
            if (launchSplash && DeviceUtils.isActivityAlive(this@AntiVirusActivity)) {
                MainActivity.Companion.launch(this@AntiVirusActivity)
            }

            this@AntiVirusActivity.finish()
        }
    }

    private fun logShowPage() {
        // The "source" extra may be null and is put into the event JSON unchanged.
        val json = JsonBuilder().put("source", intent.getStringExtra("source")).json
        Tracker.trackWithJson("event_antivirus_page_show", json)
    }

    override fun initView() {
        // Must be read before showCurrentFragment, because that method copies launchSplash into
        // the fragment's arguments.
        launchSplash = intent.getBooleanExtra("extra_launch_splash", false)
        initBackViewState()
        showCurrentFragment(NewAntiVirusFragment.newInstance())
        logShowPage()
        //预加载
        AdPageLauncher.preload(this, "antivirus_finish_standalone")
    }

    override fun getBindLayout(): Int {
        return R.layout.lbesec_activity_anti_virus
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * The back key never leaves directly; it only opens the stop dialog.
     */
    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        deterrentDialog?.dismissSafely()
        // The manager is reset whenever this screen is destroyed, including the finish that
        // follows the ad.
        AntiVirusManager.reset()
    }

    fun setToolbarVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the back control keeps its layout space and nearby views
        // do not shift.
        binding.tvBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun showCurrentFragment(fragment: Fragment) {
        // Does nothing once finishing; otherwise it creates a Bundle if needed, adds "source" and
        // "extra_launch_splash" and replaces whatever is in fl_container, using
        // commitAllowingStateLoss so the swap can run even after state has been saved.
        if (isFinishing) {
            return
        }
        val manager = supportFragmentManager
        val transition = manager.beginTransaction()
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        fragment.arguments?.putString("source", intent.getStringExtra("source"))
        fragment.arguments?.putBoolean("extra_launch_splash", launchSplash)
        transition.replace(R.id.fl_container, fragment).commitAllowingStateLoss()
    }

    fun showDeterrentDialog() {
        // A new dialog is built on every call; the reference is stored even when the activity is
        // no longer alive and show is skipped.
        val stopDialog = ConfirmStopDialog(this@AntiVirusActivity)
        this.deterrentDialog = stopDialog
        stopDialog.setSource("antivirus")
        // Only confirming stop logs the close event and shows the interstitial.
        stopDialog.setStopListener {
            Tracker.trackEvent("event_antivirus_page_close")
            loadInterruptAd()
        }
        if (DeviceUtils.isActivityAlive(this@AntiVirusActivity)) {
            stopDialog.show()
        }
    }

    companion object {
        const val PRE_ANTI_VIRUS_TIME = "pre_anti_virus_time"
        const val PRE_ANTI_VIRUS_COUNT = "pre_anti_virus_count"
        /**
         * Two hours, which is 7,200,000 ms.
         */
        private var mScanIntervalTime = TimeUnit.HOURS.toMillis(2)
        fun getScanIntervalTime(): Long {
            return mScanIntervalTime
        }

        /**
         * Due when more than the interval has passed since PRE_ANTI_VIRUS_TIME. With no stored
         * time, the default of 0 makes every check due. Example: a scan stored at 10:00 and
         * checked at 11:30 gives 5,400,000 ms, which is less than 7,200,000, so it is not due.
         */
        fun isScanDue(): Boolean {
            val time = AppStoreHolder.getLong(PRE_ANTI_VIRUS_TIME, 0L)
            return System.currentTimeMillis() - time > getScanIntervalTime()
        }

        /**
         * Returns false when the click is filtered as too fast or there is no network (a toast
         * asks the user to retry). Otherwise it returns true after starting either this activity
         * or the recommendation page.
         */
        fun start(cxt: Context, source: String = "feature", launchSplash: Boolean = false): Boolean {
            if (ClickFilter.getInstance()!!.isFastClick(null)) {
                return false
            }
            if (!DeviceUtils.isNetworkConnected(App.getInstance())) {
                Toaster.toastAsync(cxt, "病毒库检测需要连网，请重试")
                return false
            }
            LaunchGuard.getInstance()!!.setSkipCheck(true)
            if (isScanDue()) {
                val anti = Intent(cxt, AntiVirusActivity::class.java)
                anti.putExtra("source", source)
                anti.putExtra("extra_launch_splash", launchSplash)
                // CLEAR_TOP brings an existing instance in the task forward and clears the
                // activities above it instead of stacking a new one.
                anti.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                cxt.startActivity(anti)
            } else {
                NewRecommandActivity.launchSimple(
                    cxt, cxt.getString(R.string.anti_virus), cxt.getString(R.string.your_mobile_phone_safe), null, null, CleanFeature.ANTIVIRUS,
                    "event_antivirus_finish_page_show", source, "event_antivirus_finish_page_close",
                    launchSplash
                )
            }
            return true
        }
    }
}
