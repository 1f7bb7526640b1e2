/*
 * Wraps a DPSdk grid-style widget as a fragment-backed ad. The showMore flag chooses between a
 * double-feed widget and a plain grid widget. onAttach takes an optional ScrollableViewListener
 * from the request extras, and each resume of the raw fragment reports its RecyclerView to it.
 * Recycling runs the base cleanup and then destroys the widget.
 */
package com.zenralix.uniads.dp;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.AdRegistry.ScrollableViewListener;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPGridWidgetParams;

import java.util.UUID;

import ads.page.AdsRequestParams;

public class DPGridAdsImpl extends DPAdsImpl {

    public final IDPWidget widget;
    /**
     * Looked up by name in the SDK's resources at runtime; 0 means not found and disables scroll
     * reporting.
     */
    public final int recyclerViewId = getContext().getResources().getIdentifier("ttdp_grid_recycler_view", "id", getContext().getPackageName());

    public ScrollableViewListener scrollableListener;

    public DPGridAdsImpl(UniAdsManager manager, UUID parentUUID, UniAdsProto$AdsPage proto, UniAdsProto$AdsPlacement placement, UniAdsProto$DPGridWidgetParams gridWidgetParams) {
        super(manager, parentUUID, proto, placement, true);
        DPWidgetGridParams widgetGridParams = DPWidgetGridParams.obtain();
        widgetGridParams.listener(new IDPGridListener() {
        });

        // When showMore is true, a double feed is created; when it is false, a plain grid is
        // created. Both share the same params and listener.
        if (gridWidgetParams.showMore) {
            widget = DPSdk.factory().createDoubleFeed(widgetGridParams);
        } else {
            widget = DPSdk.factory().createGrid(widgetGridParams);
        }

    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        super.onAttach(params);
        // An absent extra leaves this null, so onFragmentResumed returns early. A value of another
        // type makes the cast throw.
        scrollableListener = (ScrollableViewListener) params.getExtra(AdRegistry.scrollableViewListenerKey);
    }

    @Override
    public Fragment onCreateRawFragment() {
        return widget.getFragment();
    }

    @Override
    public void onFragmentResumed(View view) {
        if (scrollableListener == null || recyclerViewId == 0) {
            return;
        }
        // findViewById returns null when the fragment's layout has no such view, and then nothing
        // is reported.
        RecyclerView recyclerView = view.findViewById(recyclerViewId);
        if (recyclerView != null) {
            scrollableListener.onScrollableViewChanged(recyclerView);
        }
    }

    @Override
    public View onCreateRawView() {
        // Never used for display, because nativeFragment is true and both access paths use the
        // fragment.
        return null;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Destroyed only after the base class has removed its observer and container listener.
        widget.destroy();
    }
}
