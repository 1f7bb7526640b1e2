/*
 * Wraps a TT full-screen video ad so the library can show it and follow its lifecycle. The
 * constructor fills the inherited metadata from the SDK object through applyReflection. onAttach
 * wires the SDK interaction listener, adds a download listener when needed, and picks up an
 * optional skip callback from the request extras. SDK callbacks are relayed through eventHelper,
 * closing the ad recycles it, and onRecycle detaches the SDK listener.
 */
package ads.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflection;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflectionInfo;

import ads.page.AdsRequestParams;
import app.ads.api.FullScreenAd;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class FullScreenVideoAd extends BaseAd implements FullScreenAd {
    /**
     * Set in onAttach from the request extras, and it may be null, so onSkippedVideo checks it
     * first.
     */
    public AdRegistry.AdCallback callback;
    public final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {
            FullScreenVideoAd.this.eventHelper.fireShow();
        }

        @Override
        public void onAdVideoBarClick() {
            FullScreenVideoAd.this.eventHelper.fireInteraction();
        }

        @Override
        public void onAdClose() {
            // Dismiss is fired before recycle, so it is delivered while the ad is still live.
            FullScreenVideoAd.this.eventHelper.fireDismiss();
            FullScreenVideoAd.this.recycle();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onSkippedVideo() {
            if (FullScreenVideoAd.this.callback != null) {
                FullScreenVideoAd.this.callback.onCallback();
            }
            // The skip is reported whether or not a callback was supplied.
            FullScreenVideoAd.this.rawEventLogger("tt_skip_video").report();
        }
    };
    public final TTFullScreenVideoAd ttAd;

    public FullScreenVideoAd(UniAdsManager uniAdsManager, UUID uuid, UniAdsProto$AdsPage adsPage, UniAdsProto$AdsPlacement adsPlacement, long startTime, TTFullScreenVideoAd ad, Ad.AdType adType, UniAdsProto$TTAdsReflection reflection) {
        super(uniAdsManager, uuid, adsPage, adsPlacement, startTime, adType);
        this.ttAd = ad;
        // Must run after ttAd is assigned, because it reads from it.
        applyReflection(reflection);
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog extra) {
        AdUtils.EventLog logAds = super.logAds(extra);
        // Base metadata comes first, then the labels; for example, interaction type 4 logs
        // "download".
        logAds.put("tt_interaction_type", toInteractionName(this.ttAd.getInteractionType()));
        logAds.put("tt_video_ad_type", toLayoutName(this.ttAd.getFullVideoAdType()));
        return logAds;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsRequestParams) {
        this.callback = (AdRegistry.AdCallback) adsRequestParams.getExtra(AdRegistry.skipVideoKey);
        this.ttAd.setFullScreenVideoAdInteractionListener(this.adInteractionListener);
        // 4 is the value labelled download, so only those ads get a download listener.
        if (this.ttAd.getInteractionType() == 4) {
            this.ttAd.setDownloadListener(new AdDownloadListener(this));
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        this.ttAd.setFullScreenVideoAdInteractionListener(null);
    }

    @Override
    public void show(Activity activity) {
        this.ttAd.showFullScreenVideoAd(activity);
    }

    public final void applyReflection(UniAdsProto$TTAdsReflection tt) {
        // The interstitial express types read infoList9 and FULLSCREEN_VIDEO reads infoList4. Any
        // other type, or a null tt, passes null.
        UniAdsProto$TTAdsReflectionInfo[] reflectionInfos = (this.adsType == Ad.AdType.INTERSTITIAL_EXPRESS || this.adsType == Ad.AdType.EXT_INTERSTITIAL_EXPRESS) && tt != null ? tt.infoList9 : (this.adsType == Ad.AdType.FULLSCREEN_VIDEO && tt != null) ? tt.infoList4 : null;
        Map<String, Object> reflectFields = ReflectionInfoReader.read(this.ttAd, reflectionInfos);
        if (reflectFields == null || reflectFields.size() <= 0) {
            // Fall back to reading the SDK's internal fields directly
            AdUtils.ReflectiveValue wrap = AdUtils.wrap(this.ttAd);
            AdUtils.ReflectiveValue field = wrap.getField("b");
            this.creative = field.getField("m").asString();
            this.campaign = field.getField("n").asString();
            this.cta = field.getField("o").asString();
            this.deepLink = field.getField("e").asString();
            ArrayList list = field.getField("i").cast(ArrayList.class);
            // Only the first element supplies landingPage; a null or empty list leaves it
            // unchanged.
            if (list != null && list.size() > 0) {
                this.landingPage = AdUtils.wrap(list.get(0)).getField("a").asString();
            }
            try {
                JSONObject appInfo = new JSONObject(field.getField("aK").asString());
                // optString returns "" for a missing key, which logAds then skips. If parsing
                // throws, the app fields keep their previous values.
                this.appName = appInfo.optString("app_name");
                this.appVersion = appInfo.optString("app_version");
                this.developer = appInfo.optString("developer_name");
                this.packageName = appInfo.optString("package_name");
                return;
            } catch (Throwable unused) {
                return;
            }
        }
        applyRemoteInfo(reflectFields);
    }
}
