/*
 * Builds the newer screen locker binding. mapBindings fills an eight-slot array, with the root in
 * slot 0 and the seven ids after it. The views are then passed up in the base class's parameter
 * order. No dirty state is kept, so invalidation only schedules a rebind and each bind pass does
 * nothing.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecActivityScreenLockerNewBindingImpl extends LbesecActivityScreenLockerNewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.ll_ad_logo, 3);
        sViewsWithIds.put(R.id.fl_ads_container, 4);
        sViewsWithIds.put(R.id.img_memory_up, 5);
        sViewsWithIds.put(R.id.img_phone_manager, 6);
        sViewsWithIds.put(R.id.img_virs_kill, 7);
    }

    public LbesecActivityScreenLockerNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root plus seven ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LbesecActivityScreenLockerNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tv_time was given slot 1 but tvTime is the last parameter, so bindings[1]
        // closes the list and bindings[4], the ads container, opens it.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        // Clears the root's tag after mapping and attaches this binding to the root.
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
        // No state records pending work, so this is false even right after invalidateAll.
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
