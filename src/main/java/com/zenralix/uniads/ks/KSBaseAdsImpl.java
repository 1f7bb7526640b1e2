/*
 * Shared base for ad objects backed by the KS SDK. It records load timing and computes an expiry
 * deadline from the manager's cache interval for this provider and type. Lifecycle events go
 * through one AdEventDispatcher, whose listener registerCallback sets and onRecycle clears.
 * Subclasses fill the creative's text fields through applyAdInfo, and logAds copies each non-empty
 * one into event logs before the base class adds its own entries.
 */
package com.zenralix.uniads.ks;

import android.os.SystemClock;
import android.text.TextUtils;

import app.ads.api.AdLifecycleListener;

import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

public abstract class KSBaseAdsImpl extends BaseAd {
    public final AdType adsType;
    public final long loadStartTime;
    public final long loadEndTime;
    public final long expireTime;
    public final AdEventDispatcher adsTracker;
    public String ctaText;
    public String adDescription;
    public String appName;
    public String appPackageName;
    public String appVersion;
    public String corporationName;
    public String productName;

    public KSBaseAdsImpl(UniAdsManager adsManager, UUID requestId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, long loadStartTime, AdType adType) {
        super(adsManager.getApp(), requestId, page, placement);
        this.adsType = adType;
        this.loadStartTime = loadStartTime;
        // The end time is wall-clock time at construction, when the loaded SDK object is wrapped.
        loadEndTime = System.currentTimeMillis();
        // The expiry deadline uses the elapsedRealtime clock, so it must be compared against
        // SystemClock.elapsedRealtime and not wall time. getAdsType() reads adsType, which is
        // assigned above; moving this line before that assignment would look up the cache interval
        // with a null type.
        expireTime = SystemClock.elapsedRealtime() + adsManager.getCacheIntervalMs(getAdsProvider(), getAdsType());
        // The dispatcher is handed this object while it is still being constructed.
        adsTracker = new AdEventDispatcher(this);
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.KS;
    }

    @Override
    public AdType getAdsType() {
        return adsType;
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
        return loadStartTime;
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog evtBuilder) {
        // TextUtils.isEmpty is true for both null and "", so fields that applyAdInfo never set, or
        // set blank, are left out of the event.
        if (!TextUtils.isEmpty(appName))
            evtBuilder.put("ks_app_name", appName);
        if (!TextUtils.isEmpty(appVersion))
            evtBuilder.put("ks_app_version", appVersion);
        if (!TextUtils.isEmpty(corporationName))
            evtBuilder.put("ks_corporation", corporationName);
        if (!TextUtils.isEmpty(appPackageName))
            evtBuilder.put("ks_package_name", appPackageName);
        if (!TextUtils.isEmpty(adDescription))
            evtBuilder.put("ks_description", adDescription);
        if (!TextUtils.isEmpty(productName))
            evtBuilder.put("ks_product_name", productName);
        if (!TextUtils.isEmpty(ctaText))
            evtBuilder.put("ks_cta", ctaText);
        return super.logAds(evtBuilder);
    }

    @Override
    public void onRecycle() {
        adsTracker.setListener(null);
    }

    @Override
    public void registerCallback(AdLifecycleListener lifecycleListener) {
        // Once the ad is recycled, new listeners are ignored so that the dispatcher cleared by
        // onRecycle stays silent.
        if (!recycled)
            adsTracker.setListener(lifecycleListener);
    }

    /**
     * Overwrites all seven text fields from the named fields of the SDK's ad info object, read
     * reflectively.
     */
    public void applyAdInfo(AdUtils.ReflectiveValue adInfo) {
        ctaText = adInfo.getField("adActionDescription").asString();
        adDescription = adInfo.getField("adDescription").asString();
        appName = adInfo.getField("appName").asString();
        appPackageName = adInfo.getField("appPackageName").asString();
        appVersion = adInfo.getField("appVersion").asString();
        corporationName = adInfo.getField("corporationName").asString();
        productName = adInfo.getField("productName").asString();
    }
}
