/*
 * Wraps one Baidu SplashAd in a full-size LinearLayout and exposes it either as a plain view or
 * inside an ExpressFragment, as chosen by onAttach. A non-bidding ad loads in the constructor,
 * while a bidding ad loads only when startBidding supplies the bid data. Showing happens the first
 * time the container is attached to a window or the fragment resumes, and the shown flag limits
 * this to one attempt. SDK callbacks are forwarded to the page callback as load, show, click,
 * dismiss and error events.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import app.rtb.BiddingAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import java.util.UUID;

public class BaiduSplashAdsImpl extends AuctionReporter implements ViewAd, FragmentAd {

    /**
     * Set on the first show attempt, from either the attach listener or the fragment lifecycle;
     * onAdFailed also reads it to tell a failure after showing began from a load failure.
     */
    public boolean shown;

    public final SplashAd splashAd;
    public final boolean reportEcpm;
    /**
     * False until onAttach runs, so before then getAdsFragment returns null and getAdsView returns
     * the container.
     */
    public boolean useFragment;
    public ExpressFragment adsFragment;
    public final LinearLayout container;
    public final SplashInteractionListener interactionListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
        }

        @Override
        public void onAdCacheSuccess() {
            // When enabled, the SDK's eCPM level is reported before the load is announced.
            if (reportEcpm) {
                reportAuction(splashAd.getECPMLevel(), 2, 1.1f, 0.95f);
            }
            notifyLoaded(0);
        }

        @Override
        public void onAdCacheFailed() {
            reportError(0, "onAdCacheFailed");
        }

        @Override
        public void onAdPresent() {
            callback.fireShow();
        }

        @Override
        public void onAdClick() {
            callback.fireInteraction();
        }

        @Override
        public void onAdDismissed() {
            callback.fireDismiss();
        }

        @Override
        public void onAdFailed(String s) {
            reportError(0, s);
            // A failure after the show attempt also fires dismiss, in addition to the error
            // report.
            if (shown) {
                callback.fireDismiss();
            }
        }

        @Override
        public void onLpClosed() {
        }
    };
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // If the ad was recycled before its first attach, dismiss is fired instead of showing.
            if (!shown) {
                shown = true;
                if (recycled) {
                    callback.fireDismiss();
                } else {
                    splashAd.show(container);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    @Override
    public Fragment getAdsFragment() {
        if (useFragment) {
            if (adsFragment == null) {
                // Created lazily once and observed, so that ON_RESUME triggers the same one-time
                // show as the attach listener.
                adsFragment = ExpressFragment.create(container);
                adsFragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return adsFragment;
        } else {
            return null;
        }
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.SPLASH;
    }

    @Override
    public View getAdsView() {
        return useFragment ? null : container;
    }

    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Mirrors the attach listener for fragment mode.
            if (!shown) {
                shown = true;
                if (recycled) {
                    callback.fireDismiss();
                } else {
                    splashAd.show(container);
                }
            }
        }
    };

    public BaiduSplashAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int priceLevel,
                              PageLoader.MessageHandler callback, long cacheInterval, RequestParameters parameters, String appSid, boolean reportEcpm, boolean isRtbAd) {
        super(manager.getApp(), uuid, page, placement, priceLevel, callback, cacheInterval, isRtbAd);

        container = new LinearLayout(manager.getApp());
        // MATCH_PARENT in both directions lets the splash fill its parent.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(lp);

        this.reportEcpm = reportEcpm;
        splashAd = new SplashAd(getContext(), placement.base.placementId, parameters, interactionListener);
        splashAd.setAppSid(appSid);

        // Bidding ads are loaded once the bid data arrives in startBidding
        if (!isRtbAd) {
            if (reportEcpm) {
                callback.sendRtbTimeout();
            }
            splashAd.load();
        }
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        useFragment = params.isFragment();
        if (!useFragment) {
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onBidWin(Context context) {
        // The win price is one below this ad's eCPM, floored at zero, then multiplied by 100 and
        // sent as text: eCPM 50 gives "4900", and eCPM 0 gives "0".
        int cost = Math.max(getAdsEcpm() - 1, 0);
        splashAd.biddingSuccess(Integer.toString(cost * 100));
    }

    @Override
    public void onBidLose(Context context, BiddingAd.BidLossReason bidLossReason, int resultCode, Ad.AdProvider provider) {
        // The loss reason is converted with AuctionReporter.toLossCode before it is passed to the
        // SDK.
        if (splashAd != null) {
            splashAd.biddingFail(AuctionReporter.toLossCode(bidLossReason));
        }
    }

    @Override
    public void onRecycle() {
        // Destroys the SDK ad and removes both show triggers; removing a listener or observer that
        // was never added has no effect.
        splashAd.destroy();
        container.removeOnAttachStateChangeListener(attachListener);
        if (adsFragment != null) {
            adsFragment.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public String getBiddingToken() {
        // With bidding on, the token comes from the SDK ad, and fetchBidResponse copies it into
        // the RTB request.
        if (biddingEnabled) {
            return splashAd.getBiddingToken();
        }
        return super.getBiddingToken();
    }

    @Override
    public void startBidding(String bidResult, int adsECPM, PageLoader.MessageHandler callback) {
        // The base class runs first; then, with bidding on, the bid result is handed to the SDK
        // before loading starts.
        super.startBidding(bidResult, adsECPM, callback);
        if (biddingEnabled) {
            splashAd.setBiddingData(bidResult);
            splashAd.load();
        }
    }
}
