/*
 * Interstitial ad built on the banner express ad. It shows full screen through the express ad's
 * interstitial call and exposes no inline view. An optional Activity, when given, is used as its
 * context.
 */
package app.ads;

import ads.tt.BannerExpressAd;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import ads.page.PageLoader;

import app.ads.api.FullScreenAd;

import java.util.UUID;

/**
 * 插页广告都走模板
 */
public class InteractionExpressAd extends BannerExpressAd implements FullScreenAd {
    /**
     * Null when built with the first constructor. getContext then falls back to the superclass
     * context.
     */
    public final Activity activity;

    public InteractionExpressAd(UniAdsManager manager, UUID placementUuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, long loadStartTime, Ad.AdType adType, TTNativeExpressAd ad, int size, PageLoader.MessageHandler loader) {
        super(manager, placementUuid, page, placement, loadStartTime, adType, ad, size, loader);
        this.activity = null;
    }

    public InteractionExpressAd(Activity activity, UniAdsManager manager, UUID placementUuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, long loadStartTime, Ad.AdType adType, TTNativeExpressAd ad, int size, PageLoader.MessageHandler loader) {
        super(manager, placementUuid, page, placement, loadStartTime, adType, ad, size, loader);
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return this.activity != null ? this.activity : super.getContext();
    }

    @Override
    public void show(Activity activity) {
        // Shows on the Activity passed in, not the stored activity field, using the inherited
        // express ad.
        this.ad.showInteractionExpressAd(activity);
    }

    @Override
    public View getAdsView() {
        // No embeddable view, because this ad is only shown full screen via show. Callers must not
        // add the result to a layout.
        return null;
    }
}
