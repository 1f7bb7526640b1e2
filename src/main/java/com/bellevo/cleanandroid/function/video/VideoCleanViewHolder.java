package com.bellevo.cleanandroid.function.video;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

import runtime.NullChecks;

/**
 * 视频清理中，承载item
 *
 */
@Metadata
public final class VideoCleanViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    /**
     * The binding for this item's layout, kept so the adapter can reach the item's views.
     */
    private final T e;

    /**
     * Both the item view and the binding must be non-null.
     */
    public VideoCleanViewHolder(View itemView, T e) {
        NullChecks.checkNotNullParameter(itemView, "itemView");
        NullChecks.checkNotNullParameter(e, "e");
        super(itemView);
        this.e = e;
    }

    public final T getE() {
        return this.e;
    }
}
