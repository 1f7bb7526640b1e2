/*
 * A RecyclerView holder that keeps the data binding made for an item row next to its root view, so
 * the row's bound views are reached through getE.
 */
package com.bellevo.cleanandroid.function.video;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

/**
 * 视频清理中，承载item
 *
 */
public final class VideoCleanViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T e;

    /**
     * Both the view and the binding must be non-null.
     */
    public VideoCleanViewHolder(View itemView, T e) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(e, "e");
        this.e = e;
    }

    public final T getE() {
        return this.e;
    }
}
