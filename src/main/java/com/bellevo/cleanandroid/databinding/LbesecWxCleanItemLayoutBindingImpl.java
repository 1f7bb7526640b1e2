/*
 * Concrete binding for the wx clean item row, tracked by a single dirty flag. The constructor has
 * mapBindings fill a five-slot array, passes slots 1 to 4 to the base and keeps slot 0 as the root
 * ConstraintLayout. It then calls invalidateAll, which sets the flag and schedules a rebind;
 * executeBindings later clears the flag. The reads and writes in invalidateAll, hasPendingBindings
 * and executeBindings all hold this object's lock.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Concrete binding for the wx clean item layout; the layout declares no variables, so binding only
 * clears dirty state.
 */
public class LbesecWxCleanItemLayoutBindingImpl extends LbesecWxCleanItemLayoutBinding {

    /**
     * Null because the layout includes no other layouts; it is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_choose, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LbesecWxCleanItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the root plus the four id-mapped views; it must grow if a view with an
        // id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LbesecWxCleanItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the array slots are passed by id mapping: 2 is iv_choose, 1 is
        // iv_icon, 4 is tv_size, 3 is tv_title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root, cast to ConstraintLayout; the cast requires the layout's top element to be
        // that type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag left by inflation so the view is not taken for an unbound layout
        // later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any earlier value, including the all-bits value the field starts with, so a
        // fresh binding holds exactly 1 once its constructor finishes.
        synchronized(this) {
                // Bit 0 is the only flag because the layout has no variables to track.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; by then the flag is 1, so hasPendingBindings reports
        // true until the pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending: after construction the flag is 1 until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it handled, even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled and the result is always
        // false.
        return false;
    }

}
