/*
 * Reads and writes typed values in the SharedPreferences that
 * AppBootstrap.initializer.configuration returns. The companion object itself implements
 * PreferenceEditor, so Kotlin calls go straight to AppStoreHolder. The three Java aliases all
 * point at that same object. Writes use apply, so they update memory at once and reach disk in the
 * background.
 */
package app.click

import android.content.SharedPreferences
import app.bootstrap.AppBootstrap

/**
 * The app's own settings (times of the last runs, counters, switches), kept in the library's
 * preference page that AppBootstrap opens. Each write is applied at once.
 */
class AppStoreHolder {

    interface PreferenceEditor {
        /**
         * Defaults of 0 and false are returned when the key is absent; the overrides inherit these
         * defaults because an override cannot redeclare them.
         */
        fun getLong(key: String, defValue: Long = 0L): Long
        fun getInt(key: String, defValue: Int = 0): Int
        fun getBoolean(key: String, defValue: Boolean = false): Boolean
        fun putLong(key: String, value: Long)
        fun put(key: String, value: Long) = putLong(key, value)
        fun putInt(key: String, value: Int)
        fun putBoolean(key: String, value: Boolean)
    }

    companion object : PreferenceEditor {
        // Java callers reach the same store under these three names.
        @JvmField val INSTANCE: PreferenceEditor = this
        @JvmField val editor: PreferenceEditor = this
        @JvmField val instance: PreferenceEditor = this

        /**
         * This is fetched on every access rather than cached, so AppBootstrap must have its
         * initializer ready before the first read or write.
         */
        private val prefs: SharedPreferences
            get() = AppBootstrap.initializer.configuration

        override fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

        override fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

        override fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

        override fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

        override fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

        override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    }
}
