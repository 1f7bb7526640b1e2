/*
 * Empty default bodies let an object expression override just one callback, such as
 * onAnimationEnd, and still pass as an Animator.AnimatorListener.
 */
package app.click

import android.animation.Animator

/** Animator.AnimatorListener whose callbacks default to nothing, so callers override only one. */
interface AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
