/*
 * Starts the UMeng union SDK from the provider's configuration and, once that has succeeded,
 * creates push-notification ads on request. Every config refresh runs the start again and resets
 * the ready flag from its result. Until the flag is true, every load is declined. The provider
 * claims no ad, activity or intent.
 */
package com.zenralix.uniads.umeng;

import android.app.Activity;
import android.content.Intent;

import com.umeng.union.UMUnionSdk;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$UMengProviderParams;

import adapter.AdapterBase;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

/**
 * Adapter for the UMeng union SDK: starts it with the configured app key and channel and serves
 * push-notification requests.
 */
public class UMengAdsProvider extends AdapterBase {
    public boolean initialized;

    public UMengAdsProvider(UniAdsManager manager) {
        super(manager);
        refreshConfig();
    }

    @Override
    public void refreshConfig() {
        UniAdsProto$AdsProviderParams params = getProviderParams();
        UniAdsProto$UMengProviderParams umengParams = params == null ? null : params.getUMengProviderParams();
        // Missing params leave the flag false without calling the SDK. Otherwise the flag is
        // whatever init returned.
        initialized = umengParams != null && UMUnionSdk.init(context, umengParams.appKey, umengParams.channel);
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.UMENG;
    }

    @Override
    public boolean loadAd(AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement placement, int seq, PageLoader.MessageHandler handler) {
        // False tells the loader this provider took no part, because either the SDK is not ready
        // or the type is not a push notification.
        if (!initialized || adType != AdType.PUSH_NOTIFICATION) return false;
        long expireInterval = manager.getCacheIntervalMs(getAdsProvider(), adType);
        // The new ad is not kept here. It gets the handler and sequence number to report its own
        // result, and an expiry interval taken from the manager for this provider and type.
        new PushNotificationAd(manager, params.getUuid(), params.getPage(), placement, seq, handler, expireInterval, params.getSize());
        return true;
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // Always false, so no ad is claimed by this provider.
        return false;
    }

    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        return false;
    }
}
