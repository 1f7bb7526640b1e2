/*
 * Adds no behavior to ConstraintLayout: each of the four constructors hands its arguments
 * unchanged to the matching superclass constructor, so the class can be used under its own name in
 * layouts.
 */
package com.bellevo.cleanandroid.function.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HDConstraintLayout extends ConstraintLayout {
    public HDConstraintLayout(Context context) {
        super(context);
    }

    public HDConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HDConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public HDConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
