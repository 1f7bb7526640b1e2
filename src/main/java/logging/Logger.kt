/*
 * d writes at debug level and log at info level, both through static methods for Java callers.
 */
package logging

import android.util.Log

/** Debug log lines of the app's screens, under one tag. */
object Logger {
    private const val TAG = "Cleaner"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }
}
