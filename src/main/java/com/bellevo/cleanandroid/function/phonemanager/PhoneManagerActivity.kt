package com.bellevo.cleanandroid.function.phonemanager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.ads2.AdPageLauncher
import app.click.ClickFilter
import dialog.StopConfirmDialog
import app.dialog3.BaseDialog
import app.tracking.Tracker
import app.click.AppStoreHolder
import support.LaunchInterceptor
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.torsavio.library.function.phonemanager.PhoneManagerViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityPhoneManagerBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import com.bellevo.cleanandroid.function.home.thor.ThorHomeFragment
import java.util.concurrent.TimeUnit

class PhoneManagerActivity : BaseActivity<PhoneManagerViewModel, LbesecActivityPhoneManagerBinding>() {
    private var mTaskDone = MutableLiveData(false)
    private var mInitScore: Int = 0
    private var mSource: String?= null
    private var mInterrupted = false
    private var exitDialog: BaseDialog? = null
    /**
     * Each card shows a random count of lines, fixed for the life of this activity instance.
     */
    private val secTxSize = (3..6).random()
    private val interceptTxSize = (1..3).random()
    private val sysOptTxSize = (2..5).random()
    private val overallTxSize = (1..4).random()
    private val mFinalScore: Int = (80..98).random()
    private var timer: CountDownTimer?=null

    override fun getBindLayout(): Int {
        return R.layout.lbesec_activity_phone_manager
    }

    override fun getViewModelClass(): Class<PhoneManagerViewModel> {
        return PhoneManagerViewModel::class.java
    }

    override fun initView() {
        mSource = intent.getStringExtra("source")?: "home"
        Tracker.setProperty(
            "event_phone_butler_page_show", "source", mSource!!
        )
        mInitScore = intent.getIntExtra(KEY_SCORE, 0)
        binding.pmScore.text = mInitScore.toString()
        binding.tvTitle.text = PhoneManagerViewModel.getManagerName()

        binding.icBack.setOnClickListener { onBackPressed() }
        binding.tvTitle.setOnClickListener { onBackPressed() }

        // The action stays disabled until the intro animation reaches the initial score.
        binding.pmAction.isEnabled = false
        binding.vAnim.isClickable = false

        binding.pmAction.setOnClickListener {
            if (ClickFilter.getInstance().isFastClick(it)) return@setOnClickListener
            doOpt()
        }
        binding.vAnim.setOnClickListener {
            if (ClickFilter.getInstance().isFastClick(it)) return@setOnClickListener
            doOpt()
        }
        initExpandTexts()
        mTaskDone.observe(this) {
            if(it) {
                binding.pmScore.text = mFinalScore.toString()
                // The last completion time is stored the moment the final score appears. It is
                // read through getLastCompleteTime, which returns 0 if the page has never
                // completed.
                AppStoreHolder.putLong("phone_manager_last_complete_time", System.currentTimeMillis())
                binding.pmScore.postDelayed({
                    jumpToRecommend()}, 1000
                )
            }
        }
        initScoreAnim()
        binding.pmAction.postDelayed({
            binding.vAnim.playAnimation()
        }, 500)

        AdPageLauncher.preload(this, "phone_guardian_finish_standalone")
    }

    private fun initExpandTexts() {
        val secExpand = buildExpandText(this, R.array.pm_sec_arr, secTxSize)
        val interceptExpand = buildExpandText(this, R.array.pm_intercept_arr, interceptTxSize)
        val sysOptExpand = buildExpandText(this, R.array.pm_sys_opt_arr, sysOptTxSize)
        val overallExpand = buildExpandText(this, R.array.pm_overall_arr, overallTxSize)

        binding.secAnim.setExpandTx(secExpand)
        binding.interceptAnim.setExpandTx(interceptExpand)
        binding.sysoptAnim.setExpandTx(sysOptExpand)
        binding.overallAnim.setExpandTx(overallExpand)
    }

    private fun initScoreAnim() {
        binding.vAnim.setSpeed(0.8f)
        binding.vAnim.addAnimatorUpdateListener(animStartScore)
    }

    // Pauses the intro animation once it passes the initial score and enables the action
    private val animStartScore = ValueAnimator.AnimatorUpdateListener {
        // Pausing relies on the intro animation's fraction tracking the score out of 100, e.g. an
        // initial score of 60 pauses once the fraction passes 0.6. A score of 0 pauses on the
        // first update past zero, and a score of 100 or more never pauses, so the action stays
        // disabled.
        val startProgress = mInitScore / 100f
        if(it.animatedFraction > startProgress) {
            binding.vAnim.pauseAnimation()
            binding.pmAction.isEnabled = true
            binding.vAnim.isClickable = true
        }
    }

