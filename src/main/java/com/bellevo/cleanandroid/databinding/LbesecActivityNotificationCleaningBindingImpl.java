/*
 * Maps the notification-cleaning layout's six identified views into the parent's fields. The
 * static id table sends each id to a slot, mapBindings fills a 7-element array from the tree, and
 * the private constructor casts and forwards the slots. A separate private rootView holds slot 0.
 * With no variables, the dirty flags only go from set (constructor, invalidateAll) to cleared
 * (executeBindings).
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public class LbesecActivityNotificationCleaningBindingImpl extends LbesecActivityNotificationCleaningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids occupy slots 1 to 6 and the root slot 0, giving the size 7 used below.
        sViewsWithIds.put(R.id.rl_cleaning, 1);
        sViewsWithIds.put(R.id.iv_anim_view, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.iv_clean_complete, 4);
        sViewsWithIds.put(R.id.tv_cleaning_content, 5);
        sViewsWithIds.put(R.id.fl_ads_container, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public LbesecActivityNotificationCleaningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 must exceed the highest slot, 6, or the constructor's casts would fail on a short
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LbesecActivityNotificationCleaningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field pairing, e.g. fl_ads_container at slot 6 goes first as flAdsContainer and
        // rl_cleaning at slot 1 goes fourth; the cast types must match the layout's views at those
        // slots.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root in slot 0 is kept privately as a ConstraintLayout.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain tag left on the root, then setRootTag attaches this binding to it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending state is the single bit 1; requestRebind afterwards schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Lock shared with invalidateAll and executeBindings keeps the read consistent across
            // threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: nothing is stored and the answer is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no local field is observed.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has nothing to evaluate and only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
