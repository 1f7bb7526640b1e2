/*
 * Plays a custom expand animation when the transition's end view is a FloatingNewsCollapseView,
 * drawing bitmap snapshots in an overlay instead of animating the live views. captureValues
 * records each view's size, parent and on-screen position under the PROPNAME keys, and
 * createAnimator reads those back for both scenes. The start snapshot is clipped from the bottom
 * up while it moves along the pathMotion path; then the end snapshot fades out as the real view
 * fades in. The real view stays hidden for the whole run, and both snapshots are removed from the
 * overlay when the set ends.
 */
package androidx.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.util.Property
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import bitmap.BitmapUtils
import com.fileandroid.server.ctsward.R
import com.bellevo.cleanandroid.function.outside.FloatingNewsCollapseView
import kotlin.math.roundToInt

class NewsExpansionTransition : Transition() {

    /**
     * Write-only position property: set moves the drawable's top-left to the rounded point but
     * keeps its current width and height, so the size set before animating is preserved; get
     * always returns null.
     */
    private val POSITION_PROPERTY = object : Property<Drawable, PointF>(PointF::class.java, "position") {

        override fun set(drawable: Drawable, topLeft: PointF) {
            val left = topLeft.x.roundToInt()
            val top = topLeft.y.roundToInt()
            drawable.setBounds(left, top, (left + drawable.bounds.width()), (top + drawable.bounds.height()))
        }

        override fun get(drawable: Drawable): PointF? {
            return null
        }
    }

