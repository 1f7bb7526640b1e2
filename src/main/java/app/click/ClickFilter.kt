/*
 * One shared instance keeps per-view tap times in a WeakHashMap, so views that are collected drop
 * out of it.
 */
package app.click

import android.view.View
import java.util.WeakHashMap

/**
 * Drops a tap on a view that follows the previous accepted tap on that view (or, for a null view,
 * the previous null-view tap) by less than [INTERVAL_MS], so a double tap does not open a screen
 * twice.
 */
class ClickFilter {
    private val lastClickTimes = WeakHashMap<View?, Long>()

    fun isFastClick(view: View?): Boolean {
        val now = System.currentTimeMillis()
        // A missing entry counts as time 0, so the first tap passes; with taps at 1000 and 1300
        // ms, the gap of 300 is rejected.
        if (now - (lastClickTimes[view] ?: 0L) in 0 until INTERVAL_MS) {
            return true
        }
        // Only accepted taps update the time, so a burst of rejected taps does not stretch the
        // window.
        lastClickTimes[view] = now
        return false
    }

    companion object {
        const val INTERVAL_MS = 500L
        private val sInstance = ClickFilter()

        @JvmStatic
        fun getInstance(): ClickFilter = sInstance
    }
}
