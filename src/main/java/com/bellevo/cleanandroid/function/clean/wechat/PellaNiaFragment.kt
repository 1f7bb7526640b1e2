/*
 * Runs a scan-then-clean screen: initView wires the grid list, the back and clean buttons, then
 * initViewModel registers LiveData observers before starting the file load, so the first results
 * are not missed. Each selectedSize emission updates the button label, reveals the result panel
 * once through showResult, and either auto-finishes after 1200 ms when the size is zero or records
 * that cleaning is needed. A clean tap passes the selected size to the shared holder's view model,
 * plays the clean animation and deletes through cleanAllSelected, whose callback opens the result
 * page and closes the activity. The source argument from newInstance is attached to page-show
 * tracking.
 */
package com.bellevo.cleanandroid.function.clean.wechat

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.common.widget.RecyclerSpace
import com.torsavio.library.function.clean.wechat.PellaNiaViewModel
import com.bellevo.cleanandroid.databinding.LbesecFragmentWxCleanLayoutBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import app.click.AnimatorHelper
import app.click.FileSizeFormatter
import app.click.ResultCallback
import app.click.Toaster
import app.clean.home.ThorMeViewModelHolder
import app.tracking.JsonBuilder
import app.tracking.Tracker
import app.pellania.ui.PellaNiaAdapter
import app.files.FileInfo
import app.files.PellaNiaManager
import app.model.CleanItem
import app.listener.ItemClickListener

class PellaNiaFragment : BaseFragment<PellaNiaViewModel, LbesecFragmentWxCleanLayoutBinding>(), ItemClickListener<CleanItem> {


    /**
     * Assigned in initView before initViewModel runs, so the itemListLiveData observer can always
     * use it.
     */
    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Read from the arguments in initView and falls back to "feature" when newInstance was not
     * used or the key is absent.
     */
    private lateinit var source: String

    override fun getBindLayout(): Int {
        return R.layout.lbesec_fragment_wx_clean_layout
    }

    override fun getViewModelClass(): Class<PellaNiaViewModel> {
        return PellaNiaViewModel::class.java
    }

    private fun clean() {
        // Animates the Lottie view from its current height to the root width and applies each
        // value to both width and height, so the view ends up square; if createAnimator returns
        // null, ?.run skips starting it.
        AnimatorHelper.createAnimator(
            binding.lottieAnim.height,
            binding.root.width
        ) {
            binding.lottieAnim.layoutParams.apply {
                width = it.animatedValue as Int
                height = it.animatedValue as Int
                binding.lottieAnim.layoutParams = this
            }
        }?.run {
            duration = 1000L
            start()
        }
        binding.lottieAnim.setAnimation(R.raw.wx_clean)
        binding.lottieAnim.loop(true)
        binding.lottieAnim.imageAssetsFolder = "wx_clean"
        binding.lottieAnim.playAnimation()

        // Hides the list content and shows the animation and the cleaned-size texts while deletion
        // runs.
        binding.lottieAnim.alpha = 1f
        binding.ivImg.alpha = 1f
        binding.llContent.alpha = 0f
        // Slides the bottom panel 300 dp down while fading it out, reversing what showResult did.
        binding.bottomParent.animate().translationY(DeviceUtils.dpToPx(context!!, 300).toFloat()).alpha(0f).setDuration(1000L).start()
        binding.tvCleanNumber.alpha = 1f
        binding.tvCleanExt.alpha = 1f
    }

