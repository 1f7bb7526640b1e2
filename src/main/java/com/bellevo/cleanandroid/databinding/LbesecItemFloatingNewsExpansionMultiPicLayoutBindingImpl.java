/*
 * Provides the concrete binding for the multi-picture news layout and binds nothing. No view ids
 * are mapped, there is no dirty flag, and every binding method returns at once. invalidateAll only
 * queues a rebind, and that rebind does nothing.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecItemFloatingNewsExpansionMultiPicLayoutBindingImpl extends LbesecItemFloatingNewsExpansionMultiPicLayoutBinding {
    /**
     * Stays empty because the static block adds nothing, so only the root is collected.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }

    public LbesecItemFloatingNewsExpansionMultiPicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array, of which the constructor uses none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LbesecItemFloatingNewsExpansionMultiPicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root's tag is cleared directly, since no field keeps the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No flag is set, so hasPendingBindings stays false even after this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no state records pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for any id and keeps nothing.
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
