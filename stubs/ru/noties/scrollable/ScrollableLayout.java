// Stand-in: ru.noties scrollable (not served). A FrameLayout that lays its children out one below
// the other and scrolls them up by vertical drags until the last one's bottom is reached; dragging
// down scrolls it back once the inner content (asked through the delegate) is at its top.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * onInterceptTouchEvent takes over a move only past the touch slop and when takesDrag allows that
 * direction; onTouchEvent then scrolls by each move's delta, clamped between 0 and getMaxScrollY.
 * That limit comes from the child bottoms set by onLayout, so it holds only after layout.
 */
public class ScrollableLayout extends FrameLayout {
    private final int touchSlop;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int x = getPaddingLeft() + params.leftMargin;
            y += params.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + params.bottomMargin;
        }
    }

    /** How far the content can scroll: the lowest child bottom past this view's height. */
    public int getMaxScrollY() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            bottom = Math.max(bottom, getChildAt(i).getBottom());
        }
        return Math.max(0, bottom - getHeight());
    }

    private boolean takesDrag(float dy) {
        if (dy > 0) {
            return getScrollY() < getMaxScrollY();
        }
        boolean innerCanScrollUp = canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(-1);
        return getScrollY() > 0 && !innerCanScrollUp;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                if (Math.abs(dy) > touchSlop && takesDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                int y = Math.max(0, Math.min(getMaxScrollY(), getScrollY() + Math.round(dy)));
                scrollTo(getScrollX(), y);
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
