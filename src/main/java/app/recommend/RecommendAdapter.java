/*
 * Shows a list of recommendation cards in a RecyclerView, inflating each row from
 * lbesec_item_complete_layout and handing the row's RecommendInfo plus the adapter-wide
 * CleanFeature to CompleteItemViewHolder.bind.
 */
package app.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecItemCompleteLayoutBinding;
import com.bellevo.cleanandroid.function.common.CleanFeature;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendAdapter extends RecyclerView.Adapter<CompleteItemViewHolder> {
    @NotNull
    public final LayoutInflater inflater;
    @NotNull
    public final List<RecommendInfo> items;
    /**
     * Fixed at construction and passed unchanged to every bind call.
     */
    @NotNull
    public final CleanFeature type;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not show until this is called again; notifyDataSetChanged then redraws all rows.
     */
    public final void setDataList(@NotNull List<RecommendInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public CompleteItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.lbesec_item_complete_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        // The cast holds because the generated binding class for lbesec_item_complete_layout is
        // LbesecItemCompleteLayoutBinding.
        return new CompleteItemViewHolder((LbesecItemCompleteLayoutBinding)binding);
    }

    @Override
    public void onBindViewHolder(@NotNull CompleteItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Positions past the current list end are skipped, leaving the holder's previous content
        // in place.
        if (position >= this.items.size()) {
            return;
        }
        RecommendInfo item = items.get(position);
        holder.bind(item, type);
    }

    public RecommendAdapter(@NotNull Context cxt, @NotNull CleanFeature type) {
        super();
        Intrinsics.checkNotNullParameter(cxt, "cxt");
        Intrinsics.checkNotNullParameter(type, "type");
        this.inflater = LayoutInflater.from(cxt);
        this.items = new ArrayList<>();
        this.type = type;
    }
}
