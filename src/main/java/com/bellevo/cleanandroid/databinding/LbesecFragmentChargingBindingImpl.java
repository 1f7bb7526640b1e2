/*
 * Maps the charging layout's six views with ids into slots 1 to 6 and hands them to the base
 * constructor. There are no variables and no dirty flag, so invalidateAll only asks for a rebind
 * and executeBindings has nothing to do.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecFragmentChargingBindingImpl extends LbesecFragmentChargingBinding {
    /**
     * tv_date sits at slot 2 and pb_percent at slot 3, which is a different order from the base
     * fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.pb_percent, 3);
        sViewsWithIds.put(R.id.tv_charge_time, 4);
        sViewsWithIds.put(R.id.tv_fast_charge, 5);
        sViewsWithIds.put(R.id.tv_save_time, 6);
    }

    public LbesecFragmentChargingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LbesecFragmentChargingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base fields, so slot 3 (pb_percent) goes second and slot 2
        // (tv_date) goes fourth. Swapping them would fail the ProgressBar cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        // Replaces the inflater's tag on the root with this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even after invalidateAll, since nothing is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
