/*
 * Binds lbesec_activity_battery_check's six id-bearing views and keeps one dirty bit. mapBindings
 * fills a 7-slot array, with slot 0 for the LinearLayout root and slots 1 to 6 in the same order
 * as the superclass parameters. This lets the private constructor pass bindings[1] through
 * bindings[6] unchanged. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the object's lock.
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
 * Binds lbesec_activity_battery_check: its views by id, no variables.
 */
public class LbesecActivityBatteryCheckBindingImpl extends LbesecActivityBatteryCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the superclass parameter order: btnOptimize, progress, tvBack,
        // tvChargeTime, tvLevel, tvTimeToEmpty.
        sViewsWithIds.put(R.id.btn_optimize, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.tv_charge_time, 4);
        sViewsWithIds.put(R.id.tv_level, 5);
        sViewsWithIds.put(R.id.tv_time_to_empty, 6);
    }

    @NonNull private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LbesecActivityBatteryCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root's slot 0 plus the six ids, one more than the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LbesecActivityBatteryCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag once mapped, before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // false reports that the id names no variable in this binding.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Zeroing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
