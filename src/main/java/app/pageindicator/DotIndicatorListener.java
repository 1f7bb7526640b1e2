/*
 * Updates a row of indicator dots when a page is selected and forwards every page and scroll
 * callback to an optional chained ScrollPageListener, so it can sit in front of another listener.
 */
package app.pageindicator;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DotIndicatorListener implements ScrollPageListener {

    public ScrollPageListener listener;

    public ArrayList<ImageView> dots;
    public int[] dotResIds;

    public DotIndicatorListener(ArrayList<ImageView> dots, int[] dotResIds) {
        this.dots = dots;
        this.dotResIds = dotResIds;
    }

    @Override
    public void onPageSelected(int index) {
        // dotResIds[1] marks the selected dot and dotResIds[0] all others; index must be a valid
        // position in dots, and an empty list skips the loop but the chained listener is still
        // notified.
        for (int i = 0; i < dots.size(); i++) {
            dots.get(index).setImageResource(dotResIds[1]);
            if (index != i) {
                dots.get(i).setImageResource(dotResIds[0]);
            }
        }
        if (null != listener) {
            listener.onPageSelected(index);
        }
    }

    public void setOnPageChangeListener(ScrollPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (null != listener) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (null != listener) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }
}
