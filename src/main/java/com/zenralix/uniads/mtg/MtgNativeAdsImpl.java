/*
 * Loads one Mintegral native campaign and turns it into a media view built by the subclass.
 * Loading goes through the bidding handler when a bid is present and through the plain handler
 * otherwise. onAttach chooses between a bare view and a fragment wrapping that view. The campaign
 * is bound on the first window attach in view mode or the first fragment resume in fragment mode,
 * with the shared resumed flag keeping it to once. The expected order is loadAd, then onAdLoaded
 * building mediaView, then onAttach; onAttach dereferences mediaView in view mode.
 */
package com.zenralix.uniads.mtg;

import android.app.Activity;
import android.util.Size;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgMediaViewParams;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class MtgNativeAdsImpl extends MtgAdsImpl implements ViewAd, FragmentAd {
    public final UniAdsManager adsContext;
    public final AdType adsType;
    public final Size defaultSize;
    public BaseNativeExpressAdView<Campaign> mediaView;
    public Fragment adsFragment;
    public MBNativeHandler nativeHandler;
    public MBBidNativeHandler bidNativeHandler;
    public Campaign campaign;
    /**
     * Computed once in loadAd. It sizes both the SDK request and the view built in onAdLoaded.
     */
    public Size videoSize;
    public UniAdsProto$MtgMediaViewParams mediaViewParams;
    /**
     * One-shot guard shared by the lifecycle observer and the attach listener, so bindCampaign
     * runs once whichever hook fires first.
     */
    public boolean resumed;
    public boolean attached;

    public MtgNativeAdsImpl(UniAdsManager adsManager, UUID requestId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement item, int index, PageLoader.MessageHandler messageHandler, long loadStartTime, Size size, MtgBiddingAd mtgBiddingAd, AdType adType) {
        super(adsManager.getApp(), requestId, page, item, index, messageHandler, loadStartTime, mtgBiddingAd);
        adsContext = adsManager;
        this.adsType = adType;
        this.defaultSize = size;
    }

    @Override
    public Fragment getAdsFragment() {
        // The fragment is created lazily and the observer is added only at creation, so its
        // ON_RESUME triggers the bind.
        if (attached) {
            if (adsFragment == null) {
                adsFragment = ExpressFragment.create(mediaView);
                adsFragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return adsFragment;
        }
        return null;
    }

    @Override
    public AdType getAdsType() {
        return adsType;
    }

    @Override
    public View getAdsView() {
        return attached ? null : mediaView;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsRequestParams) {
        attached = adsRequestParams.isFragment();
        // View mode waits for the view to reach a window. Fragment mode relies on the lifecycle
        // observer instead.
        if (!attached)
            mediaView.addOnAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onRecycle() {
        // Hooks are removed before the view is recycled, and each step is null-checked, so
        // recycling works after a failed load or without attach.
        if (adsFragment != null) {
            adsFragment.getLifecycle().removeObserver(lifecycleObserver);
            adsFragment = null;
        }
        if (mediaView != null) {
            mediaView.removeOnAttachStateChangeListener(attachStateListener);
            mediaView.recycle();
            mediaView = null;
        }
        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
            bidNativeHandler = null;
        }
        if (nativeHandler != null) {
            nativeHandler.release();
            nativeHandler = null;
        }
        campaign = null;
    }

    // Binds the campaign to the media view, preferring the activity hosting the view
    public final void bindCampaign() {
        // Prefers the activity that hosts the view's parent and falls back to the manager's
        // placeholder activity when none is found.
        Activity activity = AdUtils.findActivity((View) mediaView.getParent());
        if (activity == null)
            activity = adsContext.getPlaceholderActivity();
        mediaView.bind(activity, campaign);
    }

    public void loadAd(String placementId, UniAdsProto$MtgMediaViewParams mediaViewParams) {
        this.mediaViewParams = mediaViewParams;
        // A null params argument is replaced by a default proto so the view builders never receive
        // null.
        if (this.mediaViewParams == null)
            this.mediaViewParams = new UniAdsProto$MtgMediaViewParams();
        Map<String, Object> properties;
        // The bidding field, from the superclass, selects both the properties factory and, below,
        // which handler is created. Both factories get the placement's base id and the given id.
        if (bidding == null) {
            properties = MBNativeHandler.getNativeProperties(placement.base.placementId, placementId);
        } else {
            properties = MBBidNativeHandler.getNativeProperties(placement.base.placementId, placementId);
        }
        // Subclass hook. For example, a subclass returning defaultSize unchanged with a 640x360
        // default sends width 640 and height 360.
        videoSize = computeVideoSize(defaultSize);
        properties.put("native_video_width", videoSize.getWidth());
        properties.put("native_video_height", videoSize.getHeight());
        properties.put("videoSupport", true);
        // Asks for a single campaign; onAdLoaded uses only the first one anyway.
        properties.put("ad_num", 1);
        if (bidding != null) {
            bidNativeHandler = new MBBidNativeHandler(properties, getContext());
            bidNativeHandler.setAdListener(nativeAdListener);
            // Bidding must be an MtgBiddingAd here, because its token drives the bid load.
            bidNativeHandler.bidLoad(((MtgBiddingAd) bidding).getBidToken());
        } else {
            nativeHandler = new MBNativeHandler(properties, getContext());
            nativeHandler.setAdListener(nativeAdListener);
            nativeHandler.load();
        }
    }

    public abstract Size computeVideoSize(Size defaultSize);

    public abstract BaseNativeExpressAdView<Campaign> buildBidAdView(MBBidNativeHandler bidNativeHandler, UniAdsProto$MtgMediaViewParams mtgMediaViewParams, Size size);

    public abstract BaseNativeExpressAdView<Campaign> buildAdView(MBNativeHandler nativeHandler, UniAdsProto$MtgMediaViewParams mtgMediaViewParams, Size size);

    public final NativeListener.NativeAdListener nativeAdListener = new NativeListener.NativeAdListener() {
        @Override
        public void onAdLoaded(List<Campaign> list, int i) {
            // A null or empty list is reported as a load error with a fixed reason string.
            if (list != null && list.size() > 0) {
                campaign = list.get(0);
                applyCampaign(campaign);
                // loadAd creates exactly one handler, and whichever is non-null decides which
                // subclass builder makes the view.
                if (bidNativeHandler != null) {
                    mediaView = buildBidAdView(bidNativeHandler, mediaViewParams, videoSize);
                } else if (nativeHandler != null) {
                    mediaView = buildAdView(nativeHandler, mediaViewParams, videoSize);
                }
                // Zero: the SDK gives no expiry, so the cache interval applies.
                notifyLoaded(0L);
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
            // Closes the confirm dialog on whichever handler exists before reporting the click.
            if (bidNativeHandler != null) {
                bidNativeHandler.dismissConfirmDialog();
            }
            if (nativeHandler != null) {
                nativeHandler.dismissConfirmDialog();
            }
            listener.fireInteraction();
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {

        }

        @Override
        public void onLoggingImpression(int i) {
            // The impression is reported with the SDK's ad source type as an extra argument.
            Map<String, Object> args = new HashMap<>();
            args.put("mtg_native_show_adsourcetype", i);
            listener.dispatchShow(args);
        }
    };

    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Later resumes do nothing once the campaign has been bound by either hook.
            if (resumed)
                return;
            resumed = true;
            bindCampaign();
        }
    };

    public final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            // Same one-shot guard as the lifecycle observer, for view mode.
            if (resumed)
                return;
            resumed = true;
            bindCampaign();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {

        }
    };
}
