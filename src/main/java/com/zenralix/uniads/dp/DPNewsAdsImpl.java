/*
 * Wraps a DPSdk news widget as a fragment-backed ad, either as a single tab for one category or as
 * a set of tabs. After the raw fragment resumes, it finds the RecyclerView the user is currently
 * scrolling and reports it to an optional ScrollableViewListener. In single-tab mode that view is
 * looked up directly. In tab mode the class listens to the tab ViewPager and looks it up again on
 * each page change, so the reported view follows the selected tab. Recycling runs the base cleanup
 * and then destroys the widget.
 */
package com.zenralix.uniads.dp;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.AdRegistry.ScrollableViewListener;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPNewsWidgetParams;

import java.util.UUID;

import ads.page.AdsRequestParams;

public class DPNewsAdsImpl extends DPAdsImpl implements ViewPager.OnPageChangeListener {
    private final IDPWidget ad;
    private final boolean singleChanelMode;
    /**
     * Both ids are resolved by name from the SDK's resources; either one being 0 turns off
     * reporting.
     */
    private final int viewPagerId = getContext().getResources().getIdentifier("ttdp_news_vp_content", "id", getContext().getPackageName());
    private final int recyclerViewId = getContext().getResources().getIdentifier("ttdp_news_rv", "id", getContext().getPackageName());

    private ScrollableViewListener scrollableViewListener;

    private ViewPager viewPager;

    public DPNewsAdsImpl(UniAdsManager manager, UUID parentUUID, UniAdsProto$AdsPage proto, UniAdsProto$AdsPlacement placement, UniAdsProto$DPNewsWidgetParams params) {
        super(manager, parentUUID, proto, placement, true);
        DPWidgetNewsParams dpWidgetNewsParams = DPWidgetNewsParams.obtain();
        dpWidgetNewsParams.allowDetailScreenOn(true);
        dpWidgetNewsParams.allowDetailShowLock(true);
        dpWidgetNewsParams.listener(new IDPNewsListener() {
        });
        // eighthFlag selects single-tab mode, and ninthText is then used as the channel category.
        this.singleChanelMode = params.eighthFlag;
        if (singleChanelMode) {
            dpWidgetNewsParams.channelCategory(params.ninthText);
            ad = DPSdk.factory().createNewsOneTab(dpWidgetNewsParams);
        } else {
            ad = DPSdk.factory().createNewsTabs(dpWidgetNewsParams);
        }

    }

    /**
     * Reports the RecyclerView of the current page. viewPager must already be set by
     * onFragmentResumed, and scrollableViewListener must not be null; onFragmentResumed checks the
     * listener before it calls this, and each page change calls it again.
     */
    private void updateScrollableView() {
        int position = viewPager.getCurrentItem();
        PagerAdapter adapter = viewPager.getAdapter();
        // getCurrentItem indexes adapter pages while getChildAt indexes created children, so the
        // children are matched against the adapter's object for the current page.
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        // The startUpdate and finishUpdate calls bracket instantiateItem the way PagerAdapter
        // expects, so the adapter can finish any pending work for the current page.
        adapter.startUpdate(viewPager);
        Object item = adapter.instantiateItem(viewPager, position);
        adapter.finishUpdate(viewPager);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            // With an offscreen limit of 1 and current page 3, the children hold pages 2, 3 and 4
            // in creation order. Child 1, not child 3, then matches page 3's object.
            if (child != null && adapter.isViewFromObject(child, item)) {
                RecyclerView recyclerView = child.findViewById(recyclerViewId);
                if (recyclerView != null) {
                    scrollableViewListener.onScrollableViewChanged(recyclerView);
                }
                // Stops at the matching page even when it has no RecyclerView, so a different page
                // is never reported.
                return;
            }
        }
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        super.onAttach(params);
        scrollableViewListener = (ScrollableViewListener) params.getExtra(AdRegistry.scrollableViewListenerKey);
    }

    @Override
    public Fragment onCreateRawFragment() {
        return ad.getFragment();
    }


    @Override
    public void onFragmentResumed(View view) {
        // Both ids must resolve in either mode before anything is reported.
        if (scrollableViewListener == null || viewPagerId == 0 || recyclerViewId == 0) {
            return;
        }

        if (singleChanelMode) {
            RecyclerView recyclerView = view.findViewById(recyclerViewId);
            if (recyclerView != null) {
                scrollableViewListener.onScrollableViewChanged(recyclerView);
            }
        } else {
            // In tab mode the pager is looked up again on each resume, and the page listener keeps
            // the reported view in step with later tab changes.
            viewPager = view.findViewById(viewPagerId);
            if (viewPager == null) {
                return;
            }
            viewPager.addOnPageChangeListener(this);
            updateScrollableView();
        }
    }

    @Override
    public View onCreateRawView() {
        // Never used for display, because nativeFragment is true and the ad is always shown
        // through its fragment.
        return null;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        ad.destroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A newly selected tab has its own RecyclerView, so the lookup runs again.
        updateScrollableView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
