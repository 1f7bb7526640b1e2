/*
 * Finds each view of the image-and-video layout once, then keeps the ivSelect icon in step with
 * the selectAll flag. A 64-bit dirty mask records pending work: bit 0x1 means selectAll changed
 * and bit 0x2 means a full refresh was requested. setSelectAll and invalidateAll set bits under
 * this object's lock and call requestRebind. executeBindings later takes and clears the mask under
 * the same lock and puts the chosen or default drawable on ivSelect.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;
import com.google.android.material.tabs.TabLayout;

public class LbesecActivityFmImageVideoBindingImpl extends LbesecActivityFmImageVideoBinding {

    /**
     * With no included layouts, mapBindings fills slots only from the ids below, plus the root and
     * ivSelect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 (root) and slot 1 (ivSelect)
        // have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_top_line, 5);
        sViewsWithIds.put(R.id.video_title, 6);
        sViewsWithIds.put(R.id.tv_file_video_count, 7);
        sViewsWithIds.put(R.id.ll_select_all, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
        sViewsWithIds.put(R.id.tv_file_size, 14);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LbesecActivityFmImageVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, giving slots 0 through 14 to match the highest index mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LbesecActivityFmImageVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its view by slot index, so the indexes must agree with the id mapping.
        // For example, slot 11 is R.id.ad_container and becomes adContainer. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (TabLayout) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[10]
            , (View) bindings[5]
            );
        // Clears the tags ivSelect and the root carried in from the layout once mapping is done.
        // setRootTag then tags the root with this binding.
        this.ivSelect.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings applies the icon for the starting selectAll
        // value, false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. Bit 0x2 alone still
                // makes the icon be recomputed from mSelectAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because invalidateAll
            // leaves 0x2 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id for selectAll, the same id passed to notifyPropertyChanged. Any other id
        // returns false and changes nothing. The cast unboxes, so a null throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (2 == variableId) {
            setSelectAll((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(boolean SelectAll) {
        // The field is written before the bit is set under the lock, so a rebind that sees 0x1
        // reads the new value.
        this.mSelectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot-and-clear under the lock. Changes made while this method runs set fresh bits
        // and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectAll = mSelectAll;
        // Mask 0x3 covers both the selectAll bit and the refresh bit. After setSelectAll(true) the
        // snapshot is 0x1, and 0x1 & 0x3 is nonzero, so the chosen drawable is loaded.
        long dirtyFlagsOrSelectAll = dirtyFlags & 0x3L;
        Drawable selectAllDrawable = null;
        // The drawable stays null when neither bit is set. The later guard tests the same mask, so
        // that null is never applied.
        if (dirtyFlagsOrSelectAll != 0) {
            boolean selectAll1 = selectAll;


            if((dirtyFlagsOrSelectAll & 0x3L) != 0) {
                if(selectAll1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // chosen or default check mark, depending on the select-all state
                selectAllDrawable = selectAll1 ? AppCompatResources.getDrawable(ivSelect.getContext(), R.drawable.lbesec_ic_choose_chosen) : AppCompatResources.getDrawable(ivSelect.getContext(), R.drawable.lbesec_ic_choose_default);
        }
        // With a snapshot of 0, such as a pass with nothing pending, the icon is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSelect, selectAllDrawable);
        }
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
