/*
 * Builds the phone manager binding from an inflated view tree and keeps one dirty flag for an
 * empty bind cycle. The public constructor lets mapBindings place the root in slot 0 and the ten
 * ids in slots 1 to 10. The private constructor then reorders those slots into the base
 * constructor's field-name order. mDirtyFlags starts with all bits set, invalidateAll sets it to 1
 * and executeBindings clears it.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_phone_manager; the layout declares no variables, so only the dirty bit is kept.
 */
public class LbesecActivityPhoneManagerBindingImpl extends LbesecActivityPhoneManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of these puts; the constructor below depends on these
        // exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.pm_score, 3);
        sViewsWithIds.put(R.id.v_anim, 4);
        sViewsWithIds.put(R.id.pm_opt_tip, 5);
        sViewsWithIds.put(R.id.sec_anim, 6);
        sViewsWithIds.put(R.id.intercept_anim, 7);
        sViewsWithIds.put(R.id.sysopt_anim, 8);
        sViewsWithIds.put(R.id.overall_anim, 9);
        sViewsWithIds.put(R.id.pm_action, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbesecActivityPhoneManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LbesecActivityPhoneManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, interceptAnim is the base constructor's second parameter, but
        // intercept_anim sits in slot 7, so bindings[7] goes second. A wrong slot here gives a
        // cast failure or a swapped field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.bellevo.cleanandroid.ui.widget.ExpandCardView) bindings[7]
            , (com.bellevo.cleanandroid.ui.widget.ExpandCardView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.bellevo.cleanandroid.ui.widget.ExpandCardView) bindings[6]
            , (com.bellevo.cleanandroid.ui.widget.ExpandCardView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, so this overwrites all bits
        // with 1 and schedules the first bind.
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
            // True between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
