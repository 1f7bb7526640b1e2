/*
 * Fills one recycler row for a single file in the file list, showing a thumbnail or placeholder,
 * the file name cut from its path, the modified date with the size, and a check mark for the
 * selected flag. createViewHolder inflates the row and keeps its data binding in the ViewHolder,
 * and bind fills it on each reuse. The check box reports onCheckBoxClick with the item. The row
 * reports onItemClick with the item and the position read during bind, after dropping clicks that
 * ClickFilter flags as fast.
 */
package com.bellevo.cleanandroid.function.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecItemFmOtherFileBinding;

import java.io.File;

import app.click.FileSizeFormatter;

import app.click.ClickFilter;

import adapter.BaseWxCleanAdapter;

import app.click.DateFormatter;

import model.SelectableFileItem;

import ui.dialog.ItemClickListener;


import kotlin.jvm.internal.Intrinsics;

/**
 * Typed on SelectableFileItem, so each row wraps one file together with its selection flag.
 */
public final class FileItemBinder extends BaseWxCleanAdapter<SelectableFileItem, FileItemBinder.ViewHolder> {

    /**
     * Never null, because the constructor throws on a null argument; both click lambdas read it
     * when a click happens.
     */
    public final ItemClickListener<SelectableFileItem> listener;

    public FileItemBinder(ItemClickListener<SelectableFileItem> onclickListener) {
        Intrinsics.checkNotNullParameter(onclickListener, "onclickListener");
        this.listener = onclickListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LbesecItemFmOtherFileBinding itemVideoBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.itemVideoBinding = (LbesecItemFmOtherFileBinding) DataBindingUtil.bind(itemView);
        }

        public final LbesecItemFmOtherFileBinding getItemVideoBinding() {
            return this.itemVideoBinding;
        }
    }

    @Override
    public void bind(ViewHolder holder, SelectableFileItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        LbesecItemFmOtherFileBinding itemBinding = holder.getItemVideoBinding();
        // Throws here if the holder has no binding, so the lines below use the binding without
        // further checks.
        Intrinsics.checkNotNull(itemBinding);

        final int position = getPosition(holder);
        ImageView imageView = itemBinding.ivIcon;
        Intrinsics.checkNotNull(itemBinding);
        // Reset to FIT_CENTER on every bind, because a recycled view may still carry CENTER from
        // an earlier image or video row, which would misplace a placeholder drawable.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (item.getFile().isVideo() || item.getFile().isImage()) {
            // Images and videos switch to CENTER before Glide loads the thumbnail from the file
            // path.
            itemBinding.ivIcon.setScaleType(ImageView.ScaleType.CENTER);
            Glide.with(holder.itemView.getContext()).load(new File(item.getFile().getPath())).into(itemBinding.ivIcon);
        } else if (item.getFile().isAudio()) {
            itemBinding.ivIcon.setImageResource(R.drawable.lbesec_placeholder_voicefiles);
        } else if (item.getFile().isDoc()) {
            itemBinding.ivIcon.setImageResource(R.drawable.lbesec_placeholder_files);
        } else {
            itemBinding.ivIcon.setImageResource(R.drawable.lbesec_placeholder_files);
        }
        TextView textView = itemBinding.tvName;
        String path = item.getFile().getPath();
        String path2 = item.getFile().getPath();
        // The text shown is everything after the last slash, the file name: for "/sdcard/a.txt"
        // that is "a.txt". A path with no slash gives -1, so the whole path is shown.
        int indexOf$default = path2.lastIndexOf("/");
        String substring = path.substring(indexOf$default + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        textView.setText(substring);
        // Only a stored time of 0 or less triggers the disk read. The result is stored back into
        // the item, but File.lastModified returns 0 for a missing file, so such an item is read
        // again on each bind.
        if (item.getFile().getModified() <= 0L) {
            try {
                item.getFile().setModified(new File(item.getFile().getPath()).lastModified());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Date and size share one TextView: the formatted modified time, a single space, then the
        // formatted size.
        itemBinding.tvTimeSize.setText(DateFormatter.format(item.getFile().getModified()) + " " + FileSizeFormatter.format(item.getFile().getSize()));
        // Both states are set explicitly, because a recycled holder may still show the previous
        // item's check mark.
        if (item.isSelected()) {
            itemBinding.ivCheckBox.setImageResource(R.drawable.lbesec_ic_choose_chosen);
        } else {
            itemBinding.ivCheckBox.setImageResource(R.drawable.lbesec_ic_choose_default);
        }
        // As a clickable child, the check box takes its own touches, so they reach onCheckBoxClick
        // and not the row listener.
        itemBinding.ivCheckBox.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCheckBoxClick(item);
            }
        });

        // The position used here was captured during bind. A click that the shared ClickFilter
        // reports as fast returns before the listener is called.
        holder.itemView.setOnClickListener(view -> {
            ClickFilter instance = ClickFilter.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            if (instance.isFastClick(view)) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, so RecyclerView adds the row to the parent itself, while
        // parent still supplies the layout params.
        View inflate = inflater.inflate(R.layout.lbesec_item_fm_other_file, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…ther_file, parent, false)");
        return new ViewHolder(inflate);
    }
}
