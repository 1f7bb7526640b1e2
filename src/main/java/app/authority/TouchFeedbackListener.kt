/*
 * A touch listener that changes only the view's alpha and never consumes the event.
 */
package app.authority

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Dims a tile while it is pressed; the touch still goes on to the click listener. */
class TouchFeedbackListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            // Cancel also restores full alpha, so a press taken over by a scrolling parent does
            // not stay dimmed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        return false
    }
}
