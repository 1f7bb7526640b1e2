/*
 * Binds selectable image or video rows. bind shows the file name and a Glide-loaded cover, and
 * marks the row with a checked icon and an overlay when the item is selected. It also shows or
 * hides a video badge according to the mediaType given at construction. Taps on the check box and
 * on the whole row are passed to the ItemClickListener; this binder only reflects isSelected and
 * never changes it.
 */
package com.bellevo.cleanandroid.function.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecItemFmImageVideoBinding;

import java.io.File;

import logging.Logger;

import adapter.BaseWxCleanAdapter;

import model.SelectableFileItem;

import ui.dialog.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ImageVideoItemBinder extends BaseWxCleanAdapter<SelectableFileItem, ImageVideoItemBinder.ViewHolder> {
    /**
     * Public and non-final, so it can be replaced or cleared after construction; the click
     * handlers read it through getClickListener at click time and skip a null one.
     */
    public ItemClickListener<SelectableFileItem> clickListener;
    /**
     * Compared in bind: media_type_video shows ivVideo, media_type_image hides it, and null or any
     * other value leaves ivVideo as the recycled view had it.
     */
    public String mediaType;

    public final ItemClickListener<SelectableFileItem> getClickListener() {
        return this.clickListener;
    }

    public ImageVideoItemBinder(ItemClickListener<SelectableFileItem> itemClickListener, String mediaType) {
        // The listener must be non-null here, but mediaType may be null.
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.clickListener = itemClickListener;
        this.mediaType = mediaType;
    }

    @Override
    public void bind(ViewHolder holder, final SelectableFileItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        LbesecItemFmImageVideoBinding itemVideoBinding = holder.getItemVideoBinding();
        Intrinsics.checkNotNull(itemVideoBinding);
        itemVideoBinding.tvTitle.setText(item.getFile().getName());
        // Position is read once at bind time and captured by the row click handler, so a click
        // reports the position from the row's last bind.
        final int position = this.getPosition(holder);
        File path = new File(item.getFile().getPath());
        Glide.with(holder.itemView.getContext()).load(path).into(itemVideoBinding.ivCover);
        // Both branches set the check icon and the ivShape overlay, so every bind resets the two
        // views and no state leaks from a recycled row.
        if (item.isSelected()) {
            itemVideoBinding.ivCheckBox.setImageResource(R.mipmap.ic_choose_chosen);
            itemVideoBinding.ivShape.setVisibility(View.VISIBLE);
        } else {
            itemVideoBinding.ivCheckBox.setImageResource(R.mipmap.ic_choose_default);
            itemVideoBinding.ivShape.setVisibility(View.GONE);
        }
        if(Intrinsics.areEqual(mediaType, "media_type_video")){
            itemVideoBinding.ivVideo.setVisibility(View.VISIBLE);
        } else if(Intrinsics.areEqual(mediaType, "media_type_image")) {
            itemVideoBinding.ivVideo.setVisibility(View.GONE);
        }

        // Check box taps pass only the item; nothing here changes item.isSelected, so the icon
        // updates only when this row is bound again.
        itemVideoBinding.ivCheckBox.setOnClickListener((v)-> {
                ItemClickListener<SelectableFileItem> listener = ImageVideoItemBinder.this.getClickListener();
                if (listener != null) {
                    listener.onCheckBoxClick(item);
                }
        });
        holder.itemView.setOnClickListener((v)-> {
                ItemClickListener<SelectableFileItem> listener = ImageVideoItemBinder.this.getClickListener();
                if (listener != null) {
                    listener.onItemClick(item, position);
                }

                // The log line runs even when no listener is set.
                Logger.log("onClick:" + item + " " + position);
        });
    }

    @Override
    public ViewHolder createViewHolder(
            LayoutInflater inflater,
            ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.lbesec_item_fm_image_video, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…age_video, parent, false)");
        return new ImageVideoItemBinder.ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final LbesecItemFmImageVideoBinding itemVideoBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // A layout without data binding gives null here, which the checkNotNull in bind then
            // catches.
            this.itemVideoBinding = DataBindingUtil.bind(itemView);
        }

        public final LbesecItemFmImageVideoBinding getItemVideoBinding() {
            return this.itemVideoBinding;
        }
    }
}
