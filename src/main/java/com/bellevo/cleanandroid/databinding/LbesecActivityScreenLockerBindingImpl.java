/*
 * Builds the screen locker binding. mapBindings fills an eight-slot array from the view tree, with
 * the root at slot 0 and seven ids after it. The private constructor hands the views up in the
 * base class's parameter order. No dirty flag is kept, so invalidation only schedules a rebind and
 * every bind pass does nothing.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fileandroid.server.ctsward.R;

public class LbesecActivityScreenLockerBindingImpl extends LbesecActivityScreenLockerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.ll_ad_logo, 2);
        sViewsWithIds.put(R.id.fl_ads_container, 3);
        sViewsWithIds.put(R.id.img_memory_up, 4);
        sViewsWithIds.put(R.id.img_phone_manager, 5);
        sViewsWithIds.put(R.id.img_virs_kill, 6);
        sViewsWithIds.put(R.id.tv_clean_ash, 7);
    }

    public LbesecActivityScreenLockerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root plus seven ids; null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LbesecActivityScreenLockerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, flAdsContainer is the first parameter but fl_ads_container sits in slot 3,
        // so bindings[3] leads the list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]);
        // The root is not kept in a field here; its tag is cleared and this binding is attached to
        // it.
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
        // Always false, even right after invalidateAll, because no state records pending work.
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
