/*
 * Runs the antivirus scan screen: a background scan fills the manager's set of risky apps while a
 * radar sweep spins and icons of installed non-system apps fly one at a time into the radar's
 * centre. The scan coroutine and the icon loop share hasVirusResult and startTimeMills. The loop
 * repeats whole passes until the scan has finished or ten seconds have passed, then swaps in the
 * result fragment. onDestroy raises isDestoryed, which the icon loop, the per-frame updates and
 * the end listeners check before touching views.
 */
package com.bellevo.cleanandroid.function.antivirus

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import antivirus.AntiVirusManager
import app.antivirus.AppVirusChecker
import app.tracking.JsonBuilder
import app.tracking.Tracker
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.antivirus.AntiVirusViewModel
import com.bellevo.cleanandroid.App
import com.bellevo.cleanandroid.databinding.LbesecFragmentNewantiVirusLayoutBinding
import com.bellevo.cleanandroid.function.widget.CirCleIMageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nano.CheckVirus.CheckVirusResponse

class NewAntiVirusFragment : BaseFragment<AntiVirusViewModel, LbesecFragmentNewantiVirusLayoutBinding>() {

    companion object {
        fun newInstance(bundle: Bundle? = null) =
            NewAntiVirusFragment().apply { arguments = bundle }
    }

    /**
     * Set to true in getVirus's finally block, so a failed scan still ends the animation; the icon
     * loop reads it only when the last icon of a pass is posted.
     */
    var hasVirusResult = false
    val TAG = "NewAntiVirusFragment"
    /**
     * Advanced by startPoint on each read, so starts cycle through five fixed positions.
     */
    private var appIconRandomIndex = 0
    var isDestoryed = false
    /**
     * Set in initView right after the scan is launched; it is the baseline for the timeout check.
     */
    var startTimeMills = 0L
    /**
     * Checked only when a pass's last icon is posted, so the switch can come later than ten
     * seconds.
     */
    val TIME_OUT_MILLIONS = 10 * 1000//随机动画最大时长，超过该时长后如果病毒扫描未结束也跳转
    private var virusData: CheckVirusResponse? = null
    /**
     * Set by startSwepAnim; openScanResult and onDestroy cancel it, so initView must have run
     * before either of them.
     */
    lateinit var swepAnimatar: ValueAnimator

