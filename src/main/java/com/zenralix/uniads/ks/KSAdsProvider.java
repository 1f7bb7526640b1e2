/*
 * Bridges page requests to the KS SDK. refreshConfig runs SDK init with the configured app id and
 * records whether it succeeded. loadAd turns the placement id into a one-ad scene and asks the SDK
 * for a splash or draw ad. The SDK callbacks answer the page's message handler under the request's
 * sequence number, with either the wrapped ad or a mapped error.
 */
package com.zenralix.uniads.ks;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;

import java.util.List;
import java.util.UUID;

import adapter.AdapterBase;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

/**
 * Adapter for the Kuaishou SDK: starts it with the configured app id and serves splash and draw
 * requests; each loaded SDK ad goes to the page wrapped in its impl.
 */
public class KSAdsProvider extends AdapterBase {
    /**
     * False when there are no params, no app id, or SDK init returned false; while false, loadAd
     * refuses everything.
     */
    public boolean initialized;

    public KSAdsProvider(UniAdsManager manager) {
        super(manager);
        // Reads params at construction; UniAdsManager calls refreshConfig again for later
        // configurations and when personal ads are switched.
        refreshConfig();
    }

    @Override
    public void refreshConfig() {
        UniAdsProto$AdsProviderParams params = getProviderParams();
        // Short-circuiting means init only runs with a non-empty app id, and it runs again on
        // every refresh.
        initialized = params != null && !TextUtils.isEmpty(params.appId)
                && KsAdSDK.init(context, new SdkConfig.Builder().appId(params.appId).build());
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.KS;
    }

    @Override
    public boolean loadAd(AdType adType, AdsRequestParams<?> params, final UniAdsProto$AdsPlacement placement, final int seq, final PageLoader.MessageHandler handler) {
        if (!initialized) return false;
        long posId;
        try {
            // The placement id must parse as a decimal long; e.g. "abc" makes loadAd return false
            // without sending a request.
            posId = Long.parseLong(placement.base.placementId);
        } catch (NumberFormatException e) {
            return false;
        }
        // Exactly one ad is requested.
        final KsScene scene = new KsScene.Builder(posId).adNum(1).build();
        // Taken before the asynchronous load, so the impl gets the time the request started.
        final long loadStartTime = System.currentTimeMillis();
        final UUID uuid = params.getUuid();
        final UniAdsProto$AdsPage page = params.getPage();
        switch (adType) {
            case SPLASH:
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // The SDK code is mapped to an ad error code, and the raw code and message
                        // are kept in the map.
                        handler.sendSequenceEvent(seq, KSErrorMapper.mapErrorCode(code), KSErrorMapper.buildErrorMap(code, msg));
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                        // The SDK ad is wrapped in an impl bound to this request's uuid and page.
                        handler.sendBidResult(seq, new KSSplashAdsImpl(manager, uuid, page, placement, loadStartTime, ad));
                    }
                });
                // True only means the request was sent; the result arrives later through the
                // handler.
                return true;
            case DRAW_EXPRESS:
                KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        handler.sendSequenceEvent(seq, KSErrorMapper.mapErrorCode(code), KSErrorMapper.buildErrorMap(code, msg));
                    }

                    @Override
                    public void onDrawAdLoad(List<KsDrawAd> ads) {
                        // A null or empty list is reported as no fill with code 0; otherwise only
                        // the first ad is used.
                        if (ads == null || ads.isEmpty()) {
                            handler.sendSequenceEvent(seq, AdErrorCode.NOFILL, KSErrorMapper.buildErrorMap(0, "no draw ad"));
                        } else {
                            handler.sendBidResult(seq, new KSDrawAdsImpl(manager, uuid, page, placement, loadStartTime, ads.get(0)));
                        }
                    }
                });
                return true;
            default:
                // Other ad types are not served by this adapter.
                return false;
        }
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // No ad is followed across activities and no intent is handled, so the three hooks here
        // always answer false.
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
