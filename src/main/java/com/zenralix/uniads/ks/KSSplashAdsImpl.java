/*
 * Wraps a KsSplashScreenAd so it can be shown either as a plain view or inside a fragment, as
 * chosen by the request when onAttach runs. The SDK view is created lazily once and reused, and
 * the fragment wraps that same view. The splash listener forwards show, click, skip and end events
 * to the shared dispatcher. Expiry combines the SDK's own enable flag with the base deadline.
 */
package com.zenralix.uniads.ks;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import ads.page.AdsRequestParams;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.List;
import java.util.UUID;

public class KSSplashAdsImpl extends KSBaseAdsImpl implements ViewAd, FragmentAd {
    public final KsSplashScreenAd splashAd;
    public View adView;
    public Fragment splashFragment;
    /**
     * True means fragment mode. It defaults to false, so before onAttach the ad behaves as a view
     * ad.
     */
    public boolean attached;

    public KSSplashAdsImpl(UniAdsManager adsManager, UUID requestId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, long loadStartTime, KsSplashScreenAd ksSplashScreenAd) {
        super(adsManager, requestId, page, placement, loadStartTime, AdType.SPLASH);
        splashAd = ksSplashScreenAd;
        parseAdInfo();
    }

    @Override
    public View getAdsView() {
        // In each mode only one of the two getters returns non-null: the view when not attached,
        // the fragment when attached.
        return attached ? null : getSplashView();
    }

    @Override
    public Fragment getAdsFragment() {
        return attached ? getSplashFragment() : null;
    }

    @Override
    public boolean isExpired() {
        // The ad counts as expired as soon as the SDK reports it disabled, even if the cache
        // deadline has not yet passed.
        return !splashAd.isAdEnable() || super.isExpired();
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsRequestParams) {
        attached = adsRequestParams.isFragment();
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Drops the cached view and fragment. super.onRecycle has already detached the
        // dispatcher's listener.
        adView = null;
        splashFragment = null;
    }

    public final View getSplashView() {
        if (adView == null)
            adView = splashAd.getView(getContext(), splashListener);
        return adView;
    }

    // Reads the creative's metadata from the SDK object's internal fields
    public final void parseAdInfo() {
        // Metadata sits two lists deep: the first template, then that template's first ad info. A
        // null or empty list at either level leaves the text fields unset.
        List<?> adTemplateList = AdUtils.wrap(splashAd).getField("a").getField("adTemplateList").cast(List.class);
        if (adTemplateList == null || adTemplateList.isEmpty())
            return;
        List<?> adInfoList = AdUtils.wrap(adTemplateList.get(0)).getField("adInfoList").cast(List.class);
        if (adInfoList == null || adInfoList.isEmpty())
            return;
        applyAdInfo(AdUtils.wrap(adInfoList.get(0)).getField("adBaseInfo"));
    }

    public final Fragment getSplashFragment() {
        if (splashFragment == null)
            splashFragment = ExpressFragment.create(getSplashView());
        return splashFragment;
    }

    public final KsSplashScreenAd.SplashScreenAdInteractionListener splashListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
        @Override
        public void onAdClicked() {
            adsTracker.fireInteraction();
        }

        @Override
        public void onAdShowEnd() {
            // A natural end and a skip both report as a dismiss.
            adsTracker.fireDismiss();
        }

        @Override
        public void onAdShowError(int i, String s) {
            // Show errors are only logged, with the SDK's code and message. They are not passed to
            // the dispatcher.
            rawEventLogger("ad_show_error").put("code", i).put("message", s).report();
        }

        @Override
        public void onAdShowStart() {
            adsTracker.fireShow();
        }

        @Override
        public void onDownloadTipsDialogCancel() {

        }

        @Override
        public void onDownloadTipsDialogDismiss() {

        }

        @Override
        public void onDownloadTipsDialogShow() {

        }

        @Override
        public void onSkippedAd() {
            adsTracker.fireDismiss();
        }
    };
}
