/*
 * Hosts one of two pages in the cl_container view and picks it again on every resume: a collect
 * page when notification listener access is enabled, a guide page when it is not. The source
 * string from the launching intent goes to whichever page is created. currentFragment records the
 * page on screen so the exit dialog can tell which close event to track. Back presses go first to
 * fragments implementing BackPressHandler. Only when none handles them does a stop-confirmation
 * dialog appear, and its stop action finishes the activity and shows the ad placement preloaded in
 * initView.
 */
package com.bellevo.cleanandroid.function.clean.notification

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.ads2.AdPageLauncher
import handler.BackPressHandler
import com.fileandroid.server.ctsward.R
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityNotificationCleanBinding
import app.dialog2.ConfirmStopDialog
import app.tracking.Tracker
import app.click.PermissionsUtil
import app.dialog3.BaseDialog

class NotificationCleanActivity : BaseActivity<BaseViewModel, LbesecActivityNotificationCleanBinding>() {
    /**
     * Null until the first onResume has added a page.
     */
    private var currentFragment: Fragment? = null
    private var cleanGuideFragment: Fragment? = null
    private var collectFragment: Fragment? = null
    private var confirmDialog: Dialog? = null
    /**
     * Replaced by a new ConfirmStopDialog on every call to showDeterrentDialog.
     */
    private var deterrentDialog: BaseDialog? = null
    private var source: String? = null

    override fun getBindLayout() = R.layout.lbesec_activity_notification_clean

    override fun getViewModelClass() = BaseViewModel::class.java

    private fun loadInterruptAd() {
        // Uses the same placement key that initView preloads; the lambda finishes the activity
        // when the launcher invokes it.
        AdPageLauncher.showAdWithDismiss(this, "clean_notification_return_standalone") { finish() }
    }

    // Shows the collect page once notification access is granted, otherwise the guide page.
    private fun showRightFragment() {
        if (PermissionsUtil.isNotificationListenerEnabled(this)) {
            binding.clRoot.setBackgroundColor(resources.getColor(R.color.notify_clean_bg))
            // Looking up by tag first reuses a fragment the manager already holds, so repeated
            // resumes do not stack copies. Only when none exists is a new page created, and the
            // opposite page is removed in the same transaction. After the user grants or revokes
            // access, the container therefore holds just one page.
            collectFragment = supportFragmentManager.findFragmentByTag("collect")
            if (collectFragment == null) {
                collectFragment = NotificationCollectFragment(source)
                val guideTag = supportFragmentManager.findFragmentByTag("guide")
                if (guideTag != null) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, collectFragment!!, "collect")
                        .remove(guideTag)
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, collectFragment!!, "collect")
                        .commitAllowingStateLoss()
                }
            } else {
                supportFragmentManager.beginTransaction()
                    .show(collectFragment!!)
                    .commitAllowingStateLoss()
            }
            currentFragment = collectFragment
        } else {
            binding.clRoot.setBackgroundColor(resources.getColor(R.color.white))
            cleanGuideFragment = supportFragmentManager.findFragmentByTag("guide")
            if (cleanGuideFragment == null) {
                cleanGuideFragment = NotificationCleanGuideFragment(source)
                val collectTag = supportFragmentManager.findFragmentByTag("collect")
                if (collectTag != null) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, cleanGuideFragment!!, "guide")
                        .remove(collectTag)
                        .commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.cl_container, cleanGuideFragment!!, "guide")
                        .commitAllowingStateLoss()
                }
            } else {
                supportFragmentManager.beginTransaction()
                    .show(cleanGuideFragment!!)
                    .commitAllowingStateLoss()
            }
            currentFragment = cleanGuideFragment
        }
    }

    override fun initView() {
        AdPageLauncher.preload(this, "clean_notification_return_standalone")
        // May be null when start was given null. It must be read before the first onResume,
        // because showRightFragment passes it to new pages.
        source = intent.getStringExtra(EXTRA_SOURCE)
        // While currentFragment is still null, tapping the back icon does nothing.
        binding.imgBack.setOnClickListener { if (currentFragment != null) showDeterrentDialog() }
    }

    override fun onBackPressed() {
        val fragments: List<Fragment?> = supportFragmentManager.fragments
        var handled = false
        // Every BackPressHandler is asked even after one returns true, because Boolean `or` is not
        // short-circuit; handled becomes true if any of them returned true.
        if (fragments.isNotEmpty()) {
            for (f in fragments) {
                if (f is BackPressHandler) {
                    handled = handled or f.onBackPressed()
                }
            }
        }
        // super.onBackPressed is never called, so back alone never closes the activity; that
        // happens only through the dialog's stop action.
        if (!handled) {
            showDeterrentDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (confirmDialog != null && confirmDialog!!.isShowing) {
            confirmDialog!!.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking on each resume lets a return from the system settings screen swap the guide
        // page for the collect page without restarting the activity.
        showRightFragment()
    }

    fun showDeterrentDialog() {
        // A fresh dialog is built on each call; an earlier instance is not dismissed here.
        deterrentDialog = ConfirmStopDialog(this)
        (deterrentDialog as ConfirmStopDialog).apply {
            setStopListener {
                Tracker.trackEvent("event_clean_cancel_dialog_confirm_click")
                dismissSafely()
                finish()
                // finish() has been requested, but currentFragment still names the open page, so
                // the matching close event is tracked.
                if (currentFragment is NotificationCollectFragment) {
                    Tracker.trackEvent("event_notificationbar_clean_page_close")
                } else if (currentFragment is NotificationCleanGuideFragment) {
                    Tracker.trackEvent("event_notificationbar_clean_open_page_close")
                }
                loadInterruptAd()
            }
            setContinueListener {
                Tracker.trackEvent("event_clean_cancel_dialog_cancel_click")
                dismissSafely()
            }
            // When the activity is not alive the dialog is neither shown nor tracked, although
            // deterrentDialog still holds the new instance.
            if (com.zenralix.matrix.DeviceUtils.isActivityAlive(this@NotificationCleanActivity)) {
                show()
                Tracker.trackEvent("event_clean_cancel_dialog_show")
            }
        }
    }

    companion object {
        private const val EXTRA_SOURCE = "source"

        fun start(context: Context, source: String?) {
            val starter = Intent(context, NotificationCleanActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
            context.startActivity(starter)
        }
    }
}
