/*
 * Maps the fourteen id-bearing views of lbesec_activity_ash_removal onto the fields of
 * LbesecActivityAshRemovalBinding and keeps one dirty bit. The public constructor has mapBindings
 * walk the root view into a 15-slot array, with slot 0 for the root and slots 1 to 14 for the ids
 * listed in sViewsWithIds. The private constructor then casts those slots into the superclass
 * constructor in that constructor's parameter order. invalidateAll sets mDirtyFlags,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_ash_removal; the layout declares no variables, so only the dirty bit is kept.
 */
public class LbesecActivityAshRemovalBindingImpl extends LbesecActivityAshRemovalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot mapBindings fills for that id. The values must stay 1 to 14
        // and match the indexes read in the private constructor, because a mismatch casts the
        // wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.fl_loudspeaker, 2);
        sViewsWithIds.put(R.id.tv_loudspeaker, 3);
        sViewsWithIds.put(R.id.view_loudspeaker, 4);
        sViewsWithIds.put(R.id.fl_paishui, 5);
        sViewsWithIds.put(R.id.tv_telephone_receiver, 6);
        sViewsWithIds.put(R.id.view_telephone_receiver, 7);
        sViewsWithIds.put(R.id.iv_show_ysq, 8);
        sViewsWithIds.put(R.id.iv_show_tt, 9);
        sViewsWithIds.put(R.id.iv_show_ps, 10);
        sViewsWithIds.put(R.id.tv_cleaning, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.tv_click1, 13);
        sViewsWithIds.put(R.id.tv_click2, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbesecActivityAshRemovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root's slot 0 plus the fourteen ids, so it must be one more than the largest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LbesecActivityAshRemovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments follow the superclass parameter
        // order, not slot order, so bindings[2] (fl_loudspeaker) comes first and bindings[1]
        // (img_back) third.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag once it has been mapped, before setRootTag records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, so a fresh binding always reports
        // pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used. The value 1 means a full rebind is pending, whatever value the
            // field held before.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives a value here. Zeroing the flags is what makes hasPendingBindings
            // return false after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
