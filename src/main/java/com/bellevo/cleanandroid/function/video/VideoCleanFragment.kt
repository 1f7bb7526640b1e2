/*
 * Drives a short-video cleaning screen. It reads the type and source arguments, styles the page
 * for that type, asks VideoCleanViewModel to scan, and lists the found VideoItems in a
 * three-column grid where the user can select them. A non-empty scan reveals the bottom panel. An
 * empty scan waits 1200 ms and jumps straight to the finish page. The clean button works only when
 * the view model allows it: it detaches the scan observer, plays the cleaning animation and waits
 * for the deleted count, which showComplete hands to NewRecommandActivity before finishing the
 * activity. Back, by key or title arrow, opens ConfirmStopDialog, whose stop action shows the ad
 * preloaded in initView and then finishes.
 */
package com.bellevo.cleanandroid.function.video

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.video.VideoCleanViewModel
import com.bellevo.cleanandroid.databinding.LbesecFragmentVideoCleanLayoutBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import binder.VideoItemBinder
import app.click.AnimatorHelper
import app.click.Toaster
import app.click.ResultCallback
import app.ads2.AdPageLauncher
import app.tracking.Tracker
import app.dialog2.ConfirmStopDialog
import bean.VideoItem
import app.clean.home.ThorMeViewModelHolder
import app.listener.ItemClickListener
import handler.BackPressHandler

