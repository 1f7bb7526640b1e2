/*
 * Tells main from background threads by comparing the current Looper with the main Looper;
 * assertBackgroundThread throws IllegalArgumentException when called on the main thread.
 */
package app.device;

import android.os.Looper;

public class ThreadUtils {
    public static void assertBackgroundThread() {
        if (!isBackgroundThread()) {
            throw new IllegalArgumentException("YOu must call this method on a background thread");
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isBackgroundThread() {
        return !isMainThread();
    }
}
