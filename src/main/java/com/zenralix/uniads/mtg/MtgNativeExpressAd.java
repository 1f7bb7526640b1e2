/*
 * Builds the native express ad for a placement. The constructor reads the MTG native express
 * params, keeps the template type and starts a load through the inherited loadAd, or reports
 * INVALID_ARGUMENTS when those params are missing. The two builder overrides create the same
 * express view around either a plain or a bidding SDK handler, and layoutStyle chooses the view's
 * style.
 */
package com.zenralix.uniads.mtg;

import android.util.Size;

import ads.page.AdsRequestParams;
import ads.page.PageLoader.MessageHandler;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgMediaViewParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgNativeExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$NativeExpressParams;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.UUID;

import style.NativeAdStyle;

public class MtgNativeExpressAd extends MtgNativeAdsImpl {

    /**
     * Copied from templateType: 0 selects NOTIFICATION_BIG and any other value selects
     * NOTIFICATION_SMALL.
     */
    public int layoutStyle;

    public MtgNativeExpressAd(UniAdsManager adsManager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int slotIndex, MessageHandler callback, long cacheInterval, Size size, MtgBiddingAd biddingAd) {
        super(adsManager, uuid, page, placement, slotIndex, callback, cacheInterval, size, biddingAd, Ad.AdType.NATIVE_EXPRESS);
        UniAdsProto$NativeExpressParams nativeExpressParams = placement.getNativeExpressParams();
        if (nativeExpressParams != null && nativeExpressParams.mtgParams != null) {
            UniAdsProto$MtgNativeExpressParams mtgParams = nativeExpressParams.mtgParams;
            this.layoutStyle = mtgParams.templateType;
            loadAd(mtgParams.adUnitId, mtgParams.mediaViewParams);
        } else {
            notifyLoadError(AdErrorCode.INVALID_ARGUMENTS);
        }
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
        super.onAttach(request);
        AdRegistry.ActivityAdListener activityAdListener = (AdRegistry.ActivityAdListener) request.getExtra(AdRegistry.activityListenerKey);
        // The dislike callback is attached only when the request carries a listener under
        // activityListenerKey and the media view is this express view type.
        if (activityAdListener != null && mediaView instanceof MtgNativeExpressAdView) {
            ((MtgNativeExpressAdView) mediaView).setDislikeCallBack(activityAdListener);
        }
    }

    @Override
    public Size computeVideoSize(Size size) {
        // A -1 dimension is replaced: width becomes the screen width, and height becomes width /
        // 1.78, truncated. Example: -1 x -1 on a 1080-wide screen gives 1080 x 606.
        int width = size.getWidth() == -1 ? AdUtils.getScreenSize(getContext()).getWidth() : size.getWidth();
        int height = size.getHeight() == -1 ? (int) (width / 1.78F) : size.getHeight();
        return new Size(width, height);
    }

    @Override
    public BaseNativeExpressAdView<Campaign> buildBidAdView(MBBidNativeHandler bidHandler, UniAdsProto$MtgMediaViewParams mtgAdStyle, Size size) {
        // The two builders differ only in the SDK handler they pass; both use the placeholder
        // activity as the view's context.
        return new MtgNativeExpressAdView(adsContext.getPlaceholderActivity(), listener, layoutStyle == 0 ? NativeAdStyle.NOTIFICATION_BIG : NativeAdStyle.NOTIFICATION_SMALL, mtgAdStyle, bidHandler, size);
    }

    @Override
    public BaseNativeExpressAdView<Campaign> buildAdView(MBNativeHandler nativeHandler, UniAdsProto$MtgMediaViewParams mtgAdStyle, Size size) {
        return new MtgNativeExpressAdView(adsContext.getPlaceholderActivity(), listener, layoutStyle == 0 ? NativeAdStyle.NOTIFICATION_BIG : NativeAdStyle.NOTIFICATION_SMALL, mtgAdStyle, nativeHandler, size);
    }
}
