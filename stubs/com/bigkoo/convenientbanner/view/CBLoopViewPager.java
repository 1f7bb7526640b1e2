// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, served by no registry): the
// horizontal page list inside the banner, one page per screen width, snapping page by page.
package com.bigkoo.convenientbanner.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CBLoopViewPager extends RecyclerView {
    public CBLoopViewPager(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public int getCurrentItem() {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int position = manager.findFirstCompletelyVisibleItemPosition();
        return position < 0 ? Math.max(manager.findFirstVisibleItemPosition(), 0) : position;
    }
}
