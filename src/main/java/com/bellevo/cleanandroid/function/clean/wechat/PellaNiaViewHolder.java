/*
 * Wraps a RecyclerView row view together with its data-binding object of type T, so an adapter can
 * reach the row's bound views through getE.
 */
package com.bellevo.cleanandroid.function.clean.wechat;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public final class PellaNiaViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T e;

    public final T getE() {
        return this.e;
    }

    public PellaNiaViewHolder(View itemView, T e) {
        super(itemView);
        this.e = e;
    }
}
