/*
 * A button whose background is one GradientDrawable, built from XML attributes as a single color
 * or a two- or three-stop gradient, with a corner radius and an angle. Touch down and touch up
 * each run a 120 ms animation that scales the view between 1.0 and 0.9. The same animation blends
 * the background between its normal and pressed colors. The blend uses the single colors when both
 * are non-transparent, and otherwise the stop lists, cut to the shorter one. The animators and
 * evaluator are released on detach, and the evaluator is recreated on attach.
 */
package com.jalritec.ui.widget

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
import com.jalritec.ui.R
import kotlin.math.min

/**
 * defStyle defaults to the theme's button style, so XML inflation still picks up standard button
 * styling.
 */
class CommonButton @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = R.attr.buttonStyle
) : AppCompatButton(cxt, attributeSet, defStyle) {

    /**
     * Shared by initAttrs, both touch animations and the public setters; installed as the
     * background in initDrawableState.
     */
    private var mBackgroundDrawable = GradientDrawable()

    /**
     * Transparent stands for "unset", so an attribute explicitly set to transparent behaves as if
     * absent and falls through to the stop lists or the default color.
     */
    private var mBgNormalSingleColor = Color.TRANSPARENT //背景颜色默认值
    private var mBgPressSingleColor = Color.TRANSPARENT
    /**
     * Each start, center or end attribute appends one entry in the order the typed array returns
     * them, so a list holds 0 to 3 colors.
     */
    private var mBgNormalColors = mutableListOf<Int>()
    private var mBgPressColors = mutableListOf<Int>()

    private var mTouchDownAnim: ValueAnimator? = null
    private var mTouchUpAnim: ValueAnimator? = null
    /**
     * Nullable so that detaching can drop it; while it is null, doChangeBgColorAction does
     * nothing.
     */
    private var mArgbEvaluator: ArgbEvaluator? = ArgbEvaluator()

    /**
     * initDrawableState must run first so the drawable is the background before initAttrs sets its
     * orientation, radius and colors.
     */
    init {
        initDrawableState()
        initAttrs(cxt, attributeSet)
    }

    /**
     * fraction runs 0 to 1; a press blends normal toward pressed, a release blends pressed toward
     * normal. With fraction 0.5 the color is halfway between the two.
     */
    private fun doChangeBgColorAction(fraction: Float, isUp: Boolean) {
        mArgbEvaluator?.let {
            if (mBgPressSingleColor != Color.TRANSPARENT && mBgNormalSingleColor != Color.TRANSPARENT) {
                val newColor: Int = if (isUp) {
                    it.evaluate(fraction, mBgPressSingleColor, mBgNormalSingleColor) as Int
                } else {
                    it.evaluate(fraction, mBgNormalSingleColor, mBgPressSingleColor) as Int
                }
                mBackgroundDrawable.setColor(newColor)
                invalidate()
            } else if (mBgNormalColors.isNotEmpty() && mBgPressColors.isNotEmpty()) {
                // For example, three normal stops and two pressed stops give a two-stop gradient
                // during the animation, so the center stop is dropped.
                val size = min(mBgNormalColors.size, mBgPressColors.size)
                // Single-stop lists are never animated, so such a button only scales.
                if (size < GRADIENT_COLOR_MIN_SIZE) return
                val newColors = mutableListOf<Int>()
                for (i in 0 until size) {
                    val newColor: Int = if (isUp) {
                        it.evaluate(fraction, mBgPressColors[i], mBgNormalColors[i]) as Int
                    } else {
                        it.evaluate(fraction, mBgNormalColors[i], mBgPressColors[i]) as Int
                    }
                    newColors.add(newColor)
                }

                mBackgroundDrawable.colors = newColors.toIntArray()
                invalidate()
            }
        }
    }

    /**
     * Only multiples of 45 from 0 to 315 map to a direction; any other value, including 360, falls
     * back to LEFT_RIGHT.
     */
    private fun getOrientation(orientationAngel: Int): GradientDrawable.Orientation {
        return when (orientationAngel) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CommonButton)
        try {
            var radius_size = resources.getDimension(R.dimen.dp_24)
            // 270 maps to TOP_BOTTOM, the same orientation initDrawableState sets; the 0 default
            // below applies only if the attribute cannot be read as an integer.
            var bgColorAngle = 270
            val indexCount = ta.indexCount
            if (indexCount > 0) {
                // Walks only the attributes actually present, so defaults stay in place for
                // anything not set.
                val indices = (0 until indexCount).asSequence().map {
                    ta.getIndex(it)
                }
                for (index in indices) {
                    when (index) {
                        R.styleable.CommonButton_radius_size -> {
                            radius_size = ta.getDimension(index, radius_size)
                        }

                        R.styleable.CommonButton_bg_normal_color -> {
                            mBgNormalSingleColor = ta.getColor(index, Color.TRANSPARENT)
                        }

                        R.styleable.CommonButton_bg_press_color -> {
                            mBgPressSingleColor = ta.getColor(index, Color.TRANSPARENT)
                        }

                        R.styleable.CommonButton_bg_normal_start_color -> {
                            // Setting only start and end gives a two-stop gradient.
                            mBgNormalColors.add(ta.getColor(index, Color.WHITE))
                        }

                        R.styleable.CommonButton_bg_normal_center_color -> {
                            mBgNormalColors.add(ta.getColor(index, Color.WHITE))
                        }

                        R.styleable.CommonButton_bg_normal_end_color -> {
                            mBgNormalColors.add(ta.getColor(index, Color.WHITE))
                        }

                        R.styleable.CommonButton_bg_press_start_color -> {
                            mBgPressColors.add(ta.getColor(index, Color.WHITE))
                        }

                        R.styleable.CommonButton_bg_press_center_color -> {
                            mBgPressColors.add(ta.getColor(index, Color.WHITE))
                        }

                        R.styleable.CommonButton_bg_press_end_color -> {
                            mBgPressColors.add(ta.getColor(index, Color.WHITE))
                        }

                        R.styleable.CommonButton_bg_color_angle -> {
                            bgColorAngle = ta.getInteger(index, 0)
                        }
                    }
                }
            }

            // 设置圆角背景
            mBackgroundDrawable.orientation = getOrientation(bgColorAngle)
            mBackgroundDrawable.cornerRadius = radius_size
            // Priority is the single normal color, then a gradient of two or more stops, then one
            // stop drawn solid, and finally the fallback color resource.
            if (mBgNormalSingleColor != Color.TRANSPARENT) {
                mBackgroundDrawable.setColor(mBgNormalSingleColor)
            } else {
                if (mBgNormalColors.size >= GRADIENT_COLOR_MIN_SIZE) {
                    mBackgroundDrawable.colors = mBgNormalColors.toIntArray()
                } else if (mBgNormalColors.size == 1) {
                    mBackgroundDrawable.setColor(mBgNormalColors[0])
                } else {
                    mBackgroundDrawable.setColor(resources.getColor(R.color.color_FF2E5BFF))
                }
            }
        } finally {
            // Recycled in finally so the typed array is released even if reading an attribute
            // throws.
            ta.recycle()
        }
    }

    private fun initDrawableState() {
        mBackgroundDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        mBackgroundDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        this.background = mBackgroundDrawable
    }

    private fun onTouchDownAnim() {
        // Built on the first press and reused afterwards; after a detach nulls it, the next press
        // builds a new one.
        if (mTouchDownAnim == null) {
            mTouchDownAnim = ObjectAnimator.ofFloat(0f, 1f).apply {
                duration = DEFAULT_DURATION
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    // Progress 0 gives 1.0, 0.5 gives 0.95 and 1 gives 0.9.
                    val scale = NORMAL_SCALE_SIZE - (NORMAL_SCALE_SIZE - DOWN_SCALE_SIZE) * progress
                    scaleX = scale
                    scaleY = scale
                    doChangeBgColorAction(progress, false)
                }
            }
        }
        mTouchDownAnim?.start()
    }

    private fun onTouchUpAnim() {
        if (mTouchUpAnim == null) {
            mTouchUpAnim = ObjectAnimator.ofFloat(0f, 1f).apply {
                duration = DEFAULT_DURATION
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    // The mirror of the press animation: 0.9 at progress 0 back to 1.0 at progress
                    // 1.
                    val scale = DOWN_SCALE_SIZE + (NORMAL_SCALE_SIZE - DOWN_SCALE_SIZE) * progress
                    scaleX = scale
                    scaleY = scale
                    doChangeBgColorAction(progress, true)
                }
            }
        }
        mTouchUpAnim?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listeners stops callbacks that would touch this view and its drawable after
        // detach.
        mTouchUpAnim?.removeAllUpdateListeners()
        mTouchDownAnim?.removeAllUpdateListeners()
        mTouchUpAnim = null
        mTouchDownAnim = null
        mArgbEvaluator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mArgbEvaluator == null) mArgbEvaluator = ArgbEvaluator()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the drawable bounds at the view's current width and height.
        mBackgroundDrawable.setBounds(0, 0, width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Masking drops the pointer-index bits. Cancel is treated like up, so an aborted
            // gesture still restores the scale and color.
            when (it.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> onTouchDownAnim()
                MotionEvent.ACTION_UP -> onTouchUpAnim()
                MotionEvent.ACTION_CANCEL -> onTouchUpAnim()
            }
        }
        // Passing the event on keeps the normal click and press handling.
        return super.onTouchEvent(event)
    }

    /**
     * 设置单一背景颜色
     */
    fun setBgColor(@ColorInt color: Int) {
        // None of these setters updates the stored normal or pressed colors, so the next touch
        // animation recolors from the XML values again.
        mBackgroundDrawable.setColor(color)
        invalidate()
    }

    fun setBgColors(@ColorInt colors: IntArray) {
        // Assigning colors turns the drawable into a gradient using the current orientation.
        mBackgroundDrawable.colors = colors
        invalidate()
    }

    fun setBgOrientation(orientation: GradientDrawable.Orientation) {
        mBackgroundDrawable.orientation = orientation
        invalidate()
    }

    fun setRadiusSize(radius: Float) {
        mBackgroundDrawable.cornerRadius = radius
        invalidate()
    }

    companion object {
        private const val DEFAULT_DURATION = 120L
        private const val DOWN_SCALE_SIZE = 0.9F
        private const val NORMAL_SCALE_SIZE = 1.0F
        /**
         * Fewer than two stops is not treated as a gradient, both when building the initial
         * background and when animating.
         */
        private const val GRADIENT_COLOR_MIN_SIZE = 2

    }
}
