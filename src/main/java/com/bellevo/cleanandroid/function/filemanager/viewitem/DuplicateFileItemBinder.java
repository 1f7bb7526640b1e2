/*
 * Fills one recycler row for a whole group of duplicate files: an icon chosen by the group's type
 * code, a check mark for the group's selected flag, the group's size, its title and how many files
 * it holds. createViewHolder inflates the row and keeps its data binding in the ViewHolder, and
 * bind fills it. Each bind attaches two listeners. The check box reports onCheckBoxClick with the
 * group. The row reports onItemClick with the group and its position, after dropping clicks that
 * ClickFilter flags as fast.
 */
package com.bellevo.cleanandroid.function.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecItemDupliateFileLayoutBinding;

import java.io.File;

import app.click.FileSizeFormatter;

import app.click.ClickFilter;

import adapter.BaseWxCleanAdapter;

import files.DuplicateFile;

import ui.dialog.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class DuplicateFileItemBinder extends BaseWxCleanAdapter<DuplicateFile, DuplicateFileItemBinder.ViewHolder> {

    /**
     * Public and not final, so it can be replaced after construction. The click lambdas read it
     * through getListener at click time, so a replacement also reaches rows that are already
     * bound.
     */
    public ItemClickListener<DuplicateFile> listener;

    public DuplicateFileItemBinder(ItemClickListener<DuplicateFile> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.listener = onItemClickListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LbesecItemDupliateFileLayoutBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.itemBinding = (LbesecItemDupliateFileLayoutBinding) DataBindingUtil.bind(itemView);
        }

        public final LbesecItemDupliateFileLayoutBinding getItemBinding() {
            return this.itemBinding;
        }
    }

    public final ItemClickListener<DuplicateFile> getListener() {
        return this.listener;
    }

    @Override
    public void bind(ViewHolder holder, DuplicateFile item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        LbesecItemDupliateFileLayoutBinding itemBinding = holder.getItemBinding();
        // Captured by the row click lambda, so a click reports the position as it was at this
        // bind.
        final int position = getPosition(holder);
        // Type codes 1 and 2 get a thumbnail that Glide loads from the group's path. Code 8 gets
        // the audio placeholder, and any other code, 16 included, gets the generic file
        // placeholder.
        if (item.getType() == 2 || item.getType() == 1) {
            Glide.with(holder.itemView.getContext()).load(new File(item.getPath())).into(itemBinding.ivFileType);
        } else if (item.getType() == 8) {
            itemBinding.ivFileType.setImageResource(R.drawable.lbesec_placeholder_voicefiles);
        } else if (item.getType() == 16) {
            itemBinding.ivFileType.setImageResource(R.drawable.lbesec_placeholder_files);
        } else {
            itemBinding.ivFileType.setImageResource(R.drawable.lbesec_placeholder_files);
        }
        // Both states are set explicitly, because a recycled holder may still show the previous
        // group's check mark.
        if (item.isSelected()) {
            itemBinding.ivCheckBox.setImageResource(R.drawable.lbesec_ic_choose_chosen);
        } else {
            itemBinding.ivCheckBox.setImageResource(R.drawable.lbesec_ic_choose_default);
        }
        // Size and count come straight from the group. tvCount shows the bare number of files,
        // while tvDuplicate below puts the same number into a string resource that takes one
        // integer argument.
        itemBinding.tvSize.setText(FileSizeFormatter.format(item.getSize()));
        itemBinding.tvCount.setText(String.valueOf(item.getFiles().size()));
        // The check box has its own listener. As a clickable child it takes the touch itself, so
        // it reports onCheckBoxClick rather than the row's onItemClick.
        itemBinding.ivCheckBox.setOnClickListener(view -> {
            if (getListener() != null) {
                getListener().onCheckBoxClick(item);
            }
        });
        itemBinding.tvDuplicate.setText(holder.itemView.getContext().getString(R.string.duplicate_file_count, Integer.valueOf(item.getFiles().size())));
        itemBinding.tvFileTitle.setText(item.getTitle());
        holder.itemView.setOnClickListener(view -> {
            // The filter is a shared instance from ClickFilter.Companion, and a null instance
            // throws here. A click it reports as fast returns before the listener is reached.
            ClickFilter instance = ClickFilter.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            if (instance.isFastClick(view)) {
                return;
            }
            if (getListener() != null) {
                getListener().onItemClick(item, position);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, so RecyclerView adds the row to the parent itself, while
        // parent still supplies the layout params.
        View inflate = inflater.inflate(R.layout.lbesec_item_dupliate_file_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…le_layout, parent, false)");
        return new ViewHolder(inflate);
    }
}
