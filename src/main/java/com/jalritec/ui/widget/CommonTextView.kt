/*
 * Gives a text view a rounded GradientDrawable background that is set up from custom XML
 * attributes, plus a press animation that shrinks the view and blends its background toward press
 * colors. Construction first installs the drawable as the background, then reads the radius, the
 * angle and the normal and press colors, each given either as one single color or as gradient
 * stops. Touch events start a down or up animator that is built on first use; each frame sets the
 * scale and calls doChangeBgColorAction, which blends colors with the shared ArgbEvaluator.
 * Detaching drops the animators and the evaluator, and attaching restores the evaluator.
 */
package com.jalritec.ui.widget

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.jalritec.ui.R

class CommonTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The one drawable that every background change in this class writes to; the public setters
     * and the animations both change it in place.
     */
    private val mBackgroundDrawable = GradientDrawable()
    private var mTouchDownAnim: ValueAnimator? = null
    private var mTouchUpAnim: ValueAnimator? = null
    /**
     * Nullable so that doChangeBgColorAction does nothing while the view is detached.
     */
    private var mArgbEvaluator: ArgbEvaluator? = ArgbEvaluator()

    // 各种颜色
    private val mBgNormalColors = mutableListOf<Int>()
    private val mBgPressColors = mutableListOf<Int>()
    /**
     * A single color of 0 counts as not set, so a transparent color given in XML is treated as
     * absent.
     */
    private var mBgNormalSingleColor: Int = 0
    private var mBgPressSingleColor: Int = 0

    // 初始化属性
    init {
        // Runs before initAttrs so the drawable is already the background when the attributes set
        // its radius and colors.
        initDrawableState()
        initAttrs(context, attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Masking strips the pointer index, so only the primary DOWN, UP and CANCEL actions
            // start animations; CANCEL restores the view the same way UP does.
            when (it.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> onTouchDownAnim()
                MotionEvent.ACTION_CANCEL -> onTouchUpAnim()
                MotionEvent.ACTION_UP -> onTouchUpAnim()
            }
        }
        // The press animation is extra to normal handling, so click behavior and the return value
        // come from the superclass.
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // width and height are the sizes from the last layout, so they are 0 during the first
        // measure.
        mBackgroundDrawable.setBounds(0, 0, width, height)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Animators are rebuilt by the onTouch methods when they are null, so dropping them here
        // only costs a fresh build on the next press.
        mTouchUpAnim?.removeAllUpdateListeners()
        mTouchDownAnim?.removeAllUpdateListeners()
        mTouchUpAnim = null
        mTouchDownAnim = null
        // The evaluator is rebuilt in onAttachedToWindow, so the color animates again after a
        // reattach.
        mArgbEvaluator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mArgbEvaluator == null) {
            mArgbEvaluator = ArgbEvaluator()
        }
    }

    private fun initDrawableState() {
        // The TOP_BOTTOM orientation set here is only a default; initAttrs runs afterwards and
        // sets the orientation from ctv_color_angle.
        mBackgroundDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        mBackgroundDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        background = mBackgroundDrawable
    }

    /**
     * 解析自定义属性
     *
     * @param context
     * @param attrs
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // The TypedArray must be recycled, which the finally block does even if reading throws.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTextView)
        // 获得所有自定义属性
        typeArray.apply {
            try {
                // Defaults: a dp_24 radius and angle 270, which getOrientation maps to TOP_BOTTOM.
                var radiusSize = resources.getDimension(R.dimen.dp_24)
                var colorAngle = 270
                with(0 until indexCount) {
                    toList().map { getIndex(it) }.forEach {
                        when (it) {
                            R.styleable.CommonTextView_ctv_radius -> radiusSize = getDimension(it, radiusSize)
                            R.styleable.CommonTextView_ctv_normal_color -> mBgNormalSingleColor = getColor(it, 0)
                            R.styleable.CommonTextView_ctv_press_color -> mBgPressSingleColor = getColor(it, 0)
                            R.styleable.CommonTextView_ctv_normal_start_color -> mBgNormalColors.add(getColor(it, -0x1))
                            R.styleable.CommonTextView_ctv_normal_center_color -> mBgNormalColors.add(getColor(it, -0x1))
                            R.styleable.CommonTextView_ctv_normal_end_color -> mBgNormalColors.add(getColor(it, -0x1))
                            R.styleable.CommonTextView_ctv_press_start_color -> mBgPressColors.add(getColor(it, -0x1))
                            R.styleable.CommonTextView_ctv_press_center_color -> mBgPressColors.add(getColor(it, -0x1))
                            R.styleable.CommonTextView_ctv_press_end_color -> mBgPressColors.add(getColor(it, -0x1))
                            R.styleable.CommonTextView_ctv_color_angle -> colorAngle = getInteger(it, 0)
                        }
                    }
                }
                // 计算角度
                mBackgroundDrawable.orientation = getOrientation(colorAngle)
                // 设置圆角半径
                mBackgroundDrawable.cornerRadius = radiusSize
                // 设置假如是单色 
                if (mBgNormalSingleColor == 0) {
                    // Normal background choice: a nonzero single color wins; otherwise two or more
                    // stops make a gradient, one stop gives a solid color, and no stops fall back
                    // to color_FF2E5BFF. Press colors are not applied here.
                    if (mBgNormalColors.size >= GRADIENT_COLOR_MIN_SIZE) {
                        mBackgroundDrawable.colors = mBgNormalColors.toIntArray()
                    } else {
                        if (mBgNormalColors.size == 1) {
                            mBackgroundDrawable.setColor(mBgNormalColors[0])
                        } else {
                            mBackgroundDrawable.setColor(resources.getColor(R.color.color_FF2E5BFF))
                        }
                    }
                } else {
                    mBackgroundDrawable.setColor(mBgNormalSingleColor)
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * 按下动画
     */
    private fun onTouchDownAnim() {
        if (mTouchDownAnim == null) {
            // ofFloat without a target animates a plain 0 to 1 fraction that the listener maps to
            // scale and color; the animator is reused, and start() on a running one restarts it
            // from 0.
            mTouchDownAnim = ObjectAnimator.ofFloat(0F, 1F)
            mTouchDownAnim?.let {
                it.duration = DEFAULT_DURATION
                it.addUpdateListener { animation ->
                    val get = animation.animatedValue as Float
                    // Shrinks from 1 to 0.9; at fraction 0.5 the scale is 1 - 0.1 * 0.5 = 0.95.
                    val scaleSize = NORMAL_SCALE_SIZE - (NORMAL_SCALE_SIZE - DOWN_SCALE_SIZE) * get
                    scaleX = scaleSize
                    scaleY = scaleSize
                    doChangeBgColorAction(get, false)
                }
            }
        }
        mTouchDownAnim?.start()
    }

    /**
     * up动画
     */
    private fun onTouchUpAnim() {
        if (mTouchUpAnim == null) {
            mTouchUpAnim = ObjectAnimator.ofFloat(0F, 1F)
            mTouchUpAnim?.let {
                it.duration = DEFAULT_DURATION
                it.addUpdateListener { animation ->
                    val get = animation.animatedValue as Float
                    // The mirror of the down animation: it grows from 0.9 back to 1, so at
                    // fraction 0.5 the scale is again 0.95.
                    val scaleSize = DOWN_SCALE_SIZE + (NORMAL_SCALE_SIZE - DOWN_SCALE_SIZE) * get
                    scaleX = scaleSize
                    scaleY = scaleSize
                    doChangeBgColorAction(get, true)
                }
            }
        }
        mTouchUpAnim?.start()
    }

    /**
     * 执行颜色改变操作
     *
     * @param fraction
     */
    private fun doChangeBgColorAction(fraction: Float, isReverse: Boolean) {
        mArgbEvaluator?.also {
            // Single colors take precedence, but only when both the normal and the press single
            // color are nonzero; if only one is set, the gradient branch is tried instead.
            if (mBgPressSingleColor != 0 && mBgNormalSingleColor != 0) {
                // 是单色则执行
                val doColor: Int = if (!isReverse) {
                    it.evaluate(fraction, mBgNormalSingleColor, mBgPressSingleColor) as Int
                } else {
                    it.evaluate(fraction, mBgPressSingleColor, mBgNormalSingleColor) as Int
                }
                mBackgroundDrawable.setColor(doColor)
                invalidate()
            } else {
                if (mBgNormalColors.isNotEmpty() && mBgPressColors.isNotEmpty()) {
                    // Stops are blended by position over the shorter list; with 3 normal and 2
                    // press colors only the first 2 positions are blended, and the drawable ends
                    // with 2 colors.
                    val sizeMin = mBgNormalColors.size.coerceAtMost(mBgPressColors.size)
                    // Fewer than 2 paired stops cannot form a gradient, so the color is left as it
                    // is and only the scale animates.
                    if (sizeMin < GRADIENT_COLOR_MIN_SIZE) {
                        return
                    }
                    val mGradientColors = mutableListOf<Int>()
                    for (position in 0 until sizeMin) {
                        val doColorI: Int = if (!isReverse) {
                            it.evaluate(fraction, mBgNormalColors[position], mBgPressColors[position]) as Int
                        } else {
                            it.evaluate(fraction, mBgPressColors[position], mBgNormalColors[position]) as Int
                        }
                        mGradientColors.add(doColorI)
                    }
                    mBackgroundDrawable.colors = mGradientColors.toIntArray()
                    invalidate()
                }
            }
        }
    }

    /**
     * Only multiples of 45 from 0 to 315 are recognized, going counterclockwise from LEFT_RIGHT;
     * any other value, such as 360 or 30, falls back to LEFT_RIGHT.
     */
    private fun getOrientation(orientation: Int): GradientDrawable.Orientation {
        var beginColor = GradientDrawable.Orientation.LEFT_RIGHT
        when (orientation) {
            0 -> {
                beginColor = GradientDrawable.Orientation.LEFT_RIGHT
            }
            45 -> {
                beginColor = GradientDrawable.Orientation.BL_TR
            }
            90 -> {
                beginColor = GradientDrawable.Orientation.BOTTOM_TOP
            }
            135 -> {
                beginColor = GradientDrawable.Orientation.BR_TL
            }
            180 -> {
                beginColor = GradientDrawable.Orientation.RIGHT_LEFT
            }
            225 -> {
                beginColor = GradientDrawable.Orientation.TR_BL
            }
            270 -> {
                beginColor = GradientDrawable.Orientation.TOP_BOTTOM
            }
            315 -> {
                beginColor = GradientDrawable.Orientation.TL_BR
            }
        }
        return beginColor
    }

    /**
     * 改变默认的单背景颜色
     *
     * @param color The color to fill the shape.
     */
    fun setBgColor(@ColorInt color: Int) {
        // Only the drawable changes, not mBgNormalSingleColor, so the next press animation that
        // blends colors replaces this color with the attribute colors.
        mBackgroundDrawable.setColor(color)
        invalidate()
    }

    /**
     * 改变渐变的背景颜色
     *
     * @param colors
     * @constraints At least 2 parameters
     */
    fun setBgColors(@ColorInt colors: IntArray) {
        // Sets the gradient stops on the drawable only; the animation still blends from the stop
        // lists read from the attributes.
        mBackgroundDrawable.colors = colors
        invalidate()
    }

    /**
     * 设置颜色的渐变方向
     *
     * @param orientation The orientation of the gradient
     */
    fun setBgOrientation(orientation: GradientDrawable.Orientation) {
        // Replaces the orientation chosen from ctv_color_angle.
        mBackgroundDrawable.orientation = orientation
        invalidate()
    }

    /**
     * 设置圆角半径
     *
     * @param radiusSize
     */
    fun setRadiusSize(radiusSize: Float) {
        // The radius applies to all four corners.
        mBackgroundDrawable.cornerRadius = radiusSize
        invalidate()
    }

    /**
     * One press lasts 120 ms each way and scales between 1 and 0.9; a gradient needs at least 2
     * stops.
     */
    companion object {
        /**
         * 执行按下和抬起的动画 时间
         */
        private const val DEFAULT_DURATION = 120L

        /**
         * 按钮渐变色的最小值
         */
        private const val GRADIENT_COLOR_MIN_SIZE = 2

        /**
         * 原始大小
         */
        private const val NORMAL_SCALE_SIZE = 1F

        /**
         * 按下去的大小
         */
        private const val DOWN_SCALE_SIZE = 0.9F
    }
}
