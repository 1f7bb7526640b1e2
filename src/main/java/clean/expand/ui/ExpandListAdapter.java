/*
 * Shows a header row for each CleanItemBean group and, under an expanded group, one child row that
 * holds that group's whole item grid. groups and children are parallel lists indexed by group
 * position, and setGroups and setChildren each swap in the caller's list and refresh. Taps on a
 * group's checkbox and taps on a grid item both reach the same SelectionChangeListener, as
 * onGroupSelectionChanged and onItemSelectionChanged.
 */
package clean.expand.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickFilter;

import app.clean.model.CleanExpandItemBean;

import app.clean.model.CleanItemBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandListAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final SelectionChangeListener groupSelectionListener;
    public List<CleanItemBean> groups;
    /**
     * children.get(g) holds the items of group g, so it needs an entry for every group whose child
     * row is shown.
     */
    public List<? extends List<CleanExpandItemBean>> children;

    public ExpandListAdapter(Context context, SelectionChangeListener groupSelectionChangedListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(groupSelectionChangedListener, "groupSelectionChangedListener");
        this.context = context;
        this.groupSelectionListener = groupSelectionChangedListener;
        this.groups = new ArrayList<>();
        this.children = new ArrayList();
    }

    public void setGroups(List<CleanItemBean> list) {
        Intrinsics.checkNotNullParameter(list, "itemBeanList");
        // Keeps the caller's list as given, not a copy.
        this.groups = list;
        notifyDataSetChanged();
    }

    public void setChildren(List<? extends List<CleanExpandItemBean>> list) {
        Intrinsics.checkNotNullParameter(list, "expandItemBeans");
        this.children = list;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getChild(int i, int i2) {
        return this.children.get(i).get(i2);
    }

    @Override
    public long getChildId(int i, int i2) {
        // getChildrenCount allows only child index 0 per group, so this returns 0.
        return (long) i2;
    }

    @Override
    public View getChildView(final int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        View view2;
        // A recycled ChildExpandView is rebound; any other view is replaced by a new one.
        if (view instanceof ChildExpandView) {
            view2 = view;
            ((ChildExpandView) view2).bindItems(i, this.children.get(i), this.groupSelectionListener);
            return view2;
        }
        // Mask 6 leaves both attributeSet and the style int at their defaults, null and 0.
        view2 = new ChildExpandView(this.context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        ((ChildExpandView) view2).bindItems(i, this.children.get(i), this.groupSelectionListener);
        return view2;
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group has one child row once any child lists are loaded, and none before. Example:
        // with 3 groups and children set, each group has exactly 1 child.
        return !this.children.isEmpty() ? 1 : 0;
    }

    @Override
    public Object getGroup(int i) {
        return this.groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int i) {
        return (long) i;
    }

    @Override
    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        View view2;
        if (view instanceof GroupItemView) {
            view2 = view;
            GroupItemView groupItemView = (GroupItemView) view2;
            // The listener is replaced on each bind so it captures the current group position.
            groupItemView.setCheckClickListener(clickedView -> onGroupCheckClick(this, i, clickedView));
            groupItemView.bindGroup(this.groups.get(i));
            // The row shows as open only when the list has expanded it and children are loaded.
            groupItemView.updateExpandState(z && !this.children.isEmpty());
            return view2;
        }
        view2 = new GroupItemView(this.context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        GroupItemView groupItemView2 = (GroupItemView) view2;
        groupItemView2.setCheckClickListener(clickedView -> onGroupCheckClick(this, i, clickedView));
        groupItemView2.bindGroup(this.groups.get(i));
        groupItemView2.updateExpandState(z && !this.children.isEmpty());
        return view2;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        // A group with an empty item list makes its child row unselectable.
        return !this.children.get(i).isEmpty();
    }

    public static final void onGroupCheckClick(ExpandListAdapter expandListAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(expandListAdapter, "this$0");
        ClickFilter instance = ClickFilter.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        // Fast repeated taps are dropped; otherwise the group index goes to the listener.
        if (!instance.isFastClick(view)) {
            expandListAdapter.groupSelectionListener.onGroupSelectionChanged(i);
        }
    }
}
