/*
 * Reserves a gap of `space` pixels around RecyclerView items and, depending on the constructor
 * used, fills those gaps with a solid paint colour or with a Drawable. getItemOffsets sizes the
 * gaps for each kind of layout manager. onDraw then paints bars into them, choosing a linear
 * routine by orientation or one of two grid routines by `type`. The paint exists only after the
 * colour constructors, and the drawable only after the drawable constructor, so the
 * single-argument constructor reserves space but draws nothing. Bar positions come from each
 * attached child's bounds, margins, measured size and child index.
 */
package com.torsavio.library.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerSpace(private var space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Created only by the colour constructors, which copy `color` into it there; assigning `color`
     * later does not change what is drawn.
     */
    private var mPaint: Paint? = null
    private var mDivider: Drawable? = null
    var color: Int = Color.WHITE

    //网格绘制方式：0 使用 drawGrideView，其它使用 drawGrideview1
    private var type: Int = 0

    /**
     * type stays 0 here, so grids are drawn with drawGrideView.
     */
    constructor(space: Int, color: Int) : this(space) {
        this.color = color
        this.mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.mPaint?.apply {
            this.color = color
            this.style = Paint.Style.FILL
            this.strokeWidth = (space * 2).toFloat()
        }
    }

    /**
     * Same paint setup as the two-argument colour constructor; any non-zero type sends grids to
     * drawGrideview1 instead of drawGrideView.
     */
    constructor(space: Int, color: Int, type: Int) : this(space) {
        this.color = color
        this.mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.mPaint?.apply {
            this.color = color
            this.style = Paint.Style.FILL
            this.strokeWidth = (space * 2).toFloat()
        }
        this.type = type
    }

    /**
     * A null drawable leaves both mDivider and mPaint null, so offsets are still applied but
     * nothing is drawn.
     */
    constructor(space: Int, mDivider: Drawable?) : this(space) {
        this.mDivider = mDivider
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no layout manager the method returns and leaves outRect untouched.
        val layoutManager = if (parent.layoutManager == null) {
            return
        } else {
            parent.layoutManager
        }
        // GridLayoutManager extends LinearLayoutManager, so it must be excluded explicitly to
        // reach the all-sides branch below.
        if ((layoutManager is LinearLayoutManager) && layoutManager !is GridLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            if (linearLayoutManager.orientation
                == LinearLayoutManager.HORIZONTAL
            ) {
                // Indexed set maps to Rect.set(left, top, right, bottom). A horizontal list gets
                // space on both sides of each item, so neighbours end up 2 * space apart: with
                // space 8 there are 16 pixels between items and 8 at each end.
                outRect[space, 0, space] = 0
            } else {
                // A vertical list gets space above and below each item in the same way.
                outRect[0, space, 0] = space
            }
        } else {
            // Grids and any other layout manager get space on all four sides.
            outRect[space, space, space] = space
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val layoutManager = if (parent.layoutManager == null) {
            return
        } else {
            parent.layoutManager
        }
        // A horizontal list needs upright bars between items, which drawVertical paints, and a
        // vertical list needs flat bars, which drawHorizontal paints. Layout managers that are
        // neither linear nor grid get offsets but no drawing.
        if ((layoutManager is LinearLayoutManager) && layoutManager !is GridLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            if (linearLayoutManager.orientation ==
                LinearLayoutManager.HORIZONTAL
            ) {
                drawVertical(c, parent)
            } else {
                drawHorizontal(c, parent)
            }
        } else if (layoutManager is GridLayoutManager) {
            if (type == 0) {
                drawGrideView(c, parent)
            } else {
                drawGrideview1(c, parent)
            }
        }
    }

    /**
     * Paints a bar `space` tall directly under every attached child, spanning the parent's width
     * inside its padding. Only the gap below each child is filled, not the gap above that
     * getItemOffsets also reserves.
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.measuredWidth - parent.paddingRight
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child
                    .layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = top + space

                if (mDivider != null) {
                    mDivider!!.setBounds(left, top, right, bottom)
                    mDivider!!.draw(c)
                }

                mPaint?.let {
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it)
                }
            }
        }
    }

    /**
     * Paints a bar `space` wide to the right of every attached child, spanning the parent's height
     * inside its padding; the gap on the left stays unpainted.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.measuredHeight - parent.paddingBottom
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child
                    .layoutParams as RecyclerView.LayoutParams
                val left = child.right + params.rightMargin
                val right = left + space
                if (mDivider != null) {
                    mDivider!!.setBounds(left, top, right, bottom)
                    mDivider!!.draw(c)
                }

                mPaint?.let {
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it)
                }
            }
        }
    }

    private fun drawGrideView(c: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val childCount = parent.childCount
        //行数
        var row = parent.childCount / layoutManager.spanCount - 1
        // row is childCount / spanCount - 1, raised to at least 1, and maxLeft is row * spanCount.
        // Example with spanCount 3 and 9 children: row 2 and maxLeft 6, so children 0 to 5 get a
        // bottom bar and the last three do not. With 4 children row is raised to 1, giving a limit
        // of 3.
        if (row < 1) {
            row = 1
        }
        val maxLeft = row * layoutManager.spanCount
        //如果是1行，所有子项都画下边线
        val bottomLimit = if (parent.childCount < layoutManager.spanCount) {
            // Fewer children than spans means one partial row, so every child gets a bottom bar: 2
            // children with span 3 give a limit of 2.
            parent.childCount
        } else {
            maxLeft
        }
        //不画右侧线的位置
        var rightEnd = layoutManager.spanCount - 1
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childView = parent.getChildAt(i)
                val childLayoutParams = childView.layoutParams as RecyclerView.LayoutParams
                if (i < bottomLimit) {
                    //向下布局
                    val top =
                        childView.bottom + childLayoutParams.bottomMargin
                    // The bottom bar is `space` tall and spans the child's width including its
                    // left and right margins.
                    val bottom = space
                    val divBottom = top + bottom
                    //向右布局
                    val left =
                        childView.left - childLayoutParams.leftMargin
                    val right = childView.right + childLayoutParams.rightMargin
                    if (mDivider != null) {
                        mDivider!!.setBounds(left, top, right, divBottom)
                        mDivider!!.draw(c)
                    }

                    mPaint?.let {
                        c.drawRect(
                            left.toFloat(),
                            top.toFloat(),
                            right.toFloat(),
                            divBottom.toFloat(),
                            it
                        )
                    }
                }
                // rightEnd starts at spanCount - 1 and moves forward by spanCount each time it is
                // reached. With 3 spans, child indices 2, 5 and 8 get no right bar. Columns are
                // counted from the first attached child, not from adapter position.
                if (i != rightEnd) {
                    //向下
                    val topD = childView.top - childLayoutParams.topMargin
                    // The right bar starts at the child's top margin edge and runs `space` past
                    // its bottom margin edge, so it also covers the corner where it meets the
                    // bottom bar.
                    val topBottom =
                        childView.bottom + childLayoutParams.bottomMargin + space

                    //向右布局
                    val left = childView.right + childLayoutParams.rightMargin
                    val right = left + space
                    if (mDivider != null) {
                        mDivider!!.setBounds(left, topD, right, topBottom)
                        mDivider!!.draw(c)
                    }

                    mPaint?.let {
                        c.drawRect(
                            left.toFloat(),
                            topD.toFloat(),
                            right.toFloat(),
                            topBottom.toFloat(),
                            it
                        )
                    }
                } else {
                    //下一个不画右侧线的位置按 spanCount 递增
                    rightEnd += layoutManager.spanCount
                }
            }
        }
    }

    /**
     * Unlike drawGrideView, every child gets both a bottom bar and a right bar; children in the
     * first row also get a top bar, and those in the first column a left bar.
     */
    private fun drawGrideview1(c: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val childCount = parent.childCount
        if (childCount > 0) {
            val maxN = layoutManager.spanCount
            for (i in 0 until childCount) {
                val childView = parent.getChildAt(i)
                val childLayoutParams = childView.layoutParams as RecyclerView.LayoutParams
                //向下布局
                val vTop = childView.bottom + childLayoutParams.bottomMargin
                // The bottom bar matches the one in drawGrideView but is drawn for every child,
                // including the last row.
                val vBottom = vTop + space
                //向右布局
                val hLeft = childView.left - childLayoutParams.leftMargin
                // Like drawGrideView, the horizontal extent follows the child's own edges.
                val hRight = childView.right + childLayoutParams.rightMargin
                if (mDivider != null) {
                    mDivider!!.setBounds(hLeft, vTop, hRight, vBottom)
                    mDivider!!.draw(c)
                }

                mPaint?.let {
                    c.drawRect(
                        hLeft.toFloat(),
                        vTop.toFloat(),
                        hRight.toFloat(),
                        vBottom.toFloat(),
                        it
                    )
                }

                //向下
                val topD = (childLayoutParams.topMargin + space) * (i / layoutManager.spanCount + 1)
                // The right bar's vertical extent comes from the row index i / spanCount rather
                // than from the child's top. Example with space 10, topMargin 0, child height 100,
                // spanCount 3 and i = 4: row index 1, so topD = 10 * 2 = 20 and topBottom = 110 *
                // 2 + 10 = 230.
                val topBottom =
                    (space + childView.measuredHeight) * (i / layoutManager.spanCount + 1) + space

                //向右布局
                val left = childView.right + childLayoutParams.rightMargin
                val right = left + space
                if (mDivider != null) {
                    mDivider!!.setBounds(left, topD, right, topBottom)
                    mDivider!!.draw(c)
                }

                mPaint?.let {
                    c.drawRect(
                        left.toFloat(),
                        topD.toFloat(),
                        right.toFloat(),
                        topBottom.toFloat(),
                        it
                    )
                }

                //第一行画顶部线
                if (i < maxN) {
                    // The first-row top bar starts topMargin below the child's top edge and is
                    // `space` tall.
                    val pTop = childView.top + childLayoutParams.topMargin
                    val pBottom = pTop + space
                    //向右布局
                    val pleft =
                        (childLayoutParams.leftMargin + space) * (i + 1)
                    // Both ends grow with the column index. With space 10, leftMargin 0, width 100
                    // and i = 1: pleft = 20 and pRight = 20 + 10 + 200 = 230. At i = 0 this gives
                    // 10 to 110.
                    val pRight = pleft + space * i + childView.measuredWidth * (i + 1)

                    if (mDivider != null) {
                        mDivider!!.setBounds(pleft, pTop, pRight, pBottom)
                        mDivider!!.draw(c)
                    }

                    mPaint?.let {
                        c.drawRect(
                            pleft.toFloat(),
                            pTop.toFloat(),
                            pRight.toFloat(),
                            pBottom.toFloat(),
                            it
                        )
                    }
                }

                //第一列画左侧线
                if (i % maxN == 0) {
                    // The first-column left bar uses the same row-index formula as the right bar
                    // for its height, and runs horizontally from child.left + leftMargin to that
                    // point plus space.
                    val pTop = (childLayoutParams.topMargin + space) * (i / layoutManager.spanCount + 1)
                    val pBottom =
                        (space + childView.measuredHeight) * (i / layoutManager.spanCount + 1) + space
                    //向右布局
                    val pleft =
                        childView.left + childLayoutParams.leftMargin
                    val pRight = pleft + space

                    if (mDivider != null) {
                        mDivider!!.setBounds(pleft, pTop, pRight, pBottom)
                        mDivider!!.draw(c)
                    }

                    mPaint?.let {
                        c.drawRect(
                            pleft.toFloat(),
                            pTop.toFloat(),
                            pRight.toFloat(),
                            pBottom.toFloat(),
                            it
                        )
                    }
                }
            }
        }
    }
}
