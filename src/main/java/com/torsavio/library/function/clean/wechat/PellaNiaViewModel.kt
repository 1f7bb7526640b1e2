/*
 * Holds the WeChat clean page's state as LiveData and fronts PellaNiaManager. loadWxFiles scans,
 * builds one CleanItem per listed type with its size, and publishes the list, the total and the
 * selected size. changeItemSelectState flips an item and tells the manager, so cleanAllSelected
 * acts on the same choice.
 */
package com.torsavio.library.function.clean.wechat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.click.ResultCallback
import app.files.PellaNiaManager
import app.model.CleanItem
import app.scan.ScanListener

/**
 * Scans WeChat's files through PellaNiaManager and shows them as one row per counted type, with
 * the size of the checked rows.
 */
class PellaNiaViewModel : ViewModel() {
    val itemListLiveData = MutableLiveData<List<CleanItem>>()
    val scanningFile = MutableLiveData<String>()
    val selectedSize = MutableLiveData<Long>()
    val totalSize = MutableLiveData<Long>()

    /**
     * Fetched on each access rather than held.
     */
    private val manager get() = PellaNiaManager.getInstance()

    /** Cleaning is offered once the last clean is old enough. */
    fun isCleanEnable(): Boolean = manager.isCleanDue()

    fun loadWxFiles() {
        manager.scanAllWxFiles(object : ResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                val items = SHOWN_TYPES.map { (type, name) ->
                    CleanItem(type, name, manager.getSizeOfType(type), true)
                }
                // setValue must run on the main thread, while onItem uses postValue, which works
                // from any thread.
                itemListLiveData.value = items
                totalSize.value = manager.totalSize
                // Called after the list is set, because it sums that list.
                refreshSelectedSize()
            }
        }, object : ScanListener {
            override fun onProgress(type: Int, size: Long) {}

            override fun onItem(path: String) {
                scanningFile.postValue(path)
            }

            override fun onFileDeleted(path: String) {}
        })
    }

    fun changeItemSelectState(item: CleanItem) {
        item.isChecked = !item.isChecked
        // Keeps the manager's selection in step with the row, so a clean removes the ticked types.
        manager.setTypeSelected(item.type, item.isChecked)
        refreshSelectedSize()
    }

    fun cleanAllSelected(callback: ResultCallback<Boolean>) {
        manager.cleanAllSelected(null, callback)
    }

    fun updateCleanTimeWithNoGarbage() {
        manager.saveCleanTime()
    }

    private fun refreshSelectedSize() {
        // Sums the checked rows: sizes 100 and 50 checked with 30 unchecked give 150. A missing
        // list gives 0.
        selectedSize.value = itemListLiveData.value.orEmpty().filter { it.isChecked }.sumOf { it.size }
    }

    companion object {
        /** The types the page lists, each with its row name. */
        private val SHOWN_TYPES = listOf(
            257 to "缓存文件",
            258 to "垃圾文件",
            259 to "朋友圈缓存",
            263 to "聊天图片"
        )
    }
}