    /**
     * Reused buffer for getLocationOnScreen, shared by every capture on this instance.
     */
    private val mTempLocation = IntArray(2)

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun createAnimator(
            sceneRoot: ViewGroup, startValues: TransitionValues?,
            endValues: TransitionValues?
    ): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }
        // A missing parent also means captureValues skipped the view as unlaid and zero-sized, so
        // the casts below only run when all four keys were stored in the same call.
        val startParent = startValues.values[PROPNAME_PARENT] as ViewGroup?
        val endParent = endValues.values[PROPNAME_PARENT] as ViewGroup?
        if (startParent == null || endParent == null) {
            return null
        }

        val view = endValues.view
        if (view !is FloatingNewsCollapseView) {
            return null
        }

        val startX = startValues.values[PROPNAME_WINDOW_X] as Int
        val startY = startValues.values[PROPNAME_WINDOW_Y] as Int
        val endX = endValues.values[PROPNAME_WINDOW_X] as Int
        val endY = endValues.values[PROPNAME_WINDOW_Y] as Int

        val startBounds = startValues.values[PROPNAME_BOUNDS] as Rect
        val endBounds = endValues.values[PROPNAME_BOUNDS] as Rect

        //截取起始布局和结束背景图
        val startBitmap = BitmapUtils.captureBitmap(startParent.findViewById<View>(R.id.root_layout))
        // Both bitmaps are taken from child views with fixed ids, so each scene's parent must
        // contain those ids.
        val endNewsBitmap = BitmapUtils.captureBitmap(endParent.findViewById<View>(R.id.iv_news_background))

        // ClipDrawable with TOP gravity and VERTICAL orientation keeps the top part visible: level
        // 10000 shows all of it, and 0 shows none.
        val mStartSnapshotDrawable = ClipDrawable((BitmapDrawable(startBitmap)), Gravity.TOP, ClipDrawable.VERTICAL)
        val mEndSnapshotDrawable = BitmapDrawable(endNewsBitmap)

        // Left and top come from the on-screen location and the size from the captured bounds, so
        // each snapshot covers its view's screen rectangle.
        mStartSnapshotDrawable.setBounds(startX, startY, (startX + startBounds.width()), (startY + startBounds.height()))
        mEndSnapshotDrawable.setBounds(endX, endY, (endX + endBounds.width()), (endY + endBounds.height()))

        //无父控件则返回空动画
        if (sceneRoot.parent == null) {
            return null
        }

        //无爷爷控件则返回空动画
        if (sceneRoot.parent.parent == null) {
            return null
        }
        // Snapshots go into the overlay of the scene root's grandparent.
        val viewGroup = sceneRoot.parent.parent as ViewGroup
        ViewUtils.getOverlay(viewGroup).add(mStartSnapshotDrawable)
        ViewUtils.getOverlay(viewGroup).add(mEndSnapshotDrawable)
        viewGroup.invalidate()

        mStartSnapshotDrawable.level = MAX_LEVEL_VALUE

        val expandSet = AnimatorSet()
        val translateSet = AnimatorSet()
        var minLevel = 0
        // Only when the end top lies strictly inside the start snapshot's vertical span does the
        // end snapshot wait. It stays hidden until the clip shrinks to the end height. For
        // example, a start height of 1000, an end height of 300 and endY inside that span give
        // minLevel 3000. The level falls to 3000 once the fraction reaches 0.7, and then the end
        // snapshot is shown. Otherwise minLevel stays 0 and the end snapshot is visible from the
        // start.
        if (endY in (startY + 1)..(startY + startBounds.height() - 1)) {
            minLevel = endBounds.height() * MAX_LEVEL_VALUE / startBounds.height()
            mEndSnapshotDrawable.alpha = 0
        }
        // The 0..1 values are not read; only the animated fraction drives the clip level, from
        // 10000 down to 0.
        val heightAnimator = ObjectAnimator.ofFloat(0f, MAX_ALPHA)
        heightAnimator.duration = SHOW_DURATION
        heightAnimator.interpolator = AccelerateDecelerateInterpolator()
        heightAnimator.addUpdateListener { animation ->
            val level = MAX_LEVEL_VALUE - (animation.getAnimatedFraction() * MAX_LEVEL_VALUE).toInt()
            if (minLevel > 0 && level <= minLevel) {
                //裁剪到结束高度后显示结束截图
                mEndSnapshotDrawable.alpha = 255
            }
            mStartSnapshotDrawable.level = level
        }
        val path = pathMotion.getPath(startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat())
        val translateAnimator = ObjectAnimatorUtils.ofPointF(mStartSnapshotDrawable, POSITION_PROPERTY, path)
        translateAnimator.duration = SHOW_DURATION
        translateAnimator.interpolator = AccelerateDecelerateInterpolator()
        // The real view is hidden while the snapshots play, and its alpha is restored before the
        // overlay drawables are removed.
        expandSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.setAlpha(1f)
                val startOverlay = mStartSnapshotDrawable
                ViewUtils.getOverlay(viewGroup).remove(startOverlay)
                val endOverlay = mEndSnapshotDrawable
                ViewUtils.getOverlay(viewGroup).remove(endOverlay)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view.setAlpha(0f)
            }
        })
        // Clip and move run together for 300 ms, then the 200 ms cross-fade follows, adding up to
        // the 500 ms returned by getDuration.
        translateSet.playTogether(heightAnimator, translateAnimator)

        val alphaAnimator = ObjectAnimator.ofFloat(0f, MAX_ALPHA)
        alphaAnimator.duration = ALPHA_DURATION
        alphaAnimator.interpolator = DecelerateInterpolator()
        alphaAnimator.addUpdateListener { animation ->
            val value = animation.getAnimatedFraction()
            // The end snapshot and the real view cross-fade: at a fraction of 0.25, the snapshot
            // alpha is 191 and the view alpha is 0.25.
            mEndSnapshotDrawable.alpha = ((1f - value) * 255).toInt()
            view.setAlpha(value)
        }
        expandSet.playSequentially(translateSet, alphaAnimator)
        return expandSet
    }

    private fun captureValues(values: TransitionValues) {
        val view = values.view
        // Views that are neither laid out nor sized get no values, which makes createAnimator
        // return null for them.
        if (!ViewCompat.isLaidOut(view) && view.width == 0 && view.height == 0) {
            return
        }
        // The bounds are relative to the parent; only their width and height are used later.
        values.values[PROPNAME_BOUNDS] = Rect(
                view.left, view.top, view.right, view.bottom
        )
        values.values[PROPNAME_PARENT] = values.view.parent
        values.view.getLocationOnScreen(mTempLocation)
        values.values[PROPNAME_WINDOW_X] = mTempLocation[0]
        values.values[PROPNAME_WINDOW_Y] = mTempLocation[1]
    }

    override fun getDuration() = 500L

    companion object {

        private const val MAX_LEVEL_VALUE = 10000
        private const val MAX_ALPHA = 1F

        private const val PROPNAME_BOUNDS = "news:changeBounds:bounds"
        private const val PROPNAME_PARENT = "android:changeBounds:parent"
        private const val PROPNAME_WINDOW_X = "android:changeBounds:windowX"
        private const val PROPNAME_WINDOW_Y = "android:changeBounds:windowY"

        private const val SHOW_DURATION = 300L
        private const val ALPHA_DURATION = SHOW_DURATION - 100
    }
}
