/*
 * Extends a scrollable layout so that onMeasure records the summed measured heights of all
 * children in childrenHeight. scrollTo then uses that total to drop any vertical scroll request
 * that would reach the point where the content's bottom meets the view's bottom.
 */
package com.bellevo.cleanandroid.function.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.SequencesKt;
import ru.noties.scrollable.ScrollableLayout;

public final class FixBugScrollableLayout extends ScrollableLayout {
    public int childrenHeight;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sum up the children's heights so scrolling can be limited to the content
        this.childrenHeight = 0;
        for (View view : SequencesKt.asIterable(ViewGroupKt.getChildren(this))) {
            // Measure with UNSPECIFIED (0) first so each child reports its full height; a child
            // reporting 0 is measured again with AT_MOST (Integer.MIN_VALUE), capped at this
            // layout's height.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), 0));
            if (view.getMeasuredHeight() == 0) {
                view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), Integer.MIN_VALUE));
            }
            this.childrenHeight += view.getMeasuredHeight();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example: children totalling 1500 px in a 1000 px view allow y up to 499; a request of
        // 500 or more is ignored entirely, not clamped.
        if (y < this.childrenHeight - getMeasuredHeight()) {
            super.scrollTo(x, y);
        }
    }

    public FixBugScrollableLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
