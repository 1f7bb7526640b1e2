/*
 * Loads a single GDT native ad and shows it as a full-screen interstitial in a dialog built from a
 * layout. The constructor configures NativeUnifiedAD from the placement's express params and
 * requests one ad. adListener takes the first result, reads extra metadata, may start bidding, and
 * then posts preloadTask. For ads of pattern type 2 with caching enabled, preloadTask caches the
 * video first; success is reported through fallbackTask only after that. show inflates the layout
 * once and hands it to InterstitialViewHolder, which sizes the views, binds the ad and later
 * dismisses the dialog and recycles the ad; onRecycle destroys the native data.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$GDTVideoOption;
import com.zenralix.uniads.proto.nano.UniAdsProto$MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$NativeParams;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import app.ads.api.FullScreenAd;
import app.rtb.BiddingAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class GdtExtInterstitialAds extends GdtBaseAd implements FullScreenAd {

    public final NativeUnifiedAD unifiedAD;
    /**
     * Null until onADLoaded receives a non-empty list; show, logAds and onBidWin read it directly,
     * so they rely on a successful load.
     */
    public NativeUnifiedADData nativeAd;
    /**
     * Built on the first show call only; once it is set, later show calls do nothing.
     */
    public InterstitialViewHolder interstitialView;
    public UniAdsProto$ExtInterstitialExpressParams expressParams;
    /**
     * Copied from the video option's autoPlayPolicy; a value of 1 makes the exposure callback
     * start video playback explicitly.
     */
    public int playMode;

    public GdtExtInterstitialAds(
            Context context,
            UUID uuid,
            UniAdsProto$AdsPage pageDesc,
            UniAdsProto$AdsPlacement adsPlacement,
            int priority,
            PageLoader.MessageHandler messageHandler,
            long expireTimestamp,
            boolean enableBidding,
            GdtRtbAd rtbAd) {
        super(context, uuid, pageDesc, adsPlacement, priority, messageHandler, expireTimestamp, enableBidding, rtbAd);
        // A placement without express params falls back to a fresh default message with default
        // nested messages, so the nativeParams lookups below read default values instead of
        // reading a missing object.
        this.expressParams = adsPlacement.getExtInterstitialExpressParams();
        if (this.expressParams == null) {
            this.expressParams = new UniAdsProto$ExtInterstitialExpressParams();
            this.expressParams.nativeParams = new UniAdsProto$NativeParams();
            this.expressParams.nativeParams.videoOption = new UniAdsProto$GDTVideoOption();
            this.expressParams.nativeParams.mediaCacheParams = new UniAdsProto$MediaCacheParams();
        }
        // Sent before the ad object is built and loading starts, ahead of any bidding in
        // onADLoaded.
        if (this.expressParams.nativeParams.videoOption.rtbEnabled) {
            messageHandler.sendRtbTimeout();
        }
        // As with the banner, a bid token selects the SDK constructor that takes it. adListener is
        // non-null here, since field initializers run after super() and before this body.
        String bidToken = getBidToken();
        if (bidToken == null) {
            unifiedAD = new NativeUnifiedAD(
                    context,
                    adsPlacement.base.placementId,
                    adListener
            );
        } else {
            unifiedAD = new NativeUnifiedAD(
                    context,
                    adsPlacement.base.placementId,
                    adListener,
                    bidToken
            );
        }
        // The download policy from the params is mapped by GdtAdsHelper before it is handed to the
        // SDK.
        unifiedAD.setDownAPPConfirmPolicy(GdtAdsHelper.getDownloadPolicy(this.expressParams.nativeParams.downloadPolicy));
        // Zero or negative durations leave the SDK limits unset.
        int minVideoDuration = this.expressParams.nativeParams.videoOption.minVideoDuration;
        if (minVideoDuration > 0) {
            unifiedAD.setMinVideoDuration(minVideoDuration);
        }
        int maxVideoDuration = this.expressParams.nativeParams.videoOption.maxVideoDuration;
        if (maxVideoDuration > 0) {
            // The maximum is clamped to the range 5 to 60, so a configured 90 becomes 60 and a
            // configured 3 becomes 5.
            unifiedAD.setMaxVideoDuration(Math.max(5, Math.min(60, maxVideoDuration)));
        }
        this.playMode = expressParams.nativeParams.videoOption.autoPlayPolicy;
        // Requests a single ad, matching onADLoaded, which uses only the first list entry.
        unifiedAD.loadData(1);
    }

    public final NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            // A null or empty result is reported as an error with no AdError attached.
            if (list == null || list.isEmpty()) {
                notifyError(null);
            } else {
                nativeAd = list.get(0);
                // Mute is applied as soon as the data arrives, before any view is bound.
                nativeAd.setVideoMute(expressParams.nativeParams.videoOption.muted);
                loadExtras();
                if (expressParams.nativeParams.videoOption.rtbEnabled) {
                    startBidding(
                            nativeAd.getECPM(),
                            2,
                            1.1f,
                            0.95f
                    );
                }
                if (biddingEnabled) {
                    nativeAd.setDownloadConfirmListener(GdtDownloadConfirmListener.instance);
                }
                // Success is not reported here; preloadTask, posted through callbackRegistry,
                // decides whether the video must be cached first.
                callbackRegistry.post(preloadTask);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            notifyError(adError);
        }
    };

    public final Runnable preloadTask = new Runnable() {
        @Override
        public void run() {
            // Pattern type 2 is the type the view holder binds as video. Only that type, with
            // caching enabled, waits for the video cache; every other case reports success
            // straight away.
            if (
                    nativeAd.getAdPatternType() == 2 &&
                    expressParams.nativeParams.mediaCacheParams.enabled
            ) {
                nativeAd.preloadVideo(
                        new VideoPreloadListener() {
                            @Override
                            public void onVideoCached() {
                                // Success follows only a completed cache and is posted through
                                // callbackRegistry rather than run inside the SDK callback. A
                                // cache failure reports an error carrying the SDK's code and
                                // message instead.
                                callbackRegistry.post(fallbackTask);
                            }

                            @Override
                            public void onVideoCacheFailed(int errorCode, String msg) {
                                notifyError(new AdError(errorCode, msg));
                            }
                        }
                );
            } else {
                // Runs inline, since preloadTask itself was already posted.
                fallbackTask.run();
            }
        }
    };

    public final Runnable fallbackTask = new Runnable() {
        @Override
        public void run() {
            // Uses the helper's default expire time, where the banner passes zero.
            notifyLoadSuccess(GdtAdsHelper.getDefaultExpireTime());
        }
    };

    // Reads the raw ad metadata out of the SDK's internal fields via reflection.
    public final void loadExtras() {
        // Follows the fields a, W, a, e and M in turn; only a non-null JSONObject at the end is
        // parsed into the ad's metadata.
        JSONObject j = AdUtils.wrap(nativeAd).getField("a")
                .getField("W")
                .getField("a")
                .getField("e")
                .getField("M")
                .cast(JSONObject.class);
        if (j != null) {
            parseFromJson(j);
        }
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.EXT_INTERSTITIAL_EXPRESS;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> requestParams) {
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog log) {
        // Adds the pattern name, the eCPM level only when it is non-empty, and the picture size,
        // then lets the base class add its own fields.
        log.put("gdt_ad_pattern", getTemplateName(nativeAd.getAdPatternType()));
        String ecpmLevel = nativeAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            log.put("gdt_ecpm_level", ecpmLevel);
        }
        log.put("width", nativeAd.getPictureWidth());
        log.put("height", nativeAd.getPictureHeight());
        return super.logAds(log);
    }

    @Override
    public void onBidLose(Context context, BiddingAd.BidLossReason reason, int lossEcpm, Ad.AdProvider winProvider) {
        // Loss prices are multiplied by 100 as in the banner. A null winner sends price 0 with a
        // null name, and nothing is sent while nativeAd is null.
        int gdtLossReason = toBiddingResultCode(reason);
        if (nativeAd != null) {
            if (winProvider != null) {
                nativeAd.sendLossNotification(lossEcpm * 100, gdtLossReason, winProvider.name);
            } else {
                nativeAd.sendLossNotification(0, gdtLossReason, null);
            }
        }
    }

    @Override
    public void onBidWin(Context context) {
        // The win price is scaled by 100 as in loss reports.
        nativeAd.sendWinNotification(getAdsEcpm() * 100);
    }

    @Override
    public void onRecycle() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void show(Activity activity) {
        // Only the first call builds and shows the dialog. showDialog sets up the window, sizing
        // and SDK binding; bindAd then loads the poster image for non-video patterns.
        if (interstitialView == null) {
            // Inflated without a parent; the dialog becomes its parent in showDialog.
            View view = LayoutInflater.from(context).inflate(R.layout.gdt_ext_interstitial_adapter, null, false);
            interstitialView = new InterstitialViewHolder(view);
            interstitialView.showDialog(activity, nativeAd);
            interstitialView.bindAd(nativeAd);
        }
    }

    public class InterstitialViewHolder implements View.OnClickListener {
        public NativeAdContainer adContainer;
        public MediaView mediaView;
        public ImageView posterView;
        public ImageView closeButton;
        public Dialog dialog;
        public View rootView;

        public InterstitialViewHolder(View mRootView) {
            rootView = mRootView;
            // The layout root may itself be the ad container; otherwise the container is looked up
            // by id.
            if (rootView instanceof NativeAdContainer) {
                adContainer = (NativeAdContainer) rootView;
            } else {
                adContainer = rootView.findViewById(R.id.gdt_ext_interstitial_container);
            }
            mediaView = rootView.findViewById(R.id.gdt_ext_interstitial_media);
            posterView = rootView.findViewById(R.id.gdt_ext_interstitial_poster);
            closeButton = rootView.findViewById(R.id.gdt_ext_interstitial_close);
        }

        public void showDialog(Activity activity, NativeUnifiedADData data) {
            // Back presses and outside touches can't close the dialog, so in this class the close
            // button's onClick is the way to dismiss it.
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("GDTExtInterstitialExpressAds");
            dialog.show();
            Window window = dialog.getWindow();
            // Integer.MIN_VALUE read as an ARGB color is 0x80000000, a half-transparent black
            // behind the ad.
            window.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Posted so it runs after the dialog has laid out and the container has a measured
            // size. If either side is still zero, the inflated sizes stay. Otherwise the
            // container, media view and poster all get the same fitted size.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    Size boxSize = new Size(adContainer.getWidth(), adContainer.getHeight());
                    if (boxSize.getWidth() > 0 && boxSize.getHeight() > 0) {
                        Size fitSize = computeFitSize(data, boxSize);
                        ViewGroup.LayoutParams adLayoutParams = adContainer.getLayoutParams();
                        adLayoutParams.width = fitSize.getWidth();
                        adLayoutParams.height = fitSize.getHeight();
                        adContainer.setLayoutParams(adLayoutParams);

                        ViewGroup.LayoutParams mediaLayoutParams = mediaView.getLayoutParams();
                        mediaLayoutParams.width = fitSize.getWidth();
                        mediaLayoutParams.height = fitSize.getHeight();
                        mediaView.setLayoutParams(mediaLayoutParams);

                        ViewGroup.LayoutParams posterLayoutParams = posterView.getLayoutParams();
                        posterLayoutParams.width = fitSize.getWidth();
                        posterLayoutParams.height = fitSize.getHeight();
                        posterView.setLayoutParams(posterLayoutParams);
                    }
                }
            });

            // Pattern 2 is bound as video, and pattern 3 is bound from the first entry of the
            // image list. Every other type is bound as a single image.
            if (data.getAdPatternType() == 2) {
                bindVideoAd(data);
            } else if (data.getAdPatternType() == 3) {
                bindPatternThreeAd(data);
            } else {
                bindImageAd(data);
            }

            closeButton.setOnClickListener(this);
        }

        public final Size computeFitSize(NativeUnifiedADData data, Size boxSize) {
            // Scales the picture uniformly by the smaller of the two box-to-picture ratios, so it
            // fits inside the box. For example, a 1080x1920 box and a 1280x720 picture give ratios
            // 0.84375 and about 2.67. The smaller one wins, giving 1080x607 after the int cast
            // truncates 607.5.
            double ratio = Math.min(
                    ((double) boxSize.getWidth()) / data.getPictureWidth(),
                    ((double) boxSize.getHeight()) / data.getPictureHeight()
            );
            int fitWidth = (int) (data.getPictureWidth() * ratio);
            int fitHeight = (int) (data.getPictureHeight() * ratio);
            return new Size(fitWidth, fitHeight);
        }

        public void bindAd(NativeUnifiedADData data) {
            // Loads the poster image with Glide's default caching: the first list image for
            // pattern 3, the single image URL for the other non-video types, and nothing for
            // pattern 2.
            if (data.getAdPatternType() == 2) {
                bindUnusedAd(data);
            } else if (data.getAdPatternType() == 3) {
                bindFirstListImageAd(data);
            } else {
                bindSingleImageAd(data);
            }
        }

        public final void bindUnusedAd(NativeUnifiedADData data) {
        }

        public final void bindFirstListImageAd(NativeUnifiedADData data) {
            // Expects a non-empty image list; get(0) on an empty list throws.
            Glide.with(context)
                    .load(data.getImgList().get(0))
                    .into(posterView);
        }

        public final void bindSingleImageAd(NativeUnifiedADData data) {
            Glide.with(context)
                    .load(data.getImgUrl())
                    .into(posterView);
        }

        @Override
        public void onClick(View v) {
            // The close button is the only view this listener is attached to.
            dismissAndRecycle();
        }

        public final void bindEventListener(NativeUnifiedADData data) {
            data.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    // Show fires on exposure. When playMode is 1 and the ad is of pattern 2,
                    // playback is then started explicitly.
                    callbackRegistry.fireShow();
                    if (playMode == 1) {
                        if (nativeAd.getAdPatternType() == 2) {
                            nativeAd.startVideo();
                        }
                    }
                }

                @Override
                public void onADClicked() {
                    callbackRegistry.fireInteraction();
                }

                @Override
                public void onADError(AdError adError) {
                    // A null error is ignored; otherwise its code and message are reported as a
                    // raw gdt_native_ads_error event.
                    if (adError != null) {
                        new StringBuilder().append("NativeUnifiedADData.onADError: ").append(adError.getErrorCode())
                                .append(" ").append(adError.getErrorMsg());
                        rawEventLogger("gdt_native_ads_error")
                                .put("code", adError.getErrorCode())
                                .put("message", adError.getErrorMsg())
                                .report();
                    }
                }

                @Override
                public void onADStatusChanged() {
                }
            });
        }

        public final void bindImageAd(NativeUnifiedADData data) {
            mediaView.setVisibility(View.INVISIBLE);
            posterView.setVisibility(View.VISIBLE);
            // This Glide request fetches the image without storing it in the disk or memory cache;
            // the poster itself is filled later by bindAd.
            Glide.with(context)
                    .load(data.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .preload();
            List<View> clickableViews = new ArrayList<>();
            List<View> customViews = new ArrayList<>();
            // Only the poster is registered as clickable inside the container.
            clickableViews.add(posterView);
            data.bindAdToView(context, adContainer, null, clickableViews, customViews);
            bindEventListener(data);
        }

        public final void bindPatternThreeAd(NativeUnifiedADData data) {
            mediaView.setVisibility(View.INVISIBLE);
            posterView.setVisibility(View.VISIBLE);
            // Same flow as bindImageAd, but the image comes from the first entry of the image
            // list, which must not be empty.
            Glide.with(context)
                    .load(data.getImgList().get(0))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .preload();
            List<View> clickableViews = new ArrayList<>();
            List<View> customViews = new ArrayList<>();
            clickableViews.add(posterView);
            data.bindAdToView(context, adContainer, null, clickableViews, customViews);
            bindEventListener(data);
        }

        public final void bindVideoAd(NativeUnifiedADData data) {
            // Both views start out visible, and the poster is hidden in onVideoStart once playback
            // begins. No clickable views are passed for video.
            mediaView.setVisibility(View.VISIBLE);
            posterView.setVisibility(View.VISIBLE);
            List<View> clickableViews = new ArrayList<>();
            List<View> customViews = new ArrayList<>();
            data.bindAdToView(context, adContainer, null, clickableViews, customViews);
            bindEventListener(data);
            // Video options come from the same placement params that configured the load.
            VideoOption videoOption = GdtAdsHelper.toVideoOption(expressParams.nativeParams.videoOption);
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoStart() {
                    posterView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {
                    if (adError != null) {
                        // A null error is ignored; otherwise its code and message are reported as
                        // a raw gdt_video_error event.
                        rawEventLogger("gdt_video_error")
                                .put("code", adError.getErrorCode())
                                .put("message", adError.getErrorMsg())
                                .report();
                    }
                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }
            });
        }

        public void dismissAndRecycle() {
            // The dismiss callback fires first, then the dialog closes if one was created, and
            // recycle() runs last.
            callbackRegistry.fireDismiss();
            if (dialog != null) {
                dialog.dismiss();
            }
            recycle();
        }
    }
}
