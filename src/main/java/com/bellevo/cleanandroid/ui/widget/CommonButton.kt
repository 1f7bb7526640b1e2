/*
 * Builds a button whose background is a GradientDrawable, filled from styled attributes with a
 * solid color, a gradient or a default color, plus a corner radius and a gradient angle. A touch
 * down shrinks the view to 0.9 scale over 120 ms and blends the background from its normal to its
 * pressed colors, and a touch up or cancel reverses both. A color equal to 0 counts as unset, and
 * single colors take precedence over gradient lists only when set. The two touch animators are
 * built lazily and reused, then dropped along with the color evaluator on detach, and setEnabled
 * swaps between the normal and disabled colors.
 */
package com.bellevo.cleanandroid.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import com.bellevo.cleanandroid.R

class CommonButton @JvmOverloads constructor(
    cxt: Context, attrs: AttributeSet? = null,
    defStyle: Int = com.fileandroid.server.ctsward.R.attr.buttonStyle
) : AppCompatButton(cxt, attrs, defStyle) {

    /**
     * Installed as this view's background in initDrawableState; every later color, radius and
     * orientation change is applied to this drawable.
     */
    private var mBackgroundDrawable = GradientDrawable()
    /**
     * A value of 0 marks each of these single colors as unset, so an attribute value of fully
     * transparent black behaves as if it were absent.
     */
    private var mBgNormalSingleColor = 0
    private var mBgPressSingleColor = 0
    private var mBgDisableColor = 0
    private var mArgbEvaluator: ArgbEvaluator? = ArgbEvaluator()
    /**
     * Gradient stops collected from three attribute indices each, appended in the order the typed
     * array reports those indices.
     */
    private var mBgNormalColors = mutableListOf<Int>()
    private var mBgPressColors = mutableListOf<Int>()
    /**
     * Built on the first touch and reused for later touches; cleared on detach so that the next
     * touch builds fresh ones.
     */
    private var mTouchDownAnim: ValueAnimator? = null
    private var mTouchUpAnim: ValueAnimator? = null

    /**
     * The drawable must be installed as the background before initAttrs, which only updates its
     * properties.
     */
    init {
        initDrawableState()
        initAttrs(cxt, attrs)
    }

    companion object {
        private const val NORMAL_SCALE_SIZE = 1.0f
        private const val DOWN_SCALE_SIZE = 0.9f
        private const val DEFAULT_DURATION = 120L
        private const val GRADIENT_COLOR_MIN_SIZE = 2

    }

    private fun initDrawableState() {
        mBackgroundDrawable.run {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        background = mBackgroundDrawable
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonButton)
        try {
            // Defaults used when the attributes are absent: 270 degrees maps to TOP_BOTTOM, and
            // the radius falls back to the dp_24 dimension.
            var orientation = 270
            var radiusSize = resources.getDimension(com.fileandroid.server.ctsward.R.dimen.dp_24)
            // Cases are the attribute indices within R.styleable.CommonButton
            for (i in (0 until array.indexCount).asSequence().map { array.getIndex(it) }) {
                // Index 0 is the angle, 1 the disabled color, 2, 4 and 5 the normal gradient
                // stops, 3 the normal single color, 6, 8 and 9 the pressed gradient stops, 7 the
                // pressed single color and 10 the corner radius; other indices are ignored.
                when (i) {
                    0 -> {
                        orientation = array.getInteger(i, 0)
                    }
                    1 -> {
                        mBgDisableColor = array.getColor(i, Color.TRANSPARENT)
                    }
                    2 -> {
                        mBgNormalColors.add(array.getColor(i, Color.WHITE))
                    }
                    3 -> {
                        mBgNormalSingleColor = array.getColor(i, Color.TRANSPARENT)
                    }
                    4 -> {
                        mBgNormalColors.add(array.getColor(i, Color.WHITE))
                    }
                    5 -> {
                        mBgNormalColors.add(array.getColor(i, Color.WHITE))
                    }
                    6 -> {
                        mBgPressColors.add(array.getColor(i, Color.WHITE))
                    }
                    7 -> {
                        mBgPressSingleColor = array.getColor(i, Color.TRANSPARENT)
                    }
                    8 -> {
                        mBgPressColors.add(array.getColor(i, Color.WHITE))
                    }
                    9 -> {
                        mBgPressColors.add(array.getColor(i, Color.WHITE))
                    }
                    10 -> {
                        radiusSize = array.getDimension(i, radiusSize)
                    }
                }
            }
            mBackgroundDrawable.orientation = getOrientation(orientation)
            mBackgroundDrawable.cornerRadius = radiusSize
            // A set single color wins; otherwise two or more stops make a gradient, one stop gives
            // a solid fill, and no stops fall back to the color_2C5CFF resource. For example,
            // stops from indices 2 and 5 alone give a two-color gradient.
            if (mBgNormalSingleColor == 0) {
                if (mBgNormalColors.size >= GRADIENT_COLOR_MIN_SIZE) {
                    mBackgroundDrawable.colors = mBgNormalColors.toIntArray()
                } else if (mBgNormalColors.size == 1) {
                    mBackgroundDrawable.setColor(mBgNormalColors[0])
                } else {
                    mBackgroundDrawable.setColor(
                        resources.getColor(
                            com.fileandroid.server.ctsward.R.color.color_2C5CFF
                        )
                    )
                }
            } else {
                mBackgroundDrawable.setColor(mBgNormalSingleColor)
            }

        } finally {
            // Recycled in finally so that the typed array is returned even if reading an attribute
            // throws.
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sets the drawable bounds to the view's current width and height after each measure pass.
        mBackgroundDrawable.setBounds(0, 0, width, height)
    }


    /**
     * Maps an angle in degrees to a gradient direction in 45-degree steps, counterclockwise from
     * LEFT_RIGHT at 0. For example, 90 gives BOTTOM_TOP, and any other value, such as 30, falls
     * back to LEFT_RIGHT.
     */
    private fun getOrientation(orientation: Int): GradientDrawable.Orientation {
        return when (orientation) {
            0 -> {
                GradientDrawable.Orientation.LEFT_RIGHT
            }
            45 -> {
                GradientDrawable.Orientation.BL_TR
            }
            90 -> {
                GradientDrawable.Orientation.BOTTOM_TOP
            }
            135 -> {
                GradientDrawable.Orientation.BR_TL
            }
            180 -> {
                GradientDrawable.Orientation.RIGHT_LEFT
            }
            225 -> {
                GradientDrawable.Orientation.TR_BL
            }
            270 -> {
                GradientDrawable.Orientation.TOP_BOTTOM
            }
            315 -> {
                GradientDrawable.Orientation.TL_BR
            }
            else -> {
                GradientDrawable.Orientation.LEFT_RIGHT
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Masking drops the pointer index bits before the comparison; other actions start no
            // animation.
            when (it.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTouchUpAnim()
                MotionEvent.ACTION_DOWN -> onTouchDownAnim()
                else -> {
                }
            }
        }
        // The result always comes from super, so click and press handling stay with the base
        // button.
        return super.onTouchEvent(event)
    }

    /**
     * Blends the background for one animation frame: with toPress false it moves from the normal
     * colors toward the pressed ones, and with true it moves from pressed back to normal. Single
     * colors are used only when both are nonzero; otherwise gradient stops are blended pairwise.
     * Nothing is drawn while the evaluator is null after detach. Example: normal stops A, B and
     * pressed stops C, D at fraction 0.5 give the midpoint of A and C, then the midpoint of B and
     * D.
     */
    private fun doChangeBgColorAction(fraction: Float, toPress: Boolean) {
        if (mArgbEvaluator != null && mBgPressSingleColor != 0 && mBgNormalSingleColor != 0) {
            val toReturn = if (toPress) {
                mArgbEvaluator?.evaluate(
                    fraction,
                    mBgPressSingleColor,
                    mBgNormalSingleColor
                ) as Int
            } else {
                mArgbEvaluator?.evaluate(
                    fraction,
                    mBgNormalSingleColor,
                    mBgPressSingleColor
                ) as Int
            }
            mBackgroundDrawable.setColor(toReturn)
            invalidate()
        } else if (mArgbEvaluator != null && mBgNormalColors.isNotEmpty() && mBgPressColors.isNotEmpty()) {
            // Only the shorter list's length is blended: 3 normal stops and 2 pressed stops give a
            // two-stop gradient, dropping the third normal stop. Fewer than two pairs leave the
            // background untouched.
            val colorSize = Math.min(mBgNormalColors.size, mBgPressColors.size)
            if (colorSize < GRADIENT_COLOR_MIN_SIZE) return
            val colorsArray = mutableListOf<Int>()
            for (i in 0 until colorSize) {
                val color = if (toPress) {
                    mArgbEvaluator?.evaluate(
                        fraction,
                        mBgPressColors[i],
                        mBgNormalColors[i]
                    ) as Int
                } else {
                    mArgbEvaluator?.evaluate(
                        fraction,
                        mBgNormalColors[i],
                        mBgPressColors[i]
                    ) as Int
                }
                colorsArray.add(color)
            }
            mBackgroundDrawable.colors = colorsArray.toIntArray()
            invalidate()
        }
    }

    private fun onTouchDownAnim() {
        // Disabled views get no press animation or color change.
        if (!isEnabled) return
        if (null == mTouchDownAnim) {
            val scaleAnim = ObjectAnimator.ofFloat(0f, 1f)
            mTouchDownAnim = scaleAnim.apply {
                duration = DEFAULT_DURATION
                addUpdateListener { animation ->
                    val fraction = animation.animatedValue as Float
                    // Scale falls linearly with the fraction: 1.0 at 0, 0.95 at 0.5 and 0.9 at 1.
                    val scale = NORMAL_SCALE_SIZE - fraction * (NORMAL_SCALE_SIZE - DOWN_SCALE_SIZE)
                    scaleX = scale
                    scaleY = scale
                    doChangeBgColorAction(fraction, false)
                }
            }
        }
        mTouchDownAnim?.start()
    }

    private fun onTouchUpAnim() {
        if (!isEnabled) return
        if (null == mTouchUpAnim) {
            val scaleAnim = ObjectAnimator.ofFloat(0f, 1f)
            mTouchUpAnim = scaleAnim.apply {
                duration = DEFAULT_DURATION
                addUpdateListener { animation ->
                    val fraction = animation.animatedValue as Float
                    // Mirrors the down animation, growing from 0.9 back to 1.0, for example 0.95
                    // at fraction 0.5.
                    val scale = DOWN_SCALE_SIZE + fraction * (NORMAL_SCALE_SIZE - DOWN_SCALE_SIZE)
                    scaleX = scale
                    scaleY = scale
                    doChangeBgColorAction(fraction, true)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The color frames above overwrite the background whatever the enabled
                        // state, so if the view was disabled during the animation, the disabled
                        // color is put back at the end.
                        if (!this@CommonButton.isEnabled && mBgDisableColor != 0) {
                            setBgColor(mBgDisableColor)
                        }
                    }
                })
            }
        }

        mTouchUpAnim?.start()
    }

    /**
     * Listeners and animators are dropped when the view is detached. Touch animations are created
     * again later, and the evaluator is created again when the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mArgbEvaluator == null) {
            mArgbEvaluator = ArgbEvaluator()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the update listeners means a running animator no longer scales or recolors this
        // view. The references are then nulled so that the next touch rebuilds both animators.
        mTouchUpAnim?.removeAllUpdateListeners()
        mTouchDownAnim?.removeAllUpdateListeners()
        mTouchUpAnim = null
        mTouchDownAnim = null
        mArgbEvaluator = null
    }

    /**
     * Replaces any gradient with a solid fill; the stored normal and pressed colors are unchanged,
     * so the next touch animation can overwrite this color.
     */
    fun setBgColor(@ColorInt color: Int) {
        mBackgroundDrawable.setColor(color)
        invalidate()
    }

    /**
     * Sets the stops directly without updating the lists that the touch animation and setEnabled
     * read.
     */
    fun setBgColors(@ColorInt colors: IntArray) {
        mBackgroundDrawable.colors = colors
        invalidate()
    }

    fun setBgOrientation(orientation: GradientDrawable.Orientation) {
        mBackgroundDrawable.orientation = orientation
        invalidate()
    }

    fun setRadiusSize(radiusSize: Float) {
        mBackgroundDrawable.cornerRadius = radiusSize
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling restores the single normal color, or the normal gradient stops when no single
        // color is set. Disabling applies the disabled color only when one was set; otherwise the
        // background stays as it is.
        if (enabled) {
            if (mBgNormalSingleColor != 0) {
                setBgColor(mBgNormalSingleColor)
            } else if (mBgNormalColors.isNotEmpty()) {
                mBackgroundDrawable.colors = mBgNormalColors.toIntArray()
            }

        } else {
            if (mBgDisableColor != 0) {
                setBgColor(mBgDisableColor)
            }
        }
    }

}
