package com.bellevo.cleanandroid.function.clean.wechat

import android.content.Context
import android.content.Intent
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.clean.wechat.PellaNiaViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityVideoBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import app.ads2.AdPageLauncher
import dialog.StopConfirmDialog
import app.dialog3.BaseDialog
import app.tracking.Tracker

class PellaNiaActivity : BaseActivity<PellaNiaViewModel, LbesecActivityVideoBinding>() {
    lateinit var source: String

    override fun getBindLayout(): Int = R.layout.lbesec_activity_video

    override fun getViewModelClass(): Class<PellaNiaViewModel> {
        return PellaNiaViewModel::class.java
    }

    private var deterrentDialog: BaseDialog? = null

    override fun initView() {
        // A missing "source" extra defaults to "feature", so source is always set before the
        // fragment or recommend page reads it.
        source = intent.getStringExtra("source") ?: "feature"
        // When cleaning is not enabled, no fragment is added; the recommend page is shown instead
        // and this activity finishes at once.
        if (viewModel.isCleanEnable()) {
            //直接显示微信清理页面
            supportFragmentManager.beginTransaction()
                .add(R.id.parent, PellaNiaFragment.newInstance(source))
                .commitAllowingStateLoss()
            // 预加载 插屏广告
            AdPageLauncher.preload(this, "clean_wechat_finish_standalone")
        } else {
            NewRecommandActivity.launch(
                this, "微信专清", "微信已经很干净了", " ",
                feature = CleanFeature.WX_CLEAN,
                eventPageShow = "event_wechat_clean_finish_page_show",
                fromSource = source,
                eventPageClose = "event_wechat_clean_finish_page_close"
            )
            // Finish so that back from the recommend page does not return to an empty activity.
            finish()
        }
    }

    private fun loadInterruptAd() {
        // The activity closes only from the dismiss callback, after the interstitial preloaded in
        // initView is done.
        AdPageLauncher.showAdWithDismiss(this, "clean_wechat_finish_standalone") {
            finish()
        }
    }

    /**
     * Back never closes the page directly; it goes through the stop dialog, and only its stop
     * action leads to finish.
     */
    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismiss the kept dialog so it is not left attached to a destroyed activity.
        deterrentDialog?.dismissSafely()
    }

    //展示扫描阻拦弹窗
    fun showDeterrentDialog() {
        StopConfirmDialog(this@PellaNiaActivity).also {
            deterrentDialog = it
            it.setSource("wechat_clean")
            it.setStopListener {
                Tracker.trackEvent("event_wechat_clean_page_close")
                loadInterruptAd()
            }
            // Showing a dialog on a finishing or destroyed activity would fail, so show only while
            // it is alive.
            if (DeviceUtils.isActivityAlive(this@PellaNiaActivity)) {
                it.show()
            }
        }
    }

    companion object {
        fun start(context: Context, source: String) {
            Intent(context, PellaNiaActivity::class.java).apply {
                putExtra("source", source)
                context.startActivity(this)
            }
        }
    }
}