    private fun animFinalScore() {
        // The intro listener must be removed before the score animation drives progress. Otherwise
        // the first update past the start fraction would pause the animation again and re-enable
        // the action during the optimization.
        binding.vAnim.removeUpdateListener(animStartScore)

        // The score rises from the initial value to a final value drawn once per activity in
        // 80..98. If the initial score is higher, the displayed score counts down.
        val scoreAnim = ValueAnimator.ofInt(mInitScore, mFinalScore)
        scoreAnim.duration = OPT_TIME
        scoreAnim.addUpdateListener {
            val score = it.animatedValue as Int
            binding.pmScore.text = score.toString()
            binding.vAnim.progress = score / 100f
        }
        scoreAnim.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.pmScore.text = mFinalScore.toString()
                // The value is posted rather than set, and the observer fires only while the
                // activity is at least started. Completion is therefore recorded and the jump
                // scheduled once the page is visible.
                mTaskDone.postValue(true)
            }
        })
        scoreAnim.start()
    }

    private fun doOpt() {
        collapseAll()
        disableCard()
        startLoading()
        binding.pmAction.isEnabled = false
        binding.vAnim.isClickable = false
        binding.pmOptTip.text = resources.getString(R.string.pm_opting)
        animFinalScore()
    }

    private fun startLoading() {
        binding.secAnim.startLoading()
        binding.sysoptAnim.startLoading()
        binding.interceptAnim.startLoading()
        binding.overallAnim.startLoading()
        startTimer()
    }

    private fun collapseAll() {
        binding.secAnim.collapse()
        binding.sysoptAnim.collapse()
        binding.interceptAnim.collapse()
        binding.overallAnim.collapse()
    }

    private fun disableCard() {
        binding.secAnim.isEnabled = false
        binding.sysoptAnim.isEnabled = false
        binding.interceptAnim.isEnabled = false
        binding.overallAnim.isEnabled = false
    }

    private fun jumpToRecommend() {
        dismissDialog()
        // The dialog is always dismissed, even when navigation is skipped. Once the user confirms
        // stopping, the interstitial ad's dismissal finishes the page, so no result page or score
        // update happens.
        if(mInterrupted) return

        NewRecommandActivity.launch(
            this,
            PhoneManagerViewModel.getManagerName(),
            " ",
            mFinalScore.toString(),
            resources.getString(R.string.a_point),
            showResultAd = false,
            feature = CleanFeature.PHONE_MANAGER,
            showEvent = "event_phone_butler_finish_page_show",
            source = "home",
            closeEvent = "event_phone_butler_finish_page_close",
            fromOutside = false
        )
        // The home score and the optimized mark are updated only on normal completion, never after
        // an interruption.
        ThorHomeFragment.updatePhoneScore(mFinalScore)
        PhoneManagerViewModel.markOptimized()
        finish()
    }

    private fun dismissDialog() {
        if (exitDialog?.isShowing == true) {
            exitDialog?.dismissSafely()
        }
    }

    private fun startTimer() {
        val interval = TimeUnit.SECONDS.toMillis(1)
        // The loading timer runs for the same 6000 ms as the score animation, so the cards finish
        // loading and the tip switches to the done text at about the time the score reaches its
        // final value.
        val total = OPT_TIME
        timer = object: CountDownTimer(total, interval) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                finishLoading()
            }
        }.apply { start() }
    }

    private fun finishLoading() {
        binding.pmOptTip.text = resources.getString(R.string.pm_opted)
        binding.secAnim.finishLoading()
        binding.sysoptAnim.finishLoading()
        binding.interceptAnim.finishLoading()
        binding.overallAnim.finishLoading()
    }

    override fun onBackPressed() {
        // Back never closes the page directly. Both the back icon and the title route here too, so
        // leaving always goes through the stop confirmation.
        showDeterrentDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
        // The timer is cancelled so that its finish callback cannot touch the views after
        // destruction. The score animation and the delayed jump are not cancelled here.
        timer?.run { cancel(); timer = null}
    }

    private fun loadInterruptAd() {
        AdPageLauncher.showAdWithDismiss(this@PhoneManagerActivity,
            "phone_guardian_finish_standalone"
        ) {
            finish()
        }
    }

    companion object {
        const val OPT_TIME = 6000L

        const val KEY_SCORE = "key_score"
        const val KEY_FINAL_SCORE = "key_final_score"

        // Skips opening the page when the interceptor takes over the launch
        @JvmStatic
        fun launch(context: Context, source: String, score: Int) {
            // When the interceptor handles the launch, nothing is started, and callers get no
            // signal of this.
            if (LaunchInterceptor.getInstance()!!.intercept(null)) return
            startPage(context, source, score)
        }

        fun startPage(context: Context, source: String, score: Int) {
            val i = Intent(context, PhoneManagerActivity::class.java)
            i.putExtra("source", source)
            i.putExtra(KEY_SCORE, score)
            // The new-task flag lets the page start from a non-activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }

        fun buildExpandText(context: Context, resId: Int, size: Int): String {
            // The strings are joined in random order with newlines between them and no trailing
            // newline. For example, an array of 5 with a size of 3 gives "b\ne\na". A size larger
            // than the array uses every entry, and a size of 0 gives an empty string.
            var expand = ""
            val resources = context.resources
            val txArray = resources.getStringArray(resId).toMutableList()
            txArray.shuffle()
            val txList = txArray.take(size)
            txList.forEachIndexed { index, tx ->
                expand += tx
                if(index != txList.size - 1) expand += "\n"
            }
            return expand
        }

        fun getLastCompleteTime(): Long {
            return AppStoreHolder.getLong("phone_manager_last_complete_time", 0L)
        }
    }

    fun showDeterrentDialog() {
        // A new dialog replaces the reference on every back press, so only the latest one is
        // dismissed on completion or destroy.
        exitDialog = StopConfirmDialog(this).apply {
            setSource("phone_manager")
            setStopListener {
                mInterrupted = true
                if (DeviceUtils.isActivityAlive(this@PhoneManagerActivity)) {
                    loadInterruptAd()
                }
            }
            if (DeviceUtils.isActivityAlive(this@PhoneManagerActivity)) {
                show()
            }
        }
    }
}
