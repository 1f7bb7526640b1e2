/*
 * Holds the expanded state and an expanded-component id hint for a view that implements
 * Expandable, and moves both in and out of a Bundle. When the state changes, or comes back
 * expanded from a restore, it asks a parent CoordinatorLayout to notify the views that depend on
 * this one; any other parent gets no notice. Use onSaveState to capture the two values and
 * onRestoreState to apply them.
 */
package app.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Helper for implementing {@link Expandable}.
 */
public final class ExpandableHelper {
    @NonNull
    public final View view;

    public boolean expanded = false;
    @IdRes public int expandedComponentIdHint = 0;

    public ExpandableHelper(@NonNull Expandable expandable) {
        // Throws ClassCastException if the Expandable is not also a View.
        view = (View) expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onRestoreState(@NonNull Bundle bundle) {
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);

        // Only an expanded restore notifies, since collapsed is the default and needs no change.
        if (expanded) {
            dispatchExpandedChanged();
        }
    }

    @NonNull
    public Bundle onSaveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);

        return bundle;
    }

    public final void dispatchExpandedChanged() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    public boolean setExpanded(boolean expanded) {
        // An unchanged value returns false and dispatches nothing: calling setExpanded(true) twice
        // returns true, then false.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            dispatchExpandedChanged();
            return true;
        } else {
            return false;
        }
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        // Changing the hint sends no notice to dependent views.
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
