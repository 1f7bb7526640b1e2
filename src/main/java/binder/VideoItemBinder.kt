/*
 * Binds VideoItem cells: onCreateViewHolder inflates one item-layout binding and wraps it in a
 * VideoCleanViewHolder, and onBindViewHolder fills that binding from the item. The check mark is
 * drawn from item.isSelected both at bind time and again after each click.
 */
package binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BasePellaNiaAdapter
import app.click.FileSizeFormatter
import app.listener.ItemClickListener
import bean.VideoItem
import com.bellevo.cleanandroid.databinding.LbesecVideoCleanItemLayoutBinding
import com.bellevo.cleanandroid.function.video.VideoCleanViewHolder
import com.bumptech.glide.Glide
import com.fileandroid.server.ctsward.R

/** One cached video of the video clean grid: its cover, size and check mark; a tap ticks it. */
class VideoItemBinder(private val context: Context, private val listener: ItemClickListener<VideoItem>) :
    BasePellaNiaAdapter<VideoItem, VideoCleanViewHolder<LbesecVideoCleanItemLayoutBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VideoCleanViewHolder<LbesecVideoCleanItemLayoutBinding> {
        // Inflated with attachToRoot false, so the list adds the row itself; the inflater comes
        // from the stored context, not from the parameter.
        val binding = LbesecVideoCleanItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return VideoCleanViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: VideoCleanViewHolder<LbesecVideoCleanItemLayoutBinding>, item: VideoItem) {
        val binding = holder.e
        // Glide loads the cover from the video file itself, asynchronously.
        Glide.with(context).load(item.file).into(binding.ivCover)
        binding.tvSize.text = FileSizeFormatter.format(item.size)
        binding.ivChoose.setImageResource(if (item.isSelected) R.drawable.lbesec_ic_choose_chosen else R.drawable.lbesec_ic_choose_default)
        binding.root.setOnClickListener {
            listener.onItemClick(item)
            // The icon is redrawn after the listener runs, reading isSelected again, so a listener
            // that flips the flag sees the mark change at once without a rebind.
            binding.ivChoose.setImageResource(if (item.isSelected) R.drawable.lbesec_ic_choose_chosen else R.drawable.lbesec_ic_choose_default)
        }
    }
}
