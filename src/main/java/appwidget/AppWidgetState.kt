/*
 * One shared MutableLiveData: getData returns the same instance every time, so every widget
 * observes whatever callers post into it.
 */
package appwidget

import androidx.lifecycle.MutableLiveData

/** The function the user finished last ("acc", "garbage", "virus"), for the widgets to reflect. */
object AppWidgetState {
    private val data = MutableLiveData<String>()

    @JvmStatic
    fun getData(): MutableLiveData<String> = data
}
