/*
 * Creates the concrete binding for the wx clean page and keeps it in step with its included title
 * binding. The constructor maps the root, the title and eleven views into slots, passes them up,
 * links the title as a contained binding and schedules the first bind. State is a dirty long under
 * the instance lock: bit 1 means a full invalidate, and bit 0 means the title reported a change
 * through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then on the title, so the pair behaves as one.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Uses 13 slots: slot 0 is the root, slot 1 the included title, and slots 2 to 12 the views. The
 * one local field watches the nested binding for changes.
 */
public class LbesecFragmentWxCleanLayoutBindingImpl extends LbesecFragmentWxCleanLayoutBinding  {

    /**
     * Built once for the class in the static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must match the slot count that mapBindings receives.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Marks the include as sitting under the root (index 0) and stores it in slot 1. The slot
        // must not clash with any slot in sViewsWithIds.
        sIncludes.setIncludes(0, 
            new String[] {"lbesec_title_white_layout"},
            new int[] {1},
            new int[] {com.fileandroid.server.ctsward.R.layout.lbesec_title_white_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The casts in the private constructor depend on these slots: lottie_anim at 2 is cast to
        // LottieAnimationView, and tv_clean at 12 to TextView. Changing a slot means changing its
        // cast as well.
        sViewsWithIds.put(R.id.lottie_anim, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.tv_unit, 6);
        sViewsWithIds.put(R.id.tv_clean_number, 7);
        sViewsWithIds.put(R.id.tv_clean_ext, 8);
        sViewsWithIds.put(R.id.tv_scan_file, 9);
        sViewsWithIds.put(R.id.bottom_parent, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.tv_clean, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LbesecFragmentWxCleanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns the filled slot array that the private constructor unpacks; 13 covers slot 12 as
        // the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LbesecFragmentWxCleanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field for inTitleLayout, which matches field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (com.bellevo.cleanandroid.databinding.LbesecTitleWhiteLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Links the nested binding so it rebinds and follows lifecycle together with this one.
        setContainedBinding(this.inTitleLayout);
        // The root ConstraintLayout has no public field, so it is kept here only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Runs after setContainedBinding, so the title is already linked when it is invalidated
        // along with this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1 for the invalidate-all state, apart from bit 0, which marks changes
                // to inTitleLayout.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh reaches the title views.
        inTitleLayout.invalidateAll();
        // Setting the flags alone schedules nothing; this call asks for the bind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (inTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent call comes first, so this binding's own owner is in place before the child's
        // is set.
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the child, so any LiveData bindings there follow the same
        // lifecycle.
        inTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, reserved for inTitleLayout; any other id falls through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInTitleLayout((com.bellevo.cleanandroid.databinding.LbesecTitleWhiteLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitleLayout(com.bellevo.cleanandroid.databinding.LbesecTitleWhiteLayoutBinding InTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only field id 0 of the child marks it dirty. Other field ids are ignored,
                    // and false is returned for them.
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that the change was taken, and the base
                // class then requests a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits at once; the title bit needs no separate handling here.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the child after the parent's flags are cleared.
        executeBindingsOn(inTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitleLayout
    flag mapping end*/
}
