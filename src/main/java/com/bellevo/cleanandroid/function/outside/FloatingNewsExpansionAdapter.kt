/*
 * RecyclerView adapter for news rows, holding its own copy of the list and an optional click
 * listener.
 */
package com.bellevo.cleanandroid.function.outside

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellevo.cleanandroid.databinding.LbesecItemFloatingNewsExpansionNormalLayoutBinding
import nano.`News$newsObj`
import news.NewsItemListener

/** Rows of the expanded news list: title, source and time; a tap tells the item listener. */
class FloatingNewsExpansionAdapter(private val context: Context) :
    RecyclerView.Adapter<FloatingNewsExpansionAdapter.Holder>() {

    class Holder(val binding: LbesecItemFloatingNewsExpansionNormalLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * setDataList fills this list from the given one, so later changes to the caller's list don't
     * show here.
     */
    private val dataList = ArrayList<`News$newsObj`>()
    private var itemListener: NewsItemListener? = null

    fun setItemListener(listener: NewsItemListener?) {
        itemListener = listener
    }

    fun setDataList(list: List<`News$newsObj`>) {
        dataList.clear()
        dataList.addAll(list)
        // Rebinds every row, since the whole list was replaced.
        notifyDataSetChanged()
    }

    fun isDataEmpty() = dataList.isEmpty()

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LbesecItemFloatingNewsExpansionNormalLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSource.text = item.source
        // item.time is read as epoch milliseconds and shown as month-day and 24-hour time.
        holder.binding.tvTime.text = DateFormat.format("MM-dd HH:mm", item.time)
        // The listener is read at tap time, so one set later still works; while it is null, taps
        // do nothing.
        holder.binding.root.setOnClickListener { itemListener?.onItemClick(item) }
    }
}
