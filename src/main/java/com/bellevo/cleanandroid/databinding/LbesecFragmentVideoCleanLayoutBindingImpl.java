/*
 * Creates the concrete binding for the video clean page. It maps the root, the included title and
 * ten identified views into a twelve-slot array, then passes them to the parent in its parameter
 * order. The included title is registered as a contained binding, so invalidation, the pending
 * check and the bind pass all reach into it as well. This binding's own state is one dirty value,
 * 0x2, which invalidateAll sets and executeBindings clears before the title's bindings run.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fileandroid.server.ctsward.R;

/**
 * Only the included title has bindings to run; this class adds no expressions of its own.
 */
public class LbesecFragmentVideoCleanLayoutBindingImpl extends LbesecFragmentVideoCleanLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 12 to match the slot count passed to mapBindings; the include entry says that
        // under the root (index 0) the title layout fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"lbesec_title_white_layout"},
            new int[] {1},
            new int[] {R.layout.lbesec_title_white_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 follow the include's slot 1, so no two entries share an index; for
        // example, bottom_parent goes to 8 and is cast back as bottomParent.
        sViewsWithIds.put(R.id.lottie_anim, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.ll_content_clean, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.tv_clean_number, 6);
        sViewsWithIds.put(R.id.tv_cleaning, 7);
        sViewsWithIds.put(R.id.bottom_parent, 8);
        sViewsWithIds.put(R.id.tv_all_selected, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.tv_clean, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LbesecFragmentVideoCleanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LbesecFragmentVideoCleanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot for the title binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (com.bellevo.cleanandroid.databinding.LbesecTitleWhiteLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Links the title binding to this one, so that rebind requests from the title go through
        // this parent.
        setContainedBinding(this.inTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No bit of this value is tested anywhere in this class, so only whether it is
                // non-zero matters.
                mDirtyFlags = 0x2L;
        }
        // Marks the title dirty too, so that a full refresh reaches its views.
        inTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the title is, even when its own flag is clear.
        if (inTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so a change reported for the title's slot never sets a bit
        // in mDirtyFlags.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn lets the title run its own pass now, as part of this one.
        executeBindingsOn(inTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
