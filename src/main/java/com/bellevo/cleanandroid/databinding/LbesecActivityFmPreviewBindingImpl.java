/*
 * Finds the views of the preview layout once, then keeps the ivSelect icon matched to the select
 * flag. A dirty mask records pending work: bit 0x1 means select changed and bit 0x2 means a full
 * refresh was requested. setSelect and invalidateAll set bits under this object's lock and request
 * a rebind. executeBindings takes and clears the mask under that lock and sets the chosen or
 * default drawable.
 */
package com.bellevo.cleanandroid.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.function.filemanager.FileViewPager;

public class LbesecActivityFmPreviewBindingImpl extends LbesecActivityFmPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its bindings slot. Slot 0 (root) and slot 1 (ivSelect) have no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_delete, 5);
        sViewsWithIds.put(R.id.iv_wechatclean, 6);
        sViewsWithIds.put(R.id.select_title, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.tv_had_choose, 10);
        sViewsWithIds.put(R.id.ll_select_all, 11);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LbesecActivityFmPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indexes 0 through 11, the highest being ll_select_all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LbesecActivityFmPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick views by slot index, so each must agree with the id mapping. For example,
        // slot 8 is R.id.viewPager and is cast to FileViewPager.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (FileViewPager) bindings[8]
            );
        // Clears the layout tags on ivSelect and the root after mapping. setRootTag then links the
        // root to this binding.
        this.ivSelect.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so the first pass shows the icon for the starting value, false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. That is harmless, since 0x2 alone makes the icon
                // be recomputed from mSelect.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id for select, matching notifyPropertyChanged. Other ids return false. Unboxing
        // makes a null throw NullPointerException and a non-Boolean throw ClassCastException.
        if (1 == variableId) {
            setSelect((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(boolean Select) {
        // The value is stored before the dirty bit is set, so a pass that sees 0x1 reads it.
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means changes arriving mid-pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable selectDrawable = null;
        boolean select = mSelect;
        // Both bits lead to the same work. A snapshot of 0x2 from invalidateAll with select false
        // yields 0x2 & 0x3 = 0x2, so the default drawable is loaded.
        long dirtyFlagsOrSelect = dirtyFlags & 0x3L;
        if (dirtyFlagsOrSelect != 0) {


            if((dirtyFlagsOrSelect & 0x3L) != 0) {
                if(select) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // chosen or default check mark, depending on the select state
                selectDrawable = select ? AppCompatResources.getDrawable(ivSelect.getContext(), R.drawable.lbesec_ic_choose_chosen) : AppCompatResources.getDrawable(ivSelect.getContext(), R.drawable.lbesec_ic_choose_default);
        }
        // Same mask as above. When it is 0, selectDrawable is still null and nothing is set.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSelect, selectDrawable);
        }
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
