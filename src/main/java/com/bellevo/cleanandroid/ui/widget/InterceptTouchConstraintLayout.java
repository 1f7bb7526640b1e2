/*
 * A ConstraintLayout that takes every touch event for itself: onInterceptTouchEvent always returns
 * true, so children never receive touches and events go to this layout's own onTouchEvent and
 * listeners.
 */
package com.bellevo.cleanandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InterceptTouchConstraintLayout extends ConstraintLayout {
    public InterceptTouchConstraintLayout(Context context) {
        this(context, null, 0);
    }

    public InterceptTouchConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public InterceptTouchConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }
}
