/*
 * Callback set combining RecyclerView scroll events with page-selection notifications, as
 * implemented by DotIndicatorListener.
 */
package app.pageindicator;

import androidx.recyclerview.widget.RecyclerView;

public interface ScrollPageListener {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onPageSelected(int index);
}
