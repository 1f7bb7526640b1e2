/*
 * A bottom navigation view whose touch interception can be forced on: while the intercept flag is
 * set, onInterceptTouchEvent claims touch events before its child items get them.
 */
package com.bellevo.cleanandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomMenuView extends BottomNavigationView {
    public boolean intercept;

    public BottomMenuView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomMenuView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The superclass check still runs first, so the flag can only add interception, never
        // remove what the base class would intercept.
        return super.onInterceptTouchEvent(motionEvent) || this.intercept;
    }

    public final void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
