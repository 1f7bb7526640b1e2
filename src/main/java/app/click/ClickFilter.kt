package app.click

import android.view.View

/**
 * Drops a tap that follows the previous accepted tap by less than [INTERVAL_MS], so a double tap
 * does not open a screen twice.
 */
class ClickFilter {
    private var lastClickTime = 0L

    fun isFastClick(view: View?): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime in 0 until INTERVAL_MS) {
            return true
        }
        lastClickTime = now
        return false
    }

    companion object {
        const val INTERVAL_MS = 500L
        private val sInstance = ClickFilter()

        @JvmStatic
        fun getInstance(): ClickFilter = sInstance
    }
}
