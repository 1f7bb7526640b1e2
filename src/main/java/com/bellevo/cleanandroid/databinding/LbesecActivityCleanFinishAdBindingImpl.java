/*
 * Binds the one id-bearing ImageView of lbesec_activity_clean_finish_ad and keeps a single dirty
 * bit. mapBindings fills a 2-slot array, with slot 0 for the FrameLayout root and slot 1 for
 * iv_img. The private constructor passes slot 1 to the superclass. invalidateAll sets mDirtyFlags,
 * hasPendingBindings reads it and executeBindings clears it, all under the object's lock.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binds lbesec_activity_clean_finish_ad: the spinning image behind a full-screen ad.
 */
public class LbesecActivityCleanFinishAdBindingImpl extends LbesecActivityCleanFinishAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must agree with bindings[1] below and stay below the array size 2.
        sViewsWithIds.put(R.id.iv_img, 1);
    }

    @NonNull private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public LbesecActivityCleanFinishAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LbesecActivityCleanFinishAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping, so setRootTag can attach this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a full rebind as pending.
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
        // false reports that no variable with this id exists here.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout declares no variables: nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
