/*
 * Loads one draw-style native ad through the ad SDK, builds its view from a layout, and exposes it
 * as either a plain view or a fragment. The constructor configures a NativeUnifiedAD and starts
 * the load; onADLoaded keeps the first result, optionally starts bidding, then videoPreloadTask
 * either caches the video first or goes straight to inflateTask. inflateTask inflates the layout,
 * sets visibility and click bindings by ad pattern, and only then reports load success. onAttach
 * later chooses view or fragment delivery and loads the images into the views. The bid callbacks
 * report the outcome back to the same adData.
 */
package com.zenralix.uniads.gdt;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$DrawExpressParams;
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

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import app.rtb.BiddingAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class GdtDrawExpressAd extends GdtBaseAd implements ViewAd, FragmentAd {
    /**
     * Created once in the constructor; its listener is adListener, so every load result arrives
     * through that field.
     */
    private final NativeUnifiedAD nativeAd;
    /**
     * Never null after the constructor: a missing placement config is replaced by a default
     * instance, so the nested reads below need no null checks at this level.
     */
    private UniAdsProto$DrawExpressParams drawParams;
    /**
     * Null until onADLoaded receives a non-empty list; logAds, inflateTask, onAttach and onBidWin
     * all read it without a check, so they rely on a successful load.
     */
    private NativeUnifiedADData adData;
    /**
     * Built by inflateTask before notifyLoadSuccess, so it is set whenever the ad has been
     * reported as loaded.
     */
    private DrawExpressViews views;
    /**
     * Set in onAttach; true means the ad is delivered as a fragment, false as a bare view.
     */
    private boolean attached;
    /**
     * Copied from the video options at construction; onADExposed compares it with 1 to decide
     * whether to start a video ad.
     */
    private int videoPlayPolicy;
    private Fragment adsFragment;

    /**
     * The order below matters: drawParams must be resolved before the listener can run, and every
     * setter is applied before loadData starts the request.
     */
    public GdtDrawExpressAd(Context context, UUID id, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int index, PageLoader.MessageHandler messageHandler, long expiredAt, boolean cachingRequest, GdtRtbAd bidSession) {
        super(context, id, page, placement, index, messageHandler, expiredAt, cachingRequest, bidSession);
        drawParams = placement.getDrawExpressParams();
        if (drawParams == null) {
            drawParams = new UniAdsProto$DrawExpressParams();
        }
        // With bidding enabled the message handler is told to send its RTB timeout before the
        // request is made.
        if (drawParams.nativeParams.videoOption.rtbEnabled) {
            messageHandler.sendRtbTimeout();
        }
        // A bid token selects the four-argument SDK constructor; with no token the plain
        // three-argument form is used.
        String bidToken = getBidToken();
        if (bidToken == null) {
            nativeAd = new NativeUnifiedAD(context, placement.base.placementId, adListener);
        } else {
            nativeAd = new NativeUnifiedAD(context, placement.base.placementId, adListener, bidToken);
        }
        nativeAd.setDownAPPConfirmPolicy(GdtAdsHelper.getDownloadPolicy(drawParams.nativeParams.downloadPolicy));
        // A duration of zero or less means no limit is set, leaving the SDK default.
        if (drawParams.nativeParams.videoOption.minVideoDuration > 0) {
            nativeAd.setMinVideoDuration(drawParams.nativeParams.videoOption.minVideoDuration);
        }
        if (drawParams.nativeParams.videoOption.maxVideoDuration > 0) {
            // The maximum is clamped into 5..60 before it is passed on; for example 90 becomes 60,
            // 3 becomes 5 and 30 stays 30.
            nativeAd.setMaxVideoDuration(Math.max(5, Math.min(60, drawParams.nativeParams.videoOption.maxVideoDuration)));
        }
        videoPlayPolicy = drawParams.nativeParams.videoOption.autoPlayPolicy;
        // Starts the asynchronous load; the result comes back through adListener.
        nativeAd.loadData(1);
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.DRAW_EXPRESS;
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog e) {
        e.put("gdt_ad_pattern", GdtBaseAd.getTemplateName(adData.getAdPatternType()));
        String ecpmLevel = adData.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            e.put("gdt_ecpm_level", ecpmLevel);
        }
        e.put("width", adData.getPictureWidth());
        e.put("height", adData.getPictureHeight());
        return super.logAds(e);
    }

    /**
     * Receives the load outcome; an empty or null list is treated as an error, just like onNoAD.
     */
    private final NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
        @Override
        public void onADLoaded(List<NativeUnifiedADData> adList) {
            if (adList != null && !adList.isEmpty()) {
                // Only the first ad of the list is used; any others are ignored.
                adData = adList.get(0);
                adData.setVideoMute(drawParams.nativeParams.videoOption.muted);
                // Runs before bidding so settings parsed from the ad's embedded config are in
                // place first.
                loadExtraConfig();
                if (drawParams.nativeParams.videoOption.rtbEnabled) {
                    int ecpm = adData.getECPM();
                    // The bid starts from the eCPM the SDK reports for this ad.
                    startBidding(ecpm, 2, 1.1f, 0.95f);
                }
                // Preloading is posted through callbackRegistry rather than run inline inside the
                // SDK callback.
                callbackRegistry.post(videoPreloadTask);
            } else {
                // A null error is passed on when the list is empty because the SDK supplied none.
                notifyError(null);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            notifyError(adError);
        }
    };

    /**
     * Decides whether the video must be cached before the view is built; caching happens only for
     * video ads with media caching enabled.
     */
    private final Runnable videoPreloadTask = new Runnable() {
        @Override
        public void run() {
            // pattern 2 is a video ad
            if (adData.getAdPatternType() == 2 && drawParams.nativeParams.mediaCacheParams.enabled) {
                // On a cache hit the inflate step is posted; a cache failure ends the load as an
                // error and no view is built.
                adData.preloadVideo(new VideoPreloadListener() {
                    @Override
                    public void onVideoCached() {
                        callbackRegistry.post(inflateTask);
                    }

                    @Override
                    public void onVideoCacheFailed(int i, String s) {
                        notifyError(new AdError(i, s));
                    }
                });
            } else {
                // Image and group ads, and video ads without caching, inflate immediately on the
                // current thread.
                inflateTask.run();
            }
        }
    };

    /**
     * Builds the view tree and binds the ad; load success is reported only after this, so views is
     * set for getAdsView and onAttach.
     */
    private final Runnable inflateTask = new Runnable() {
        @Override
        public void run() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the root can be placed either directly or inside an
            // ExpressFragment later.
            View view = inflater.inflate(R.layout.gdt_draw_express_adapter, null, false);
            views = new DrawExpressViews(view);
            views.bindAd(adData);
            notifyLoadSuccess(GdtAdsHelper.getDefaultExpireTime());
        }
    };

    /**
     * Holds every view of the layout and performs both binding stages: bindAd at inflate time and
     * bindByPattern at attach time.
     */
    private class DrawExpressViews {
        View root;
        NativeAdContainer adContainer;
        MediaView mediaView;
        ImageView poster;
        LinearLayout threeImgContainer;
        TextView threeImgTitle, threeImgDesc;
        ImageView[] threeImages;
        RelativeLayout adInfoContainer;
        TextView title, desc;
        ImageView logo;
        Button downloadButton;

        DrawExpressViews(View root) {
            this.root = root;
            // The container is the root itself when the layout's top view is a NativeAdContainer;
            // otherwise it is looked up by id.
            if (root instanceof NativeAdContainer) {
                adContainer = (NativeAdContainer) root;
            } else {
                adContainer = root.findViewById(R.id.gdt_draw_express_container);
            }
            mediaView = root.findViewById(R.id.gdt_draw_express_media);
            poster = root.findViewById(R.id.gdt_draw_express_poster);
            threeImgContainer = root.findViewById(R.id.gdt_draw_express_3img_container);
            threeImgTitle = root.findViewById(R.id.gdt_draw_express_3img_title);
            threeImgDesc = root.findViewById(R.id.gdt_draw_express_3img_desc);
            // Three image slots filled in order by bindThreeImages.
            threeImages = new ImageView[3];
            threeImages[0] = root.findViewById(R.id.gdt_draw_express_3img_img1);
            threeImages[1] = root.findViewById(R.id.gdt_draw_express_3img_img2);
            threeImages[2] = root.findViewById(R.id.gdt_draw_express_3img_img3);
            adInfoContainer = root.findViewById(R.id.gdt_draw_express_ad_info_container);
            title = root.findViewById(R.id.gdt_draw_express_title);
            desc = root.findViewById(R.id.gdt_draw_express_desc);
            logo = root.findViewById(R.id.gdt_draw_express_logo);
            downloadButton = root.findViewById(R.id.gdt_draw_express_download);
        }

        /**
         * Sets visibility and click handling by pattern; every pattern other than 2 and 3 uses the
         * large-image layout.
         */
        void bindAd(NativeUnifiedADData ad) {
            // pattern 2: video, pattern 3: three images
            if (ad.getAdPatternType() == 2) {
                bindVideoAd(ad);
            } else if (ad.getAdPatternType() == 3) {
                bindGroupAd(ad);
            } else {
                bindLargeImageAd(ad);
            }
        }

        /**
         * Shows only the media view; the info panel stays hidden with a transparent background
         * until playback starts.
         */
        private void bindVideoAd(NativeUnifiedADData ad) {
            mediaView.setVisibility(View.VISIBLE);
            poster.setVisibility(View.INVISIBLE);
            adInfoContainer.setVisibility(View.INVISIBLE);
            threeImgContainer.setVisibility(View.INVISIBLE);
            adInfoContainer.setBackgroundColor(0);
            title.setText(ad.getTitle());
            desc.setText(ad.getDesc());
            downloadButton.setText(GdtAdsHelper.getButtonText(ad));

            // The icon is only fetched ahead of time here, with disk and memory caching turned
            // off; loadImages draws it into the logo later.
            if (!TextUtils.isEmpty(ad.getIconUrl())) {
                Glide.with(context).load(ad.getIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .preload();
            }

            List<View> clickableViews = new ArrayList<>();
            List<View> customClickableViews = new ArrayList<>();
            // When the ad has its own call-to-action, the download button is bound as the CTA
            // view; otherwise it becomes a custom clickable view, handled the same way in all
            // three layouts.
            if (GdtAdsHelper.hasCtaButton(ad)) {
                List<View> ctaViews = new ArrayList<>();
                ctaViews.add(downloadButton);
                ad.bindCTAViews(ctaViews);
            } else {
                customClickableViews.add(downloadButton);
            }
            // The clickable list stays empty for video ads; unlike the image layouts, no content
            // view is added to it.
            ad.bindAdToView(context, adContainer, null, clickableViews, customClickableViews);
            bindEventListener(ad);

            // Playback options are built from the same video settings used in the constructor.
            VideoOption option = GdtAdsHelper.toVideoOption(drawParams.nativeParams.videoOption);
            ad.bindMediaView(mediaView, option, new NativeADMediaListener() {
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
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {
                    // Shows the title, description and button panel once the video begins.
                    adInfoContainer.setVisibility(View.VISIBLE);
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
                    // Only a non-null error is reported, with its code and message.
                    if (adError != null) {
                        rawEventLogger("gdt_video_error")
                                .put("code", adError.getErrorCode())
                                .put("message", adError.getErrorMsg())
                                .report();
                    }
                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoStop() {

                }
            });
        }

        /**
         * Shows the three-image panel and the info panel on a grey background, and preloads every
         * image URL in the list.
         */
        private void bindGroupAd(NativeUnifiedADData ad) {
            mediaView.setVisibility(View.INVISIBLE);
            poster.setVisibility(View.INVISIBLE);
            adInfoContainer.setVisibility(View.VISIBLE);
            threeImgContainer.setVisibility(View.VISIBLE);
            adInfoContainer.setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));
            threeImgTitle.setText(ad.getTitle());
            threeImgDesc.setText(ad.getDesc());
            downloadButton.setText(GdtAdsHelper.getButtonText(ad));
            for (String hdPic : ad.getImgList()) {
                Glide.with(context).load(hdPic)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .preload();
            }

            List<View> clickableViews = new ArrayList<>();
            List<View> customClickableViews = new ArrayList<>();
            // The whole three-image panel is the clickable area for this layout.
            clickableViews.add(threeImgContainer);
            if (GdtAdsHelper.hasCtaButton(ad)) {
                List<View> ctaViews = new ArrayList<>();
                ctaViews.add(downloadButton);
                ad.bindCTAViews(ctaViews);
            } else {
                customClickableViews.add(downloadButton);
            }
            ad.bindAdToView(context, adContainer, null, clickableViews, customClickableViews);
            bindEventListener(ad);
        }

        /**
         * Used by bindByPattern for large-image ads; it only delegates to loadImages.
         */
        private void bindPosterAd(NativeUnifiedADData ad) {
            loadImages(ad);
        }

        /**
         * Shows the poster and the grey info panel, preloads the icon if present and the main
         * image, and makes the poster clickable.
         */
        private void bindLargeImageAd(NativeUnifiedADData ad) {
            mediaView.setVisibility(View.INVISIBLE);
            poster.setVisibility(View.VISIBLE);
            adInfoContainer.setVisibility(View.VISIBLE);
            threeImgContainer.setVisibility(View.INVISIBLE);
            adInfoContainer.setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));
            title.setText(ad.getTitle());
            desc.setText(ad.getDesc());
            downloadButton.setText(GdtAdsHelper.getButtonText(ad));
            if (!TextUtils.isEmpty(ad.getIconUrl())) {
                Glide.with(context).load(ad.getIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .preload();
            }
            Glide.with(context).load(ad.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .preload();
            List<View> clickableViews = new ArrayList<>();
            List<View> customClickableViews = new ArrayList<>();
            clickableViews.add(poster);
            if (GdtAdsHelper.hasCtaButton(ad)) {
                List<View> ctaViews = new ArrayList<>();
                ctaViews.add(downloadButton);
                ad.bindCTAViews(ctaViews);
            } else {
                customClickableViews.add(downloadButton);
            }
            ad.bindAdToView(context, adContainer, null, clickableViews, customClickableViews);
            bindEventListener(ad);
        }

        /**
         * Loads at most as many images as there are slots; with two URLs only img1 and img2 are
         * filled and the third stays empty, while null URLs skip their slot.
         */
        private void bindThreeImages(NativeUnifiedADData ad) {
            for (int i = 0; i < Math.min(threeImages.length, ad.getImgList().size()); i++) {
                String hdPic = ad.getImgList().get(i);
                if (hdPic != null) {
                    Glide.with(context).load(hdPic).into(threeImages[i]);
                }
            }
        }

        /**
         * Shared by all three layouts and registered after bindAdToView; it forwards exposure and
         * click events to callbackRegistry.
         */
        private void bindEventListener(NativeUnifiedADData ad) {
            ad.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    // The show event fires before any auto-start, so it is reported even if the
                    // video never starts.
                    callbackRegistry.fireShow();
                    // play policy 1 starts a video ad once it is exposed
                    if (videoPlayPolicy == 1
                            && adData.getAdPatternType() == 2) {
                        adData.startVideo();
                    }
                }

                @Override
                public void onADClicked() {
                    // Each SDK click is reported as one interaction.
                    callbackRegistry.fireInteraction();
                }

                @Override
                public void onADError(AdError adError) {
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
                    // Refreshes the button label whenever the SDK reports a status change, so it
                    // follows the ad's current state.
                    downloadButton.setText(GdtAdsHelper.getButtonText(ad));
                }
            });
        }

        /**
         * Second binding stage, run from onAttach: video ads get only the logo, three-image ads
         * fill their slots, and all others load logo and poster.
         */
        void bindByPattern(NativeUnifiedADData ad) {
            if (ad.getAdPatternType() == 2) {
                loadImages(ad);
            } else if (ad.getAdPatternType() == 3) {
                bindThreeImages(ad);
            } else {
                bindPosterAd(ad);
            }
        }

        /**
         * The logo shows the icon, or the main image when the icon URL is empty.
         */
        private void loadImages(NativeUnifiedADData ad) {
            if (!TextUtils.isEmpty(ad.getIconUrl())) {
                Glide.with(context).load(ad.getIconUrl())
                        .into(logo);
            } else {
                Glide.with(context).load(ad.getImgUrl())
                        .into(logo);
            }
            // patterns 4 and 2 (video) get no poster image
            if (ad.getAdPatternType() != 4
                    && ad.getAdPatternType() != 2) {
                Glide.with(context).load(ad.getImgUrl())
                        .into(poster);
            }
        }
    }

    /**
     * Walks a chain of single-letter fields on the ad object and casts the result to JSONObject;
     * when the lookup yields null nothing is parsed.
     */
    private void loadExtraConfig() {
        JSONObject config = AdUtils.wrap(adData).getField("a").getField("W")
                .getField("a").getField("e").getField("M").cast(JSONObject.class);
        if (config != null) {
            parseFromJson(config);
        }
    }

    @Override
    public View getAdsView() {
        // Returns the root only when not attached as a fragment, so exactly one of getAdsView and
        // getAdsFragment is non-null.
        return attached ? null : views.root;
    }

    @Override
    public Fragment getAdsFragment() {
        // The fragment is created once and reused, so repeated calls wrap the same root only once.
        if (attached) {
            if (adsFragment == null) {
                adsFragment = ExpressFragment.create(views.root);
            }
            return adsFragment;
        } else {
            return null;
        }
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> requestParams) {
        // Must run before the view or fragment is fetched, since that flag picks which of the two
        // is returned.
        attached = requestParams.isFragment();
        // Images are loaded into the views only at attach time; inflateTask just preloads them.
        views.bindByPattern(adData);
    }

    @Override
    public void onRecycle() {
        // Guards the case where recycling happens before any ad was loaded.
        if (adData != null) {
            adData.destroy();
        }
    }

    @Override
    public void onBidWin(Context context) {
        // The price sent is the ad's eCPM times 100; an eCPM of 12 is reported as 1200.
        adData.sendWinNotification(getAdsEcpm() * 100);
    }

    @Override
    public void onBidLose(Context context, BiddingAd.BidLossReason reason, int secondPrice, Ad.AdProvider provider) {
        // Translates the bid loss reason into the numeric code the SDK expects.
        int code = toBiddingResultCode(reason);
        if (adData != null) {
            if (provider != null) {
                // The winner's price is scaled by 100 like onBidWin; a second price of 8 is sent
                // as 800, with the winning provider's name.
                adData.sendLossNotification(secondPrice * 100, code, provider.name);
            } else {
                // Without a known provider the loss is reported with a price of 0 and no name.
                adData.sendLossNotification(0, code, null);
            }
        }
    }
}
