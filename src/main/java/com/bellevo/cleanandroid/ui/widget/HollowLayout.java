/*
 * Paints a translucent dark overlay over the whole layout with a transparent rounded-rectangle
 * hole cut into it. onDraw fills the full bounds with the shadow color, then drawHollow draws the
 * hole with the SRC_OUT transfer mode, which erases the overlay inside the hole's shape. Both
 * rectangles are built from the size at the first draw and cached, so they are not recomputed if
 * the layout later changes size.
 */
package com.bellevo.cleanandroid.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fileandroid.server.ctsward.R;

public final class HollowLayout extends ConstraintLayout {
    private final Paint mPaint;
    private RectF mRectF;
    private final float mRadius;
    private static final int SHADOW_COLOR = 0xB3000000;
    private static final int HOLLOW_COLOR = 0x00000000;
    private final Xfermode mXfermode;
    private RectF mHollowRectF;
    public static final Companion Companion = new Companion();

    public HollowLayout(Context context) {
        this(context, null, 0);
    }

    public HollowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HollowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Layer type 1 is software; the transfer mode then works on this view's own pixels, so the
        // hole clears the overlay rather than what lies behind the view.
        setLayerType(1, null);
        // ViewGroups skip onDraw by default; this turns it back on.
        setWillNotDraw(false);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        mRadius = getResources().getDimension(R.dimen.dp_28);
    }

    private final void drawHollow(Canvas canvas, Paint paint) {
        if (mHollowRectF == null) {
            // Example: a 1000×2000 layout gives a 780×1200 hole at left 110, top 600, right 890,
            // bottom 1800.
            float hollowWidth = ((float) getWidth()) * 0.78f;
            float hollowHeight = ((float) getHeight()) * 0.6f;
            float left = (((float) getWidth()) - hollowWidth) / ((float) 2);
            float top = (float) (getHeight() * 0.3);
            mHollowRectF = new RectF(left, top, hollowWidth + left, hollowHeight + top);
        }
        RectF rect = mHollowRectF;
        float radius = mRadius;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base call draws only the background; children are drawn later in dispatchDraw, so
        // they appear above the overlay.
        super.onDraw(canvas);
        if (mRectF == null) {
            mRectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        }
        mPaint.setColor(SHADOW_COLOR);
        RectF rect = mRectF;
        canvas.drawRect(rect, mPaint);
        // Order matters: the shadow must already be on the canvas, since SRC_OUT with a
        // transparent color clears existing pixels inside the drawn shape.
        mPaint.setXfermode(mXfermode);
        mPaint.setColor(HOLLOW_COLOR);
        drawHollow(canvas, mPaint);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
