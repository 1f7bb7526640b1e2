/*
 * Builds the scan result screen from a single read of the view model's selected list. The count,
 * the two texts and the adapter all come from that snapshot, and the action click uses the same
 * list. With risks, the click swaps the host's content to the clean fragment; with none, it opens
 * the finish page and closes the host. The adapter treats each entry as a package name and looks
 * it up through PackageManager.
 */
package com.bellevo.cleanandroid.function.antivirus

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellevo.cleanandroid.databinding.LbesecFragmentVirusResultLayoutBinding
import com.bellevo.cleanandroid.databinding.LbesecItemAntiVirusResultBinding
import com.bellevo.cleanandroid.function.common.CleanFeature
import com.bellevo.cleanandroid.function.common.NewRecommandActivity
import com.fileandroid.server.ctsward.R
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.antivirus.AntiVirusViewModel

/**
 * Result page of the scan: lists the risky apps the check found (the view model's selected names)
 * and leads on to cleaning them; with no risk found it goes to the finish page.
 */
class AntiVirusScanResultFragment : BaseFragment<AntiVirusViewModel, LbesecFragmentVirusResultLayoutBinding>() {

    override fun getBindLayout(): Int = R.layout.lbesec_fragment_virus_result_layout

    override fun getViewModelClass(): Class<AntiVirusViewModel> = AntiVirusViewModel::class.java

    override fun initView() {
        // A null value counts as no risks, so a list that was never posted leads to the done
        // button and the finish page.
        val risks = viewModel.getSelectVirusList().value ?: emptyList()
        binding.tvVirusSize.text = risks.size.toString()
        binding.tvVirusSizeNotice.setText(if (risks.isEmpty()) R.string.anti_virus_no_risk else R.string.anti_virus_risk_found)
        binding.tvAction.setText(if (risks.isEmpty()) R.string.anti_virus_done else R.string.anti_virus_clean_now)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = RiskAdapter(risks)
        binding.tvAction.setOnClickListener {
            // If the host is not an AntiVirusActivity, or activity is null after detaching, the
            // click does nothing.
            val host = activity as? AntiVirusActivity ?: return@setOnClickListener
            if (risks.isNotEmpty()) {
                host.showCurrentFragment(AntiVirusCleanFragment())
            } else {
                // These arguments come from the fragment's bundle. A fragment made by newInstance
                // has no bundle, so source is null and the splash flag falls back to false.
                NewRecommandActivity.launchSimple(
                    host, getString(R.string.anti_virus), getString(R.string.your_mobile_phone_safe), null, null,
                    CleanFeature.ANTIVIRUS, "event_antivirus_finish_page_show", arguments?.getString("source"),
                    "event_antivirus_finish_page_close", arguments?.getBoolean("extra_launch_splash") ?: false
                )
                // Finishing after the launch means leaving the finish page does not return to this
                // result screen.
                host.finish()
            }
        }
    }

    /** One row per risky app: its icon and name (the package name when it cannot be resolved). */
    private class RiskAdapter(val risks: List<String>) : RecyclerView.Adapter<RiskAdapter.Holder>() {
        class Holder(val binding: LbesecItemAntiVirusResultBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LbesecItemAntiVirusResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = risks.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val pm = holder.itemView.context.packageManager
            val name = risks[position]
            try {
                val info = pm.getApplicationInfo(name, 0)
                holder.binding.ivIcon.setImageDrawable(info.loadIcon(pm))
                holder.binding.tvTitle.text = info.loadLabel(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                holder.binding.ivIcon.setImageDrawable(pm.defaultActivityIcon)
                holder.binding.tvTitle.text = name
            }
        }
    }

    companion object {
        fun newInstance() = AntiVirusScanResultFragment()
    }
}
