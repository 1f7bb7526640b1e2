/*
 * Draws the image view's content clipped to a circle: onSizeChanged rebuilds a circular path from
 * the new size, and onDraw clips the canvas to that path before the image is drawn.
 */
package com.bellevo.cleanandroid.function.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class CirCleIMageView extends AppCompatImageView {
    /**
     * Empty until the first size change, so any draw before layout clips everything away.
     */
    private Path path = new Path();

    public CirCleIMageView(Context context) {
        super(context);
    }

    public CirCleIMageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CirCleIMageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // The radius comes from the width alone, so a view taller than wide shows a circle
        // touching only the sides.
        path.addCircle(w / 2.0f, h / 2.0f, w / 2.0f, Path.Direction.CCW);
    }
}
