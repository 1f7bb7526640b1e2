/*
 * Holds the Application passed to init; it stays null until init runs, and only init sets it.
 */
package monitor

import android.app.Application

/** The Wi-Fi monitor module's holder of the application, handed over at module start. */
class MonitorManager {
    companion object {
        var application: Application? = null
            private set

        fun init(app: Application) {
            application = app
        }
    }
}
