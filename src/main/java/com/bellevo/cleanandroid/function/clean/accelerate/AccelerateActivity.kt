/*
 * Runs a staged memory-boost screen: a memory animation, then an optional Wi-Fi channel scan, then
 * a finish animation and a result page. initView starts the memory stage; its end moves to
 * checkWifiOpt, which goes straight to playWifiOpt or asks for location permission first;
 * playWifiOpt leads to playFinishAnim, which calls launchComplete. Closing the permission dialog
 * or being refused the permission skips the Wi-Fi stage. Running background apps are collected
 * through BoostViewModel and killed in parallel with the animations. Pressing back shows a stop
 * dialog whose confirmation shows an ad; hadInterruptAd then halts every stage so the activity
 * only finishes.
 */
package com.bellevo.cleanandroid.function.clean.accelerate

import app.ads2.AdPageLauncher
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.click.AnimatorHelper
import app.click.PermissionsUtil
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.torsavio.library.function.wifi.WifiChannelScanViewMode
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecActivityAccelerateLayoutBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import com.bellevo.cleanandroid.function.home.thor.ThorHomeFragment
import com.bellevo.cleanandroid.function.main.MainActivity
import app.dialog2.ConfirmStopDialog
import app.dialog2.UsePermissionDialog
import app.dialog3.BaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.click.AppStoreHolder
import app.click.FileSizeFormatter
import com.torsavio.library.function.memory.AppMemoryManager
import app.tracking.Tracker
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class AccelerateActivity : BaseActivity<BaseViewModel, LbesecActivityAccelerateLayoutBinding>() {

    /**
     * Read from the KEY_PERCENT extra in initView; it sets the memory size shown and is compared
     * with memFinalPercent to give the reported drop.
     */
    var memInitPercent = 0
    /**
     * Random value from 15 to 30 inclusive. launchComplete reports abs(final - init): with init 65
     * and final 20 the result reads 45%.
     */
    val memFinalPercent = (15..30).random()
    val optNumber = (50..600).random().toString()
    /**
     * Set when the user is sent to app settings; resumeForPerm clears it on the next onResume and
     * chooses between the Wi-Fi stage and the result page.
     */
    var hasToSettings = false
    /**
     * Posted when the memory animation ends; its observer starts the Wi-Fi permission check.
     */
    private var memAnimDone = MutableLiveData<Boolean>()
    private var wifiAnimDone = MutableLiveData<Boolean>()
    /**
     * Taken from extra_launch_splash; when true, the main screen is opened after the stop ad
     * before finishing.
     */
    var launchSplash = false
    /**
     * Last non-null best channel from the Wi-Fi scan, as text; null or empty leaves the channel
     * line off the result page.
     */
    private var bestChannel : String ?= null
    /**
     * Replaced from BoostViewModel's pkgNames whenever a non-empty list arrives; killAll iterates
     * it.
     */
    private var pkgNames = ArrayList<String>()
    /**
     * True from the ad request until its close callback; while set, launchComplete and both stage
     * observers return early, so the flow cannot reach the result page behind the ad.
     */
    var hadInterruptAd = false
    /**
     * Set by the ad close callback; onResume also checks it and then takes the same exit path,
     * opening the main screen when launched from splash.
     */
    private var canToNextFunAfterShowInterruptAd = false
    private var boostViewModel: BoostViewModel ?= null
    /**
     * Held so onDestroy can dismiss a stop dialog that is still showing.
     */
    private var exitDialog : BaseDialog ?= null

    companion object {

        // 存储键常量
        const val KEY_MEM_OP_TIME = "key_mem_op_time"
        private const val KEY_WIFI_CHANNEL_TIME = "key_wifi_channel_time"
        const val KEY_PERCENT = "keyPercent"
        const val KEY_HAS_USED = "has_used"

        // 时间变量
        private var lastMemoryOpTime: Long = 0L
        /**
         * Five minutes in milliseconds; needsMemoryScan compares the elapsed time with it.
         */
        private var mScanIntervalTime: Long = TimeUnit.MINUTES.toMillis(5) // 5分钟间隔


        fun setLastMemoryOpTime(time: Long) {
            lastMemoryOpTime = time
        }

        // 记录内存操作时间
        fun recordMemOpTime() {
            val currentTime = System.currentTimeMillis()
            // Stored in AppStoreHolder under KEY_MEM_OP_TIME, the key needsMemoryScan reads;
            // lastMemoryOpTime is not consulted there.
            AppStoreHolder.putLong(KEY_MEM_OP_TIME, currentTime)
        }

        // 判断是否需要执行内存操作
        fun needsMemoryScan(): Boolean {
            val lastOpTime = AppStoreHolder.getLong(KEY_MEM_OP_TIME, 0L)
            val currentTime = System.currentTimeMillis()
            // Strictly greater: if the last run was 3 minutes ago, 180000 ms is not above 300000
            // ms, so the result is false. With nothing stored the default 0 makes the elapsed time
            // the whole clock value, so the result is true.
            return currentTime - lastOpTime > mScanIntervalTime
        }

        // 智能启动方法（根据内存操作间隔决定）
        @JvmStatic
        fun launch(
            cxt: Context,
            source: String? = null,
            launchSplash: Boolean = false,
            memoryPercent: Int = 0
        ) {
            // Inside the five-minute window the animation is skipped and the recommend page opens
            // with the fixed optimized text and no figures.
            if (needsMemoryScan()) {
                startAccelerate(cxt, source, launchSplash, memoryPercent)
            } else {
                // 直接显示推荐页面，跳过动画
                NewRecommandActivity.launchSimple(
                    cxt,
                    cxt.resources.getString(R.string.memory_boost),
                    cxt.resources.getString(R.string.memory_optimized),
                    " ",
                    null,
                    CleanFeature.MEMORY_ACCELERATE,
                    "event_accelerae_finish_page_show",
                    source,
                    "event_accelerae_finish_page_close",
                    launchSplash
                )
            }
        }

        // 实际启动内存加速动画
        fun startAccelerate(
            context: Context,
            source: String?,
            launchSplash: Boolean = false,
            memoryPercent: Int = 0
        ) {
            val intent = Intent(context, AccelerateActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("extra_launch_splash", launchSplash)
            intent.putExtra(KEY_PERCENT, memoryPercent)
            // Needed because launch may be called with a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        // 获取内存显示参数
        fun getMemorySizeParts(memoryInitPercent: Int): Array<String> {
            val totalMemory: Long = getTotalMemory(App.getAppContext())
            // A total of 0 falls back to a random 50 to 800 MB figure.
            if(totalMemory == 0L){
                val randomSize = (50..800).random()
                return arrayOf<String>(randomSize.toString(), "MB")
            }
            // Half of the starting share of total RAM: 8589934592 bytes at 60 percent gives
            // 8589934592*60/2 = 257698037760, then /100F gives about 2576980377.6, truncated to a
            // Long before formatting. initView reads index 0 as the number and index 1 as the
            // unit.
            val size = totalMemory * memoryInitPercent / 2 / 100F
            return FileSizeFormatter.formatSplit(size.toLong(), false)
        }

        // 获取系统总内存（工具方法）
        fun getTotalMemory(context: Context): Long {
            val memoryInfo = ActivityManager.MemoryInfo()
            val srvManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // getMemoryInfo fills the passed object in place; totalMem is total device RAM in
            // bytes.
            srvManager.getMemoryInfo(memoryInfo)
            return memoryInfo.totalMem
        }
    }

    // 检查WiFi优化权限
    private fun checkWifiOpt() {
        val hasPermission = PermissionsUtil.hasLocationPermission()
        if (hasPermission) {
            playWifiOpt()
        } else {
            showLocationDialog()
        }
    }

    private fun initKillProcessViewModel(){
        // The package list arrives through the pkgNames LiveData once resolveActiveBgApps runs; an
        // empty list is ignored, and a non-empty one replaces the local copy and triggers killAll.
        boostViewModel = ViewModelProvider(this)[BoostViewModel::class.java]
        boostViewModel?.pkgNames?.observe(this) {
            if(it.isNotEmpty()) {
                pkgNames.clear()
                pkgNames.addAll(it)
                killAll()
            }
        }
        boostViewModel?.resolveActiveBgApps()
    }

    // 在后台线程结束收集到的进程
    private fun killAll(){
        // Runs on the IO dispatcher in a standalone scope, so the kills neither block the
        // animations nor stop when the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            pkgNames.forEach {
                AppMemoryManager.killApp(this@AccelerateActivity, it)
            }
        }
    }

    // 启动完成结算页
    private fun launchComplete() {
        // Returns while the stop ad is up; the ad callback finishes the activity instead.
        if(hadInterruptAd){
            return
        }
        val minusPercent = abs(memFinalPercent - memInitPercent)
        val finalMemStr = resources.getString(R.string.finish_mem_acc, "$minusPercent%")
        val bestChannelMsg = if (!bestChannel.isNullOrEmpty()) {
            getString(R.string.wifi_channel_result) + bestChannel
        } else {
            ""
        }
        NewRecommandActivity.launch(
            this,
            resources.getString(R.string.memory_boost),
            finalMemStr,
            "",
            null,
            "",
            "",
            bestChannelMsg,
            null,
            CleanFeature.MEMORY_ACCELERATE,
            "event_accelerae_finish_page_show",
            intent.getStringExtra("source"),
            "event_accelerae_finish_page_close",
            launchSplash
        )
        // The home screen then shows the random final value. recordMemOpTime starts the window
        // during which launch skips the animation.
        ThorHomeFragment.currentMemoryPercent = memFinalPercent
        recordMemOpTime() // 记录内存操作时间
        finish()
    }

    private fun loadInterruptAd(){
        // Set before the ad shows, so the stage observers and launchComplete stop the normal flow
        // at once.
        hadInterruptAd = true
        AdPageLauncher.showAd(this, "onekey_boost_finish_standalone") {
            // Once the ad closes, the main screen is opened here when the activity came from the
            // splash, before the activity finishes.
            canToNextFunAfterShowInterruptAd = true
            hadInterruptAd = false
            if (launchSplash && DeviceUtils.isActivityAlive(this@AccelerateActivity)) {
                MainActivity.Companion.launch(this@AccelerateActivity)
            }
            finish()
        }
    }

    // 初始化视图
    override fun initView() {
        launchSplash = intent.getBooleanExtra("extra_launch_splash", false)
        memInitPercent = intent.getIntExtra(KEY_PERCENT, 0)

        binding.icBack.setOnClickListener { onBackPressed() }
        binding.tvTitle.setOnClickListener { onBackPressed() }

        binding.tvMemsize.text = getMemorySizeParts(memInitPercent)[0]
        binding.memSizeUnit.text = getMemorySizeParts(memInitPercent)[1]
        // The memory animation and a 5-second progress run side by side. The stage ends when the
        // animation ends, not when the bar does.
        binding.vAnim.playAnimation()
        startProgress(5000)
        binding.vAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // postValue hands the value to the main thread; the observer only receives it
                // while the activity is at least started.
                memAnimDone.postValue(true)
            }
        })

        initKillProcessViewModel()

        memAnimDone.observe(this) {
            if (it) {
                if(hadInterruptAd){
                    return@observe
                }
                binding.vAnim.cancelAnimation()
                checkWifiOpt()
            }
        }

        wifiAnimDone.observe(this) {
            if (it) {
                if(hadInterruptAd){
                    return@observe
                }
                binding.wAnim.cancelAnimation()
                playFinishAnim()
            }
        }

        showMemGroup(true)
        showWifiGroupView(false)
        val trackSource = intent?.getStringExtra("source")
        Tracker.setProperty("event_accelerae_page_show", "source", trackSource)

        // Preloaded so the ad is ready if the user backs out and confirms stopping.
        AdPageLauncher.preload(this, "onekey_boost_finish_standalone")
    }

    // 播放WiFi优化动画
    private fun playWifiOpt() {
        showMemGroup(false)
        showWifiGroupView(true)

        // Reset because the memory stage's progress run already took the bar to 100.
        binding.optProgress.progress = 0

        val channelViewModel = WifiChannelScanViewMode()
        channelViewModel.channelBestLiveData.observe(this) {
            it?.let { it -> bestChannel = it.toString() }
        }
        channelViewModel.startScan(this@AccelerateActivity)

        // This listener calls playFinishAnim directly when the Wi-Fi animation ends.
        binding.wAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                playFinishAnim()
            }
        }).also { binding.wAnim.playAnimation() }
        // Seven seconds; the Wi-Fi percent label is visible now, so it counts from 0% to 100%.
        startProgress(7000)
        binding.tvComplete.text = resources.getString(R.string.wifi_optimizing)
    }

    // 播放完成动画
    private fun playFinishAnim() {
        showWifiGroupView(false)
        binding.fAnim.visibility = View.VISIBLE
        binding.optProgress.visibility = View.GONE
        binding.tvComplete.text = resources.getString(R.string.cleaned_up)
        binding.fAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Before the result page opens, the persistent count_memory_use counter is
                // incremented by one.
                setLastMemoryOpTime(System.currentTimeMillis())
                AppStoreHolder.putLong("count_memory_use", AppStoreHolder.getLong("count_memory_use", 0L) + 1L)
                launchComplete()
            }
        }).also { binding.fAnim.playAnimation() }
    }

    // 权限处理
    private fun resumeForPerm() {
        // Acts once per trip to settings: granted permission runs the Wi-Fi stage, and anything
        // else goes straight to the result page.
        if (hasToSettings) {
            hasToSettings = false
            val hasPermission = PermissionsUtil.hasLocationPermission()
            if (hasPermission) {
                playWifiOpt()
            } else {
                launchComplete()
            }
        }
    }

    // 显示位置权限弹窗
    private fun showLocationDialog() {
        val dialog = UsePermissionDialog(this)
        dialog.updateContent(1)
        // When the permission is permanently denied, a runtime request would not show, so the
        // action button opens app settings and sets hasToSettings. Otherwise the runtime request
        // is made and its answer arrives in onRequestPermissionsResult.
        val isPermanentlyDenied = PermissionsUtil.isLocationPermissionPermanentlyDenied(this)
        dialog.setActionText(isPermanentlyDenied)
        dialog.setCloseListener {
            // Closing the dialog skips the Wi-Fi stage entirely.
            dialog.dismissSafely()
            launchComplete()
        }
        dialog.setActionListener {
            Tracker.trackEvent("authority_dialog_confirm")
            if (isPermanentlyDenied) {
                PermissionsUtil.openAppPermissionSettings(this)
                hasToSettings = true
            } else {
                PermissionsUtil.requestLocationPermission(this)
                PermissionsUtil.markLocationRequested()
            }
            dialog.dismissSafely()
        }
        dialog.show()
    }

    // 内存视图显示控制
    private fun showMemGroup(isShow : Boolean) {
        if (isShow) {
            binding.tvMemsize.visibility = View.VISIBLE
            binding.memSizeUnit.visibility = View.VISIBLE
            binding.vAnim.visibility = View.VISIBLE
        } else {
            binding.tvMemsize.visibility = View.INVISIBLE
            binding.memSizeUnit.visibility = View.INVISIBLE
            binding.vAnim.visibility = View.INVISIBLE
        }
    }

    // WiFi视图显示控制
    private fun showWifiGroupView(isShow: Boolean) {
        if (isShow) {
            binding.icWifi.visibility = View.VISIBLE
            binding.wAnim.visibility = View.VISIBLE
            binding.wifiPercent.visibility = View.VISIBLE
        } else {
            binding.icWifi.visibility = View.GONE
            binding.wAnim.visibility = View.GONE
            binding.wifiPercent.visibility = View.GONE
        }
    }

    // 进度条动画
    private fun startProgress(time: Long) {
        val optAnim = AnimatorHelper.createAnimator(0, 100) {
            val valInt = it.animatedValue as Int
            binding.optProgress.progress = valInt
            // Only the Wi-Fi stage shows the numeric percent; during the memory stage only the bar
            // moves.
            if (binding.wifiPercent.visibility == View.VISIBLE) {
                binding.wifiPercent.text = "$valInt%"
            }
        }
        // Both calls are skipped when createAnimator returns null, leaving the bar where it is.
        optAnim?.setDuration(time)?.start()
    }

    override fun getViewModelClass() = BaseViewModel::class.java
    override fun getBindLayout() = R.layout.lbesec_activity_accelerate_layout
    /**
     * Back never leaves directly; it goes through the stop confirmation, and confirming leads to
     * the ad.
     */
    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        exitDialog?.dismissSafely()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the current permission state rather than requestCode or grantResults, so every
        // permission result leads to one of the two paths.
        val hasPermission = PermissionsUtil.hasLocationPermission()
        if (hasPermission) {
            playWifiOpt()
        } else {
            launchComplete()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeForPerm()
        if (canToNextFunAfterShowInterruptAd) {
            if (DeviceUtils.isActivityAlive(this)) {
                if (launchSplash) {
                    MainActivity.Companion.launch(this)
                }
                finish()
            }
        }
    }

    fun showDeterrentDialog() {
        // Each back press builds a new dialog and replaces exitDialog, so onDestroy only dismisses
        // the latest one.
        exitDialog = ConfirmStopDialog(this)
        val dialog = exitDialog as ConfirmStopDialog
        dialog.setSource("accelerate")
        dialog.setStopListener {
            loadInterruptAd()
        }
        if (DeviceUtils.isActivityAlive(this)) {
            dialog.show()
        }
    }

}
