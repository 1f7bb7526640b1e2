/*
 * Connects the ad setup layout to its abstract binding. mapBindings fills an eight-slot array,
 * with the root LinearLayout in slot 0 and the seven id'd views in slots 1 to 7, and the private
 * constructor casts each slot for the parent's fields. The layout has no variables, so the only
 * binding state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public class LbesecActivityAdSetupBindingImpl extends LbesecActivityAdSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order. For example, tv_back takes slot 1 but is passed sixth to the
        // parent constructor, whose parameters are ordered by name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.ll_ad_info, 2);
        sViewsWithIds.put(R.id.tv_ad_setting_line_1, 3);
        sViewsWithIds.put(R.id.tv_ad_setting_line_2, 4);
        sViewsWithIds.put(R.id.ll_ad_switch, 5);
        sViewsWithIds.put(R.id.tv_setting_switch, 6);
        sViewsWithIds.put(R.id.iv_ad_setting_open, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public LbesecActivityAdSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LbesecActivityAdSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag before setRootTag lets this binding be stored on the root view.
        // invalidateAll then queues the first binding pass.
        this.rootView.setTag(null);
        setRootTag(root);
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
            // Any nonzero flag counts as pending. This includes the initial all-ones value and the
            // 1 set by invalidateAll.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
