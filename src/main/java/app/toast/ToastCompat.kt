/*
 * @JvmStatic lets Java call ToastCompat.makeText directly; the Toast is built on the application
 * context, and the caller still calls show() on it.
 */
package app.toast

import android.content.Context
import android.widget.Toast

/** Toasts made on the application's context, so a toast outlives the screen that made it. */
object ToastCompat {
    @JvmStatic
    fun makeText(context: Context, resId: Int, duration: Int): Toast =
        Toast.makeText(context.applicationContext, resId, duration)
}
