/*
 * Allows one clean start per second, synchronized so that concurrent callers cannot both pass.
 */
package app.click

import android.os.SystemClock

/**
 * Lets one clean start per second, so a double tap on a clean button starts it once.
 */
object CleanGuard {
    private var lastStart = 0L

    @JvmStatic
    @Synchronized
    fun canClean(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A lastStart of 0 means no clean has started yet; elapsedRealtime ignores wall-clock
        // changes.
        if (lastStart != 0L && now - lastStart < 1000L) return false
        lastStart = now
        return true
    }
}
