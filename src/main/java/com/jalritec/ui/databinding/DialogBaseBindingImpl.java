/*
 * Concrete binding for dialog_base. mapBindings fills a four-slot array with the root in slot 0
 * and the views listed in sViewsWithIds in slots 1 to 3. The constructor then hands those slots to
 * the parent's fields. The layout has no variables or observed fields, so a rebind only clears the
 * dirty flag.
 */
package com.jalritec.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogBaseBindingImpl extends DialogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the private constructor: 1 is the shadow View,
        // 2 the LinearLayout and 3 the FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalritec.ui.R.id.shadow, 1);
        sViewsWithIds.put(com.jalritec.ui.R.id.container_parent, 2);
        sViewsWithIds.put(com.jalritec.ui.R.id.container, 3);
    }

    @NonNull private final FrameLayout mboundView0;
    /**
     * Starting at -1, with every bit set, makes hasPendingBindings true from construction.
     */
    private long mDirtyFlags = -1L;
    public DialogBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  0, (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
