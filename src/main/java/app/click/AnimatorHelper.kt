/*
 * Wraps ValueAnimator construction so callers pass only a range and an update lambda. animateInt
 * and animateFloat both go through start, which applies the duration and optional listener before
 * starting.
 */
package app.click

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Builds value animators with an update callback. The create* ones are returned unstarted, for the
 * caller to set a duration and start; the animate* ones with a duration start at once.
 */
object AnimatorHelper {

    /**
     * The update lambda receives the animator itself, so it reads animatedValue to get the current
     * Int.
     */
    fun createAnimator(from: Int, to: Int, update: (ValueAnimator) -> Unit): ValueAnimator? =
        ValueAnimator.ofInt(from, to).apply { addUpdateListener { update(it) } }

    fun createFloatAnimator(from: Float, to: Float, update: (ValueAnimator) -> Unit): ValueAnimator? =
        ValueAnimator.ofFloat(from, to).apply { addUpdateListener { update(it) } }

    /**
     * The !! holds because createAnimator returns the result of apply on ValueAnimator.ofInt,
     * which is an animator.
     */
    fun animateInt(from: Int, to: Int, duration: Long, update: (ValueAnimator) -> Unit, listener: Animator.AnimatorListener?): ValueAnimator =
        start(createAnimator(from, to, update)!!, duration, listener)

    fun animateFloat(from: Float, to: Float, duration: Long, update: (ValueAnimator) -> Unit, listener: Animator.AnimatorListener?): ValueAnimator =
        start(createFloatAnimator(from, to, update)!!, duration, listener)

    private fun start(animator: ValueAnimator, duration: Long, listener: Animator.AnimatorListener?): ValueAnimator {
        animator.duration = duration
        // The listener is added before start so that it also receives onAnimationStart.
        if (listener != null) animator.addListener(listener)
        animator.start()
        return animator
    }
}
