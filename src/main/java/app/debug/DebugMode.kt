/*
 * Reads the debug flag from MatrixPreferences on every access, so a change applies at the next log
 * call.
 */
package app.debug

import android.util.Log
import app.host.BaseApplication
import com.zenralix.matrix.MatrixPreferences

/** The app's debug mode: the `is_debug_mode` preference (MatrixPreferences.setDebugMode). */
object DebugMode {
    val isDebug: Boolean
        get() = MatrixPreferences.isDebugMode(BaseApplication.getAppContext())

    fun v(tag: String, message: String) {
        if (isDebug) Log.v(tag, message)
    }
}
