/*
 * Backs a memory-acceleration screen. loadMemoryAppInfo lists cleanable apps with their icons,
 * drops this app, and publishes the list and its count. startSpeedUp then walks that published
 * list, killing each app and counting down. The calls must come in that order, because
 * startSpeedUp reads the list LiveData and reports completion at once if it is still null. Pause
 * and resume only flip a flag that the running loop polls, and releaseData cancels the loop's job.
 */
package com.torsavio.library.function.memory

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bootstrap.AppBootstrap
import appinfo.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

class MemoryAccelerateViewModel : ViewModel() {

    private val mMemoryAppInfo: MutableLiveData<List<AppItem>> by lazy {
        MutableLiveData<List<AppItem>>()
    }

    val memoryAppInfo: MutableLiveData<List<AppItem>>
        get() = mMemoryAppInfo

    private val mMemoryAppCount: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val memoryAppCount: MutableLiveData<Int>
        get() = mMemoryAppCount

    val cleanCompleteAppState: MutableLiveData<Boolean>
        get() = mCleanAppCompleteState

    private val mCleanAppCompleteState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * This is set once from the loaded list size and is not touched by startSpeedUp, so it keeps
     * the starting count while memoryAppCount falls.
     */
    private var mCleanAppCount = 0

    val cleanAppCount: Int
        get() = mCleanAppCount

    fun loadMemoryAppInfo() {
        GlobalScope.launch(AppBootstrap.initializer.executor) {
            // Any exception here yields null, and then nothing is published, so observers keep
            // their old values and no completion is signalled.
            val runningThirdAppList = try {
                AppMemoryManager.getCleanableApps(AppBootstrap.initializer.appContext)
            } catch (e: Exception) {
                null
            }
            if (runningThirdAppList != null) {
                val pm = AppBootstrap.initializer.appContext.packageManager
                var selfItem: AppItem? = null
                // Icons are loaded here on the executor, before the switch to the main thread.
                runningThirdAppList.forEach {
                    it.icon = getAppIcon(it.packageName, pm)
                    if (TextUtils.equals(it.packageName, AppBootstrap.initializer.appContext.packageName)) {
                        selfItem = it
                    }
                }
                // This app itself is never offered for cleaning
                if (selfItem != null) {
                    runningThirdAppList.remove(selfItem!!)
                }

                withContext(Dispatchers.Main) {
                    // This is set directly with value because the block runs on Main, and the
                    // stored list is the same object that was changed above.
                    mMemoryAppInfo.value = runningThirdAppList
                    mMemoryAppCount.value = runningThirdAppList.size
                    mCleanAppCount = runningThirdAppList.size

                    // An empty list leaves nothing to clean, so completion is reported straight
                    // away.
                    if (runningThirdAppList?.isEmpty() == true) {
                        mCleanAppCompleteState.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null package name, or for one the package manager does not know, instead
     * of throwing.
     */
    private fun getAppIcon(packageName: String?, packageManager: PackageManager): Drawable? {
        packageName ?: return null
        val applicationInfo = try {
            packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return applicationInfo.loadIcon(packageManager)
    }

    fun onPauseSpeedUpCleanJob() {
        mIsResumeSpeedUpClean = false
    }

    fun onResumeSpeedUpCleanJob() {
        mIsResumeSpeedUpClean = true
    }

    private var mSpeedUpCleanJob: Job? = null
    /**
     * Starts true, so a run proceeds without any resume call.
     */
    private var mIsResumeSpeedUpClean = true
    private val mRandom: Random = Random()

    fun releaseData() {
        mSpeedUpCleanJob?.cancel()
    }

    fun startSpeedUp() {
        // The job is kept so that releaseData can cancel it, and cancellation takes effect at the
        // delay suspension points.
        mSpeedUpCleanJob = GlobalScope.launch(AppBootstrap.initializer.executor) {
            val allThirdAppList: List<AppItem>? = mMemoryAppInfo.value
            if (allThirdAppList == null) {
                mCleanAppCompleteState.postValue(true)
                return@launch
            }
            var appSize: Int = allThirdAppList.size
            allThirdAppList.forEach {
                if (!TextUtils.isEmpty(it.packageName)) {
                    AppMemoryManager
                        .killApp(AppBootstrap.initializer.appContext, it.packageName!!)
                }
                // Each app is followed by a random pause of 360..1159 ms; with three apps, the
                // count posts 2, 1, 0.
                delay(mRandom.nextInt(800) + 360L)
                mMemoryAppCount.postValue(--appSize)
                // Wait here while the cleaning is paused
                while (!mIsResumeSpeedUpClean) {
                    delay(100)
                }
            }
            // This is reached after every app has been processed, giving the second place
            // completion is signalled besides the empty-list case.
            mCleanAppCompleteState.postValue(true)
        }
    }
}
