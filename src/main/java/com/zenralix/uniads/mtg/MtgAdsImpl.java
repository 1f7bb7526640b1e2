/*
 * Shared base for MTG ads that keeps the page's load handler until one outcome is reported, then
 * clears it. notifyLoaded sets the load end time and the expiry, then passes the ad to the bidding
 * object if there is one, or sends it to the page directly. notifyLoadError sends an error code
 * with the SDK message, reports a no-fill loss to any bidding object and recycles the ad.
 * applyCampaign stores texts that logAds adds to event logs.
 */
package com.zenralix.uniads.mtg;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mbridge.msdk.out.Campaign;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.page.PageLoader;
import app.ads.api.AdLifecycleListener;
import app.rtb.BiddingAd;

/**
 * Base of the MTG ads: reports its load to the page once (loaded or failed), keeps the expiry,
 * and hands show, click and close to the caller's listener through its dispatcher.
 */
public abstract class MtgAdsImpl extends BaseAd {
    public final int index;
    /**
     * Cleared after the first outcome, so later SDK callbacks do nothing.
     */
    public PageLoader.MessageHandler loadHandler;
    /**
     * How long the ad stays valid after loading, in ms, measured on elapsedRealtime.
     */
    public final long expireDuration;
    public final long loadStartTime;
    public long loadEndTime;
    public long expireTime;
    public final AdEventDispatcher listener;
    public String appName;
    public String appDesc;
    public String adCall;

    public MtgAdsImpl(Context context, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int index,
                      PageLoader.MessageHandler loadHandler, long expireDuration, MtgBiddingAd bidding) {
        // bidding may be null; the superclass keeps it in the inherited bidding field that is read
        // below.
        super(context, uuid, page, placement, bidding);
        this.index = index;
        this.loadHandler = loadHandler;
        this.expireDuration = expireDuration;
        this.loadStartTime = System.currentTimeMillis();
        this.listener = new AdEventDispatcher(this);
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
    public long getExpireTimeStamp() {
        return expireTime;
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.MTG;
    }

    @Override
    public void registerCallback(AdLifecycleListener callback) {
        if (recycled) return;
        listener.setListener(callback);
    }

    @Override
    public void onRecycle() {
    }

    /** Keeps the loaded campaign's texts for the ad's event log. */
    public void applyCampaign(Campaign campaign) {
        appName = campaign.getAppName();
        appDesc = campaign.getAppDesc();
        adCall = campaign.getAdCall();
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog log) {
        // Empty or null texts are left out of the log.
        if (!TextUtils.isEmpty(appName)) log.put("mtg_app_name", appName);
        if (!TextUtils.isEmpty(appDesc)) log.put("mtg_app_desc", appDesc);
        if (!TextUtils.isEmpty(adCall)) log.put("mtg_ad_call", adCall);
        return super.logAds(log);
    }

    /**
     * The ad has loaded: it expires after the cache interval, or at the SDK's time stamp when that
     * is earlier (0 = none). Reported once.
     */
    public void notifyLoaded(long expireTimeStamp) {
        if (loadHandler != null) {
            loadEndTime = System.currentTimeMillis();
            expireTime = SystemClock.elapsedRealtime() + expireDuration;
            // The earlier time wins. E.g. at elapsedRealtime 50000 with a duration of 1800000 the
            // expiry is 1850000; an SDK stamp of 900000 lowers it to 900000, while 0 or 2000000
            // leaves it unchanged.
            if (expireTimeStamp > 0 && expireTimeStamp < expireTime) {
                expireTime = expireTimeStamp;
            }
            if (bidding != null) {
                // With bidding, the bidding object is given the handler and slot and decides what
                // reaches the page.
                bidding.onPlacementSelected(loadHandler, index, this);
            } else {
                loadHandler.sendBidResult(index, this);
            }
            loadHandler = null;
        }
    }

    public void notifyLoadError(String message) {
        // The SDK message is mapped to an error code and also kept in the extras.
        notifyLoadError(MtgErrorMapper.mapError(message), message);
    }

    public void notifyLoadError(AdErrorCode errorCode) {
        // Without a message, the extras stay empty.
        notifyLoadError(errorCode, null);
    }

    /** The load failed: reported once, a bid behind it is lost for no fill, and the ad recycled. */
    public void notifyLoadError(AdErrorCode errorCode, String message) {
        if (loadHandler != null) {
            Map<String, Object> extra = new HashMap<>();
            if (message != null) extra.put("mtg_error_message", message);
            loadHandler.sendSequenceEvent(index, errorCode, extra);
            if (bidding != null) {
                // The loss is reported with the no-fill reason, 0 and null.
                bidding.notifyLoss(getContext(), BiddingAd.BidLossReason.ADS_NO_FILL, 0, null);
            }
            loadHandler = null;
            // Recycled only after the page has been told.
            recycle();
        }
    }
}
