/*
 * Runs the cleaning stage: it hides the host's back control, watches the view model's clean
 * progress and current item name, and starts cleanRisk(). When progress reaches 100 it opens the
 * recommendation page and finishes the host activity. It then stores the current time as the
 * last-scan time, which AntiVirusActivity.isScanDue reads, and stores the virus-app count, also
 * passing that count to a shared view model.
 */
package com.bellevo.cleanandroid.function.antivirus

import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.antivirus.AntiVirusViewModel
import com.bellevo.cleanandroid.databinding.LbesecFragmentVirusCleanLayoutBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import app.clean.home.ThorMeViewModelHolder
import app.click.AppStoreHolder

class AntiVirusCleanFragment : BaseFragment<AntiVirusViewModel, LbesecFragmentVirusCleanLayoutBinding>() {

    private fun initViewModel() {
        // Null values are skipped, and the integer percent is shown as text such as "37%".
        viewModel.cleanRiskPercent.observe(this) {
            if (it != null) {
                binding.progress.progress = it
                binding.tvProgressValue.text = String.format("%d%%", it)
                if (it == 100) {
                    jumpCompleteActivity()
                }
            }
        }
        viewModel.cleanRiskItem.observe(this) {
            binding.tvAntiVirusName.text = it
        }
        viewModel.cleanRisk()
    }

    private fun jumpCompleteActivity() {
        // With no context, nothing runs, including saving the timestamp and the count.
        context?.let {
            // Missing arguments end up as false through the elvis operator below.
            val splash: Boolean? = arguments?.getBoolean("extra_launch_splash")
            val string = it.resources.getString(
                R.string.anti_virus
            )
            NewRecommandActivity.launchSimple(
                it, string, "您的手机已经很安全了",
                "", null, CleanFeature.ANTIVIRUS, "event_antivirus_finish_page_show",
                arguments?.getString("source"), "event_antivirus_finish_page_close",
                splash ?: false
            )
            activity?.finish()

            // Storing this time starts the two-hour window, so AntiVirusActivity.start opens the
            // recommendation page directly until the window ends.
            AppStoreHolder.putLong(AntiVirusActivity.PRE_ANTI_VIRUS_TIME, System.currentTimeMillis());
            //记录这次解决的病毒个数
            ThorMeViewModelHolder.getInstanceLazy().value.viewModel.solveSafe(viewModel.getVirusApp().value!!);
            // getVirusApp() must hold a value at this point; a null would throw at the !!.
            AppStoreHolder.putInt(AntiVirusActivity.PRE_ANTI_VIRUS_COUNT, viewModel.getVirusApp().value!!)
        }
    }

    override fun initView() {
        // Assumes the host is AntiVirusActivity; the back control is hidden while cleaning runs.
        context?.let {
            binding.progress.setProgressPadding(DeviceUtils.dpToPx(it, 2))
            (activity as AntiVirusActivity).setToolbarVisible(false)
        }
        initViewModel()
    }

    override fun getBindLayout(): Int = R.layout.lbesec_fragment_virus_clean_layout

    override fun getViewModelClass(): Class<AntiVirusViewModel> = AntiVirusViewModel::class.java

    companion object {
    }
}
