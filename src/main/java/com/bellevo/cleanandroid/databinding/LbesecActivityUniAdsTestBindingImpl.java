/*
 * Builds the ad test binding. mapBindings walks the inflated tree into a six-slot array, the
 * constructor casts each slot to its view type and passes them to the superclass, and the dirty
 * word is then set so a rebind pass follows. Because the layout has no variables or observed
 * fields, every pass only clears the dirty word. That word is read and written under this object's
 * lock.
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
 * Binds lbesec_activity_uni_ads_test: the ad test screen's page and placement pickers, load button and ad container.
 */
public class LbesecActivityUniAdsTestBindingImpl extends LbesecActivityUniAdsTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow these ids; slot 0 is the root, so the array holds 6 entries.
        sViewsWithIds.put(R.id.ads_container, 1);
        sViewsWithIds.put(R.id.ads_page, 2);
        sViewsWithIds.put(R.id.ads_placement, 3);
        sViewsWithIds.put(R.id.load_ads, 4);
        sViewsWithIds.put(R.id.top_panel, 5);
    }

    @NonNull private final android.widget.LinearLayout mboundView0;
    /**
     * -1L has every bit set, so the binding reads as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LbesecActivityUniAdsTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, slot 4 receives the view with id load_ads, and the constructor casts it to
        // Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LbesecActivityUniAdsTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must line up with the superclass parameters: 1 container, 2 page spinner, 3
        // placement spinner, 4 button, 5 top panel.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[2]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the inflater's layout tag from the root after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that later binding lookups on it return this
        // object.
        setRootTag(root);
        // Sets the dirty word to 1 and schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling runs without this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due, and both 1 and -1L count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id and stores nothing.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever reported.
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
