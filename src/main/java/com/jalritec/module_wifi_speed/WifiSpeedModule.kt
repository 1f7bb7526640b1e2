/*
 * Stores the application for WifiSpeedTester and NetworkMonitor. Then, on a background coroutine,
 * it records a path under the app's files directory in WifiSpeedTester.speedText and, if nothing
 * exists there, passes a zeroed 50 MiB array to AppConstants.writeBytes.
 */
package com.jalritec.module_wifi_speed

import android.app.Application
import com.jalritec.module_base.ModuleBaseApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.netmonitor.NetworkMonitor
import sysprop.AppConstants
import java.io.File

/**
 * Sets up the Wi-Fi speed module; call once from application startup, before anything reads
 * WifiSpeedTester.app or NetworkMonitor.application.
 */
class WifiSpeedModule {

    fun onInitModule(app: Application) {
        WifiSpeedTester.app = app
        NetworkMonitor.application = app
        GlobalScope.launch(ModuleBaseApp.commonThreads) {
            val path = WifiSpeedTester.app.filesDir.absolutePath + File.separator + "upload_test"
            val dir = File(path)
            WifiSpeedTester.speedText = path
            // An existing entry is left untouched, and writing happens only when createFile
            // returns true.
            if (!dir.exists()) {
                val b: Boolean = AppConstants.createFile(dir)
                if (b) {
                    AppConstants.writeBytes(dir, ByteArray(50 * 1024 * 1024), true, true)
                }
            }
        }
    }

}
