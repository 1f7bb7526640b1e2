/*
 * Creates DP content ads for CONTENT_EXPRESS placements. The constructor starts the DP SDK only
 * when provider params exist, and initialized records whether it did. loadAd refuses anything but
 * an initialized CONTENT_EXPRESS placement with DP params, then picks the widget class from the
 * params' content case. List widgets are reported to the handler at once, while the single video
 * card reports for itself. The activity and intent checks recognise DP SDK screens by their
 * class-name prefix.
 */
package com.zenralix.uniads.dp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.bytedance.sdk.dp.DPSdk;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPContentExpressParams;

import adapter.AdapterBase;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

/**
 * Provider of DP content (news, grid, draw video and single video card): a CONTENT_EXPRESS
 * placement names its widget in its DP params.
 */
public class DPAdsProvider extends AdapterBase {
    /**
     * False when no provider params were found, which makes loadAd refuse every request.
     */
    public boolean initialized;

    public DPAdsProvider(UniAdsManager manager) {
        super(manager);
        UniAdsProto$AdsProviderParams params = getProviderParams();
        // Without provider params the SDK is not started and every load is refused.
        if (params != null) {
            DPSdk.init(context, params.appId);
            initialized = true;
        }
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.DP;
    }

    @Override
    public boolean loadAd(Ad.AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement placement, int sequence, PageLoader.MessageHandler handler) {
        UniAdsProto$ContentExpressParams content = placement.getContentExpressParams();
        // Any missing piece refuses the load by returning false, before any ad object is made.
        if (!initialized || adType != Ad.AdType.CONTENT_EXPRESS || content == null || content.dpParams == null) {
            return false;
        }
        UniAdsProto$DPContentExpressParams dp = content.dpParams;
        DPAdsImpl ad;
        // The content case chooses the widget: 2 news, 3 grid, 4 single video card, 6 draw video.
        // Any other value, such as 5, is refused.
        switch (dp.contentCase) {
            case 2:
                ad = new DPNewsAdsImpl(manager, params.getUuid(), params.getPage(), placement, dp.getNewsWidgetParams());
                break;
            case 3:
                ad = new DPGridAdsImpl(manager, params.getUuid(), params.getPage(), placement, dp.getGridWidgetParams());
                break;
            case 4:
                // The card loads on its own and reports its result to the handler.
                new DPSingleVideoAdsImpl(manager, params.getUuid(), params.getPage(), placement, sequence, handler,
                        placement.base.timeoutMillis, dp.getSingleVideoParams());
                return true;
            case 6:
                ad = new DPDrawAdsImpl(manager, params.getUuid(), params.getPage(), placement, dp.getDrawVideoParams());
                break;
            default:
                return false;
        }
        // The list widgets are made at once; their content loads inside their fragment.
        handler.sendBidResult(sequence, ad);
        return true;
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // Always false, whatever ad is passed.
        return false;
    }

    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        // Matches any activity whose class is in the com.bytedance.sdk.dp package or below it.
        return activity.getClass().getName().startsWith("com.bytedance.sdk.dp.");
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        ComponentName component = intent.getComponent();
        // An intent with no explicit component is never claimed.
        return component != null && component.getClassName().startsWith("com.bytedance.sdk.dp.");
    }
}
