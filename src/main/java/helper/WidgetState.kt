/*
 * A widget counts as pending only while markShown has not run in this process and its key is
 * absent from the PREFS preferences file.
 */
package helper

import android.content.Context
import app.bootstrap.AppBootstrap

/**
 * Which home-screen widgets are still to be decided. FileSizeFormatter.setWidgetEnabled records a
 * decision under the widget's key; at most one widget is decided per launch (markShown).
 */
object WidgetState {
    const val PREFS = "widget_state"
    private var shownThisLaunch = false

    /**
     * Only the key's presence counts, not its stored value; after markShown all three checks
     * return false until the process restarts.
     */
    private fun pending(key: String): Boolean = !shownThisLaunch &&
        !AppBootstrap.initializer.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(key)

    fun isCleanPending(): Boolean = pending("key_first_clean_widget")

    fun isAntiVirusPending(): Boolean = pending("key_first_anti_virus_widget")

    fun isBoostPending(): Boolean = pending("key_first_boost_widget")

    fun markShown() {
        shownThisLaunch = true
    }
}
