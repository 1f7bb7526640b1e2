/*
 * Binds the fragment-container layout's root FrameLayout and nineteen id-bearing child views into
 * one binding object, with no bound variables or expressions. The static table gives each view id
 * a slot number. The public constructor asks mapBindings to fill a twenty-slot array from the
 * inflated tree, and the private constructor casts those slots into the superclass's typed fields.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock:
 * invalidation marks it and a rebind clears it.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fileandroid.server.ctsward.R;

public class LbesecActivityFragmentContainerBindingImpl extends LbesecActivityFragmentContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array. Slot 0 is kept for the root, so these
        // entries run 1 to 19 and the array needs 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ps_show_root, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tip_value, 3);
        sViewsWithIds.put(R.id.bottom_bg, 4);
        sViewsWithIds.put(R.id.ps_light, 5);
        sViewsWithIds.put(R.id.ps_wifi, 6);
        sViewsWithIds.put(R.id.ps_gps, 7);
        sViewsWithIds.put(R.id.ps_bluetooth, 8);
        sViewsWithIds.put(R.id.btm_space, 9);
        sViewsWithIds.put(R.id.to_save_power, 10);
        sViewsWithIds.put(R.id.ps_save_root, 11);
        sViewsWithIds.put(R.id.save_p_anim, 12);
        sViewsWithIds.put(R.id.save_f_anim, 13);
        sViewsWithIds.put(R.id.opt_texts, 14);
        sViewsWithIds.put(R.id.popt_progress, 15);
        sViewsWithIds.put(R.id.opt_percent, 16);
        sViewsWithIds.put(R.id.ic_back, 17);
        sViewsWithIds.put(R.id.func_title, 18);
        sViewsWithIds.put(R.id.divider_line, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LbesecActivityFragmentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 must stay one more than the highest slot in sViewsWithIds; a smaller count would
        // put a slot such as bindings[19] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LbesecActivityFragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example bottom_bg sits in slot 4 yet is the first view passed. The 0 means no observable
        // local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[15]
            , (com.bellevo.cleanandroid.ui.widget.PowerItem) bindings[8]
            , (com.bellevo.cleanandroid.ui.widget.PowerItem) bindings[7]
            , (com.bellevo.cleanandroid.ui.widget.PowerItem) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.bellevo.cleanandroid.ui.widget.PowerItem) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.bellevo.cleanandroid.ui.widget.CommonButton) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Construction ends with the binding marked dirty and a rebind requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported and no rebind is
        // triggered from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so a rebind only clears the dirty state;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
