/*
 * Loads one native MBridge campaign and shows it as a full-screen interstitial drawn in a dialog.
 * The constructor picks the express parameters, builds the SDK property map and starts a bid or
 * plain load. The listener keeps the first returned campaign and reports the load result. show
 * inflates the layout once, fills the dialog from that campaign and registers its views with the
 * SDK handler, which then reports impressions and clicks back through the listener. The close
 * button fires a dismiss, closes the dialog and recycles the ad, and onRecycle releases whichever
 * handler was built.
 */
package com.zenralix.uniads.mtg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgNativeExpressParams;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.widget.MBAdChoice;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.FullScreenAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MtgNativeInterstitialAd extends MtgAdsImpl implements FullScreenAd {
    public final MBNativeHandler nativeHandler;
    public final MBBidNativeHandler bidNativeHandler;
    public final UniAdsProto$MtgNativeExpressParams nativeParams;
    public final Ad.AdType adsType;
    /**
     * Set only in onAdLoaded. showDialog and loadIcon read it, so show needs a completed load.
     */
    public Campaign campaign;
    /**
     * Null until the first show. Once set it is never cleared, so later show calls do nothing,
     * even after close.
     */
    public InterstitialDialogHolder dialogHolder;
    public final NativeListener.NativeAdListener nativeAdListener = new NativeListener.NativeAdListener() {
        @Override
        public void onAdLoaded(List<Campaign> list, int unitId) {
            // Only the first campaign is used, which matches the ad_num of 1 requested below. A
            // null or empty list is reported as a load error.
            if (list != null && list.size() > 0) {
                campaign = list.get(0);
                applyCampaign(campaign);
                notifyLoaded(0);
            } else {
                notifyLoadError("EXCEPTION_RETURN_EMPTY");
            }
        }

        @Override
        public void onAdLoadError(String s) {
            notifyLoadError(s);
        }

        @Override
        public void onAdClick(Campaign campaign) {
            // The confirm dialog is dismissed only for the plain handler, but the click is
            // forwarded in both modes.
            if (nativeHandler != null) {
                nativeHandler.dismissConfirmDialog();
            }
            listener.fireInteraction();
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {
        }

        // The show event is sent from the SDK's impression callback rather than from show, and it
        // carries the ad source type as an extra.
        @Override
        public void onLoggingImpression(int adsourceType) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("mtg_native_show_adsourcetype", adsourceType);
            listener.dispatchShow(extra);
        }
    };

    public MtgNativeInterstitialAd(
            UniAdsManager manager,
            UUID uuid,
            UniAdsProto$AdsPage page,
            UniAdsProto$AdsPlacement placement,
            int index,
            PageLoader.MessageHandler messageHandler,
            long timeout,
            Ad.AdType adsType,
            MtgBiddingAd bidAd) {
        super(manager.getApp(), uuid, page, placement, index, messageHandler, timeout, bidAd);
        this.adsType = adsType;
        UniAdsProto$MtgNativeExpressParams nativeParams;
        // The ext interstitial params are used when present; otherwise the regular interstitial
        // express params are.
        if (placement.getExtInterstitialExpressParams() != null) {
            nativeParams = placement.getExtInterstitialExpressParams().mtgExpressParams;
        } else {
            nativeParams = placement.getInterstitialExpressParams().mtgNativeExpressParams;
        }
        this.nativeParams = nativeParams;
        Map<String, Object> properties;
        // The property map comes from the same handler class that will load, and the keys below
        // are then added to it.
        if (bidAd != null) {
            properties = MBBidNativeHandler.getNativeProperties(placement.base.placementId, nativeParams.adUnitId);
        } else {
            properties = MBNativeHandler.getNativeProperties(placement.base.placementId, nativeParams.adUnitId);
        }
        // Requests a single campaign with video allowed, at a video size of 720 by 480.
        properties.put("native_video_width", 720);
        properties.put("native_video_height", 480);
        properties.put("videoSupport", true);
        properties.put("ad_num", 1);
        // Exactly one handler is non-null, and onRecycle, onAdClick and showDialog branch on which
        // one.
        if (bidAd != null) {
            nativeHandler = null;
            bidNativeHandler = new MBBidNativeHandler(properties, getContext());
            bidNativeHandler.setAdListener(nativeAdListener);
            bidNativeHandler.bidLoad(bidAd.getBidToken());
        } else {
            bidNativeHandler = null;
            nativeHandler = new MBNativeHandler(properties, getContext());
            nativeHandler.setAdListener(nativeAdListener);
            nativeHandler.load();
        }
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsRequestParams) {
    }

    @Override
    public Ad.AdType getAdsType() {
        return adsType;
    }

    @Override
    public void onRecycle() {
        // Releases only the handler that was built, then runs the base recycle.
        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
        }
        if (nativeHandler != null) {
            nativeHandler.release();
        }
        super.onRecycle();
    }

    @Override
    public void show(Activity activity) {
        if (dialogHolder == null) {
            // Inflated with no parent, because the dialog sets it as its content. The dialog is
            // filled before the icon request starts, and Glide delivers the icon asynchronously.
            View rootView = LayoutInflater.from(context).inflate(R.layout.mtg_ext_interstitial, null, false);
            dialogHolder = new InterstitialDialogHolder(rootView);
            dialogHolder.showDialog(activity);
            dialogHolder.loadIcon();
        }
    }

    /**
     * Holds the views of the inflated interstitial layout and the dialog that shows them, and acts
     * as the close button's click listener.
     */
    public class InterstitialDialogHolder implements View.OnClickListener {
        public final View rootView;
        public final MBMediaView mediaView;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final TextView ctaView;
        public final MBAdChoice adChoiceView;
        /**
         * Five star slots, filled from the campaign rating in showDialog.
         */
        public final View[] rateViews = new View[5];
        public final ImageView closeButton;
        public Dialog dialog;

        public InterstitialDialogHolder(View rootView) {
            this.rootView = rootView;
            mediaView = rootView.findViewById(R.id.mtg_ext_interstitial_media);
            iconView = rootView.findViewById(R.id.mtg_ext_interstitial_icon);
            titleView = rootView.findViewById(R.id.mtg_ext_interstitial_title);
            rateViews[0] = rootView.findViewById(R.id.mtg_ext_interstitial_rate_0);
            rateViews[1] = rootView.findViewById(R.id.mtg_ext_interstitial_rate_1);
            rateViews[2] = rootView.findViewById(R.id.mtg_ext_interstitial_rate_2);
            rateViews[3] = rootView.findViewById(R.id.mtg_ext_interstitial_rate_3);
            rateViews[4] = rootView.findViewById(R.id.mtg_ext_interstitial_rate_4);
            descView = rootView.findViewById(R.id.mtg_ext_interstitial_desc);
            ctaView = rootView.findViewById(R.id.mtg_ext_interstitial_cta);
            adChoiceView = rootView.findViewById(R.id.mtg_ext_interstitial_adchoice);
            closeButton = rootView.findViewById(R.id.mtg_ext_interstitial_close);
        }

        @Override
        public void onClick(View v) {
            close();
        }

        public void loadIcon() {
            Glide.with(getContext())
                    .load(campaign.getIconUrl())
                    .into(iconView);
        }

        public void showDialog(Activity activity) {
            // The dialog can't be cancelled by the back key or by outside taps, so the close
            // button is its exit path in this code.
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("MTGExtInterstitialExpressAds");
            dialog.show();
            // A translucent black backdrop replaces the theme's window background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
            closeButton.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = adChoiceView.getLayoutParams();
            // The layout's AdChoice size is kept unless the campaign gives both a non-zero width
            // and a non-zero height.
            if (campaign.getAdchoiceSizeWidth() != 0 && campaign.getAdchoiceSizeHeight() != 0) {
                layoutParams.width = campaign.getAdchoiceSizeWidth();
                layoutParams.height = campaign.getAdchoiceSizeHeight();
                adChoiceView.setLayoutParams(layoutParams);
            }
            adChoiceView.setCampaign(campaign);
            mediaView.setNativeAd(campaign);
            mediaView.setIsAllowFullScreen(nativeParams.mediaViewParams.videoAutoPlay);
            mediaView.setAllowLoopPlay(nativeParams.mediaViewParams.loopPlayback);
            mediaView.setAllowVideoRefresh(nativeParams.mediaViewParams.videoSound);
            mediaView.setAllowScreenChange(nativeParams.mediaViewParams.showProgress);
            mediaView.setProgressVisibility(nativeParams.mediaViewParams.showCountdown);
            mediaView.setSoundIndicatorVisibility(nativeParams.mediaViewParams.showEndCard);
            mediaView.setVideoSoundOnOff(nativeParams.mediaViewParams.videoClickable);
            mediaView.setFullScreenViewBackgroundColor((int) nativeParams.mediaViewParams.timeoutMillis);
            titleView.setText(campaign.getAppName());
            descView.setText(campaign.getAppDesc());
            ctaView.setText(campaign.getAdCall());
            // The rating is truncated. The first loop fills up to five full stars, the second sets
            // the rest empty, and then one half star marks any fractional part. Example: 3.5 gives
            // full stars at 0 to 2 and empty at 3 and 4, then a half at 3. 5.0 gives five full
            // stars, and a negative rating gives five empty. The rating < 5 check keeps the
            // half-star index inside the array.
            final int rating = (int) campaign.getRating();
            for (int i = 0; i < Math.min(rating, rateViews.length); ++i) {
                rateViews[i].setBackgroundResource(R.drawable.ic_rate_full_24);
            }
            for (int i = Math.max(rating, 0); i < rateViews.length; ++i) {
                rateViews[i].setBackgroundResource(R.drawable.ic_rate_empty_24);
            }
            if (rating > 0 && rating < 5 && campaign.getRating() - (double) rating > 0.0) {
                rateViews[rating].setBackgroundResource(R.drawable.ic_rate_half_24);
            }
            // The close button is not in this list, so tapping it closes the dialog instead of
            // counting as an ad click.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(mediaView);
            clickableViews.add(iconView);
            clickableViews.add(titleView);
            clickableViews.add(descView);
            clickableViews.add(ctaView);
            // Registration goes to whichever handler loaded the campaign, so the SDK can track the
            // views for impressions and clicks.
            if (bidNativeHandler != null) {
                bidNativeHandler.registerView(rootView, clickableViews, campaign);
            } else if (nativeHandler != null) {
                nativeHandler.registerView(rootView, clickableViews, campaign);
            }
        }

        public void close() {
            // The dismiss fires first, then the dialog goes away and the ad is recycled. dialog is
            // nulled so a repeated close doesn't dismiss it again.
            listener.fireDismiss();
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            recycle();
        }
    }
}
