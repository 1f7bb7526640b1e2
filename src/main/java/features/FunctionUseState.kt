/*
 * Keeps, for each function, the last day it was offered, both in memory and in the app store, and
 * works out the first function still due today. restoreState loads the days, syncState picks the
 * pending one, and tryUse records an offer and answers the listener.
 */
package features

import android.app.Activity
import app.click.AppStoreHolder
import com.zenralix.matrix.DeviceUtils
import java.util.concurrent.TimeUnit

/**
 * Which of the home functions (0 trash clean, 1 antivirus) has not been offered today. The home
 * screen offers the pending one on back before it lets the user leave; each is offered once a day.
 */
class FunctionUseState {
    /**
     * -1 marks a function never offered, and it never equals a real day.
     */
    private val usedDay = LongArray(FUNCTION_COUNT) { -1L }

    var pendingIndex = -1
        private set

    interface Listener {
        fun onDenied(function: Int)
        fun onAllowed(function: Int)
    }

    /** Reads the day each function was last offered. */
    fun restoreState() {
        for (i in 0 until FUNCTION_COUNT) {
            usedDay[i] = AppStoreHolder.getLong(KEY_PREFIX + i, -1L)
        }
    }

    /** Recomputes the pending function from the stored days: the first not offered today. */
    fun syncState() {
        val today = today()
        // Example: days [today, yesterday] give 1, and both set to today give -1, meaning none is
        // pending. Call this after restoreState, or every function looks due.
        pendingIndex = (0 until FUNCTION_COUNT).firstOrNull { usedDay[it] != today } ?: -1
    }

    /** Marks [index] offered today and hands it to the listener while the activity is alive. */
    fun tryUse(activity: Activity, index: Int, listener: Listener) {
        // The day is stored even when the listener is denied. index must be 0 or 1, or the array
        // access throws.
        usedDay[index] = today()
        AppStoreHolder.putLong(KEY_PREFIX + index, usedDay[index])
        syncState()
        if (DeviceUtils.isActivityAlive(activity)) listener.onAllowed(index) else listener.onDenied(index)
    }

    companion object {
        private const val FUNCTION_COUNT = 2
        private const val KEY_PREFIX = "function_use_day_"

        val state = FunctionUseState()

        /**
         * Counts days since the epoch in UTC, so the daily reset follows UTC midnight, not local
         * time.
         */
        private fun today(): Long = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
    }
}
