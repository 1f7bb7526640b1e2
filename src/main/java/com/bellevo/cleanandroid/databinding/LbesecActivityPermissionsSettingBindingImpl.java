/*
 * Collects the permissions settings layout's views and passes them to its base binding; nothing is
 * bound from data. mapBindings walks the inflated tree into a 14-slot array, with the root at slot
 * 0 and the 13 ids at slots 1 to 13. The private constructor casts each slot to the type the base
 * constructor expects. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags,
 * which invalidation sets to 1 and a bind pass clears to 0.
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
 * Binds lbesec_activity_permissions_setting: the back bar and one row per permission with its state.
 */
public class LbesecActivityPermissionsSettingBindingImpl extends LbesecActivityPermissionsSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the listed order, so adding an id means taking the next free slot and
        // raising the size passed to mapBindings.
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.iv_charging_state, 2);
        sViewsWithIds.put(R.id.permission_charging_protection, 3);
        sViewsWithIds.put(R.id.permission_location_desc, 4);
        sViewsWithIds.put(R.id.permission_phone_desc, 5);
        sViewsWithIds.put(R.id.permission_storage_desc, 6);
        sViewsWithIds.put(R.id.tv_back, 7);
        sViewsWithIds.put(R.id.tv_permission_location_state, 8);
        sViewsWithIds.put(R.id.tv_permission_phone_state, 9);
        sViewsWithIds.put(R.id.tv_permission_storage_state, 10);
        sViewsWithIds.put(R.id.view_line_permission_location, 11);
        sViewsWithIds.put(R.id.view_line_permission_phone, 12);
        sViewsWithIds.put(R.id.view_line_permission_storage, 13);
    }

    @NonNull private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LbesecActivityPermissionsSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 ids; the count must stay one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LbesecActivityPermissionsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order matches the base constructor's parameter order, so bindings[1] is
        // fl_back and bindings[13] is the storage line. A cast fails at construction if a view's
        // type in the layout differs.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // The root LinearLayout is kept only here; the base class exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work pending; 1 is the only bit used, since no
                // variables exist.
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
        // Returns false for every id, because the layout declares no variables to accept.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable ever reports here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout declares no variables: nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
