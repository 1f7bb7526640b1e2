/*
 * Exposes video-cleaning data to the UI. Loading and cleaning run on the executor from
 * AppBootstrap, and their results reach a LiveData on the main thread. The remaining methods pass
 * position-based queries straight to the VideoCleanManager singleton, so they run on the caller's
 * thread.
 */
package com.torsavio.library.function.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bootstrap.AppBootstrap
import app.click.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videoclean.DeleteSizeListener
import videoclean.VideoCleanBean
import videoclean.VideoCleanManager
import videoclean.VideoEntry
import java.util.ArrayList

public class VideoCleanViewModel : ViewModel() {

    /**
     * Only this class writes the bean, and it calls setValue only inside Dispatchers.Main blocks,
     * because LiveData.setValue must run on the main thread.
     */
    private val mutableVideoLiveData: MutableLiveData<VideoCleanBean> = MutableLiveData()

    val videoLiveData: LiveData<VideoCleanBean> get() = mutableVideoLiveData

    /**
     * The result arrives later through videoLiveData, not as a return value; GlobalScope ties the
     * work to no lifecycle, so it keeps running after the ViewModel is cleared.
     */
    fun startLoadVideoInfo(type: Int) {
        GlobalScope.launch(AppBootstrap.getExecutor()) {
            val videoCleanBean = VideoCleanManager.getInstance().getVideoCleanBean(type)
            withContext(Dispatchers.Main) {
                mutableVideoLiveData.setValue(videoCleanBean)
            }
        }
    }

    /**
     * callback.onResult gets the count returned by cleanVideo, but only after the reloaded bean
     * has been set, so observers already hold the new state when the callback runs.
     */
    fun cleanSelectedVideo(type: Int, callback: ResultCallback<Int>,
                           deleteSizeListener: DeleteSizeListener? = null) {
        GlobalScope.launch(AppBootstrap.getExecutor()) {
            val deleteCount = VideoCleanManager.getInstance().cleanVideo(type, deleteSizeListener)
            // The bean is reloaded after deletion so observers see the state after cleaning; the
            // reload walks the folders, so it stays on the app executor.
            val bean = VideoCleanManager.getInstance().getVideoCleanBean(type)
            withContext(Dispatchers.Main) {
                mutableVideoLiveData.setValue(bean)
                callback.onResult(deleteCount)
            }
        }
    }

    /**
     * Reads manager state directly, reflecting whatever the last load or clean left there.
     */
    fun getVideoEntryList(): ArrayList<VideoEntry>  {
        return VideoCleanManager.getInstance().getVideoEntryList()
    }

    fun getSelectedSize(position: Int): Long {
        return VideoCleanManager.getInstance().getSelectedSize(position)
    }

    fun updateWithNoGarbage(position: Int) {
        VideoCleanManager.getInstance().updateWithNoGarbage(position)
    }

    fun checkCleanEnable(position: Int): Boolean {
        return VideoCleanManager.getInstance().checkCleanEnable(position)
    }

    fun isVideoCleanEnable(position: Int): Boolean {
        return VideoCleanManager.getInstance().isVideoCleanEnable(position)
    }
}
