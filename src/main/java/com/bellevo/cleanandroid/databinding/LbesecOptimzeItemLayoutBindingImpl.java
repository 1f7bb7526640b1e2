/*
 * Binds the optimize item layout's ConstraintLayout root and three id-tagged children into
 * LbesecOptimzeItemLayoutBinding. mapBindings walks the tree into a four-slot array, the private
 * constructor casts slots 1 to 3 into the superclass fields and keeps slot 0 as the root, and then
 * the binding marks itself dirty. executeBindings only clears that mark, because there are no
 * variables or expressions.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * An implementation of {@link LbesecOptimzeItemLayoutBinding}
 * that knows how to bind and unbind the fields to their views.
 */
public class LbesecOptimzeItemLayoutBindingImpl extends LbesecOptimzeItemLayoutBinding {

    private static final @Nullable
    ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers iv_icon, tv_content and tv_title at slots 1, 2 and 3, and slot 0 stays reserved
     * for the root.
     */
    private static final @Nullable
    SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    private final @NonNull
    ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LbesecOptimzeItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three registered ids, so adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LbesecOptimzeItemLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order already matches the parameter order, so the slots are passed as 1, 2, 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's plain tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses only bit 0x1, because no variables need their own flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Returns true from invalidateAll until executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