    private fun getVirus() {
        // Clearing first stops names from an earlier scan leaking into this result.
        AntiVirusManager.instance.selectedNames.clear()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Blocking call, kept on the IO dispatcher.
                val response = AppVirusChecker.scanApps()
                virusData = response
                Log.d(TAG, "virusData:" + response)
                // The risky apps are the manager's selected names, which the result and clean
                // pages read through the view model.
                AntiVirusManager.instance.selectedNames.addAll(response.apps.filter { it.isVirus }.map { it.packageName })
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                //没有数据也把flag置为true，使界面跳转
                viewModel.onPercentUpdate(100)
                hasVirusResult = true
            }
        }
    }

    private fun logShowPage() {
        // Nothing is logged when the fragment has no arguments.
        arguments?.let {
            Tracker.trackWithJson(
                "event_antivirus_scan_page_show",
                JsonBuilder().put("source", it.getString("source")).json
            )
        }
    }

    /**
     * Picks 48 or 34 dp with equal chance on each read; callers read it once per icon so width and
     * height match.
     */
    val appIconWidth: Int
        get() = if ((1..2).random() == 1) DeviceUtils.dpToPx(App.getInstance(), 48) else DeviceUtils.dpToPx(App.getInstance(), 34)

    val startPoint: PointF
        get() {
            //获取随机位置
            appIconRandomIndex = (appIconRandomIndex + 1) % 5
            // The index advances before use, so calls yield 1, 2, 3, 4, 0, 1 and so on; 0 falls
            // into the else branch, which starts at the right edge, 30 dp below the radar.
            var point = when (appIconRandomIndex) {
                1 -> PointF(binding.root.width.toFloat(), binding.imgLeidaBg.top.toFloat())

                2 -> PointF(
                    -DeviceUtils.dpToPx(App.getInstance(), 30).toFloat(),
                    binding.imgLeidaBg.bottom.toFloat()
                )

                3 -> PointF(
                    binding.root.width.toFloat(),
                    DeviceUtils.dpToPx(App.getInstance(), -30).toFloat(),
                )

                4 -> PointF(-DeviceUtils.dpToPx(App.getInstance(), 54).toFloat(), DeviceUtils.dpToPx(App.getInstance(), 80).toFloat())
                else -> PointF(
                    binding.root.width.toFloat(),
                    binding.imgLeidaBg.bottom.toFloat() + DeviceUtils.dpToPx(App.getInstance(), 30).toFloat()
                )
            }
            return point
        }

    fun startAppIconAnim() {
        // Fetched on the calling thread, which is the main thread both from initView and when a
        // pass restarts; a null list starts no pass.
        val installedApps = AppVirusChecker.getInstalledPackages2()
        GlobalScope.launch(Dispatchers.IO) {
            // System apps are left out, so only user-installed apps fly in.
            installedApps?.filter {
                !AppVirusChecker.isSystemApp(it)
            }?.let { list ->
                list.forEachIndexed { index, packageInfo ->
                    Log.d(TAG, "isDestoryed1: " + isDestoryed)
                    if (!isDestoryed) {
                        Log.d(TAG, "isDestoryed2: " + isDestoryed)
                        // The icon is skipped if the fragment has been detached. The
                        // isDestoryed check above narrows that window but happens on a background
                        // thread.
                        val view = CirCleIMageView(context ?: return@forEachIndexed).apply {
                            layoutParams = appIconWidth.let {
                                ViewGroup.LayoutParams(it, it)
                            }
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageDrawable(
                                packageInfo?.applicationInfo?.loadIcon(
                                    App.getInstance().packageManager
                                )
                            )
                        }
                        val startPoint = startPoint
                        // Centres the icon on the radar, for example radar left 100 px, width 400
                        // px, icon 96 px gives 100 + 200 - 48 = 252.
                        val endX =
                            (binding.imgLeidaBg.left + binding.imgLeidaBg.width / 2 - view.layoutParams.width / 2).toFloat()
                        val endY =
                            (binding.imgLeidaBg.top + binding.imgLeidaBg.height / 2 - view.layoutParams.height / 2).toFloat()
                        // Paces the icons: a pass over 20 apps takes about 6 s of sleeps alone.
                        Thread.sleep(300)
                        GlobalScope.launch(Dispatchers.Main) {
                            // Checked again on the main thread because the fragment may have been
                            // destroyed during the sleep.
                            if (!isDestoryed && context != null) {
                                (binding.root as ViewGroup).addView(view)
                                //x轴方向
                                ValueAnimator.ofFloat(startPoint.x, endX).apply {
                                    // Both axes use the same interpolator and a 1 s duration, so
                                    // they share one fraction and the icon moves in a straight
                                    // line to the centre.
                                    interpolator = (AccelerateInterpolator())
                                    addUpdateListener {
                                        updateTranslationX(this@NewAntiVirusFragment, view, it)
                                    }
                                    addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                        }

                                        // Whichever axis animator ends first hides and detaches
                                        // the view; the second finds no parent and does nothing.
                                        override fun onAnimationEnd(animation: Animator) {
                                            if (!isDestoryed) {
                                                view.visibility = View.GONE
                                                view.parent?.let {
                                                    (it as ViewGroup).removeView(view)
                                                }
                                            }
                                        }

                                        override fun onAnimationCancel(animation: Animator) {

                                        }

                                        override fun onAnimationRepeat(animation: Animator) {

                                        }

                                    })
                                    duration = 1000
                                    start()
                                }
                                //y轴方向
                                ValueAnimator.ofFloat(startPoint.y, endY).apply {
                                    interpolator = (AccelerateInterpolator())
                                    addUpdateListener {
                                        updateTranslationY(this@NewAntiVirusFragment, view, it)
                                    }
                                    addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                            if (!isDestoryed) {
                                                view.visibility = View.GONE
                                                view.parent?.let {
                                                    (it as ViewGroup).removeView(view)
                                                }
                                            }
                                        }

                                        override fun onAnimationCancel(animation: Animator) {

                                        }

                                        override fun onAnimationRepeat(animation: Animator) {

                                        }

                                    })
                                    duration = 1000
                                    start()
                                }
                                // Only the last icon of a pass decides whether another pass runs.
                                if (index == list.size - 1) {
                                    //没有结果时有结果或者运行时间小于指定时长继续动画
                                    if (!hasVirusResult && System.currentTimeMillis() - startTimeMills < TIME_OUT_MILLIONS) {
                                        // Example: starting at 0 s, a 6 s pass ends with no
                                        // result, so a second pass runs; it ends near 12 s, past
                                        // the limit, so the result opens even if the scan is still
                                        // running.
                                        startAppIconAnim()
                                    } else {
                                        // The 1 s delay lets the last icon finish its 1 s flight
                                        // before the page changes.
                                        binding.imgLeidaSwep.postDelayed({
                                            openScanResult(this@NewAntiVirusFragment)
                                        }, 1000)
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }

    }


    private fun startSwepAnim() {
        // Turns the sweep image once every 1.3 s at constant speed and repeats until cancelled.
        ValueAnimator.ofFloat(360f).apply {
            duration = 1300
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                binding.imgLeidaSwep.rotation = (it.animatedValue as Float)
            }
            interpolator = LinearInterpolator()
            start()
            swepAnimatar = this
        }

    }

    private fun updateTranslationX(
        scanningFragment: NewAntiVirusFragment,
        view: CirCleIMageView,
        it: ValueAnimator
    ) {
        // Frames that arrive after destruction leave the view untouched.
        if (scanningFragment.isDestoryed) {
            return
        }
        view.translationX = it.animatedValue as Float
        // The X animator also drives the fade from opaque to clear and a quarter turn; the Y
        // animator only moves the icon.
        view.alpha = 1 - it.animatedFraction
        view.rotation = it.animatedFraction * 90f
    }

    private fun updateTranslationY(
        scanningFragment: NewAntiVirusFragment,
        view: CirCleIMageView,
        it: ValueAnimator
    ) {
        if (scanningFragment.isDestoryed) {
            return
        }
        view.translationY = it.animatedValue as Float
    }

    private fun openScanResult(scanningFragment: NewAntiVirusFragment) {
        // The sweep is stopped before the page is replaced.
        scanningFragment.swepAnimatar.cancel()
        // The cast assumes the host is AntiVirusActivity; nothing is shown if the activity is gone
        // or destroyed.
        if (activity != null && activity?.isDestroyed == false) {
            (activity as AntiVirusActivity).showCurrentFragment(AntiVirusScanResultFragment.newInstance())
        }
    }

    override fun getBindLayout(): Int = R.layout.lbesec_fragment_newanti_virus_layout
    override fun getViewModelClass(): Class<AntiVirusViewModel> = AntiVirusViewModel::class.java

    /**
     * Order matters: the scan is launched before the start time is taken, and the sweep animator
     * exists before any path can cancel it.
     */
    override fun initView() {
        logShowPage()
        getVirus()
        startTimeMills = System.currentTimeMillis()
        startSwepAnim()
        startAppIconAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued main-thread blocks and background steps see this flag and skip adding or changing
        // views.
        isDestoryed = true
        // Stops the endless sweep so it does not keep updating a destroyed view.
        swepAnimatar.cancel()
    }
}
