/*
 * Turns splash and content-express requests into Baidu ad objects. The constructor applies the
 * Baidu permission settings and reads the app id from the provider params. loadAd refuses every
 * request while that id is null; otherwise it dispatches by ad type to one of the two create
 * methods. Splash requests first resolve -1 dimensions against the screen size before building
 * RequestParameters. Both create methods hand the load callback to the new ad object and return
 * true once it is constructed.
 */
package com.zenralix.uniads.baidu2;

import android.app.Activity;
import android.content.Intent;
import android.util.Size;

import adapter.AdapterBase;

import app.ads.api.ViewAd;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;

public class BaiduAdsProvider extends AdapterBase {

    /**
     * Stays null when the constructor finds no provider params, and loadAd checks it before every
     * request.
     */
    public String appId;

    public BaiduAdsProvider(UniAdsManager manager) {
        super(manager);
        MobadsPermissionSettings.setPermission();
        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        // Returning here leaves appId null, so every later loadAd call returns false whatever the
        // ad type.
        if (providerParams == null) {
            new StringBuilder().append(getAdsProvider()).append(" AdsProviderParams not provided, abort");
            return;
        }
        appId = providerParams.appId;
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.BAIDU;
    }

    public final boolean createSplashAds(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement element, int slotId, PageLoader.MessageHandler callback) {
        // Cache interval for this provider and the SPLASH type, handed to the ad as its expire
        // duration.
        long expirationDuration = manager.getCacheIntervalMs(getAdsProvider(), Ad.AdType.SPLASH);
        // Example: a requested size of (-1, 300) on a 1080x1920 screen becomes 1080x300.
        Size size = resolveSize(params.getSize());
        RequestParameters feedRequestParameters = new RequestParameters(
                size.getWidth(),
                size.getHeight()
        );
        // The constructor starts the SDK load itself, so the instance is not kept here.
        new BaiduSplashAdsImpl(manager, params.getUuid(), params.getPage(), element, slotId, callback, expirationDuration, feedRequestParameters, appId);
        return true;
    }

    // -1 in a dimension means "use the screen size"
    public final Size resolveSize(Size src) {
        // Only the value -1 is replaced; 0 or any other negative number passes through unchanged.
        Size dst = AdUtils.getScreenSize(context);
        int width = src.getWidth();
        if (width == -1) {
            width = dst.getWidth();
        }
        int height = src.getHeight();
        if (height == -1) {
            height = dst.getHeight();
        }
        return new Size(width, height);
    }

    @Override
    public boolean loadAd(Ad.AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement element, int slotId, PageLoader.MessageHandler callback) {
        if (appId == null) {
            return false;
        }
        switch (adType) {
            case SPLASH:
                // The unchecked casts rely on callers passing ViewAd-typed params for SPLASH and
                // CONTENT_EXPRESS.
                return createSplashAds((AdsRequestParams<ViewAd>) params, element, slotId, callback);
            case CONTENT_EXPRESS:
                return createContentExpressAds((AdsRequestParams<ViewAd>) params, element, slotId, callback);
            default:
                return false;
        }
    }

    public final boolean createContentExpressAds(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement element, int slotId, PageLoader.MessageHandler loadCallback) {
        // Unlike splash, this path uses neither the resolved size nor appId.
        new BaiduContentExpressAds(manager, params.getUuid(), params.getPage(), element, slotId, loadCallback);

        return true;
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // This provider declines every ad here, and isAdActivity and handleIntent below decline
        // likewise.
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
