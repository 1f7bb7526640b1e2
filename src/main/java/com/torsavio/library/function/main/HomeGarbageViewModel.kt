/*
 * Supplies the home screen with a garbage size and two percentages as LiveData, all filled by one
 * loadData call. That call reads the scanned total from the shared GarbageCleanManager on the
 * bootstrap executor, then switches to the main thread to post all three values. The size is the
 * scanned total when it is non-zero and a random figure otherwise, while both percentages are
 * always random draws.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bootstrap.AppBootstrap
import app.click.FileSizeFormatter
import app.clean.model.GarbageCleanManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class HomeGarbageViewModel : ViewModel() {

    private val totalGarbageSizeData: MutableLiveData<Long> = MutableLiveData()
    private val appsPercentData: MutableLiveData<Int> = MutableLiveData()
    private val memoryPercentData: MutableLiveData<Int> = MutableLiveData()

    val appsPercent: LiveData<Int> = appsPercentData
    val memoryPercent: LiveData<Int> = memoryPercentData
    val totalGarbageSize: LiveData<Long> = totalGarbageSizeData

    fun loadData() {
        GlobalScope.launch(AppBootstrap.initializer.executor) {
            val mGarbageCleanManager: GarbageCleanManager = GarbageCleanManager.getInstance()
            withContext(Dispatchers.Main) {
                if (mGarbageCleanManager.totalSize != 0L) {
                    // postValue is used even though this block is already on the main thread, so
                    // observers receive the value on a later main-loop pass.
                    totalGarbageSizeData.postValue(mGarbageCleanManager.totalSize)
                } else {
                    // No scanned size yet: show a random estimate based on total memory
                    totalGarbageSizeData.postValue(
                        (FileSizeFormatter.getTotalMemory() * (Random.nextInt(40) + 40) * 1024) / 100
                    )
                }
                // This gives 8..14, and the memory figure below falls in 40..59.
                val tempAppsPercent: Int = Random.nextInt(7) + 8
                val tempMemoryPercent: Int = Random.nextInt(20) + 40
                appsPercentData.postValue(tempAppsPercent)
                memoryPercentData.postValue(tempMemoryPercent)
            }
        }
    }

}
