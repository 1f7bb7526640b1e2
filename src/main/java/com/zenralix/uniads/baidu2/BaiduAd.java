/*
 * Abstract base for Baidu-backed ads built on BaseAd. It reports the BAIDU provider and records
 * the wall-clock time at construction as the load start. Load-end and expiry timestamps live in
 * public fields that the getters return. Lifecycle listeners are routed through an
 * AdEventDispatcher created for this ad.
 */
package com.zenralix.uniads.baidu2;

import android.content.Context;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import app.ads.api.AdLifecycleListener;
import ads.page.PageLoader;

public abstract class BaiduAd extends BaseAd {
    public final AdEventDispatcher callbackRegistry;
    /**
     * Not assigned in this class, so getLoadEndTime and getExpireTimeStamp return 0 until
     * something stores a value here.
     */
    public long loadEndTime;
    public long expireTime;
    public final long loadStartTime;

    public BaiduAd(Context context, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int priority, PageLoader.MessageHandler loaders, long expireDuration) {
        super(context, uuid, page, placement);
        // The dispatcher is bound to this ad and keeps the listener that registerCallback
        // installs.
        this.callbackRegistry = new AdEventDispatcher(BaiduAd.this);
        this.loadStartTime = System.currentTimeMillis();
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.BAIDU;
    }

    @Override
    public void registerCallback(AdLifecycleListener listener) {
        // recycled is inherited from BaseAd; once it is set, a new listener is dropped instead of
        // replacing the one held by the dispatcher.
        if (!recycled) {
            callbackRegistry.setListener(listener);
        }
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
}
