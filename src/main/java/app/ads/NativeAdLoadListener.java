/*
 * Receives the TT SDK's native-ad load callback for the extended-interstitial native path and
 * turns it into a bid result or an error for one load sequence. The adapter creates one instance
 * per request and passes it the handler, sequenceId, request, placement, start time and ext
 * params. A successful load wraps the first ad in an InterstitialNativeAd. That ad is either sent
 * at once or, when media caching is not explicitly disabled, held until ImageLoadListener reports
 * that its first image has preloaded. Errors from the SDK, from the image check and from the image
 * load all pass through onError, which maps the code before sending the sequence event.
 */
package app.ads;

import android.annotation.SuppressLint;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import java.util.List;

/**
 * Ext Interstitial Express 原生广告加载
 */
public class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    /**
     * Shared with ImageLoadListener, which sends the final bid result through it under sequenceId.
     */
    public final PageLoader.MessageHandler handler;
    public final TTAdsAdapter adapter;
    public final int sequenceId;
    public final AdsRequestParams request;
    public final UniAdsProto$AdsPlacement placement;
    public final long loadStartTime;
    public final UniAdsProto$ExtInterstitialExpressParams extParams;

    public NativeAdLoadListener(TTAdsAdapter adapter, PageLoader.MessageHandler handler, int sequenceId, AdsRequestParams request, UniAdsProto$AdsPlacement placement, long loadStartTime, UniAdsProto$ExtInterstitialExpressParams extParams) {
        this.adapter = adapter;
        this.handler = handler;
        this.sequenceId = sequenceId;
        this.request = request;
        this.placement = placement;
        this.loadStartTime = loadStartTime;
        this.extParams = extParams;
    }

    @Override
    public void onError(int code, String msg) {
        // Built but never logged, as in onNativeAdLoad.
        new StringBuilder().append("onError code:").append(code).append(" msg:").append(msg);
        // The SDK code is mapped to an ads error code, and the raw code and message go into the
        // error map. ImageLoadListener and the image check also reach here, with code -1.
        handler.sendSequenceEvent(sequenceId, AdErrorMapper.toAdsError(code), AdErrorMapper.buildErrorMap(code, msg));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // The message is built but not logged. A null or empty list is reported as no fill
        // below.
        new StringBuilder().append("onNativeAdLoad ads.size:").append(ads == null ? 0 : ads.size());
        // Only the first ad of the list is used. A null first element counts as no fill, the same
        // as an empty list.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            handler.sendSequenceEvent(sequenceId, AdErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in " +
                    "onAdLoad callback"));
            return;
        }
        final TTNativeAd ad = ads.get(0);
        // The wrapper is built before the cache decision so that both the immediate path and the
        // image-preload path deliver the same object.
        final InterstitialNativeAd nativeAd = new InterstitialNativeAd(TTAdsAdapter.getHostForNative(adapter), request.getUuid(), request.getPage(), placement, loadStartTime, ad);
        // Only an explicit enabled == false skips the preload. When mediaCacheParams is null, the
        // image is preloaded first.
        if (extParams.mediaCacheParams != null && !extParams.mediaCacheParams.enabled) {
            handler.sendBidResult(sequenceId, nativeAd);
            return;
        }
        // The first image must exist and report itself valid. Otherwise the request ends with
        // error -1 and no bid result.
        if (ad == null || ad.getImageList() == null || ad.getImageList().size() <= 0 || !ad.getImageList().get(0).isValid()) {
            onError(-1, "ad image is not valid");
            return;
        }
        // Images after the first are neither checked nor preloaded.
        TTImage image = ad.getImageList().get(0);
        // The ad is delivered once its image has been loaded
        Glide.with(TTAdsAdapter.getHostForImage(adapter).getApp())
                .load(image.getImageUrl())
                .listener(new ImageLoadListener(this, nativeAd))
                .preload();
    }
}
