/*
 * Adapts a TTSplashAd to both the view and the fragment ad interfaces as a SPLASH ad. The
 * constructor sets the SDK interaction listener, adds a download listener for download-type ads,
 * and copies metadata from the ad's field 'e'. onAttach records whether the request wants a
 * fragment. After that, getAdsView and getAdsFragment each return the splash view in only one of
 * the two modes. Skip and time-over both end the ad with a dismiss callback followed by recycle.
 */
package app.ads;

import ads.tt.AdDownloadListener;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

import ads.page.AdsRequestParams;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;

public class SplashAd2 extends AbstractAd implements ViewAd, FragmentAd {

    public final TTSplashAd splashAd;
    public boolean expressMode;
    public Fragment adsFragment;

    public SplashAd2(UniAdsManager manager, UUID adsId,
                     UniAdsProto$AdsPage page,
                     UniAdsProto$AdsPlacement placement,
                     long requestTime,
                     TTSplashAd splashAd) {
        super(manager, adsId, page, placement, requestTime, AdType.SPLASH);
        this.splashAd = splashAd;
        splashAd.setSplashInteractionListener(interactionListener);
        if (splashAd.getInteractionType() == 4) { // download-type ad
            splashAd.setDownloadListener(new AdDownloadListener(this));
        }
        loadAdInfo();
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog log) {
        // Adds a name for the SDK interaction type to the log, then passes the log to the base
        // implementation and returns its result.
        log.put("tt_interaction_type", AbstractAd.interactionName(splashAd.getInteractionType()));
        return super.logAds(log);
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        // expressMode must be set before either getter is used. Until then it is false, so
        // getAdsView would give the plain splash view.
        expressMode = params.isFragment();
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        splashAd.setSplashInteractionListener(null);
    }

    @Override
    public View getAdsView() {
        if (expressMode) {
            return null;
        }
        return splashAd.getSplashView();
    }

    @Override
    public Fragment getAdsFragment() {
        // The fragment is created once and cached, so repeated calls return the same instance
        // wrapping the same splash view.
        if (expressMode) {
            if (adsFragment == null) {
                adsFragment = ExpressFragment.create(splashAd.getSplashView());
            }
            return adsFragment;
        }
        return null;
    }

    public final void loadAdInfo() {
        AdUtils.ReflectiveValue fieldE = AdUtils.wrap(splashAd).getField("e");

        creative = fieldE.getField("n").asString();
        campaign = fieldE.getField("m").asString();
        cta = fieldE.getField("o").asString();
        deepLink = fieldE.getField("e").asString();
        // Field 'i' is cast to a list, and only its first element's field 'a' is used. A null or
        // empty list leaves landingPage unchanged.
        ArrayList<Object> landingPages = fieldE.getField("i").cast(ArrayList.class);
        if (landingPages != null && landingPages.size() > 0) {
            landingPage = AdUtils.wrap(landingPages.get(0)).getField("a").asString();
        }

        try {
            JSONObject apData = new JSONObject(fieldE.getField("ap").asString());
            appName = apData.optString("app_name");
            appVersion = apData.optString("app_version");
            developer = apData.optString("developer_name");
            packageName = apData.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    /**
     * onAdSkip and onAdTimeOver end the ad identically, so callers cannot tell from the callbacks
     * which one happened.
     */
    public final TTSplashAd.AdInteractionListener interactionListener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            callbackHelper.fireInteraction();
        }

        @Override
        public void onAdShow(View view, int type) {
            callbackHelper.fireShow();
        }

        @Override
        public void onAdSkip() {
            callbackHelper.fireDismiss();
            recycle();
        }

        @Override
        public void onAdTimeOver() {
            callbackHelper.fireDismiss();
            recycle();
        }
    };
}
