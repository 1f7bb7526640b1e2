/*
 * Swaps two layouts inside one FrameLayout: show removes all children and inflates the requested
 * layout as the only child, and expand and collapse start a delayed transition first so the swap
 * animates. isExpanded keeps repeated calls from swapping twice.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * A popup shown outside the app: a small collapsed card that expands to its full view on a tap
 * and collapses back with [collapse].
 */
abstract class ExpandablePopup(context: Context) : FrameLayout(context) {
    protected abstract val collapsedLayout: Int
    protected abstract val expandedLayout: Int

    var isExpanded = false
        private set

    protected open fun createTransition(): Transition = AutoTransition()

    /** Shows the collapsed card; a tap on it expands the popup. */
    fun showCollapsed() {
        show(collapsedLayout)
        isExpanded = false
        // After show the inflated layout's root is the only child, so the tap listener covers the
        // whole collapsed card; collapse goes through showCollapsed and so attaches it again.
        getChildAt(0).setOnClickListener { expand() }
    }

    fun expand() {
        if (isExpanded) return
        // Comes before the views change, since the transition records the current layout as its
        // start state.
        TransitionManager.beginDelayedTransition(this, createTransition())
        show(expandedLayout)
        isExpanded = true
    }

    fun collapse() {
        if (!isExpanded) return
        TransitionManager.beginDelayedTransition(this, createTransition())
        showCollapsed()
    }

    private fun show(layout: Int) {
        removeAllViews()
        LayoutInflater.from(context).inflate(layout, this, true)
    }
}
