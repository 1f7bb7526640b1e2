/*
 * Runs the scanning stage: it watches the scan percent, the scanned items and the virus-app count
 * from AntiVirusViewModel and updates the progress UI. At 100% it swaps in
 * AntiVirusScanResultFragment through the host AntiVirusActivity. Alongside this it starts
 * AppVirusChecker.scanApps on a background coroutine, logs a page-show event with the "source"
 * argument, and then starts the view model's scan over the scan_anti_virus_item array.
 */
package com.bellevo.cleanandroid.function.antivirus

import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.antivirus.AntiVirusViewModel
import com.bellevo.cleanandroid.databinding.LbesecFragmentAntiVirusLayoutBinding
import app.tracking.JsonBuilder
import app.tracking.Tracker
import app.antivirus.AppVirusChecker
import antivirus.AntiVirusManager
import antivirus.PrivacyItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AntiVirusFragment : BaseFragment<AntiVirusViewModel, LbesecFragmentAntiVirusLayoutBinding>() {

    val TAG = "AntiVirusFragment"

    private fun initViewModel() {
        viewModel.scanPercent.observe(this) {
            // Null percentages are skipped.
            if (it != null) {
                binding.progress.progress = it
                binding.tvProgressValue.text = String.format("%d%%", it)
                if (it == 100) {
                    // The switch waits 0 ms when AntiVirusManager reports recentScan and 200 ms
                    // otherwise; the callback checks the activity again because it may have
                    // finished during the delay.
                    binding.progress.postDelayed({
                        activity?.let {
                            if (!it.isFinishing && it is AntiVirusActivity) {
                                it.showCurrentFragment(
                                        AntiVirusScanResultFragment.newInstance())
                            }
                        }
                    }, if (AntiVirusManager.instance.recentScan) {
                        0L
                    } else {
                        200L
                    })
                }
            }
        }
        viewModel.scanItemList.observe(this) {
            // Keeps the last high-risk item, not the first. For example, [A low, B high, C high]
            // shows C. If none is high risk, the label keeps its previous text.
            var item: PrivacyItem? = null
            it?.forEach {
                if (it.isHighRisk) {
                    item = it
                }
            }
            if (item != null) {
                binding.tvAntiVirusName.text = item?.name
            }
        }
        viewModel.getVirusApp().observe(this) {
            if (it != null) {
                // The count is shown as plain decimal text.
                binding.tvAntiVirusCount.text = it.toString()
            }
        }

        // The app check runs on the IO dispatcher, and any exception it throws is only printed.
        GlobalScope.launch(Dispatchers.IO) {
            // GlobalScope is not tied to this fragment, so the check keeps running after the
            // fragment or activity is gone.
            try {
                AppVirusChecker.scanApps()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        logShowPage()
        // All observers are attached above, before the scan is started.
        viewModel.startScan(R.array.scan_anti_virus_item)
    }

    private fun logShowPage() {
        // Without arguments, no event is logged; fragments shown through showCurrentFragment
        // always have arguments.
        arguments?.run {
            val json = JsonBuilder().put("source", getString("source")).json
            Tracker.trackWithJson("event_antivirus_scan_page_show", json)
        }
    }

    override fun initView() {
        // The 2dp padding is converted to pixels for the progress view.
        context?.let { binding.progress.setProgressPadding(DeviceUtils.dpToPx(it, 2)) }
        initViewModel()
    }

    override fun getBindLayout(): Int = R.layout.lbesec_fragment_anti_virus_layout

    override fun getViewModelClass(): Class<AntiVirusViewModel> = AntiVirusViewModel::class.java

    companion object {
    }
}
