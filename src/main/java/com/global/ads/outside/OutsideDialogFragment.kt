/*
 * Binds the outside dialog layout to OutsideDialogViewModel. Texts and the animation come from its
 * LiveData, show and close events go to the tracker, and startClean runs for the module read from
 * the arguments. The ad view comes only through the constructor, so a fragment rebuilt by the
 * system gets null and keeps the ad container as laid out.
 */
package com.global.ads.outside

import android.os.Bundle
import android.view.View
import app.tracking.TrackerHolder
import com.bellevo.cleanandroid.databinding.LbesecOutsideDialogLayoutBinding
import com.jalritec.ui.base.BaseFragment
import com.zenralix.matrix.DeviceUtils

/**
 * The outside clean/install/uninstall dialog: runs OutsideDialogViewModel's countdown for the
 * module in its arguments, with its texts, Lottie animation and the ad view.
 */
class OutsideDialogFragment(private val adsView: View? = null) :
    BaseFragment<OutsideDialogViewModel, LbesecOutsideDialogLayoutBinding>() {

    /**
     * Missing arguments and a missing module entry both fall back to OPTIMIZE_MODULE.
     */
    private val module: Int
        get() = arguments?.getInt(EXTRA_MODULE, OutsideDialogViewModel.OPTIMIZE_MODULE) ?: OutsideDialogViewModel.OPTIMIZE_MODULE

    override fun getBindLayout() = R.layout.lbesec_outside_dialog_layout

    override fun getViewModelClass() = OutsideDialogViewModel::class.java

    override fun initView() {
        binding.icClose.setOnClickListener {
            // Closes without an exit animation, and only while the host activity is still alive.
            if (DeviceUtils.isActivityAlive(activity)) {
                requireActivity().finish()
                requireActivity().overridePendingTransition(0, 0)
            }
        }
        adsView?.let {
            // Emptied first, so the ad view is the container's only child.
            binding.adContainer.removeAllViews()
            binding.adContainer.addView(it)
        }
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel.outsideLiveData.observe(viewLifecycleOwner) {
            binding.tvPrimary.text = it.primaryText
            binding.tvSecondary.text = it.secondaryText
        }
        viewModel.lottieAnimRes.observe(viewLifecycleOwner) {
            binding.lottieView.setAnimation(it)
            binding.lottieView.playAnimation()
        }
        TrackerHolder.getInstance(requireContext()).track(viewModel.getShowEvent(module))
        viewModel.startClean(requireContext(), module)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The close event is tracked after release, and only while a context is still attached.
        viewModel.release()
        context?.let { TrackerHolder.getInstance(it).track(viewModel.getCloseEvent(module)) }
    }

    companion object {
        const val EXTRA_MODULE = "extra_module"

        fun newInstance(module: Int, adView: View?) = OutsideDialogFragment(adView).apply {
            arguments = Bundle().apply { putInt(EXTRA_MODULE, module) }
        }
    }
}
