/*
 * Loads an MBridge native ad for push notifications through the shared native base, picking a big
 * or small notification layout from the placement's style value. The constructor reads the push
 * params, stores the style and starts the load, or reports invalid arguments when those params are
 * missing. The stored style then decides both the video size and which express view either builder
 * creates.
 */
package com.zenralix.uniads.mtg;

import android.util.Size;
import android.view.ViewGroup;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgMediaViewParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$PushNotificationParams;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import com.zenralix.uniads.mtg.BaseNativeExpressAdView;
import style.NativeAdStyle;
import ads.page.PageLoader;

import java.util.UUID;

public class MtgPushNotificationAd extends MtgNativeAdsImpl {

    /**
     * 0 selects the big layout and any other value the small one. It stays 0 when the push params
     * are missing.
     */
    public int notificationStyle;

    public MtgPushNotificationAd(
            UniAdsManager manager,
            UUID uuid,
            UniAdsProto$AdsPage page,
            UniAdsProto$AdsPlacement placement,
            int index,
            PageLoader.MessageHandler messageHandler,
            long timeout,
            Size displaySize,
            MtgBiddingAd bidAd) {
        super(manager, uuid, page, placement, index, messageHandler, timeout, displaySize, bidAd, Ad.AdType.PUSH_NOTIFICATION);
        UniAdsProto$PushNotificationParams pushNotificationParams = placement.getPushNotificationParams();
        // The style is stored before loadAd starts, because computeVideoSize and both builders
        // read it.
        if (pushNotificationParams != null && pushNotificationParams.mtgParams != null) {
            notificationStyle = pushNotificationParams.mtgParams.notificationStyle;
            loadAd(pushNotificationParams.mtgParams.notificationTitle, pushNotificationParams.mtgParams.mediaViewParams);
        } else {
            // Without push params no load is started and the error is reported from the
            // constructor.
            notifyLoadError(AdErrorCode.INVALID_ARGUMENTS);
        }
    }

    @Override
    public Size computeVideoSize(Size displaySize) {
        int width = displaySize.getWidth();
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = AdUtils.getScreenSize(getContext()).getWidth();
        }
        float height =
                notificationStyle == 0
                        ? getContext().getResources().getDimension(R.dimen.mtg_native_express_view_big_height)
                        : getContext().getResources().getDimension(R.dimen.mtg_native_express_view_small_height);
        return new Size(width, (int) height);
    }

    @Override
    public BaseNativeExpressAdView<Campaign> buildBidAdView(
            MBBidNativeHandler bidListener,
            UniAdsProto$MtgMediaViewParams mtgMediaViewParams,
            Size preferredSize) {
        return new MtgNativeExpressAdView(
                adsContext.getPlaceholderActivity(),
                listener,
                notificationStyle == 0 ? NativeAdStyle.NOTIFICATION_BIG : NativeAdStyle.NOTIFICATION_SMALL,
                mtgMediaViewParams,
                bidListener,
                null);
    }

    @Override
    public BaseNativeExpressAdView<Campaign> buildAdView(
            MBNativeHandler nativeHandler,
            UniAdsProto$MtgMediaViewParams mtgMediaViewParams,
            Size preferredSize) {
        return new MtgNativeExpressAdView(
                adsContext.getPlaceholderActivity(),
                listener,
                notificationStyle == 0 ? NativeAdStyle.NOTIFICATION_BIG : NativeAdStyle.NOTIFICATION_SMALL,
                mtgMediaViewParams,
                nativeHandler,
                null);
    }
}
