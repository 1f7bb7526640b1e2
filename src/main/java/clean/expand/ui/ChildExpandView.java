/*
 * Shows one group's child items as a four-column grid and turns taps on those items into selection
 * events that carry both the group and the item. ExpandListAdapter calls bindItems with the group
 * index, that group's item list and a SelectionChangeListener. bindItems stores the index and the
 * listener, builds a fresh ChildItemAdapter and registers this view as its click listener. When
 * the adapter reports a tap, onItemClick forwards the stored group index together with the tapped
 * position.
 */
package clean.expand.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecCleanExpandItemLayoutBinding;

import java.util.List;

import app.clean.model.CleanExpandItemBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChildExpandView extends FrameLayout implements ItemClickListener {
    /**
     * Inflated once in the constructor and attached to this view; its gridView hosts the child
     * grid.
     */
    public LbesecCleanExpandItemLayoutBinding binding;
    /**
     * Overwritten on every bindItems call, so a reused view always reports the group it was last
     * bound to.
     */
    public int groupPosition;
    /**
     * Null until bindItems runs; a tap before that is ignored.
     */
    public SelectionChangeListener selectionListener;

    static {
        new Companion(null);
    }

    /**
     * Mask bit 2 swaps attributeSet for null and bit 4 swaps i for 0, so ExpandListAdapter's mask
     * of 6 gives (context, null, 0).
     */
    public ChildExpandView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }
    }

    public ChildExpandView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is true, so the inflated layout is added inside this FrameLayout.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_clean_expand_item_layout, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutI…_layout, this, true\n    )");
        this.binding = (LbesecCleanExpandItemLayoutBinding) inflate;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SelectionChangeListener selectionChangeListener = this.selectionListener;
        if (selectionChangeListener != null) {
            // i is the tapped cell's adapter position, which RecyclerView can report as
            // NO_POSITION (-1) during a pending layout change.
            selectionChangeListener.onItemSelectionChanged(this.groupPosition, i);
        }
    }

    public final void bindItems(int i, List<CleanExpandItemBean> list, SelectionChangeListener selectionChangeListener) {
        Intrinsics.checkNotNullParameter(list, "itemBeans");
        Intrinsics.checkNotNullParameter(selectionChangeListener, "changedListener");
        this.groupPosition = i;
        this.selectionListener = selectionChangeListener;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new adapter is built on every bind, so no cell state carries over when the view is
        // reused for another group.
        ChildItemAdapter childItemAdapter = new ChildItemAdapter(context);
        // Four columns: for example, ten items lay out as three rows of 4, 4 and 2.
        this.binding.gridView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.binding.gridView.setAdapter(childItemAdapter);
        childItemAdapter.setDataList(list);
        // Makes this view the adapter's click target, which routes cell taps back to onItemClick.
        childItemAdapter.setItemClickListener(this);
    }
}
