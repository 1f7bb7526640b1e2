/*
 * Static access to the application context and the IO dispatcher.
 */
package com.jalritec.module_base

import android.content.Context
import app.host.BaseApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** What the Wi-Fi modules share: the application's context and the dispatcher their work runs on. */
class ModuleBaseApp {
    companion object {
        /**
         * Read from BaseApplication on every access and never cached.
         */
        val context: Context
            get() = BaseApplication.getAppContext()

        val commonThreads: CoroutineDispatcher = Dispatchers.IO
    }
}
