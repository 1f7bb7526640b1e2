/*
 * Posts every toast through a main-looper Handler, so worker threads can show toasts.
 */
package app.click

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short toasts, shown on the main thread whichever thread asks. */
object Toaster {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun toastAsync(context: Context, text: CharSequence) {
        // Uses the application context, so the posted toast holds no activity; falls back to
        // context when that is null.
        val app = context.applicationContext ?: context
        mainHandler.post { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
    }

    fun toastResource(context: Context, resId: Int) {
        toastAsync(context, context.getString(resId))
    }
}
