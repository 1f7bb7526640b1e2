/*
 * Abstract base that each ad provider extends. The manager and its application context are fixed
 * at construction. The optional hooks (config refresh, SDK name, bidding) do nothing or return
 * null by default, so a provider overrides only what it supports.
 */
package adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.RTBProto$RTBRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.rtb.BiddingAd;

/**
 * Base of every ad network provider. The manager creates one per provider named in the
 * configuration; PageLoader asks it to load a placement, and it reports the result through the
 * page's MessageHandler.
 */
public abstract class AdapterBase {
    public final UniAdsManager manager;
    public final Application context;

    public AdapterBase(UniAdsManager manager) {
        this.manager = manager;
        // Taken from the manager once, so every provider shares the same application context
        // rather than any activity.
        this.context = manager.getApp();
    }

    public abstract Ad.AdProvider getAdsProvider();

    /**
     * Starts loading one placement; false when the provider cannot load it (the slot then fails).
     */
    public abstract boolean loadAd(Ad.AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement placement, int sequence, PageLoader.MessageHandler handler);

    public abstract boolean supportsAd(Ad ad);

    public abstract boolean isAdActivity(Activity activity, Ad ad);

    public abstract boolean handleIntent(Intent intent, Ad ad);

    /**
     * Called after the configuration changed.
     */
    public void refreshConfig() {
    }

    /**
     * Null unless a provider overrides it.
     */
    public String getSdkName(Context context) {
        return null;
    }

    /**
     * Adds this provider's part to an RTB request; returns the provider's own request state.
     */
    public Object fetchBidResponse(Ad.AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement placement, int sequence, PageLoader.MessageHandler handler, RTBProto$RTBRequest request) {
        // The default adds nothing to the request and returns null, for providers that take no
        // part in bidding.
        return null;
    }

    public BiddingAd createBiddingAd(String requestId, UniAdsProto$AdsPlacement placement, Object offer, Object request) {
        // Null by default: no bidding ad is built from an offer unless a provider overrides this.
        return null;
    }

    /**
     * This provider's entry of the current configuration, or null.
     */
    public UniAdsProto$AdsProviderParams getProviderParams() {
        // Looked up on every call rather than cached, so the result follows the manager's current
        // configuration.
        return manager.getProviderParams(getAdsProvider());
    }
}
