/*
 * Builds the concrete collected-notifications binding over an inflated LinearLayout root, passing
 * the mapped count, list and clean views to the base class. A single dirty bit tells the binding
 * framework whether a bind pass is owed.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Slot 0 is the root, slots 1 to 3 the views with ids. The layout has no variables, so binding
 * only clears the dirty flag.
 */
public class LbesecFragmentNotificationCollectBindingImpl extends LbesecFragmentNotificationCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 1);
        sViewsWithIds.put(R.id.rv_nfs, 2);
        sViewsWithIds.put(R.id.tv_clean, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbesecFragmentNotificationCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers the root plus three ids. A view id missing from the inflated tree
        // leaves its slot null, which the casts below pass on unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LbesecFragmentNotificationCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the plain root tag after mapping, then calling setRootTag, links this binding
        // to the root view for later bind lookups.
        setRootTag(root);
        // Field initialization already set mDirtyFlags to all ones after super returned;
        // invalidateAll lowers it to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true for any nonzero value, so both the all-ones start value and 0x1 report
            // pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
