package filedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import filemodel.FileItem

/**
 * The file manager's cache of what it last listed; the junk scan reads its folders.
 */
class FileDataProvider {
    private val folders = MutableLiveData<List<FileItem>>()

    fun getFolders(): LiveData<List<FileItem>> = folders

    companion object {
        private val provider by lazy { FileDataProvider() }

        fun getInstance(): FileDataProvider = provider
    }
}
