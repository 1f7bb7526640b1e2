/*
 * Displays an integer as text and can count it from the previously recorded value to a new one.
 * setNumWithAnima animates the property name "numWithOutAnima", which ObjectAnimator resolves to
 * setNumWithOutAnima, so each frame sets the text and passes through saveRealValue; geLastRealNum
 * and getCurrentRealNum read the recorded pair back.
 */
package com.bellevo.cleanandroid.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

class AnimationNumberTextVIew : AppCompatTextView {
    private var currentRealNumber = 0
    private var lastRealNumber = 0
    var animationNum = 0
        private set

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Shifts the current value into the last slot before storing the new one: after 5 then 8, last
     * is 5 and current is 8.
     */
    private fun saveRealValue(realNumber: Int) {
        lastRealNumber = currentRealNumber
        currentRealNumber = realNumber
    }

    fun geLastRealNum(): Int {
        return lastRealNumber
    }

    fun getCurrentRealNum(): Int {
        return currentRealNumber
    }

    fun setNumWithAnima(num: Int, duration: Long = 1500) {
        // The guard compares with lastRealNumber, not currentRealNumber; an equal target returns
        // with no animation and no text change.
        if (lastRealNumber == num) {
            return
        }
        val objectAnimator =
        /**
         * Both the start value (lastRealNumber) and the end value are passed,
         * so the animator does not read the start value from the view itself.
         */
            ObjectAnimator.ofInt(this, "numWithOutAnima", lastRealNumber, num)
                .apply {
                    setDuration(duration)
                    interpolator = DecelerateInterpolator()
                    start()
                    saveRealValue(num)
                }
    }

    fun setNumWithOutAnima(num: Int) {
        saveRealValue(num)
        text = num.toString()
        invalidate()
    }
}
