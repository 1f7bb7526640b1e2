/*
 * Lists running apps with their icon and name. Tapping an item removes it from the backing list
 * and animates the removal. setDataList replaces the whole list and redraws every row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import appinfo.AppItem
import com.bellevo.cleanandroid.databinding.LbesecItemMemoryAccelerateBinding

/**
 * Super boost's grid of running apps. The list is the view model's own, so an app the user taps
 * leaves it and is not stopped.
 */
class RunningAppAdapter(context: Context) : RecyclerView.Adapter<RunningAppAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)
    private var apps: MutableList<AppItem> = mutableListOf()

    class Holder(val binding: LbesecItemMemoryAccelerateBinding) : RecyclerView.ViewHolder(binding.root)

    fun setDataList(list: List<AppItem>?) {
        // A mutable list is used as it is, so removals change the caller's list. Any other list
        // becomes a new mutable copy, and null becomes an empty one.
        apps = (list as? MutableList<AppItem>) ?: list.orEmpty().toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LbesecItemMemoryAccelerateBinding.inflate(inflater, parent, false))
        holder.itemView.setOnClickListener {
            // The position is read at click time, not captured at creation, because rows move
            // after removals; NO_POSITION means the row is already leaving.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                apps.removeAt(position)
                notifyItemRemoved(position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        holder.binding.ivIcon.setImageDrawable(app.icon)
        holder.binding.tvTitle.text = app.appName
    }

    override fun getItemCount(): Int = apps.size
}
