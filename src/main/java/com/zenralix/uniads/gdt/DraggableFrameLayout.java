/*
 * A floating container that the user can drag around inside its parent, and that jumps to the left
 * or right edge when released. onAttachedToWindow posts a measurement that fills maxX and maxY
 * after layout. onInterceptTouchEvent then records the grab offset on down, clamps the position on
 * each move and snaps it on up, and these events share the drag fields. Children still receive the
 * touches unless the gesture moved more than the touch slop.
 */
package com.zenralix.uniads.gdt;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DraggableFrameLayout extends FrameLayout {
    /**
     * Offset from the raw pointer to the view's left and top edges, set on ACTION_DOWN. It lets
     * the view keep its grab point while it follows the finger.
     */
    public float dragOffsetX;
    public float dragOffsetY;
    /**
     * Sum of the absolute per-move displacements since the last down, compared with touchSlop to
     * tell a drag from a tap.
     */
    public float totalMoveX;
    public float totalMoveY;
    public final int touchSlop;
    /**
     * Largest allowed left and top positions; both stay 0 until the posted measurement has run.
     */
    public int maxX, maxY;
    public int margin;

    public DraggableFrameLayout(Context context, int margin) {
        super(context);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(10);
        setBackgroundDrawable(background);
        if (Build.VERSION.SDK_INT >= 21) {
            // Clips the children to the rounded outline of the background.
            setClipToOutline(true);
        }

        this.margin = margin;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so that it runs after layout, when the parent's size and this view's size are
        // known; a parent width of 1080, a view width of 300 and a margin of 20 give maxX 760.
        post(new Runnable() {
            @Override
            public void run() {
                View parent = (View)getParent();
                if (parent == null)
                    return;
                int width = parent.getWidth();
                int height = parent.getHeight();
                maxY = height - getHeight() - margin;
                maxX = width - getWidth() - margin;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Snap to the left or right edge depending on where the view was released
                float x = (ev.getRawX()+dragOffsetX) * 2;
                float nextX;
                // Doubling the left position and comparing it with maxX checks whether the left
                // edge passed half of maxX. With maxX 760, a release at left 400 gives 800 and
                // snaps to 760, while a release at left 300 gives 600 and snaps to margin.
                if (x > maxX) {
                    nextX = maxX;
                } else {
                    nextX = margin;
                }
                animate().x(nextX).setDuration(0).start();

                // Consuming the up event after a real drag keeps the child from treating it as a
                // click; a short tap falls through to super.
                if (totalMoveX > touchSlop || totalMoveY > touchSlop) {
                    return true;
                }

                break;
            case MotionEvent.ACTION_DOWN:
                dragOffsetX = this.getX() - ev.getRawX();
                dragOffsetY = this.getY() - ev.getRawY();
                totalMoveX = 0;
                totalMoveY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float nextRawX = ev.getRawX() + dragOffsetX;
                float nextRawY = ev.getRawY() + dragOffsetY;

                // Measured before clamping, so pushing against an edge still counts as movement.
                totalMoveX += Math.abs(nextRawX - this.getX());
                totalMoveY += Math.abs(nextRawY - this.getY());

                if (nextRawX < margin) {
                    nextRawX = margin;
                } else if (nextRawX > maxX) {
                    nextRawX = maxX;
                }
                if (nextRawY < margin) {
                    nextRawY = margin;
                } else if (nextRawY > maxY) {
                    nextRawY = maxY;
                }
                // A zero-duration animation moves the view at once.
                this.animate().x(nextRawX).y(nextRawY).setDuration(0).start();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
