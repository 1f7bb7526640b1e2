/*
 * Turns an inflated settings layout into the binding. mapBindings fills a 16-slot array, with the
 * ConstraintLayout root at slot 0 and 15 ids at slots 1 to 15. Each slot is then cast into the
 * base constructor's name order. One dirty flag ties the callbacks together: all bits set at
 * start, 1 after invalidateAll, 0 after executeBindings. No variables or observable fields exist,
 * so a bind pass changes no view.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_settings; it declares no variables, so all it does is look up views by id once and
 * keep them.
 */
public class LbesecActivitySettingsBindingImpl extends LbesecActivitySettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers, not the order of this map, decide which bindings entry each view lands in.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.tv_app_version, 3);
        sViewsWithIds.put(R.id.tv_check_for_updates, 4);
        sViewsWithIds.put(R.id.tv_feed_back, 5);
        sViewsWithIds.put(R.id.permission_settings, 6);
        sViewsWithIds.put(R.id.view_line1, 7);
        sViewsWithIds.put(R.id.tv_use_setting, 8);
        sViewsWithIds.put(R.id.tv_app_permission, 9);
        sViewsWithIds.put(R.id.tv_personal_phone_info, 10);
        sViewsWithIds.put(R.id.tv_third_party_service, 11);
        sViewsWithIds.put(R.id.tv_logout, 12);
        sViewsWithIds.put(R.id.tv_unauth, 13);
        sViewsWithIds.put(R.id.service_terms, 14);
        sViewsWithIds.put(R.id.privacy_policy, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LbesecActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root plus the 15 ids; the count must stay one more than the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LbesecActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ivAppIcon comes first but iv_app_icon is slot 2, and the back text in slot
        // 1 is passed seventh as tvBack. viewLine1 from slot 7 is cast to a plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // The root is kept typed as ConstraintLayout, so a different root type in the layout fails
        // this cast.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flag goes from all bits to 1 and a first bind
        // is scheduled.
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
            // True from construction until the first executeBindings.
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
            // Clearing the flag is all a bind pass does, since there are no variables to push into
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
