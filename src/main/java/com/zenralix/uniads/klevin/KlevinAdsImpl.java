/*
 * Base for Klevin ads that carries the load timing and the page's message handler. reportSuccess
 * or reportFailure sends the single load result to the ad's slot and then clears the handler.
 * emitAdEvent turns SDK display events into dispatcher calls.
 */
package com.zenralix.uniads.klevin;

import android.content.Context;
import android.os.SystemClock;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.Map;
import java.util.UUID;

import ads.page.PageLoader;
import app.ads.api.AdLifecycleListener;

/**
 * Common part of the Klevin ads: the load result goes once to the page, display events to the
 * ad's listener.
 */
public abstract class KlevinAdsImpl extends BaseAd {
    public final int slotIndex;
    /**
     * Non-null until the first load result; both report methods check it and clear it, so any
     * later result is ignored.
     */
    public PageLoader.MessageHandler messageHandler;
    /**
     * Milliseconds the ad stays valid after a successful load.
     */
    public final long expireInterval;
    public final long loadStartTime;
    public long loadEndTime;
    /**
     * Based on elapsedRealtime and set only on success; it stays 0 until then.
     */
    public long expireTime;
    public final AdEventDispatcher eventDispatcher;

    public KlevinAdsImpl(Context context, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                         int slotIndex, PageLoader.MessageHandler messageHandler, long expireInterval) {
        super(context, uuid, page, placement);
        this.slotIndex = slotIndex;
        this.messageHandler = messageHandler;
        this.expireInterval = expireInterval;
        // Wall-clock time, like loadEndTime, while expireTime uses elapsedRealtime.
        this.loadStartTime = System.currentTimeMillis();
        this.eventDispatcher = new AdEventDispatcher(this);
    }

    /**
     * Only the first result reaches the page; the handler is dropped after it.
     */
    public void reportSuccess() {
        if (messageHandler != null) {
            loadEndTime = System.currentTimeMillis();
            // E.g. loaded at elapsedRealtime 100000 with an interval of 1800000 ms, the ad expires
            // at 1900000.
            expireTime = SystemClock.elapsedRealtime() + expireInterval;
            messageHandler.sendBidResult(slotIndex, this);
            messageHandler = null;
        }
    }

    public void reportFailure(int code, String message) {
        if (messageHandler != null) {
            // The SDK code is mapped to the ad error code, and the raw code and message go into
            // the result map.
            messageHandler.sendSequenceEvent(slotIndex, KlevinUtils.mapErrorCode(code), KlevinUtils.buildResultMap(code, message));
            messageHandler = null;
            // A failed ad is recycled right after the page hears of the failure.
            recycle();
        }
    }

    public void emitAdEvent(AdEvent event, Map<String, Object> extras) {
        switch (event) {
            case IMPRESSION:
                eventDispatcher.dispatchShow(extras);
                break;
            case CLICK:
                eventDispatcher.dispatchInteraction(extras);
                break;
            case DISMISS:
                eventDispatcher.dispatchDismiss(extras);
                break;
            case COMPLETE:
                // Completion has no dispatcher call; it is only reported as a raw event named
                // complete.
                rawEventLogger("complete").report();
                break;
        }
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.KLEVIN;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTime;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public void registerCallback(AdLifecycleListener listener) {
        // Listeners registered after recycling are ignored.
        if (!recycled) {
            eventDispatcher.setListener(listener);
        }
    }
}
