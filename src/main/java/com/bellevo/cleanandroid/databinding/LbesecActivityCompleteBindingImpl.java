/*
 * Maps the seventeen id-bearing views of lbesec_activity_complete into an 18-slot array and hands
 * them to LbesecActivityCompleteBinding, keeping one dirty bit. Slot numbers follow the order of
 * the ids in sViewsWithIds, while the superclass constructor takes its views alphabetically, so
 * the private constructor reorders slots as it casts them. mDirtyFlags is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings, each under the object's lock.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_complete; the layout declares no variables, so only the dirty bit is kept.
 */
public class LbesecActivityCompleteBindingImpl extends LbesecActivityCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 must match the indexes read in the private constructor. Renumbering one
        // here without changing it there casts the wrong view, or throws when the types differ.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.scroll_root, 2);
        sViewsWithIds.put(R.id.ll_top_bg, 3);
        sViewsWithIds.put(R.id.iv_header_icon, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_content_focus, 6);
        sViewsWithIds.put(R.id.tv_content_focus_ext, 7);
        sViewsWithIds.put(R.id.ll_content2, 8);
        sViewsWithIds.put(R.id.tv_content2, 9);
        sViewsWithIds.put(R.id.tv_content_focus2, 10);
        sViewsWithIds.put(R.id.tv_content_des, 11);
        sViewsWithIds.put(R.id.ll_item_bg, 12);
        sViewsWithIds.put(R.id.rl_deep_clean, 13);
        sViewsWithIds.put(R.id.tv_deep_size, 14);
        sViewsWithIds.put(R.id.lav_manual_click, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbesecActivityCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root's slot 0 plus seventeen ids, one more than the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LbesecActivityCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordering from slot to parameter order: adContainer comes first and reads bindings[17],
        // while tvBack reads bindings[1] in tenth place.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (ru.noties.scrollable.ScrollableLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, and 1 means a full rebind is pending.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives a value here. Zeroing the flags is what lets hasPendingBindings
            // turn false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
