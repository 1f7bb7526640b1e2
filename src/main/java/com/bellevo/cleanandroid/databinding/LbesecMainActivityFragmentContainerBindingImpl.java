/*
 * Binds the fragment container layout, where the root is the only bound view, so the root
 * HDConstraintLayout goes straight into the container field. There are no ids to map and no
 * variables. The dirty flag is set during construction and cleared by executeBindings without
 * touching any view.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellevo.cleanandroid.function.widget.HDConstraintLayout;

/**
 * An implementation of {@link LbesecMainActivityFragmentContainerBinding}
 * that knows how to bind and unbind the fields to their views.
 */
public class LbesecMainActivityFragmentContainerBindingImpl extends LbesecMainActivityFragmentContainerBinding {

    private static final @Nullable
    ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final @Nullable
    SparseIntArray sViewsWithIds = null;
    /**
     * The constructor replaces this with 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LbesecMainActivityFragmentContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses one slot, which holds the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LbesecMainActivityFragmentContainerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HDConstraintLayout) bindings[0]
        );
        // container is the root here, so this clears the root's plain tag before setRootTag
        // attaches the binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing is reported as changed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; only the pending mark is dropped.
            mDirtyFlags = 0;
        }
    }
}
