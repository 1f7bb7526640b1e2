// Stand-in for the ad SDK's rounded image view (no registry serves the SDK): an ImageView whose
// drawing is clipped to a rectangle with the given corner radii.
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TTRoundRectImageView extends ImageView {
    private final Path clip = new Path();
    private float xRound;
    private float yRound;

    public TTRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXRound(int xRound) {
        this.xRound = xRound;
        invalidate();
    }

    public void setYRound(int yRound) {
        this.yRound = yRound;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), xRound, yRound, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
