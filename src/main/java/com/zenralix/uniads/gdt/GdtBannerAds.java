/*
 * Wraps a GDT UnifiedBannerView as an ad that is handed out either as a plain view or inside a
 * fragment. The constructor builds the banner, applies the refresh and bidding settings, and
 * starts loading at once. The SDK then reports back through bannerListener, which records receipt,
 * reads extra metadata by reflection, may start bidding, and reports success or error to the base
 * class. onAttach decides whether getAdsView or getAdsFragment returns the banner, and onRecycle
 * destroys it.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$BannerExpressParams;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import app.rtb.BiddingAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import java.util.UUID;

import org.json.JSONObject;

public class GdtBannerAds extends GdtBaseAd implements ViewAd, FragmentAd {
    public final UnifiedBannerView bannerView;
    public UniAdsProto$BannerExpressParams bannerParams;
    public boolean isFragmentMode;
    public Fragment fragment;
    /**
     * Set true in onADReceive and never cleared, so once a banner has arrived, later onNoAD calls
     * report the error but leave the view alive.
     */
    private boolean adReceived;

    public GdtBannerAds(Activity activity, UUID uuid, UniAdsProto$AdsPage pageDesc, UniAdsProto$AdsPlacement adsPlacement, int priority, PageLoader.MessageHandler messageHandler, long expireTimestamp, boolean enableBidding, GdtRtbAd rtbAd) {
        // The base class receives the application context, while the banner view below is built
        // with the activity itself.
        super(activity.getApplication(), uuid, pageDesc, adsPlacement, priority, messageHandler, expireTimestamp, enableBidding, rtbAd);
        this.bannerParams = adsPlacement.getBannerExpressParams();
        if (this.bannerParams == null) {
            this.bannerParams = new UniAdsProto$BannerExpressParams();
        }
        // A bid token selects the SDK constructor that accepts one; without it the plain
        // constructor is used. bannerListener is already non-null here, because field initializers
        // run after super() and before the rest of the constructor body.
        String bidToken = getBidToken();
        if (bidToken == null) {
            bannerView = new UnifiedBannerView(activity, adsPlacement.base.placementId, bannerListener);
        } else {
            bannerView = new UnifiedBannerView(activity, adsPlacement.base.placementId, bannerListener, null, bidToken);
        }
        // Only a positive interval turns on SDK auto-refresh; zero or a negative value leaves it
        // unset.
        int autoRefreshInterval = adsPlacement.base.refreshInterval;
        if (autoRefreshInterval > 0) {
            bannerView.setRefresh(autoRefreshInterval);
        }
        // The timeout message is sent before loadAD, ahead of any bidding that onADReceive may
        // start.
        if (bannerParams.rtbEnabled) {
            messageHandler.sendRtbTimeout();
        }
        // Loading starts last, after every setting is applied; results arrive through
        // bannerListener.
        bannerView.loadAD();
    }

    public final UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
        @Override
        public void onNoAD(AdError adError) {
            notifyError(adError);
            // A failed load reports the error first. It then recycles, which destroys the banner
            // view, unless a banner has already been received.
            if (!adReceived) {
                recycle();
            }
        }

        @Override
        public void onADReceive() {
            adReceived = true;
            // Metadata is read first, before bidding starts and before success is reported.
            loadExtras();
            if (bannerParams.rtbEnabled) {
                startBidding(bannerView.getECPM(), 2, 1.1f, 0.95f);
            }
            if (biddingEnabled) {
                bannerView.setDownloadConfirmListener(GdtDownloadConfirmListener.instance);
            }
            // A zero expire time is passed here, where the interstitial passes the helper's
            // default.
            notifyLoadSuccess(0L);
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADExposure() {
            callbackRegistry.fireShow();
        }

        @Override
        public void onADClosed() {
            callbackRegistry.fireDismiss();
        }

        @Override
        public void onADClicked() {
            callbackRegistry.fireInteraction();
        }
    };

    // Reads the raw ad metadata out of the banner's internal child views via reflection.
    public final void loadExtras() {
        // Walks two levels of mChildren arrays, taking the first child each time, then the fields
        // c, k and M. A missing or empty array at either level leaves the metadata unparsed, and
        // only a non-null JSONObject is parsed.
        Object[] children = AdUtils.wrap(bannerView).getField("mChildren").cast(Object[].class);
        if (children != null && children.length > 0) {
            children = AdUtils.wrap(children[0]).getField("mChildren").cast(Object[].class);
            if (children != null && children.length > 0) {
                JSONObject j = AdUtils.wrap(children[0]).getField("c")
                        .getField("k")
                        .getField("M")
                        .cast(JSONObject.class);
                if (j != null) {
                    parseFromJson(j);
                }
            }
        }
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.BANNER_EXPRESS;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> requestParams) {
        // Fixes which of getAdsView and getAdsFragment returns the banner; the other one returns
        // null.
        isFragmentMode = requestParams.isFragment();
    }

    @Override
    public View getAdsView() {
        return isFragmentMode ? null : bannerView;
    }

    @Override
    public Fragment getAdsFragment() {
        if (isFragmentMode) {
            if (fragment == null) {
                // The fragment is created on the first request and reused afterwards, so repeated
                // calls return the same fragment.
                fragment = ExpressFragment.create(bannerView);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public void onBidLose(Context context, BiddingAd.BidLossReason reason, int lossEcpm, Ad.AdProvider winProvider) {
        // Loss prices are multiplied by 100, so a lossEcpm of 12 is sent as 1200. With no known
        // winner, the price is sent as 0 and the name as null. Nothing is sent while bannerView is
        // null.
        int gdtLossReason = toBiddingResultCode(reason);
        if (bannerView != null) {
            if (winProvider != null) {
                bannerView.sendLossNotification(lossEcpm * 100, gdtLossReason, winProvider.name);
            } else {
                bannerView.sendLossNotification(0, gdtLossReason, null);
            }
        }
    }

    @Override
    public void onBidWin(Context context) {
        // The win price uses the same scaling by 100 as loss reports.
        bannerView.sendWinNotification(getAdsEcpm() * 100);
    }

    @Override
    public void onRecycle() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
