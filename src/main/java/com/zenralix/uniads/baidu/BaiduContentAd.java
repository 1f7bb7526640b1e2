/*
 * Wraps a Baidu content feed as an ad that the page loader can show either as a plain view or
 * inside a fragment. The constructor records timing and, when express mode is on in the placement
 * params, reports success to the loader at once. Otherwise the BaiduContentExpress controller
 * built in onAttach loads the feed and reports its first outcome back through reportLoaded or
 * reportError. onAttach must run before getAdsView or getAdsFragment, since both read the
 * controller it creates.
 */
package com.zenralix.uniads.baidu;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams;

import java.util.UUID;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import ads.tt.ErrorMapper;
import app.ads.api.AdLifecycleListener;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;

public class BaiduContentAd extends BaseAd implements ViewAd, FragmentAd, BaiduContentExpress.Host {

    public final int index;
    public UniAdsProto$ContentExpressParams expressParams;
    public final long expireDurationMillis;
    public final long createTimeMillis;
    /**
     * Set to null after the first reportError or reportLoaded, which makes every later report a
     * no-op.
     */
    public PageLoader.MessageHandler loadCallback;
    public long loadEndTime;
    /**
     * Measured on the SystemClock.elapsedRealtime clock, unlike the wall-clock load times, and
     * stays 0 until reportLoaded runs.
     */
    public long expireTime;
    public BaiduContentExpress controller;
    public final AdEventDispatcher callbackRegistry;
    public boolean lpEnabled;

    public BaiduContentAd(@NonNull UniAdsManager app, @NonNull UUID id, @NonNull UniAdsProto$AdsPage page, @NonNull UniAdsProto$AdsPlacement placement, int index, PageLoader.MessageHandler loadCallback) {
        super(app.getContext(), id, page, placement);

        this.index = index;
        this.loadCallback = loadCallback;
        this.expressParams = placement.getContentExpressParams();
        // A placement without content express params gets a default-built params object, so later
        // field reads never hit null.
        if (expressParams == null) {
            expressParams = new UniAdsProto$ContentExpressParams();
        }
        // Cache lifetime comes from the manager for this provider and ad type; reportLoaded adds
        // it to elapsed realtime to get expireTime.
        this.expireDurationMillis = app.getCacheIntervalMs(getAdsProvider(), getAdsType());
        this.createTimeMillis = System.currentTimeMillis();

        this.callbackRegistry = new AdEventDispatcher(this);

        // In express mode the ad counts as loaded at creation, before any feed content has
        // arrived.
        if (expressParams.expressEnabled) {
            reportLoaded();
        }
        // Read after reportLoaded, so lpEnabled is still unset while the bid result is being sent.
        lpEnabled = app.isLpEnabled();
    }

    /**
     * Set from the request in onAttach; chooses between fragment delivery and view delivery.
     */
    public boolean useFragment;
    public BaiduContentFragment adsFragment;

    @Override
    public Fragment getAdsFragment() {
        if (useFragment) {
            // Built once and then reused, wrapping the controller made in onAttach.
            if (adsFragment == null) {
                adsFragment = BaiduContentFragment.create(controller);
            }
            return adsFragment;
        }
        return null;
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
    public View getAdsView() {
        // Returns null in fragment mode, so the content is shown only through getAdsFragment.
        return useFragment ? null : controller.getRootView();
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public long getLoadStartTime() {
        return createTimeMillis;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        useFragment = params.isFragment();
        // Each attach builds a new controller, and building it starts an automatic refresh for
        // every configured channel.
        controller = new BaiduContentExpress(this, placement.base.placementName,
                placement.base.height, expressParams.baiduParams, callbackRegistry);
        // Applies the lpEnabled value captured in the constructor to the SDK's landing-page
        // activity.
        AppActivity.canLpShowWhenLocked(lpEnabled);
        AdRegistry.ScrollableViewListener listener = (AdRegistry.ScrollableViewListener) params.getExtra(AdRegistry.scrollableViewListenerKey);
        if (listener != null) {
            controller.setListener(listener);
        }
        AdRegistry.ThemeStyle themeStyle = (AdRegistry.ThemeStyle) params.getExtra(AdRegistry.contentThemeKey);
        // Any non-light theme gives every channel's refresh header a transparent background and
        // the dark-theme primary text color.
        if (themeStyle != null && themeStyle != AdRegistry.ThemeStyle.LIGHT) {
            controller.setPrimaryColors(android.R.color.transparent, android.R.color.primary_text_dark);
        }
    }

    @Override
    public void onRecycle() {
        // controller is still null if the ad is recycled before it was attached.
        if (controller != null) {
            controller.release();
        }
    }

    @Override
    public void registerCallback(AdLifecycleListener adLifecycleListener) {
        callbackRegistry.setListener(adLifecycleListener);
    }

    /**
     * Only the first result, error or success, reaches the loader.
     */
    public void reportError(int errorCode, String message) {
        if (loadCallback != null) {
            loadEndTime = System.currentTimeMillis();
            loadCallback.sendSequenceEvent(index, ErrorMapper.toErrorType(errorCode), ErrorMapper.buildResult(errorCode, message));
            loadCallback = null;
        }
    }

    /**
     * Stamps load end and expiry, then hands this ad to the loader as a bid result; the
     * express-mode constructor and every successful channel load call it, but only a call made
     * while loadCallback is set has any effect.
     */
    public void reportLoaded() {
        if (loadCallback != null) {
            loadEndTime = System.currentTimeMillis();
            // For example, a cache interval of 1,800,000 ms at elapsedRealtime 5,000 gives
            // expireTime 1,805,000.
            expireTime = SystemClock.elapsedRealtime() + expireDurationMillis;

            loadCallback.sendBidResult(index, this);
            loadCallback = null;
        }
    }
}
