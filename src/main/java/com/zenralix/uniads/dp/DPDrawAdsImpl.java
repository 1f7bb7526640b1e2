/*
 * Shows a draw-style video feed as a fragment-backed ad built from a DPSdk draw widget, configured
 * in the constructor from the placement's video params. onAttach takes an optional
 * ScrollableViewListener from the request extras. Each time the raw fragment resumes, the pager
 * view inside it is reported to that listener. Recycling runs the base cleanup and then destroys
 * the widget.
 */
package com.zenralix.uniads.dp;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.AdRegistry.ScrollableViewListener;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPDrawVideoParams;

import java.util.UUID;

import ads.page.AdsRequestParams;

public class DPDrawAdsImpl extends DPAdsImpl {

    /**
     * Resolved by name at runtime because the id lives in the SDK's resources. It is 0 when no
     * such id exists, which turns off scroll reporting.
     */
    public final int drawPagerId = getContext().getResources().getIdentifier("ttdp_draw_pager", "id", getContext().getPackageName());

    public ScrollableViewListener scrollableListener;
    public final IDPWidget widget;

    public DPDrawAdsImpl(UniAdsManager manager, UUID parentUUID, UniAdsProto$AdsPage proto, UniAdsProto$AdsPlacement placement, UniAdsProto$DPDrawVideoParams videoParams) {
        super(manager, parentUUID, proto, placement, true);
        DPWidgetDrawParams drawParams = DPWidgetDrawParams.obtain();

        // The loop flag is passed to hideClose. A muted video selects progress bar style 1,
        // otherwise style 2.
        drawParams.hideClose(videoParams.loop, null);
        if (videoParams.mute) {
            drawParams.progressBarStyle(1);
        } else {
            drawParams.progressBarStyle(2);
        }
        drawParams.listener(new IDPDrawListener() {

        });
        widget = DPSdk.factory().createDraw(drawParams);
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        super.onAttach(params);

        // The extra may be absent, giving null and no reporting. If present, it must be a
        // ScrollableViewListener or the cast throws.
        scrollableListener = (ScrollableViewListener) params.getExtra(AdRegistry.scrollableViewListenerKey);
    }

    @Override
    public Fragment onCreateRawFragment() {
        return widget.getFragment();
    }

    @Override
    public void onFragmentResumed(View view) {
        // Nothing to report without a listener or a resolved pager id.
        if (scrollableListener == null || drawPagerId == 0) {
            return;
        }
        View v = view.findViewById(drawPagerId);
        if (v != null) {
            scrollableListener.onScrollableViewChanged(v);
        }
    }

    @Override
    public View onCreateRawView() {
        // Never used for display: this ad passes nativeFragment as true, so both getAdsFragment
        // and getAdsView go through the fragment.
        return null;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // The base cleanup runs first, so the lifecycle observer is gone before the widget that
        // owns the fragment is destroyed.
        widget.destroy();
    }
}
