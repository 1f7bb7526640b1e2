/*
 * Supplies the concrete binding for the normal news layout. It collects three id-mapped text views
 * into a four-slot array and passes them to the base class. No variables or dirty flag exist, so
 * rebinding is a no-op.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecItemFloatingNewsExpansionNormalLayoutBindingImpl extends LbesecItemFloatingNewsExpansionNormalLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Title, source and time take slots 1, 2 and 3 in layout order.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_source, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }

    public LbesecItemFloatingNewsExpansionNormalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LbesecItemFloatingNewsExpansionNormalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Source (slot 2) and time (slot 3) come before title (slot 1) to match the base
        // constructor's order. Swapping them would put the wrong text view in a field without any
        // error, since all three are TextViews.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]);
        // Clears the root tag used during mapping; the root is not stored in a field.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only queues a rebind, because there is no flag to set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing records pending work.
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
