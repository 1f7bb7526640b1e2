/*
 * Writes through android.util.Log at debug level, tagged with TAG.
 */
package app.tracker.device;

import android.util.Log;

/**
 * Debug log of the tracker.
 */
public class LogPrinter {
    public static final String TAG = "Tracker";

    public static void print(String message) {
        Log.d(TAG, message);
    }
}
