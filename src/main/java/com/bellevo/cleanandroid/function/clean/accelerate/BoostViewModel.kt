/*
 * resolveActiveBgApps works on the bootstrap executor and hands its result to pkgNames for
 * observers to read; each call starts a fresh scan.
 */
package com.bellevo.cleanandroid.function.clean.accelerate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bootstrap.AppBootstrap
import com.torsavio.library.function.memory.AppMemoryManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Finds the background apps one-key boost stops: those AppMemoryManager reports running and may
 * clean, by package name.
 */
class BoostViewModel : ViewModel() {
    val pkgNames = MutableLiveData<List<String>>()

    fun resolveActiveBgApps() {
        GlobalScope.launch(AppBootstrap.initializer.executor) {
            val context = AppBootstrap.initializer.appContext
            val apps = AppMemoryManager.getCleanableApps(context)
            // postValue is used because this runs off the main thread. Null names are dropped and
            // the app's own package is left out.
            pkgNames.postValue(apps.mapNotNull { it.packageName }.filter { it != context.packageName })
        }
    }
}
