/*
 * Wraps a splash ad so that it can be placed either as a plain view or as a fragment, decided per
 * request in onAttach. The constructor installs the interaction listener, adds a download listener
 * for download-type ads and fills the creative and app fields. Show and click map to the matching
 * events. Skip and time-over both report a dismiss and then recycle, and onRecycle removes the
 * listener again.
 */
package ads.tt;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflection;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflectionInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import ads.page.AdsRequestParams;

public class SplashAdImpl extends BaseAd implements ViewAd, FragmentAd {
    public final TTSplashAd splashAd;
    /**
     * Until onAttach runs this is false, so getAdsView returns the splash view and getAdsFragment
     * returns null.
     */
    public boolean useFragment;
    /**
     * Cached so that repeated getAdsFragment calls return the same fragment instead of wrapping
     * the splash view again.
     */
    public Fragment adsFragment;

    public SplashAdImpl(UniAdsManager adsManager,
                 UUID adsUUID,
                 UniAdsProto$AdsPage adsPage,
                 UniAdsProto$AdsPlacement adsPlacement,
                 long adsShakeId,
                 TTSplashAd ad,
                 UniAdsProto$TTAdsReflection reflection) {
        super(adsManager, adsUUID, adsPage, adsPlacement, adsShakeId, Ad.AdType.SPLASH);
        splashAd = ad;
        // Unlike the reward ad, listeners are attached here at construction, so events can arrive
        // before onAttach.
        splashAd.setSplashInteractionListener(interactionListener);
        if (splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            splashAd.setDownloadListener(new AdDownloadListener(this));
        }
        applyReflection(reflection);
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsParams) {
        useFragment = adsParams.isFragment();
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        splashAd.setSplashInteractionListener(null);
    }

    public final TTSplashAd.AdInteractionListener interactionListener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            eventHelper.fireInteraction();
        }

        @Override
        public void onAdShow(View view, int type) {
            eventHelper.fireShow();
        }

        @Override
        public void onAdSkip() {
            // Skipping and timing out are handled the same way: dismiss is reported first, then
            // the ad is recycled, which detaches this listener.
            eventHelper.fireDismiss();
            recycle();
        }

        @Override
        public void onAdTimeOver() {
            eventHelper.fireDismiss();
            recycle();
        }
    };

    @Override
    public View getAdsView() {
        // In fragment mode the view is offered only through getAdsFragment, so callers get the
        // splash view through exactly one of the two methods.
        if (useFragment) return null;
        return splashAd.getSplashView();
    }

    @Override
    public Fragment getAdsFragment() {
        if (useFragment) {
            if (adsFragment == null) {
                // The fragment is created lazily on first request in fragment mode and reused
                // afterwards.
                adsFragment = ExpressFragment.create(splashAd.getSplashView());
            }
            return adsFragment;
        }
        return null;
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog eventLog) {
        // The interaction type name is added before the base class adds its own fields.
        eventLog.put("tt_interaction_type", toInteractionName(splashAd.getInteractionType()));
        return super.logAds(eventLog);
    }

    public final void applyReflection(UniAdsProto$TTAdsReflection reflection) {
        // Reads infoList2; as with the other ad types, an empty result falls back to reading
        // internal fields directly.
        UniAdsProto$TTAdsReflectionInfo[] infos = reflection != null ? reflection.infoList2 : null;
        Map<String, Object> infosMap = ReflectionInfoReader.read(splashAd, infos);
        if (infosMap != null && infosMap.size() > 0) {
            applyRemoteInfo(infosMap);
        } else {
            // Fall back to reading the SDK object's internal fields
            AdUtils.ReflectiveValue obj = AdUtils.wrap(splashAd).getField("e");
            creative = obj.getField("m").asString();
            campaign = obj.getField("n").asString();
            cta = obj.getField("o").asString();
            deepLink = obj.getField("e").asString();
            ArrayList<?> images = obj.getField("i").cast(ArrayList.class);
            if (images != null && images.size() > 0) {
                landingPage = AdUtils.wrap(images.get(0)).getField("a").asString();
            }
            try {
                // A missing or malformed JSON string leaves the app fields unchanged.
                JSONObject apkInfo = new JSONObject(obj.getField("aK").asString());
                appName = apkInfo.optString("app_name");
                appVersion = apkInfo.optString("app_version");
                developer = apkInfo.optString("developer_name");
                packageName = apkInfo.optString("package_name");
            } catch (Throwable ignore) {
            }
        }
    }

}
