/*
 * Keeps a RecyclerView row together with its data-binding object, so the bind step can reach the
 * row's views through getE without looking them up again.
 */
package com.bellevo.cleanandroid.function.home.thor;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FuncOptimizeViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T e;
    
    public FuncOptimizeViewHolder(View itemView, T e) {
        super(itemView);
        this.e = e;
    }
    
    public final T getE() {
        return e;
    }
}
