/*
 * A text view whose background is one GradientDrawable it owns, filled from styled attributes with
 * a solid color or a linear gradient and given rounded corners. The constructor first installs the
 * drawable as the background, then reads attributes into normal, pressed and disabled color
 * fields. Touch DOWN and UP/CANCEL start short animators that scale the view and, on every frame,
 * blend the drawable's colors between the normal and pressed sets. The animators and the color
 * evaluator are built lazily and dropped on detach, while setEnabled and the public setters write
 * straight to the same drawable.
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
import androidx.appcompat.widget.AppCompatTextView
import com.fileandroid.server.ctsward.R
import com.bellevo.cleanandroid.R.styleable

class CommonTextView : AppCompatTextView {

    companion object {
        /**
         * Pressed scale versus resting scale; the animators move linearly between these two values
         * over DEFAULT_DURATION milliseconds.
         */
        private const val DOWN_SCALE_SIZE = 0.9F
        private const val NORMAL_SCALE_SIZE = 1.0F
        private const val DEFAULT_DURATION: Long = 120
        /**
         * Gradient blending only runs when both color lists hold at least this many entries, and a
         * normal list of this size or more is applied as a gradient.
         */
        private const val GRADIENT_COLOR_MIN_SIZE = 2
    }

    /**
     * Every background change, whether from attributes, touch animation, enabled state or the
     * public setters, mutates this one drawable rather than replacing it.
     */
    private val mBackgroundDrawable = GradientDrawable()

    // touch anim
    private var mTouchDownAnim: ValueAnimator? = null
    private var mTouchUpAnim: ValueAnimator? = null

    /**
     * Nullable so that detaching can drop it; doChangeBgColorAction does nothing while it is null.
     */
    private var mArgbEvaluator: ArgbEvaluator? = ArgbEvaluator()

    // colors
    private val mBgNormalColors = ArrayList<Int>()
    private val mBgPressColors = ArrayList<Int>()

    /**
     * A value of 0 counts as unset throughout, so a fully transparent color cannot be chosen here.
     */
    @ColorInt
    private var mBgNormalSingleColor = 0

    @ColorInt
    private var mBgPressSingleColor = 0

    // 失效的颜色
    @ColorInt
    private var mBgDisableColor = 0

    @JvmOverloads
    constructor(cxt: Context, set: AttributeSet? = null, i: Int = android.R.attr.textViewStyle)
            : super(cxt, set, i) {
        initDrawableState()
        initAttrs(cxt, set)
    }

    /**
     * Blends the background for animation fraction f; z true goes from pressed to normal
     * (release), z false from normal to pressed (press). The solid pair takes priority and is used
     * only when both single colors are non-zero.
     */
    private fun doChangeBgColorAction(f: Float, z: Boolean) {
        val evaluator = mArgbEvaluator ?: return
        if (mBgPressSingleColor != 0 && mBgNormalSingleColor != 0) {
            val color = if (z) evaluator.evaluate(
                f,
                mBgPressSingleColor,
                mBgNormalSingleColor
            ) as Int else evaluator.evaluate(
                f,
                mBgNormalSingleColor,
                mBgPressSingleColor
            ) as Int
            mBackgroundDrawable.setColor(color)
            invalidate()
            return
        }

        // Otherwise colors are blended position by position; with 3 normal and 2 pressed colors
        // minSize is 2, so only the first two are blended and the third normal color is not drawn
        // during the animation.
        if (mBgNormalColors.isEmpty() || mBgPressColors.isEmpty()) return
        val minSize = Math.min(mBgNormalColors.size, mBgPressColors.size)
        if (minSize < GRADIENT_COLOR_MIN_SIZE) return
        val colors = ArrayList<Int>()
        // The index runs from 0 to minSize minus one, so both lists can be read at that position.
        for ((index, _) in (0 until minSize).withIndex()) {
            val color = if (z) evaluator.evaluate(
                f,
                mBgPressColors[index],
                mBgNormalColors[index]
            ) as Int else evaluator.evaluate(
                f,
                mBgNormalColors[index],
                mBgPressColors[index]
            ) as Int
            colors.add(color)
        }
        // change colors
        mBackgroundDrawable.colors = colors.toIntArray()
        invalidate()
    }

    /**
     * Maps an angle in degrees, counted counterclockwise from left-to-right, to a GradientDrawable
     * orientation; 90 gives BOTTOM_TOP, and any value not in the table, such as 30, falls back to
     * LEFT_RIGHT.
     */
    private fun getOrientation(type: Int): GradientDrawable.Orientation {
        return when (type) {
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            135 -> GradientDrawable.Orientation.BR_TL
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            45 -> GradientDrawable.Orientation.BL_TR
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            315 -> GradientDrawable.Orientation.TL_BR
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            225 -> GradientDrawable.Orientation.TR_BL
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    private fun initAttrs(context: Context, set: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(set, styleable.CommonTextView)
        try {
            // Defaults used when the attributes are missing: 270 resolves to TOP_BOTTOM in
            // getOrientation.
            var orientationType = 270
            var radius = resources.getDimension(R.dimen.dp_24)
            // Attributes are visited in the order the typed array reports them, and that order
            // sets each color's position in the gradient lists.
            if (typedArray.indexCount > 0) {
                (0 until typedArray.indexCount)
                    .asSequence()
                    .map { typedArray.getIndex(it) }
                    .forEach {
                        // attribute indices within styleable.CommonTextView
                        when (it) {
                            // A present orientation attribute with no integer value reads as 0,
                            // which resolves to LEFT_RIGHT.
                            10 -> orientationType =
                                typedArray.getInteger(it, 0)
                            20 -> radius =
                                typedArray.getDimension(it, radius)
                            // These three indices append to the normal gradient list, each falling
                            // back to white when unreadable.
                            12 ->
                                mBgNormalColors.add(
                                    typedArray.getColor(
                                        it,
                                        Color.WHITE
                                    )
                                )
                            14 ->
                                mBgNormalColors.add(
                                    typedArray.getColor(
                                        it,
                                        Color.WHITE
                                    )
                                )
                            15 ->
                                mBgNormalColors.add(
                                    typedArray.getColor(
                                        it,
                                        Color.WHITE
                                    )
                                )
                            // These three indices append to the pressed gradient list in the same
                            // way.
                            16 ->
                                mBgPressColors.add(
                                    typedArray.getColor(
                                        it,
                                        Color.WHITE
                                    )
                                )
                            18 ->
                                mBgPressColors.add(
                                    typedArray.getColor(
                                        it,
                                        Color.WHITE
                                    )
                                )
                            19 ->
                                mBgPressColors.add(
                                    typedArray.getColor(
                                        it,
                                        Color.WHITE
                                    )
                                )
                            13 ->
                                mBgNormalSingleColor = typedArray.getColor(it, 0)
                            17 ->
                                mBgPressSingleColor = typedArray.getColor(it, 0)
                            11 ->
                                mBgDisableColor = typedArray.getColor(it, 0)
                        }
                    }
            }
            mBackgroundDrawable.orientation = getOrientation(orientationType)
            mBackgroundDrawable.cornerRadius = radius

            // singleBg
            if (mBgNormalSingleColor != 0) {
                mBackgroundDrawable.setColor(mBgNormalSingleColor)
                return
            }

            // 多色渐变背景色
            if (mBgNormalColors.size >= GRADIENT_COLOR_MIN_SIZE) {
                mBackgroundDrawable.colors = mBgNormalColors.toIntArray()
            } else if (mBgNormalColors.size == 1) {
                mBackgroundDrawable.setColor(mBgNormalColors[0])
            } else {
                // With no normal color given at all, a fixed color resource is used as the
                // fallback fill.
                mBackgroundDrawable.setColor(resources.getColor(R.color.color_2C5CFF))
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun initDrawableState() {
        mBackgroundDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT // 设置渐变
        mBackgroundDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        background = mBackgroundDrawable
    }

    /**
     * Disabled views get neither scaling nor color change; the animator is created on the first
     * press and reused, and start() restarts it from fraction 0.
     */
    private fun onTouchDownAnim() {
        // 失效时不处理
        if (!isEnabled) return
        if (mTouchDownAnim == null) {
            // down 动画
            mTouchDownAnim = ObjectAnimator.ofFloat(0f, 1f)
            mTouchDownAnim?.apply {
                duration = DEFAULT_DURATION
                addUpdateListener {
                    val value = it.animatedValue as Float
                    // Shrinks from 1.0 toward 0.9; at value 0.5 the scale is 1.0 + (0.9 - 1.0) *
                    // 0.5 = 0.95.
                    val scaleValue = NORMAL_SCALE_SIZE + (DOWN_SCALE_SIZE - NORMAL_SCALE_SIZE) * value
                    scaleX = scaleValue
                    scaleY = scaleValue
                    doChangeBgColorAction(value, false)
                }
            }
        }
        mTouchDownAnim?.start()
    }

    private fun onTouchUpAnim() {
        // 失效时不处理
        if (!isEnabled) return
        if (mTouchUpAnim == null) {
            // up 动画
            mTouchUpAnim = ObjectAnimator.ofFloat(0f, 1f)
            mTouchUpAnim?.apply {
                duration = DEFAULT_DURATION
                addUpdateListener {
                    val value = it.animatedValue as Float
                    // Grows from 0.9 back to 1.0; at value 0.5 the scale is 0.9 + 0.1 * 0.5 =
                    // 0.95.
                    val scaleValue = DOWN_SCALE_SIZE + (NORMAL_SCALE_SIZE - DOWN_SCALE_SIZE) * value
                    scaleX = scaleValue
                    scaleY = scaleValue
                    doChangeBgColorAction(value, true)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The release frames have written normal colors, so a view that ended up
                        // disabled gets its disable color written back here.
                        if (!isEnabled && mBgDisableColor != 0) {
                            setBgColor(mBgDisableColor)
                        }
                    }
                })
            }
        }
        mTouchUpAnim?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the evaluator dropped on detach so color blending works again after the view is
        // reattached.
        if (mArgbEvaluator == null) {
            mArgbEvaluator = ArgbEvaluator()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping both animators makes the next touch build fresh ones through the null checks in
        // the touch handlers.
        mTouchUpAnim?.removeAllUpdateListeners()
        mTouchDownAnim?.removeAllUpdateListeners()
        mTouchUpAnim = null
        mTouchDownAnim = null
        // doChangeBgColorAction returns immediately while this is null; it is recreated when the
        // view is attached again.
        mArgbEvaluator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the drawable's bounds matching the measured size so the corner radius and gradient
        // span the whole view.
        mBackgroundDrawable.setBounds(0, 0, width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Masking the action ignores the pointer index, so multi-touch codes fall outside
            // these three cases and start no animation.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> onTouchDownAnim()
                MotionEvent.ACTION_UP -> onTouchUpAnim()
                MotionEvent.ACTION_CANCEL -> onTouchUpAnim()
            }
        }
        // The event is always passed on and its result returned, so click handling stays with the
        // base class; UP reaches this view only after the base class claimed the DOWN.
        return super.onTouchEvent(event)
    }

    /**
     * 设置背景色
     */
    fun setBgColor(@ColorInt bgColor: Int) {
        // setColor turns the drawable into a solid fill, replacing any gradient colors.
        mBackgroundDrawable.setColor(bgColor)
        invalidate()
    }

    /**
     * 设置背景色
     */
    fun setBgColors(@ColorInt bgColors: IntArray) {
        // The stored normal and pressed lists are left unchanged, so a later press animation or
        // setEnabled(true) writes those lists back over these colors.
        mBackgroundDrawable.colors = bgColors
        invalidate()
    }

    /**
     * 设置背景色方向
     */
    fun setBgOrientation(orientation: GradientDrawable.Orientation) {
        mBackgroundDrawable.orientation = orientation
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling restores the attribute colors with the same priority as initAttrs: single color
        // first, then the gradient list.
        if (enabled) {
            // 可用
            if (mBgNormalSingleColor != 0) {
                setBgColor(mBgNormalSingleColor)
            } else if (mBgNormalColors.isNotEmpty()) {
                mBackgroundDrawable.colors = mBgNormalColors.toIntArray()
            }
        } else {
            // 不可用,若有设置不可用状态，则去使用
            if (mBgDisableColor != 0) {
                setBgColor(mBgDisableColor)
            }
        }
    }

    /**
     * 设置圆角大小
     */
    fun setRadiusSize(radius: Float) {
        // The radius is applied to all four corners of the shared drawable.
        mBackgroundDrawable.cornerRadius = radius
        invalidate()
    }
}
