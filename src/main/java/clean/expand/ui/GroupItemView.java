/*
 * A header row for one cleaning category that shows the category icon and title, the scan state,
 * the selected size, a checkbox and an arrow for the open or closed state. ExpandListAdapter sets
 * the checkbox click listener, then calls bindGroup with the group's CleanItemBean and then
 * updateExpandState. The bean's state chooses which of the progress bar, the size text with
 * checkbox, or the not-found text is visible, and isChecked chooses the checkbox image and the
 * size text colour.
 */
package clean.expand.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecCleanItemLayoutBinding;

import com.torsavio.library.function.clean.garbage.GarbageCategory;

import app.clean.model.CleanItemBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupItemView extends FrameLayout {
    public final LbesecCleanItemLayoutBinding binding;

    /**
     * Mask bit 2 swaps attributeSet for null and bit 4 swaps i for 0, matching the mask of 6 that
     * ExpandListAdapter passes.
     */
    public GroupItemView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public GroupItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = (LbesecCleanItemLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_clean_item_layout, this, true);
    }

    /**
     * Only the checkbox icon receives this listener, not the whole row.
     */
    public final void setCheckClickListener(View.OnClickListener onClickListener) {
        this.binding.ivState.setOnClickListener(onClickListener);
    }

    /**
     * z is true only when the group is expanded and children are loaded, as ExpandListAdapter
     * computes it.
     */
    public final void updateExpandState(boolean z) {
        this.binding.ivTips.setImageResource(z ? R.drawable.lbesec_ic_more_up : R.drawable.lbesec_ic_more_down);
        this.binding.llGroupContent.setBackgroundResource(z ? R.drawable.lbesec_bg_garbage_list_top : R.drawable.lbesec_bg_garbage_list_display);
    }

    public final void bindGroup(CleanItemBean cleanItemBean) {
        Intrinsics.checkNotNullParameter(cleanItemBean, "itemBean");
        GarbageCategory garbageType = cleanItemBean.getGarbageType();
        // A null category leaves the icon and title unchanged; any category not listed falls back
        // to the other-garbage icon and title.
        if (garbageType != null) {
            switch (garbageType) {
                case CACHE_GARBAGE:
                    this.binding.ivIcon.setImageResource(R.drawable.lbesec_ic_rubbishclean_cache_black);
                    this.binding.tvTitle.setText(getResources().getString(R.string.cache_garbage));
                    break;
                case AD_GARBAGE:
                    this.binding.ivIcon.setImageResource(R.drawable.lbesec_ic_rubbishclean_ad_black);
                    this.binding.tvTitle.setText(getResources().getString(R.string.ad_garbage));
                    break;
                case UNLOAD_RESIDUE:
                    this.binding.ivIcon.setImageResource(R.drawable.lbesec_ic_rubbishclean_uninstall_black);
                    this.binding.tvTitle.setText(getResources().getString(R.string.unload_residue));
                    break;
                case INSTALL_PACKAGE:
                    this.binding.ivIcon.setImageResource(R.drawable.lbesec_ic_rubbishclean_apk_black);
                    this.binding.tvTitle.setText(getResources().getString(R.string.install_package));
                    break;
                default:
                    this.binding.ivIcon.setImageResource(R.drawable.lbesec_ic_rubbishclean_other_black);
                    this.binding.tvTitle.setText(getResources().getString(R.string.other_garbage));
                    break;
            }
        }
        // The size text is filled only in state 1, the only state in which it is visible.
        if (cleanItemBean.getState() == 1) {
            this.binding.tvNumber.setText(getResources().getString(R.string.choose_size, new Object[]{cleanItemBean.getFormattedSize()}));
        }
        // 0 and 8 are View.VISIBLE and View.GONE. State 0 shows only the progress bar, state 1 the
        // size and checkbox, state 2 the not-found text, and any other state hides all four.
        // Example: state 2 gives progress GONE, size GONE, checkbox GONE and not-found VISIBLE.
        this.binding.progress.setVisibility(cleanItemBean.getState() == 0 ? 0 : 8);
        this.binding.tvNumber.setVisibility(cleanItemBean.getState() == 1 ? 0 : 8);
        this.binding.ivState.setVisibility(cleanItemBean.getState() == 1 ? 0 : 8);
        this.binding.tvNotFound.setVisibility(cleanItemBean.getState() == 2 ? 0 : 8);
        // A checked group gets the chosen icon and darker size text, and the early return skips
        // the unchecked styling.
        if (cleanItemBean.isChecked()) {
            this.binding.tvNumber.setTextColor(getResources().getColor(R.color.black_alpha_80));
            this.binding.ivState.setImageResource(R.drawable.lbesec_ic_chosen);
            return;
        }
        this.binding.ivState.setImageResource(R.drawable.lbesec_ic_choose_default);
        this.binding.tvNumber.setTextColor(getResources().getColor(R.color.gray));
    }
}
