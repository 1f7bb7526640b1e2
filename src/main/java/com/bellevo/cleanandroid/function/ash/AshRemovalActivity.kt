/*
 * Runs a timed sound-and-vibration routine through the phone's loudspeaker or earpiece, shows its
 * progress, then hands off to a result screen. initView picks the tab and records the starting
 * music and call volumes. A tap on a start button routes the audio with setAudioMode and calls
 * startClean, which plays a raw clip chosen by select_index, vibrates in a loop and starts
 * uiHandler's once-a-second progress polling. When the clip completes, the player is released, the
 * result is logged and NewRecommandActivity opens before this page finishes. stopClean undoes a
 * running session and also runs from onStop, while onDestroy restores the saved volumes and frees
 * anything left.
 */
package com.bellevo.cleanandroid.function.ash

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.view.View
import app.ads2.AdPageLauncher
import app.click.ClickFilter
import app.dialog2.ConfirmStopDialog
import app.dialog3.BaseDialog
import app.tracking.JsonBuilder
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.databinding.LbesecActivityAshRemovalBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import handler.WeakHandler

/**
 * Acts as its own click listener: every view registered in initView is dispatched through onClick
 * by view id.
 */
class AshRemovalActivity : BaseActivity<BaseViewModel, LbesecActivityAshRemovalBinding>(),
    View.OnClickListener {
    /**
     * Rebuilt on each showDeterrentDialog call and dismissed in onDestroy.
     */
    private var deterrentDialog: BaseDialog? = null
    /**
     * Drives the tab look in selectTab, the clip startClean plays and the branch tv_click2 takes.
     */
    var select_index = 0//0 扬声器除灰 1 扬声器排水
    /**
     * True from startClean until stopClean; it stops startClean from creating a second player and
     * turns tv_click2 into a stop button.
     */
    var isCleaning = false
    lateinit var audioManager: AudioManager
    var vibrator: Vibrator? = null
    /**
     * Set by setAudioMode: true when audio goes to the earpiece in communication mode, which
     * stopClean then returns to MODE_NORMAL.
     */
    var telephone_type = false
    /**
     * Captured in initView before setAudioMode raises a stream to its maximum; onDestroy writes
     * both values back.
     */
    var currentStreamVolumeMusic = 0
    var currentStreamVolumeCall = 0
    /**
     * Non-null only while a clip plays; every teardown path stops, releases and nulls it so a
     * released player is not touched again.
     */
    private var mMediaPlayer: MediaPlayer? = null
    private var confirmDialog: Dialog? = null
    var source: String? = ""

    override fun initView() {
        source = intent.getStringExtra("source")
        Tracker.trackWithJson(
            "event_clear_dust_page_show",
            JsonBuilder().put("source", source).getJson()
        )
        binding.imgBack.setOnClickListener(this)
        binding.tvClick1.setOnClickListener(this)
        binding.tvClick2.setOnClickListener(this)
        binding.flLoudspeaker.setOnClickListener(this)
        binding.flPaishui.setOnClickListener(this)
        // The tab defaults to 0 when the extra is missing; selectTab touches only views, so it can
        // run before the services below are fetched.
        selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, 0))
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator //获取系统震动服务
        audioManager=getSystemService(AUDIO_SERVICE) as AudioManager

        // Read before any session changes them, so onDestroy can restore the user's levels.
        currentStreamVolumeMusic = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        currentStreamVolumeCall = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        // Preloads the ad that loadInterruptAd shows when the user leaves through the dialog.
        AdPageLauncher.preload(this, "clean_dust_finish_standalone")
    }

    /**
     * Does not call super, so Back never closes the page directly; it only opens the confirm
     * dialog, whose stop action finishes after the ad.
     */
    override fun onBackPressed() {
        showDeterrentDialog()
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getBindLayout(): Int {
        return R.layout.lbesec_activity_ash_removal
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.img_back -> showDeterrentDialog()
            R.id.tv_click1 -> {
                // A tap the click filter reports as too fast is dropped, so a double tap cannot
                // start two sessions.
                if (ClickFilter.getInstance()!!.isFastClick(view)) {
                    return
                }
                // Loudspeaker session: speaker routing is set before playback starts, and the tabs
                // are disabled so select_index cannot change mid-run.
                if (!isCleaning) {
                    Tracker.trackEvent("event_clear_dust_speaker_click")
                    setAudioMode(false)
                    startClean()
                    binding.tvCleaning.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    enableClick(false)
                    binding.ivShowYsq.visibility = View.VISIBLE
                    binding.ivShowTt.visibility = View.INVISIBLE
                    binding.ivShowYsq.playAnimation()
                }
            }
            R.id.tv_click2 -> {
                if (ClickFilter.getInstance()!!.isFastClick(view)) {
                    return
                }
                // The same button starts or stops: while idle it starts earpiece cleaning on tab 0
                // or draining on tab 1; while cleaning it stops and restores the idle layout.
                if (!isCleaning) {
                    // Here startClean runs before setAudioMode, so the clip is already playing
                    // when the routing is applied.
                    startClean()
                    if (select_index == 0) {
                        Tracker.trackEvent("event_clear_dust_earpiece_click")
                        setAudioMode(true)
                        binding.ivShowYsq.visibility = View.INVISIBLE
                        binding.ivShowTt.visibility = View.VISIBLE
                        binding.ivShowTt.playAnimation()
                    } else {
                        Tracker.trackEvent("event_clear_water_click")
                        setAudioMode(false)
                        binding.ivShowPs.playAnimation()
                    }
                    binding.tvCleaning.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    enableClick(false)
                } else {
                    stopClean()
                    binding.tvCleaning.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.INVISIBLE
                    enableClick(true)
                    // Re-applying the current tab restores tvClick1 and the button labels that
                    // startClean changed.
                    selectTab(select_index)
                }
            }
            R.id.fl_loudspeaker -> {//扬声器除灰
                selectTab(0)
            }
            R.id.fl_paishui -> {//扬声器排水
                selectTab(1)
            }
        }
    }

    /**
     * Locks tab switching during a session, because the clip choice and the completion message
     * both read select_index.
     */
    private fun enableClick(enable: Boolean) {
        binding.flLoudspeaker.isEnabled = enable
        binding.flPaishui.isEnabled = enable
    }

    /**
     * Finishes only after the ad is dismissed, and only if the activity is still alive by then.
     */
    private fun loadInterruptAd() {
        AdPageLauncher.showAdWithDismiss(this, "clean_dust_finish_standalone") {
            if (DeviceUtils.isActivityAlive(this)) {
                finish()
            }
        }
    }

    /**
     * Its stop listener logs the close and leaves through loadInterruptAd; the dialog is not shown
     * when the activity is no longer alive.
     */
    fun showDeterrentDialog() {
        deterrentDialog = ConfirmStopDialog(this)
        (deterrentDialog as ConfirmStopDialog).let {
            it.setSource("antivirus")
            it.setStopListener { d ->
                Tracker.trackEvent("event_clear_dust_page_close")
                loadInterruptAd()
            }
            if (DeviceUtils.isActivityAlive(this)) {
                it.show()
            }
        }
    }

    /**
     * Only 0 and 1 change the views; any other index is stored but leaves the layout as it was.
     * Example: index 1 highlights the second tab, hides tvClick1 and ivShowYsq, shows ivShowPs and
     * gives tvClick2 the drain label.
     */
    private fun selectTab(index: Int) {

        select_index = index
        if (index == 0) {
            binding.tvLoudspeaker.setTextColor(Color.parseColor("#3264FB"))
            binding.viewLoudspeaker.visibility = View.VISIBLE
            binding.tvTelephoneReceiver.setTextColor(Color.parseColor("#99000000"))
            binding.viewTelephoneReceiver.visibility = View.GONE

            binding.ivShowTt.visibility = View.INVISIBLE
            binding.ivShowPs.visibility = View.INVISIBLE
            binding.ivShowYsq.visibility = View.VISIBLE
            binding.tvClick1.visibility = View.VISIBLE
            binding.tvClick2.visibility = View.VISIBLE
            binding.tvClick1.setText(R.string.fun_ash_ysq)
            binding.tvClick2.setText(R.string.fun_ash_tt)

        } else if (index == 1) {
            binding.tvTelephoneReceiver.setTextColor(Color.parseColor("#3264FB"))
            binding.viewTelephoneReceiver.visibility = View.VISIBLE
            binding.tvLoudspeaker.setTextColor(Color.parseColor("#99000000"))
            binding.viewLoudspeaker.visibility = View.GONE

            binding.ivShowTt.visibility = View.INVISIBLE
            binding.ivShowPs.visibility = View.VISIBLE
            binding.ivShowYsq.visibility = View.INVISIBLE
            binding.tvClick1.visibility = View.INVISIBLE
            binding.tvClick2.visibility = View.VISIBLE
            binding.tvClick2.setText(R.string.fun_ash_start_drain)
        }
    }

    /**
     * Raises the chosen stream to its maximum with no UI flags; earpiece mode turns the
     * speakerphone off and enters communication mode, otherwise the speakerphone is turned on in
     * normal mode.
     */
    private fun setAudioMode(isEar: Boolean) {
        if (audioManager != null) {
            telephone_type = isEar
            if (isEar) {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                // 关闭扬声器
                audioManager.isSpeakerphoneOn = false
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION;
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                // 打开扬声器
                audioManager.isSpeakerphoneOn = true
                audioManager.mode = AudioManager.MODE_NORMAL
            }
        }
    }

    /**
     * The early return keeps a second call from creating a second player while one is live.
     */
    private fun startClean() {
        if (isCleaning) {
            return
        }

        binding.tvClick1.visibility = View.INVISIBLE
        binding.tvClick2.text = "停止"
        isCleaning = true

        // Tab 0 plays the cleaning clip for both loudspeaker and earpiece; any other tab plays the
        // drain clip.
        val id: Int = if (select_index == 0) {
            R.raw.speaker_cleaning
        } else {
            R.raw.phone_drain
        }
        mMediaPlayer = MediaPlayer.create(this, id)

        mMediaPlayer!!.setVolume(1f, 1f)
        mMediaPlayer!!.start()

        // The bar works in milliseconds: for a 30000 ms clip, max is 30000, and a position of
        // 12000 shows 40 percent.
        binding.progressBar.max = mMediaPlayer!!.duration

        // On natural completion the player is released and vibration stops before the result
        // screen opens; the page then finishes without the confirm dialog.
        mMediaPlayer!!.setOnCompletionListener {
            mMediaPlayer?.apply {
                stop()
                release()
            }
            vibrator?.cancel()
            mMediaPlayer = null

            val jsonBuilder = JsonBuilder()
            val msg: String
            // Tab 0 reports a type chosen by telephone_type and tab 1 reports water; the message
            // differs only between the two tabs.
            if (select_index == 0) {
                if (telephone_type) {
                    jsonBuilder.put("type", "speaker")
                    msg = "清灰排水已完成"
                } else {
                    jsonBuilder.put("type", "earpiece")
                    msg = "清灰排水已完成"
                }
            } else {
                msg = "手机排水已完成"
                jsonBuilder.put("type", "water")
            }
            Tracker.trackWithJson("event_clear_dust_finish_page_show", jsonBuilder.getJson())
            NewRecommandActivity.launchSimple(
                this,
                "清灰排水", msg,
                "",
                null,
                CleanFeature.ASH_REMOVE,
                null,
                source,
                "event_clear_dust_finish_page_close",
                false
            )
            finish()
        }
        // The pattern is 1000 ms off, 2000 on, 3000 off, 4000 on; repeat index 0 loops it until
        // completion, stopClean or onDestroy cancels it.
        vibrator!!.vibrate(longArrayOf(1000, 2000, 3000, 4000), 0)

        uiHandler.sendEmptyMessageDelayed(0, 1000)
    }

    /**
     * Holds the activity through WeakHandler's reference; message 0 copies the player position
     * into the progress bar and re-posts itself every second.
     */
    var uiHandler: Handler =
        object : WeakHandler<AshRemovalActivity?>(this, Looper.getMainLooper()) {
            override fun handleMessage(message: Message) {
                super.handleMessage(message)
                val ac: AshRemovalActivity? = reference.get()

                // When the reference is gone, nothing is drawn and no new message is posted, which
                // ends the loop.
                if (ac != null) {
                    when (message.what) {
                        0 -> {
                            // A null player leaves the bar unchanged, but the tick still re-posts
                            // itself until removeCallbacksAndMessages clears the queue.
                            if (ac.mMediaPlayer != null) ac.binding.progressBar.progress =
                                ac.mMediaPlayer!!.currentPosition
                            ac.uiHandler.sendEmptyMessageDelayed(0, 1000)
                        }
                    }
                }
            }
        }

    /**
     * Also runs from onStop when nothing plays: the null-safe player and vibrator calls then do
     * nothing, and the mode reset is skipped because isCleaning is false.
     */
    private fun stopClean() {
        binding.ivShowYsq.pauseAnimation()
        binding.ivShowTt.pauseAnimation()
        binding.ivShowPs.pauseAnimation()

        binding.tvCleaning.visibility = View.INVISIBLE

        // Only an earpiece session switches to communication mode, so only that case is set back
        // to normal.
        if (isCleaning && telephone_type) {
            audioManager.mode = AudioManager.MODE_NORMAL
        }
        isCleaning = false
        // Clearing queued ticks ends the progress loop, which would otherwise keep re-posting
        // every second.
        uiHandler.removeCallbacksAndMessages(null)
        mMediaPlayer?.apply {
            stop()
            release()
        }
        vibrator?.cancel()
        mMediaPlayer = null
        binding.progressBar.progress = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        deterrentDialog?.dismissSafely()
        uiHandler.removeCallbacksAndMessages(null)
        // Restores the volumes saved in initView; a failure is printed and ignored so the player,
        // vibrator and dialog teardown below still runs.
        try{
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentStreamVolumeMusic, 0)
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentStreamVolumeCall, 0)
        }catch (e: Exception){
            e.printStackTrace()
        }
        mMediaPlayer?.apply {
            stop()
            release()
        }
        vibrator?.cancel()
        mMediaPlayer = null
        confirmDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Leaving the page aborts any session and resets the layout, so on return the tab is idle and
     * switching is enabled again.
     */
    override fun onStop() {
        super.onStop()
        stopClean()
        binding.tvCleaning.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        enableClick(true)
        selectTab(select_index)
    }

    companion object {
        private const val EXTRA_TAB_INDEX = "extra_tab_index"
        @JvmStatic
        fun launch(ctx: Context, source: String, tabIndex: Int = 0) {
            val intent = Intent(ctx, AshRemovalActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra(EXTRA_TAB_INDEX, tabIndex)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }
}
