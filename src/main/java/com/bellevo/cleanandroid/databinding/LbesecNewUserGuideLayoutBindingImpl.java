/*
 * Fills LbesecNewUserGuideLayoutBinding from the inflated guide layout. mapBindings collects the
 * ConstraintLayout root and four id-tagged children into a five-slot array, and the private
 * constructor casts them into the superclass fields. Slot order differs from argument order, so
 * for example iv_close maps to slot 2 but is passed first. With no variables, executeBindings only
 * clears the dirty flag that invalidateAll set.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;

/**
 * An implementation of {@link LbesecNewUserGuideLayoutBinding}
 * that knows how to bind and unbind the fields to their views.
 */
public class LbesecNewUserGuideLayoutBindingImpl extends LbesecNewUserGuideLayoutBinding {

    private static final @Nullable
    ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final @Nullable
    SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.view_lottie_bottom, 3);
        sViewsWithIds.put(R.id.lottie_anim, 4);
    }

    private final @NonNull
    ConstraintLayout mboundView0;
    /**
     * Every bit starts set, and invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public LbesecNewUserGuideLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root plus the four registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LbesecNewUserGuideLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots are passed as 2, 1, 4, 3 to fit the superclass parameters ivClose, ivImg,
        // lottieAnim and viewLottieBottom.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (LottieAnimationView) bindings[4]
                , (View) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for the whole layout, because no variables exist.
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
        // Returns true for any id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
