/*
 * lateinit: reading application before it is set throws UninitializedPropertyAccessException.
 */
package app.netmonitor

import android.app.Application

/** Holds the application the network checks of the speed module use; set at module start. */
object NetworkMonitor {
    lateinit var application: Application
}
