/*
 * Wraps a Baidu content-express placement as an ad that can be shown either as a plain view or as
 * a fragment. The constructor records the load start time and the cache interval. When the express
 * params enable express, it reports success at once; otherwise a later call to reportLoaded or
 * reportError does. The load callback is cleared after the first of these, so the page loader
 * hears only one outcome. onAttach must run before getAdsView or getAdsFragment: it builds the
 * BaiduContentExpress helper, which shares callbackRegistry and therefore the listener given to
 * registerCallback.
 */
package com.zenralix.uniads.baidu;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.api.AdLifecycleListener;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;

import com.baidu.mobads.sdk.api.AppActivity;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import ads.tt.ErrorMapper;

import java.util.UUID;

public class BaiduContentExpressAd extends BaseAd implements ViewAd, FragmentAd, BaiduContentExpress.Host {
    public final AdEventDispatcher callbackRegistry;
    /**
     * Cache lifetime in milliseconds for this provider and type; it is added to the
     * elapsed-realtime clock when the load succeeds.
     */
    public final long expireDuration;
    public final int placementIndex;
    public UniAdsProto$ContentExpressParams expressParams;
    public long expireTimeStamp;
    public final long loadStartMillis;
    public long loadEndTime;
    public boolean fragmentMode;
    public BaiduContentFragment fragment;
    public BaiduContentExpress contentHelper;
    /**
     * Set to null after the first reportLoaded or reportError, so any later report skips the
     * page-loader notification.
     */
    public PageLoader.MessageHandler loadCallback;

    public BaiduContentExpressAd(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage adsPage, UniAdsProto$AdsPlacement adsPlacement, int index, PageLoader.MessageHandler loadCallback) {
        super(manager.getApp(), uuid, adsPage, adsPlacement);
        placementIndex = index;
        this.loadCallback = loadCallback;
        expressParams = adsPlacement.getContentExpressParams();
        // A placement without content-express params falls back to an empty params object, so
        // later reads of its fields need no null check.
        if (expressParams == null) {
            expressParams = new UniAdsProto$ContentExpressParams();
        }
        expireDuration = manager.getCacheIntervalMs(getAdsProvider(), getAdsType());
        loadStartMillis = System.currentTimeMillis();
        callbackRegistry = new AdEventDispatcher(this);
        // With express enabled, success is reported during construction, before onAttach has
        // created the content helper.
        if (expressParams.expressEnabled) {
            reportLoaded();
        }
    }

    @Override
    public Fragment getAdsFragment() {
        // Fragment mode is decided in onAttach; the fragment is created once from the helper and
        // then reused, while view mode returns null here.
        if (fragmentMode) {
            if (fragment == null) {
                fragment = BaiduContentFragment.create(contentHelper);
            }
            return fragment;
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
        return fragmentMode ? null : contentHelper.getRootView();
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
        return loadStartMillis;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        fragmentMode = params.isFragment();
        contentHelper = new BaiduContentExpress(this, placement.base.placementName, placement.base.height, expressParams.baiduParams, callbackRegistry);
        AppActivity.canLpShowWhenLocked(true);
        final AdRegistry.ScrollableViewListener listener = (AdRegistry.ScrollableViewListener) params.getExtra(AdRegistry.scrollableViewListenerKey);
        if (listener != null) {
            contentHelper.setListener(listener);
        }
        boolean darkMode;
        final AdRegistry.ThemeStyle style = (AdRegistry.ThemeStyle) params.getExtra(AdRegistry.contentThemeKey);
        // Only a non-null style other than LIGHT switches to a transparent background with
        // dark-theme text colour.
        if (style == null || style == AdRegistry.ThemeStyle.LIGHT) {
            darkMode = false;
        } else {
            darkMode = true;
        }
        if (darkMode) {
            contentHelper.setPrimaryColors(android.R.color.transparent, android.R.color.primary_text_dark);
        }
    }

    @Override
    public void onRecycle() {
        if (contentHelper != null) {
            contentHelper.release();
        }
    }

    @Override
    public void registerCallback(AdLifecycleListener listener) {
        callbackRegistry.setListener(listener);
    }

    public void reportError(int errorCode, String message) {
        if (loadCallback != null) {
            loadEndTime = System.currentTimeMillis();
            loadCallback.sendSequenceEvent(placementIndex, ErrorMapper.toErrorType(errorCode), ErrorMapper.buildResult(errorCode, message));
            loadCallback = null;
        }
        // The error event is logged on every call, even after the callback has already been
        // cleared.
        rawEventLogger("baidu_content_error").put("code", errorCode).put("message", message).report();
    }

    public void reportLoaded() {
        if (loadCallback != null) {
            loadEndTime = System.currentTimeMillis();
            // Expiry uses the elapsed-realtime clock, unlike the wall-clock load times, so changes
            // to the device time do not move it.
            expireTimeStamp = SystemClock.elapsedRealtime() + expireDuration;
            loadCallback.sendBidResult(placementIndex, this);
            loadCallback = null;
        }
    }
}
