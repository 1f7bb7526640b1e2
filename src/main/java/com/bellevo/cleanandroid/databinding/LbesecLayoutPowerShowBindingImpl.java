/*
 * Binds the power screen layout's root FrameLayout and its ten id-tagged children into the fields
 * of LbesecLayoutPowerShowBinding, with no variables or expressions. The public constructor calls
 * mapBindings to walk the inflated tree into an Object array. The private constructor casts each
 * slot to its view type and passes it to the superclass. One dirty-flag field drives the rebind
 * cycle: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it because there is nothing to write into the views.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.ui.widget.CommonButton;
import com.bellevo.cleanandroid.ui.widget.PowerItem;

/**
 * An implementation of {@link LbesecLayoutPowerShowBinding}
 * that knows how to bind and unbind the fields to their views.
 */
public class LbesecLayoutPowerShowBindingImpl extends LbesecLayoutPowerShowBinding {

    private static final @Nullable
    ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is reserved for the
     * root, so for example R.id.tip_value lands in bindings[3] and becomes the TextView argument.
     */
    private static final @Nullable
    SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bat_info_root, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tip_value, 3);
        sViewsWithIds.put(R.id.bottom_bg, 4);
        sViewsWithIds.put(R.id.ps_light, 5);
        sViewsWithIds.put(R.id.ps_wifi, 6);
        sViewsWithIds.put(R.id.ps_gps, 7);
        sViewsWithIds.put(R.id.ps_bluetooth, 8);
        sViewsWithIds.put(R.id.btm_space, 9);
        sViewsWithIds.put(R.id.to_save_power, 10);
    }

    private final @NonNull
    FrameLayout mboundView0;

    public LbesecLayoutPowerShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one slot for the root plus the ten ids registered above, so it must grow
        // with any id that is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LbesecLayoutPowerShowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[9]
                , (ImageView) bindings[2]
                , (PowerItem) bindings[8]
                , (PowerItem) bindings[7]
                , (PowerItem) bindings[5]
                , (PowerItem) bindings[6]
                , (TextView) bindings[3]
                , (CommonButton) bindings[10]
        );
        // The root sits at bindings[0] because it has no entry in sViewsWithIds.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the next frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and invalidateAll in the constructor then narrows it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
