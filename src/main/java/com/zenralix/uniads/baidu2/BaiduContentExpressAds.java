/*
 * Content-express ad backed by a BaiduCpuExpressView, shown either as a plain view or inside a
 * BaiduContentFragment. The constructor records timing, and when the placement's params have
 * expressEnabled set it reports the ad as loaded at once; otherwise the load callback stays
 * pending until notifyLoaded is called. The view holder is built only in onAttach, so getAdsView
 * and getAdsFragment need onAttach to have run first. onRecycle releases the holder.
 */
package com.zenralix.uniads.baidu2;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.api.AdLifecycleListener;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams;

import java.util.UUID;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

public class BaiduContentExpressAds extends BaseAd implements ViewAd, FragmentAd {
    /**
     * Added to elapsedRealtime in notifyLoaded to produce expireTimeStamp.
     */
    public final long expireDuration;
    public final long loadStartTime;
    public final int slotIndex;
    public final AdEventDispatcher callbackRegistry;
    public long loadEndTime;
    /**
     * Based on SystemClock.elapsedRealtime, not wall-clock time like the start and end times; it
     * stays 0 until notifyLoaded runs.
     */
    public long expireTimeStamp;
    public boolean fragmentMode;
    public UniAdsProto$ContentExpressParams expressParams;
    public BaiduContentFragment contentFragment;
    /**
     * Cleared after the first notifyLoaded so the result is sent only once.
     */
    public PageLoader.MessageHandler loadCallback;
    public BaiduCpuExpressView viewHolder;

    public BaiduContentExpressAds(UniAdsManager uniAdsManager, UUID uuid, UniAdsProto$AdsPage requestInfo, UniAdsProto$AdsPlacement element, int slotId, PageLoader.MessageHandler callback) {
        super(uniAdsManager.getApp(), uuid, requestInfo, element);
        this.slotIndex = slotId;
        this.loadCallback = callback;
        this.expressParams = element.getContentExpressParams();
        // A placement without content-express params gets a default instance, so later reads of
        // its fields need no null check.
        if (expressParams == null) expressParams = new UniAdsProto$ContentExpressParams();
        expireDuration = uniAdsManager.getCacheIntervalMs(getAdsProvider(), getAdsType());
        loadStartTime = System.currentTimeMillis();
        // Wraps this ad. registerCallback stores the listener here, and the same dispatcher is
        // handed to the view holder.
        callbackRegistry = new AdEventDispatcher(this);
        if (expressParams.expressEnabled) {
            notifyLoaded();
        }
    }

    @Override
    public View getAdsView() {
        // In fragment mode the view is reached through getAdsFragment instead. This needs onAttach
        // to have run, because viewHolder is null before it.
        return fragmentMode ? null : viewHolder.getRootView();
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.BAIDU;
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.CONTENT_EXPRESS;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        fragmentMode = params.isFragment();
        // Built with the placement name and height, the Baidu sub-params, the dispatcher and the
        // display mode.
        viewHolder = new BaiduCpuExpressView(this, placement.base.placementName, placement.base.height, expressParams.baiduParams, callbackRegistry, fragmentMode);
        MobadsPermissionSettings.setPermission();
        // Both extras are optional; when absent, no scroll listener is set and the default colors
        // stay.
        AdRegistry.ScrollableViewListener listener = (AdRegistry.ScrollableViewListener) params.getExtra(AdRegistry.scrollableViewListenerKey);
        if (listener != null) {
            viewHolder.setListener(listener);
        }
        AdRegistry.ThemeStyle style = (AdRegistry.ThemeStyle) params.getExtra(AdRegistry.contentThemeKey);
        // A null or LIGHT theme keeps the default colors. Any other theme passes the framework
        // transparent and primary_text_dark color ids.
        boolean setColors = style != null && style != AdRegistry.ThemeStyle.LIGHT;
        if (setColors) {
            viewHolder.setPrimaryColors(android.R.color.transparent, android.R.color.primary_text_dark);
        }
    }

    @Override
    public void onRecycle() {
        // Guards against recycling an ad whose onAttach never ran.
        if (viewHolder != null) {
            viewHolder.release();
        }
    }

    @Override
    public void registerCallback(AdLifecycleListener listener) {
        callbackRegistry.setListener(listener);
    }

    public void notifyLoaded() {
        if (loadCallback != null) {
            loadEndTime = System.currentTimeMillis();
            // Example: with expireDuration 1800000 and elapsedRealtime 5000, the ad expires at
            // 1805000.
            expireTimeStamp = SystemClock.elapsedRealtime() + expireDuration;
            loadCallback.sendBidResult(slotIndex, this);
            // Nulling the callback makes any later call a no-op, including one after the
            // constructor's own call.
            loadCallback = null;
        }
    }

    @Override
    public Fragment getAdsFragment() {
        if (fragmentMode) {
            // Created once and then reused; it wraps the holder built in onAttach.
            if (contentFragment == null) {
                contentFragment = BaiduContentFragment.create(viewHolder);
            }
            return contentFragment;
        }
        // View mode has no fragment, so the call is reported as an event and null is returned.
        rawEventLogger("get_ads_fragment").put("message", "BaiduContentExpressAds fragmentMode=" + fragmentMode).report();
        return null;
    }
}