    override fun initView() {
        DeviceUtils.applyStatusBarMarginDefault(binding.inTitleLayout.root)
        source = arguments?.getString("source", "feature") ?: "feature"
        binding.inTitleLayout.ivBack.setOnClickListener {
            // The back button only asks for the deterrent dialog when hosted by a live
            // PellaNiaActivity.
            if (DeviceUtils.isActivityAlive(activity) && activity is PellaNiaActivity) {
                (activity as PellaNiaActivity).showDeterrentDialog()
            }
        }
        mAdapter = MultiTypeAdapter()

        // context!! requires the fragment to be attached; initView runs while it is.
        mAdapter.register(CleanItem::class.java, PellaNiaAdapter(context!!, this))
        binding.recycler.layoutManager = GridLayoutManager(context, 2)

        binding.recycler.addItemDecoration(
            RecyclerSpace(
                DeviceUtils.dpToPx(context!!, 1),
                context!!.resources.getColor(R.color.transparent)
            )
        )
        binding.recycler.adapter = mAdapter
        binding.inTitleLayout.tvTitle.text = getString(R.string.wechat_clean_title)
        // Does nothing beyond a toast when the selected size is null or zero, so cleanAllSelected
        // only runs with a non-empty selection.
        binding.tvClean.setOnClickListener {
            Tracker.trackEvent(SCAN_CLICK_EVENT)
            if (viewModel.selectedSize.value == null || viewModel.selectedSize.value == 0L) {
                context?.run {
                    Toaster.toastAsync(this, "尚未选中垃圾")
                }
                return@setOnClickListener
            }
            // toInt keeps only the low 32 bits of the Long byte count passed on.
            ThorMeViewModelHolder.getInstance().viewModel.cleanWx(viewModel.selectedSize.value!!.toInt())
            // Starts the animation before cleanAllSelected so it plays while files are deleted.
            clean()
            viewModel.cleanAllSelected(object : ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    onCleanFinished(result)
                }

                private fun onCleanFinished(res: Boolean) {
                    // The callback can arrive after the activity is gone, so the result page is
                    // only opened for a live activity.
                    if (DeviceUtils.isActivityAlive(activity)) {
                        // Reads the selected size when the callback fires, not when the button was
                        // tapped.
                        val size = viewModel.selectedSize.value
                        val sizeStr = FileSizeFormatter.formatSize(size!!, false)
                        NewRecommandActivity.launchSimple(
                            activity!!,
                            "微信专清",
                            "本次清理微信",
                            sizeStr,
                            null,
                            CleanFeature.WX_CLEAN,
                            FINISH_PAGE_SHOW_EVENT,
                            null
                        )
                        // Finishing the host keeps back navigation from returning to this finished
                        // screen.
                        activity!!.finish()
                    }
                }
            })
        }
        // Starting hidden lets the first showResult call pass its VISIBLE guard and run the reveal
        // animation.
        binding.bottomParent.visibility = View.GONE

        binding.lottieAnim.playAnimation()
        initViewModel()
        Tracker.setProperty(PAGE_SHOW_EVENT, "source", source)
    }

    private fun initViewModel() {
        viewModel.itemListLiveData.observe(this, Observer {
            // Empty lists are ignored, so the grid keeps the items it already shows.
            if (!it.isEmpty()) {
                mAdapter.items = it
                mAdapter.notifyDataSetChanged()
            }
        })
        viewModel.scanningFile.observe(this, Observer {
            binding.tvScanFile.text = "扫描路径:${it}"
        })
        viewModel.selectedSize.observe(this, Observer {
            val sizeStr: String = FileSizeFormatter.formatSize(it, false)!!

            binding.tvClean.text = resources.getString(R.string.wechat_clean_text, sizeStr)
            // Called on every emission, but showResult only animates the first time because it
            // leaves the panel VISIBLE.
            showResult()

            // Uncheck the scanned files of every type from 257 to 273, except 257, 258, 259 and 263
            for (type in 257..273) {
                val list: List<FileInfo>? = PellaNiaManager.getInstance().getFilesOfType(type)
                if (list != null && list.isNotEmpty() && type != 257 && type != 263 && type != 259 && type != 258) {
                    list.forEach { f -> f.isChecked = false }
                }
            }
            // A zero selection after the scan means nothing to clean: after 1200 ms the no-garbage
            // result page opens, the clean time is saved and the activity closes, provided it is
            // still alive.
            if (it == 0L) {
                binding.tvClean.postDelayed({
                    if (DeviceUtils.isActivityAlive(activity)) {
                        Tracker.trackWithJson(WATCH_CLEAN_SCAN_RESULT, JsonBuilder().put("status", "clean").json)
                        NewRecommandActivity.launchSimple(activity!!, "微信专清", "微信已清理干净", " ", null, CleanFeature.WX_CLEAN, null)
                        viewModel.updateCleanTimeWithNoGarbage()
                        activity!!.finish()
                    }

                }, 1200)

            } else {
                // Any non-zero size reports the scan result as needing a clean.
                Tracker.trackWithJson(WATCH_CLEAN_SCAN_RESULT, JsonBuilder().put("status", "need").json)
            }
        })
        viewModel.totalSize.observe(this, Observer {

            if (it != null) {
                // formatSizeParts returns the number at index 0 and the unit at index 1; the big
                // counter shows them apart and the clean text joins them.
                val sizes = FileSizeFormatter.formatSizeParts(it, false)
                binding.tvNumber.text = sizes[0]
                binding.tvUnit.text = sizes[1]
                binding.tvCleanNumber.text = sizes[0] + sizes[1]
            }
        })

        // Observers are already registered here, so every value loadWxFiles posts is seen.
        Tracker.trackEvent(SCAN_EVENT)
        viewModel.loadWxFiles()
    }

    private fun showResult() {
        // The visibility check makes the reveal one-shot.
        if (binding.bottomParent.visibility == View.VISIBLE) {
            return
        }
        // A repeat count of 0 stops the looping scan animation after its current cycle.
        binding.lottieAnim.repeatCount = 0
        binding.lottieAnim.alpha = 0f
        binding.bottomParent.alpha = 0f
        binding.ivImg.alpha = 0f
        // The panel starts 300 dp below its place and slides up to 0 while fading in.
        binding.bottomParent.translationY = DeviceUtils.dpToPx(context!!, 300).toFloat()
        binding.bottomParent.animate().translationY(0f).alpha(1f).setDuration(1000L).start()
        binding.llContent.animate().translationY(0f).alpha(1f).setDuration(1000L).start()
        binding.bottomParent.visibility = View.VISIBLE
        binding.tvScanFile.visibility = View.GONE
        // Resizes the Lottie view to the root height minus 550 dp, again as a square.
        AnimatorHelper.createAnimator(
            binding.lottieAnim.height,
            binding.root.height - DeviceUtils.dpToPx(context!!, 550)
        ) {
            binding.lottieAnim.layoutParams.apply {
                width = it.animatedValue as Int
                height = it.animatedValue as Int
                binding.lottieAnim.layoutParams = this
            }
        }?.run {
            duration = 1000L
            start()
        }
        AnimatorHelper.createFloatAnimator(50f, 50f) {
            binding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.animatedValue as Float)
        }?.run {
            duration = 1000L
            start()
        }
    }

    /**
     * Selection changes go through the view model, which owns the selection state read by the
     * clean button.
     */
    override fun onItemClick(t: CleanItem) {
        viewModel.changeItemSelectState(t)
    }

    companion object {

        private const val SCAN_EVENT = "event_wechat_clean_scan"
        private const val SCAN_CLICK_EVENT = "event_wechat_clean_scan_click"
        private const val PAGE_SHOW_EVENT = "event_wechat_clean_page_show"
        private const val FINISH_PAGE_SHOW_EVENT = "event_wechat_clean_finish_page_show"
        private const val WATCH_CLEAN_SCAN_RESULT = "event_wechat_clean_scan_result"

        /**
         * Stores source in the arguments bundle, where initView reads it back.
         */
        fun newInstance(source: String): PellaNiaFragment {
            val args = Bundle()
            args.putString("source", source)
            val fragment = PellaNiaFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
