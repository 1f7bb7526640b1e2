/*
 * Drives a power-saving screen through two LiveData values, a 0 to 100 progress and the item shown
 * as being handled. The items come from PowerSaveManager. One overload walks through all
 * optimizable items in a single animation and resets the manager when it ends or is cancelled. The
 * other overload removes one item and runs a shorter progress animation for it.
 */
package com.torsavio.library.function.power

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.click.AnimatorHelper
import app.power2.PowerItem2
import app.power2.PowerSaveManager
import java.util.Random

class PowerViewModel : ViewModel() {

    private val progressLiveData = MutableLiveData<Int>()
    private val clearingItem = MutableLiveData<PowerItem2>()
    private val mRandom = Random()

    fun doSavePower() {
        val items = PowerSaveManager.INSTANCE.getOptimizableItems()
        if (items.isEmpty()) {
            return
        }
        // The random factor is drawn once and scaled by the count, so three items take 2000 to
        // 4097 ms.
        val time = 2000 + items.size * mRandom.nextInt(800)
        // Each item owns an equal slice of the progress; with 3 items the step is 33, so 0 to 32
        // shows item 0, 33 to 65 shows item 1, and 66 to 98 shows item 2.
        val step = 100 / items.size
        clearingItem.value = items[0]
        AnimatorHelper.createAnimator(0, 100) {
            val v = it.animatedValue as Int
            progressLiveData.value = v
            // Show the item that belongs to the current progress range
            val index = v / step
            // Values past the last slice, such as 99 and 100 with 3 items, give an index out of
            // range and leave the last item shown.
            if (index < items.size && clearingItem.value != items[index]) {
                clearingItem.value = items[index]
            }
        }!!.apply {
            duration = time.toLong()
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    PowerSaveManager.INSTANCE.reset()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    PowerSaveManager.INSTANCE.reset()
                }
            })
        }.start()
    }

    fun getClearingItem(): LiveData<PowerItem2> = clearingItem

    fun getProgressLiveData(): LiveData<Int> = progressLiveData

    /**
     * The item is removed from the manager before the animation starts, and this animation runs
     * 1000 to 1499 ms with no end or cancel listener, so nothing is reset afterward.
     */
    fun doSavePower(itemBean: PowerItem2) {
        clearingItem.value = itemBean
        PowerSaveManager.INSTANCE.removeItem(itemBean)

        AnimatorHelper.createAnimator(0, 100) {
            val v = it.animatedValue as Int
            progressLiveData.value = v
        }!!.apply {
            duration = 1000L + mRandom.nextInt(500)
        }.start()
    }
}
