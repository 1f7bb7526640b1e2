/*
 * Wraps an inflated locker-first root and passes its single id-mapped RecyclerView to the base
 * binding. The constructor maps views, tags the root and requests a rebind. With no variables,
 * observed fields or dirty flags, every bind pass that follows does nothing.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecFragmentLockerFirstBindingImpl extends LbesecFragmentLockerFirstBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView with this id lands in slot 1 of the mapped array; slot 0 is always the
        // root.
        sViewsWithIds.put(R.id.lock_first_rv_apps, 1);
    }

    public LbesecFragmentLockerFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus one id-mapped view, and null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LbesecFragmentLockerFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
