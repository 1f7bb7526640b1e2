/*
 * One lazily created instance holds a single LiveData of any type, so the screen that sets its
 * value and the screen that observes it both reach the same holder through instance().
 */
package filedata

import androidx.lifecycle.MutableLiveData

/** Hands the list a file screen shows to its preview screen. */
class FileRepository {
    private val videos = MutableLiveData<Any>()

    fun videos(): MutableLiveData<Any> = videos

    companion object {
        private val repository by lazy { FileRepository() }

        @JvmStatic
        fun instance(): FileRepository = repository
    }
}
