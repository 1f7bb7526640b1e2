/*
 * Holds a RecyclerView item view together with its data-binding object, so an adapter can reach
 * the item's bound views through getE() without looking them up again.
 */
package com.bellevo.cleanandroid.function.phonemanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PManagerViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    @NonNull
    private final T binding;

    public PManagerViewHolder(@NonNull View itemView, @NonNull T binding) {
        super(itemView);
        this.binding = binding;
    }

    @NonNull
    public final T getE() {
        return binding;
    }
}
