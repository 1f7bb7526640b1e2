/*
 * A pager for file previews that swallows the IllegalArgumentException ViewPager can throw on
 * multi-touch input.
 */
package com.bellevo.cleanandroid.function.filemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The preview's pager. A second finger lifting mid-swipe makes ViewPager read a pointer that is
 * gone and throw; such an event is dropped instead.
 */
public class FileViewPager extends ViewPager {
    public FileViewPager(Context context) {
        super(context);
    }

    public FileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepted, so the child pages receive the event.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Reported as unhandled, so the bad event changes nothing.
            return false;
        }
    }
}
