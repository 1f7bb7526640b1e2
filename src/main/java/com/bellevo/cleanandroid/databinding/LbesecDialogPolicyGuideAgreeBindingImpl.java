/*
 * Maps a dialog layout's six child views into numbered slots: an agree button, a disagree text, an
 * app icon, an app name and two policy texts. It passes them to the superclass in slot order and
 * keeps the root ConstraintLayout. A dirty bit, set by invalidateAll and cleared by
 * executeBindings, is the whole bind state. Unlike the other bindings here, setVariable rejects
 * every variable, and onFieldChange and executeBindings are declared public.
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
 * Binds lbesec_dialog_policy_guide_agree: the first-run dialog with the app's icon and name, the policy texts and the agree and disagree actions.
 */
public class LbesecDialogPolicyGuideAgreeBindingImpl extends LbesecDialogPolicyGuideAgreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6 in the order listed; slot 0 is the root.
        sViewsWithIds.put(R.id.action_agree, 1);
        sViewsWithIds.put(R.id.action_disagree, 2);
        sViewsWithIds.put(R.id.app_icon, 3);
        sViewsWithIds.put(R.id.app_name, 4);
        sViewsWithIds.put(R.id.content_policy, 5);
        sViewsWithIds.put(R.id.perm_policy, 6);
    }

    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows it to 1 and a pass clears it.
     */
    private long mDirtyFlags = -1L;

    public LbesecDialogPolicyGuideAgreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LbesecDialogPolicyGuideAgreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to CommonButton, so the view with id action_agree must be that widget or
        // construction throws ClassCastException; slots 2 to 6 go on in the same order as the id
        // table.
        super(bindingComponent, root, 0
            , (com.bellevo.cleanandroid.ui.widget.CommonButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, before this binding is stored on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the dirty bit.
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
            // True from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so a caller learns that no variable was taken.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Public here, wider than the superclass's access; nothing is observed, so no change ever
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll, so a reset cannot interleave with a new
        // invalidation.
        synchronized(this) {
            // The layout declares no variables: nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
