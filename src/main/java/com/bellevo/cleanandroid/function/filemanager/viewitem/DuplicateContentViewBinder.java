/*
 * Fills one recycler row for a single file inside a duplicate group, showing a thumbnail or
 * placeholder icon, a check mark for the item's selected flag, the full path and the last-modified
 * time. The base adapter calls createViewHolder to inflate the row and bind to fill it, and the
 * ViewHolder keeps the data binding so bind reaches the views directly. Row clicks go to the
 * listener given at construction, together with the position read during bind. The row at position
 * 1 also shows a prompt about keeping the file.
 */
package com.bellevo.cleanandroid.function.filemanager.viewitem;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecItemDuplicateContentBinding;

import java.io.File;

import adapter.BaseWxCleanAdapter;

import app.click.DateFormatter;

import model.SelectableFileItem;

import ui.dialog.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;


/**
 * Typed on SelectableFileItem, so each row stands for one file wrapper that carries both the file
 * data and a selection flag.
 */
public final class DuplicateContentViewBinder extends BaseWxCleanAdapter<SelectableFileItem, DuplicateContentViewBinder.ViewHolder> {
    /**
     * Never null, because the constructor throws on a null argument; bind hands it each row click,
     * so the owner decides what a click does.
     */
    public final ItemClickListener<SelectableFileItem> listener;

    public DuplicateContentViewBinder(ItemClickListener<SelectableFileItem> onclickListener) {
        Intrinsics.checkNotNullParameter(onclickListener, "onclickListener");
        this.listener = onclickListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LbesecItemDuplicateContentBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Attaches to the view that createViewHolder inflated from the row layout, so the
            // binding's views match that layout.
            this.itemBinding = (LbesecItemDuplicateContentBinding) DataBindingUtil.bind(itemView);
        }

        public final LbesecItemDuplicateContentBinding getItemBinding() {
            return this.itemBinding;
        }
    }

    /**
     * Every view is set on every call, state-dependent ones included, because a recycled holder
     * still shows the previous item's icon, check mark and prompt.
     */
    @Override
    public void bind(ViewHolder holder, SelectableFileItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        LbesecItemDuplicateContentBinding itemBinding = holder.getItemBinding();
        // Images and videos get a thumbnail that Glide loads from the file path. Audio gets its
        // own drawable, and every other kind gets the generic file drawable.
        if (item.getFile().isVideo() || item.getFile().isImage()) {
            Glide.with(holder.itemView.getContext()).load(new File(item.getFile().getPath())).into(itemBinding.ivIcon);
        } else if (item.getFile().isAudio()) {
            itemBinding.ivIcon.setImageResource(R.drawable.lbesec_placeholder_voicefiles);
        } else if (item.getFile().isDoc()) {
            itemBinding.ivIcon.setImageResource(R.drawable.lbesec_placeholder_files);
        } else {
            itemBinding.ivIcon.setImageResource(R.drawable.lbesec_placeholder_files);
        }
        if (item.isSelected()) {
            itemBinding.ivCheckBox.setImageResource(R.drawable.lbesec_ic_choose_chosen);
        } else {
            itemBinding.ivCheckBox.setImageResource(R.drawable.lbesec_ic_choose_default);
        }
        itemBinding.tvContent.setText(item.getFile().getPath());
        // A stored modified time at or below this cutoff is treated as unknown, and the time is
        // read from disk instead.
        if (item.getFile().getModified() <= 315504000000L) {
            try {
                // The result is written back into the item, so later binds of the same item skip
                // the disk read. File.lastModified returns 0 for a missing file, which keeps the
                // cutoff test true and repeats the read on the next bind.
                item.getFile().setModified(new File(item.getFile().getPath()).lastModified());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        itemBinding.tvLastTime.setText("上次修改时间:" + DateFormatter.format(item.getFile().getModified()));
        // Read once here and captured by the click lambda below, so a click reports the position
        // as it was at this bind.
        final int position = getPosition(holder);
        // Only the row at position 1 shows the prompt, and its text and color follow the selected
        // flag. Every other row hides it with GONE, so it takes no space.
        if (position == 1) {
            itemBinding.tvPrompt.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                itemBinding.tvPrompt.setText("建议您保留此文件");
                itemBinding.tvPrompt.setTextColor(-65536);
            } else {
                itemBinding.tvPrompt.setText("推荐保留");
                itemBinding.tvPrompt.setTextColor(Color.parseColor("#FF08C3B6"));
            }
        } else {
            itemBinding.tvPrompt.setVisibility(View.GONE);
        }
        // Replaces any listener that an earlier bind set on this recycled view.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(item, position);
        });
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so RecyclerView adds the row to the parent itself, while parent
        // still supplies the layout params.
        View inflate = inflater.inflate(R.layout.lbesec_item_duplicate_content, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…e_content, parent, false)");
        return new ViewHolder(inflate);
    }
}
