/*
 * A card view whose click shows or hides a text view by animating that view's height, with loading
 * and success indicators on its arrow icon. The init block inflates the layout and reads the XML
 * attributes, and onFinishInflate copies the title, subtitle and icon into the bound views. A
 * click calls expand() when expanded is true and collapse() otherwise, so each click toggles the
 * text. animateExpand measures the text's full height and animates between it and 1 pixel, and the
 * animation's end listener updates the expanded flag.
 */
package com.bellevo.cleanandroid.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.fileandroid.server.ctsward.R
import com.bellevo.cleanandroid.R.styleable
import com.bellevo.cleanandroid.databinding.ExpandCardviewBinding

class ExpandCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Assigned once in the init block, before any other member can use it.
     */
    lateinit var binding: ExpandCardviewBinding
        private set
    /**
     * Set to true only after the growing animation ends, so the first click grows the text.
     */
    private var expanded = false
    /**
     * Set to true once an animation starts and cleared when it ends, so expand and collapse ignore
     * calls while the text is animating.
     */
    private var animating = false
    private var title: String? = null
    private var subtitle: String? = null
    private var icon: Drawable? = null

    init {
        inflateBinding(context)
        attrs?.let { readAttributes(context, it) }
    }

    /**
     * The attribute values read in init are copied into the bound views here, once the view has
     * been inflated from XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.cardTitle.text = title
        binding.cardSubtitle.text = subtitle
        binding.cardIcon.setImageDrawable(icon)
    }

    fun setExpandTx(desc: String){
        binding.expandTv.text = desc
    }

    fun expand(){
        if (animating) return
        if (!expanded) return
        animateExpand(STATE_EXPAND)
    }

    fun collapse(){
        if (animating) return
        if (expanded) return
        animateExpand(STATE_COLLAPSE)
    }

    fun startLoading(){
        binding.cardArrow.visibility = INVISIBLE
        binding.pmLoading.visibility = View.VISIBLE
    }

    /**
     * Reuses the arrow view to show a success icon; the next animation start puts an arrow image
     * back.
     */
    fun finishLoading(){
        binding.cardArrow.setImageResource(R.drawable.ic_pm_success_white)
        binding.cardArrow.visibility = VISIBLE
        binding.pmLoading.visibility = INVISIBLE
    }

    /**
     * Recycling in finally returns the TypedArray even if a read throws.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, styleable.ExpandCardView)
        try {
            title = a.getString(3)
            subtitle = a.getString(2)
            a.getString(0)
            icon = a.getDrawable(1)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a.recycle()
        }
    }

    private fun inflateBinding(context: Context){
        // With attachToRoot set to true, the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expand_cardview, this, true)
        setOnClickListener(this::handleClick)
    }

    /**
     * Disabled cards ignore clicks.
     */
    private fun handleClick(view: View) {
        if (!isEnabled) return
        if (expanded) expand()
        else collapse()
    }

    private fun animateExpand(state: Int){
        // Measures at the current width and with no height limit, so measuredHeight is the full
        // wrapped text height.
        binding.expandTv.measure(
            View.MeasureSpec.makeMeasureSpec(binding.expandTv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var startH = binding.expandTv.measuredHeight
        var endH =  0
        when(state){
            STATE_COLLAPSE -> {
                // Grows the text, for example from 1 to 240 pixels over 600 ms when the measured
                // height is 240.
                startH = 1
                endH = binding.expandTv.measuredHeight
            }
            STATE_EXPAND -> {
                startH = binding.expandTv.measuredHeight
                endH = 1
            }
        }
        val animator = ValueAnimator.ofInt(startH, endH)
        animator.run {
            duration = 600
            addUpdateListener(this@ExpandCardView::updateExpandHeight)
            addListener(object : AnimatorListenerAdapter(){
                // removeAllListeners also clears the height update listener from this animator,
                // because each run creates a new animator.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    when(state){
                        STATE_EXPAND -> {
                            expanded = false
                            binding.centerLine.visibility = INVISIBLE
                        }
                        STATE_COLLAPSE -> expanded = true
                    }
                    animating = false
                    removeAllListeners()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    when(state){
                        STATE_EXPAND -> {
                            binding.cardArrow.setImageResource(R.drawable.ic_pm_arrow_down)
                        }
                        STATE_COLLAPSE -> {
                            binding.cardArrow.setImageResource(R.drawable.ic_pm_arrow_up)
                            binding.centerLine.visibility = VISIBLE
                        }
                    }
                }
            })
            start()
        }
        animating = true
    }

    /**
     * Requires expandTv's layout params to be ConstraintLayout params, otherwise the cast throws;
     * assigning layoutParams again makes the view lay out at the new height.
     */
    private fun updateExpandHeight(animator: ValueAnimator?){
        binding.expandTv.run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                height = animator?.animatedValue as Int
            }
        }
    }

    companion object {
        const val STATE_EXPAND = 0
        const val STATE_COLLAPSE = 1
    }
}