class VideoCleanFragment : BaseFragment<VideoCleanViewModel,
        LbesecFragmentVideoCleanLayoutBinding>(), ItemClickListener<VideoItem>, BackPressHandler {
    /**
     * Created in initView. It holds the flat VideoItem list built from every group of the scan
     * result.
     */
    private lateinit var mAdapter: MultiTypeAdapter
    // 17 = Douyin, 18 = Kuaishou, 16 = every short-video app (titled and finished as such; the
    // Kuaishou art and events serve both 18 and 16)
    private var type = 0
    /**
     * The selection state the next select-all tap applies. It starts true so the first tap selects
     * everything, then flips on each tap.
     */
    private var allSelected = true
    /**
     * Comes from the "source" argument, defaulting to "feature". It is sent as an event property
     * and passed on to the finish page.
     */
    private lateinit var source: String
    /**
     * Set from the cleanSelectedVideo callback. It stays 0 when the scan found nothing, so
     * showComplete then leaves number and unit empty.
     */
    private var deleteCount = 0
    /**
     * Replaced with a new dialog on every back request.
     */
    private var deterrentDialog: ConfirmStopDialog? = null
    override fun getBindLayout(): Int {
        return R.layout.lbesec_fragment_video_clean_layout
    }

    override fun getViewModelClass(): Class<VideoCleanViewModel> {
        return VideoCleanViewModel::class.java
    }

    /**
     * Moves the page into its cleaning state. It grows the lottie view from its current height to
     * the root width over one second, swaps in the looping video_clean animation with its image
     * folder, fades the list out, and slides the bottom panel 300 dp down while fading it. If the
     * helper returns no animator, the size simply stays.
     */
    private fun clean() {
        val animator = AnimatorHelper.createAnimator(
            binding.lottieAnim.height, binding.root.width
        ) { animation ->
            binding.lottieAnim.layoutParams.apply {
                // Width and height take the same animated value, so the view stays square while it
                // grows.
                width = animation.animatedValue as Int
                height = animation.animatedValue as Int
                binding.lottieAnim.layoutParams = this
            }
        }
        animator?.apply {
            duration = 1000
            start()
        }
        binding.tvCleaning.visibility = View.VISIBLE
        binding.llContentClean.alpha = 0f
        binding.lottieAnim.setAnimation(R.raw.video_clean)
        binding.lottieAnim.loop(true)
        binding.lottieAnim.setImageAssetsFolder("video_clean")
        binding.lottieAnim.playAnimation()
        binding.lottieAnim.alpha = 1f
        val dp = DeviceUtils.dpToPx(requireContext(),300)
        binding.bottomParent.animate()
            .translationY(dp.toFloat())
            .alpha(0f)
            .setDuration(1000)
            .apply {
                start()
            }
        binding.tvNumber.text = resources.getString(R.string.cleaning_up)
    }

    private fun initViewModel() {
        // The observer is registered before startLoadVideoInfo below, so it receives the scan
        // result.
        viewModel.videoLiveData.observe(this, { videoResult ->

            binding.tvNumber.text = resources.getString(R.string.video_number, videoResult.videoCount)
            binding.tvCleanNumber.text = "" + videoResult.videoCount
            showResult()

            // Flattens every group in videoMap into one list, in the map's value order; for
            // example, groups of 3 and 2 videos give a 5-item grid.
            val all = mutableListOf<VideoItem>()
            videoResult.videoMap.values.forEach {
                all.addAll(it)
            }
            if (all.isNotEmpty()) {
                mAdapter.items = all
                mAdapter.notifyDataSetChanged()
            } else {
                // The 1200 ms delay lets the result panel show first. The null check comes before
                // requireActivity, which throws once the fragment is detached.
                binding.tvClean.postDelayed({
                    if (activity != null && !requireActivity().isFinishing) {
                        //显示扫描结果
                        showComplete(true)
                        viewModel.updateWithNoGarbage(type)
                    }
                }, 1200)
            }

        })
        Tracker.trackEvent(if (type == 17) {
            "event_douyin_clean_scan"
        } else {
            "event_kuaishou_clean_scan"
        })
        viewModel.startLoadVideoInfo(type)
    }

    private fun loadInterruptAd() {
        // Uses the same id that initView preloads. The dismiss callback finishes the activity, so
        // the screen closes only after the ad is closed.
        val adPositionId = if (type == 17) {
            "clean_douyin_finish_standalone"
        } else {
            "clean_kuaishou_finish_standalone"
        }
        AdPageLauncher.showAdWithDismiss(requireActivity(), adPositionId) {
            requireActivity().finish()
        }
    }

    private fun showComplete(noContent: Boolean) {
        val title: String = getString(titleRes(type))
        var numberTip = if (type == 17) {
            getString(R.string.clean_dy_video_num)
        } else {
            getString(R.string.clean_ks_video_num)
        }
        // An empty scan replaces the per-app count tip with the no-videos text.
        if (noContent) {
            numberTip = getString(R.string.found_no_videos)
        }
        var number = ""
        var unit = ""
        // Only a positive count is reported to the shared home view model and shown. A count of 4
        // gives number "4" with the unit, while 0 leaves both strings empty.
        if (deleteCount > 0) {
            number = deleteCount.toString()
            ThorMeViewModelHolder.getInstance().viewModel.cleanShortVideo(deleteCount)
            unit = "个"
        }
        // If the activity is already gone, nothing is launched and nothing is finished.
        if (DeviceUtils.isActivityAlive(activity)) {
            NewRecommandActivity.launchSimple(requireActivity(),title,numberTip,number,unit,
                featureOf(type),
                if(type == 17) {"event_douyin_clean_finish_page_show"} else { "event_kuaishou_clean_finish_page_show"},
                source = source,
                closeLogEvent =if(type == 17) {"event_douyin_clean_finish_page_close"} else { "event_kuaishou_clean_finish_page_close"})

            requireActivity().finish()
        }
    }

    private fun showResult() {
        // Runs its animations only once per screen. The VISIBLE flag set further down makes later
        // LiveData emissions skip straight past, while the texts above them still update.
        if (binding.bottomParent.visibility == View.VISIBLE) {
            return
        }
        binding.lottieAnim.repeatCount = 0
        binding.lottieAnim.alpha = 0f
        binding.bottomParent.alpha = 0f
        binding.ivImg.alpha = 0f

        // The panel starts 300 dp below its place and slides up while fading in, the reverse of
        // the motion in clean().
        binding.bottomParent.translationY = DeviceUtils.dpToPx(requireContext(),300).toFloat()
        binding.bottomParent.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(1000)
            .apply {
                start()
            }
        binding.bottomParent.visibility = View.VISIBLE
        // The lottie view shrinks to a square of the root height minus 550 dp. For example, a 2000
        // px root at density 3 gives 2000 − 1650 = 350 px.
        val newSize = binding.root.height - DeviceUtils.dpToPx(requireContext(),550)
        val animator = AnimatorHelper.createAnimator(
            binding.lottieAnim.height, newSize
        ) { animation ->
            binding.lottieAnim.layoutParams.apply {
                width = animation.animatedValue as Int
                height = animation.animatedValue as Int
                binding.lottieAnim.layoutParams = this
            }
        }
        animator?.apply {
            duration = 1000
            start()
        }
        binding.tvNumber.alpha = 0f
        binding.llContentClean.alpha = 1f
        Tracker.trackEvent(if (type == 17) {
            "event_douyin_clean_scan_result"
        } else {
            "event_kuaishou_clean_scan_result"
        })
    }

    override fun initView() {
        DeviceUtils.applyStatusBarMarginDefault(binding.inTitleLayout.root)
        // A missing "type" falls back to 17, the activity's default.
        type = arguments?.getInt("type", 17) ?: 17
        source = arguments?.getString("source") ?: "feature"
        binding.root.setBackgroundResource(
            if (type == 17) R.drawable.lbesec_video_clean_dy_bg else R.drawable.lbesec_video_clean_ks_bg
        )
        binding.tvClean.setBackgroundResource(
            if (type == 17) R.drawable.lbesec_video_clean_dy_btn_bg else R.drawable.lbesec_video_clean_ks_btn_bg
        )
        binding.inTitleLayout.tvTitle.setText(getString(titleRes(type)))
        binding.ivImg.setImageResource(
            if (type == 17) R.drawable.lbesec_ic_dy_scanning else R.drawable.lbesec_ic_ks_scanning
        )
        binding.bottomParent.visibility = View.GONE
        binding.lottieAnim.playAnimation()

        binding.tvClean.setOnClickListener {
            if (type == 17) {
                "event_douyin_clean_scan_click"
            } else {
                "event_kuaishou_clean_scan_click"
            }.let { Tracker.setProperty(it, "source", source) }
            // When cleaning is allowed, observers are removed so late scan emissions can't redraw
            // the result panel during the cleaning animation.
            if (viewModel.checkCleanEnable(type)) {
                viewModel.cleanSelectedVideo(type,object : ResultCallback<Int> {
                    override fun onResult(t: Int) {
                        // The callback may arrive after the fragment is detached. The null check
                        // comes first because requireActivity would throw.
                        if (activity == null || requireActivity().isFinishing) {
                            return
                        }
                        deleteCount = t
                        showComplete(false)
                    }
                })
                viewModel.videoLiveData.removeObservers(this@VideoCleanFragment)
                clean()
            } else {
                // When nothing is selected, a toast is shown and the page stays as it is.
                context?.let {
                    Toaster.toastAsync(it,"没有选中文件")
                }
            }
        }
        initViewModel()
        mAdapter = MultiTypeAdapter().apply {
            register(VideoItem::class.java, VideoItemBinder(requireContext(), this@VideoCleanFragment))
        }
        // Shows the videos in three columns.
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = mAdapter
        binding.inTitleLayout.ivBack.setOnClickListener {
            showDeterrentDialog()
        }
        binding.tvAllSelected.setOnClickListener {
            // Only items that differ from the target state are changed and redrawn. The label then
            // shows the opposite action: after the first tap, everything is selected and the label
            // reads "全不选".
            mAdapter.items
                .forEachIndexed { index, items ->
                    if (items is VideoItem && items.isSelected != allSelected) {
                        items.isSelected = allSelected
                        mAdapter.notifyItemChanged(index, items)
                    }
                }
            allSelected = !allSelected
            binding.tvAllSelected.text = if (allSelected) "全选" else "全不选"
        }
        if(type == 17) {
            "event_douyin_clean_page_show"
        } else {
            "event_kuaishou_clean_page_show"
        }.let { Tracker.setProperty(it, "source", source) }

        val adPositionId = if (type == 17) {
            "clean_douyin_finish_standalone"
        } else {
            "clean_kuaishou_finish_standalone"
        }
        // Warms up the ad that loadInterruptAd shows later from the stop dialog.
        activity?.let { AdPageLauncher.preload(it, adPositionId) }
    }

    /**
     * Back never leaves the screen directly. Only the dialog's stop action closes it, through the
     * ad.
     */
    override fun onBackPressed(): Boolean {
        showDeterrentDialog()
        return false
    }

    fun showDeterrentDialog() {
        deterrentDialog = ConfirmStopDialog(requireContext())
        deterrentDialog?.apply {
            // The stop action tags the dialog with a source for the type. It logs the close and
            // shows the ad only while the activity is alive.
            setStopListener {
                setSource(if (type == 17) "douyin_clean" else "kuaishou_clean")
                if (DeviceUtils.isActivityAlive(getActivity())) {
                    Tracker.trackEvent(if (type == 17) "event_douyin_clean_page_close" else "event_kuaishou_clean_page_close")
                    loadInterruptAd()
                }
            }
            if (DeviceUtils.isActivityAlive(getActivity())) {
                show()
            }
        }
    }

    /**
     * Flips the item's own flag without notifying the adapter. The select-all handler compares
     * against this flag when it decides which items to redraw.
     */
    override fun onItemClick(t: VideoItem) {
        t.isSelected = !t.isSelected
    }

    companion object {
        /** 17 is Douyin, 18 Kuaishou, 16 the clean of every short-video app. */
        @JvmStatic
        fun titleRes(type: Int): Int = when (type) {
            17 -> R.string.dy_clean
            18 -> R.string.ks_clean
            else -> R.string.video_clean
        }

        @JvmStatic
        fun featureOf(type: Int): CleanFeature = when (type) {
            17 -> CleanFeature.DOU_YIN
            18 -> CleanFeature.KUAI_SHOU
            else -> CleanFeature.VIDEO_CLEAN
        }

        /**
         * Packs the arguments under the "type" and "source" keys that initView reads back.
         */
        fun newInstance(type: Int, source: String): VideoCleanFragment {
            val fragment = VideoCleanFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}
