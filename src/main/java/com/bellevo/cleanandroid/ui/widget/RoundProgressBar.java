/*
 * A progress indicator drawn either as a rounded horizontal bar or as a circular ring, chosen once
 * from an XML flag. The constructor sets defaults, then loadAttributes reads progress, max, colors
 * and the flag, swapping in the ring drawer and stroke paints when the flag is set. onDraw hands
 * the canvas to the current Drawer, and the setters store a value and call invalidate so the next
 * draw uses it. Both drawers read the outer view's fields directly.
 */
package com.bellevo.cleanandroid.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fileandroid.server.ctsward.R;

import kotlin.ranges.RangesKt;

public final class RoundProgressBar extends View {
    public int max;
    public final Paint progressPaint;
    public final Paint backgroundPaint;
    public int progress;
    public int progressColor;
    public int backgroundColor;
    public int progressPadding;
    /**
     * Starts as the bar drawer; loadAttributes swaps in the ring drawer when the flag is set.
     */
    public Drawer drawer;

    public RoundProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.max = 100;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, smoothing the rounded edges.
        this.progressPaint = new Paint(1);
        this.backgroundPaint = new Paint(1);
        this.drawer = new BackgroundDrawer();
        loadAttributes(context, attributeSet);
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.bellevo.cleanandroid.R.styleable.RoundProgressBar);
        try {
            // Indexes: 1 progress, 0 max (default 100), 4 progress color, 2 background color, 3
            // the ring flag.
            this.progress = obtainStyledAttributes.getInt(1, 0);
            this.max = obtainStyledAttributes.getInt(0, 100);
            this.progressColor = obtainStyledAttributes.getColor(4, getResources().getColor(R.color.white));
            this.backgroundColor = obtainStyledAttributes.getColor(2, getResources().getColor(com.fileandroid.server.ctsward.R.color.black_alpha_10));
            // Ring mode: both paints stroke at the same width so the arc lies exactly on the
            // background circle, and the round cap gives the arc rounded ends.
            if (obtainStyledAttributes.getBoolean(3, false)) {
                this.drawer = new ProgressDrawer();
                this.progressPaint.setStyle(Paint.Style.STROKE);
                this.backgroundPaint.setStyle(Paint.Style.STROKE);
                this.progressPaint.setStrokeWidth(getResources().getDimension(com.fileandroid.server.ctsward.R.dimen.dp_4));
                this.backgroundPaint.setStrokeWidth(getResources().getDimension(com.fileandroid.server.ctsward.R.dimen.dp_4));
                this.progressPaint.setDither(true);
                this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
            }
        } catch (Exception ignored) {
        } catch (Throwable error) {
            obtainStyledAttributes.recycle();
            throw error;
        }
        obtainStyledAttributes.recycle();
        // The paints take their colors here, after reading ends, so they get whatever values the
        // fields hold at that point.
        this.progressPaint.setColor(this.progressColor);
        this.backgroundPaint.setColor(this.backgroundColor);
    }

    public final int getMax() {
        return this.max;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawer.draw(canvas);
    }

    public final void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Insets the bar from the track on all sides; the ring drawer does not read it.
     */
    public final void setProgressPadding(int padding) {
        this.progressPadding = padding;
        invalidate();
    }

    public final class BackgroundDrawer implements Drawer {
        public BackgroundDrawer() {
        }

        @Override // com.bellevo.cleanandroid.ui.widget.RoundProgressBar.Drawer
        public void draw(Canvas canvas) {
            // A corner radius of half the height makes both ends full semicircles.
            int height = (int) (((float) RoundProgressBar.this.getHeight()) * 0.5f);
            canvas.drawRoundRect(0.0f, 0.0f, (float) RoundProgressBar.this.getWidth(), (float) RoundProgressBar.this.getHeight(), (float) height, (float) height, RoundProgressBar.this.backgroundPaint);
            // Zero progress draws only the background track.
            if (RoundProgressBar.this.progress != 0) {
                // Clamping writes back to the field, so getProgress afterwards returns max.
                if (RoundProgressBar.this.progress > RoundProgressBar.this.max) {
                    RoundProgressBar.this.progress = RoundProgressBar.this.max;
                }
                // Example: width 400, progress 30, max 100 gives ratio 0.3 and a bar width of 120.
                float ratio = (((float) RoundProgressBar.this.progress) * 1.0f) / ((float) RoundProgressBar.this.max);
                float progressWidth = ((float) RoundProgressBar.this.getWidth()) * 1.0f * ratio;
                // coerceAtLeast keeps the bar at least as long as the view is tall, so small
                // progress still shows a full pill: height 40, progress 1 of 100 on width 400
                // turns 4 into 40.
                canvas.drawRoundRect((float) RoundProgressBar.this.progressPadding, (float) RoundProgressBar.this.progressPadding, (float) (RangesKt.coerceAtLeast((int) progressWidth, RoundProgressBar.this.getHeight()) - RoundProgressBar.this.progressPadding), (float) (RoundProgressBar.this.getHeight() - RoundProgressBar.this.progressPadding), (float) height, (float) height, RoundProgressBar.this.progressPaint);
            }
        }
    }

    public final class ProgressDrawer implements Drawer {
        public RectF arcRect;

        public ProgressDrawer() {
        }

        @Override // com.bellevo.cleanandroid.ui.widget.RoundProgressBar.Drawer
        public void draw(Canvas canvas) {
            // Radius is half the width minus 4 dp; the 4 dp stroke is centered on the circle, so
            // its outer half still fits inside the view.
            float dimension = RoundProgressBar.this.getResources().getDimension(com.fileandroid.server.ctsward.R.dimen.dp_4);
            float width = ((float) (RoundProgressBar.this.getWidth() / 2)) - dimension;
            canvas.drawCircle((float) (RoundProgressBar.this.getWidth() / 2), (float) (RoundProgressBar.this.getHeight() / 2), width, RoundProgressBar.this.backgroundPaint);
            // Sweep in degrees: progress 25 of max 100 gives 90; progress is not clamped here, and
            // a sweep of 360 or more draws the full circle.
            float progress = (((float) RoundProgressBar.this.getProgress()) * 1.0f) / ((float) RoundProgressBar.this.getMax()) * ((float) 360);
            // The arc bounds are computed on the first draw and cached, matching the circle for
            // the size the view had then.
            if (this.arcRect == null) {
                this.arcRect = new RectF((float) (RoundProgressBar.this.getWidth() / 2) - width, (float) (RoundProgressBar.this.getHeight() / 2) - width, (float) (RoundProgressBar.this.getWidth() / 2) + width, (float) (RoundProgressBar.this.getHeight() / 2) + width);
            }
            RectF rectF = this.arcRect;
            // Start angle 270 is the top of the circle, and a positive sweep runs clockwise.
            canvas.drawArc(rectF, 270.0f, progress, false, RoundProgressBar.this.progressPaint);
        }
    }

    public interface Drawer {
        void draw(Canvas canvas);
    }
}
