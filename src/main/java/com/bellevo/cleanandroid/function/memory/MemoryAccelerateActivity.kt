/*
 * Shows the apps that are running, asks for usage-access permission, then runs a speed-up job
 * through MemoryAccelerateViewModel and hands off to a result screen. initView builds the grid and
 * button, subscribes to the view model's LiveData, logs the page view and preloads an ad. Data
 * loads only through checkPermissionsState, which runs on every onStart and on each button press.
 * A button press switches to the cleaning layout and starts the job; on completion the observer
 * opens the result page, stores the time and count, and finishes. Back presses pause the job
 * behind a confirm dialog instead of leaving.
 */
package com.bellevo.cleanandroid.function.memory

import android.content.Intent
import android.provider.Settings
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.RunningAppAdapter
import app.ads2.AdPageLauncher
import app.click.AppStoreHolder
import app.click.CleanGuard
import app.click.PermissionsUtil
import app.dialog2.ConfirmStopDialog
import app.dialog2.OpenPermissionDialog
import app.dialog3.BaseDialog
import app.tracking.JsonBuilder
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.memory.MemoryAccelerateViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityMemoryAccelerateBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import java.util.concurrent.TimeUnit

class MemoryAccelerateActivity :
    BaseActivity<MemoryAccelerateViewModel, LbesecActivityMemoryAccelerateBinding>() {
    companion object {
        private const val SPAN_COUNT = 4

        private var mScanIntervalTime: Long = TimeUnit.HOURS.toMillis(1)
        /**
         * Preference keys written when cleaning completes: the finish time in milliseconds and the
         * view model's cleaned-app count.
         */
        private const val PRE_MEMORY_ACCELERATE_TIME = "pre_memory_accelerate_time"
        private const val PRE_MEMORY_ACCELERATE_COUNT = "pre_memory_accelerate_count"

    }

    private var mRunningAppAdapter: RunningAppAdapter? = null

    /**
     * Holds the most recent stop dialog so onDestroy can dismiss it.
     */
    private var deterrentDialog: BaseDialog? = null

    /**
     * Created on first need and then reused, so the grant listener is attached only once.
     */
    private var mOpenStatPermissionDialog: OpenPermissionDialog? = null



    override fun getBindLayout(): Int {
        return R.layout.lbesec_activity_memory_accelerate
    }

    override fun getViewModelClass(): Class<MemoryAccelerateViewModel> {
        return MemoryAccelerateViewModel::class.java
    }

    override fun initView() {
        initLayout()
        initViewModel()
        logShowPage()
        AdPageLauncher.preload(this, "super_boost_finish_standalone")

    }


    private fun initLayout() {
        //初始化正在运行的应用数量
        setDisplayRunAppCount(0)
        mRunningAppAdapter = RunningAppAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.recyclerView.adapter = mRunningAppAdapter
        binding.butAction.setOnClickListener {
            if (!CleanGuard.canClean()) return@setOnClickListener
            if (!checkPermissionsState()) {
                return@setOnClickListener
            }
            showCleaningAppModel()
        }
        binding.displayAppLayout.visibility = View.VISIBLE
        binding.cleanAppLayout.visibility = View.INVISIBLE
    }

    /**
     * Returns true only when usage-stats permission is granted, and in that case also asks the
     * view model to load app info. Otherwise it shows the grant dialog and returns false, so the
     * button press does not start cleaning.
     */
    private fun checkPermissionsState(): Boolean {
        //授予权限：
        if (PermissionsUtil.checkUsageStatsPermission(this)) {
            //显示权限已经申请，直接获取即可不需要在申请
            getViewModel().loadMemoryAppInfo()
            return true
        }
        //没有授予权限申请权限：
        if (mOpenStatPermissionDialog == null) {
            mOpenStatPermissionDialog = OpenPermissionDialog(this)
            mOpenStatPermissionDialog?.setGrantListener {
                Tracker.trackEvent("event_powerful_acceleration_dialog_click")
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                // Opens the system usage-access settings screen. When the user comes back, onStart
                // calls this method again, and the app list loads if permission was granted.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                mOpenStatPermissionDialog?.dismissSafely()
            }
        }
        // onStart can run while the dialog is already open; this check stops a second show and a
        // duplicate show event.
        if (mOpenStatPermissionDialog!!.isShowing) return false
        Tracker.trackEvent("event_powerful_acceleration_dialog_show")
        mOpenStatPermissionDialog?.show()
        return false
    }

    private fun initViewModel() {
        // The list and the header count come from separate LiveData streams, so either can update
        // on its own.
        getViewModel().memoryAppInfo.observe(this, {
            mRunningAppAdapter?.setDataList(it)
        })
        getViewModel().memoryAppCount.observe(this, {
            setDisplayRunAppCount(it)
        })
        // Fires once the speed-up job reports completion.
        getViewModel().cleanCompleteAppState.observe(this, {
            NewRecommandActivity.launchSimple(
                this,
                resources.getString(R.string.memory_boost),
                resources.getString(R.string.memory_optimized),
                "",
                "",
                CleanFeature.MEMORY_ACCELERATE,
                "event_powerful_acceleration_finish_page_show",
                intent.getStringExtra("source"),
                "event_powerful_acceleration_finish_page_close"
            )
            AppStoreHolder.putLong(PRE_MEMORY_ACCELERATE_TIME, System.currentTimeMillis())
            AppStoreHolder.putInt(PRE_MEMORY_ACCELERATE_COUNT, getViewModel().cleanAppCount)
            // Finishing here keeps Back on the result page from returning to this screen.
            finish()

        })
    }

    private fun loadInterruptAd() {
        // The Runnable closes the screen after the ad is dismissed.
        AdPageLauncher.showAdWithDismiss(this, "super_boost_finish_standalone", Runnable { finish() })
    }

    private fun logShowPage(){
        Tracker.trackWithJson(
            "event_powerful_acceleration_page_show",
            JsonBuilder()
                .put("source", intent.getStringExtra("source"))
                .json
        )
    }

    /**
     * The large span covers the first countStr.length characters, for example two for a count of
     * 12, sized at 34 dp converted to pixels. It lands on the number only if the string resource
     * puts the number first.
     */
    private fun setDisplayRunAppCount(count: Int) {
        val countStr = count.toString()
        val suffixCount: String = resources.getString(R.string.suffix_individual, countStr)
        val fileSizeSpan = SpannableString(suffixCount)
        // 设置字体大小 （绝对值,单位：像素）
        fileSizeSpan.setSpan(
            AbsoluteSizeSpan(DeviceUtils.dpToPx(this, 34)),
            0, countStr.length,
            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvHeaderContent.text = fileSizeSpan
        binding.tvCleaningContent.text = fileSizeSpan
    }


    /**
     * Swaps the list layout for the cleaning layout and animation before starting the job.
     */
    private fun showCleaningAppModel() {
        Tracker.trackEvent("event_powerful_acceleration_page_click")
        binding.displayAppLayout.visibility = View.INVISIBLE
        binding.cleanAppLayout.visibility = View.VISIBLE
        binding.lottieAnim.playAnimation()
        getViewModel().startSpeedUp()
    }

    /**
     * Back never reaches super, so the user can leave mid-scan only through the stop dialog.
     */
    override fun onBackPressed() {


        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        getViewModel().releaseData()
        mRunningAppAdapter = null
        deterrentDialog?.dismissSafely()

    }


    override fun onStart() {
        super.onStart()
        checkPermissionsState()
    }


    // 扫描过程中返回弹出的挽留dialog
    fun showDeterrentDialog() {
        // The job is paused before the dialog opens, so it waits for the user's choice. Continue
        // resumes it, and Stop shows an ad and then finishes.
        getViewModel().onPauseSpeedUpCleanJob()
        deterrentDialog = ConfirmStopDialog(this).also {
            it.setStopListener {
                loadInterruptAd()

            }
            it.setContinueListener {
                getViewModel().onResumeSpeedUpCleanJob()

            }
            // The dialog is shown only while the activity is still alive.
            if (DeviceUtils.isActivityAlive(this)) {
                it.show()
            }
        }
    }
}
