/*
 * Adapts a rewarded-video ad to the FullScreenAd interface. The constructor stores the ad, makes
 * sure reward settings exist and fills the creative and app fields. onAttach pulls the skip and
 * reward-verify callbacks from the request extras and installs the interaction listener. show()
 * plays the video. The listener turns the SDK callbacks into show, dismiss and reward events, and
 * whether a reward is reported depends on the rewardParams flags. onRecycle detaches the listener.
 */
package ads.tt;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflection;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflectionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.ads.api.FullScreenAd;
import ads.page.AdsRequestParams;

public class RewardVideoAdImpl extends BaseAd implements FullScreenAd {
    /**
     * rewardListener is installed on this ad in onAttach and removed in onRecycle.
     */
    public final TTRewardVideoAd rewardAd;
    /**
     * Never null after construction, so the listener can read its flags without null checks.
     */
    public UniAdsProto$RewardParams rewardParams;
    public AdRegistry.AdCallback adListener;
    public AdRegistry.RewardVerifyListener eventCallback;

    public RewardVideoAdImpl(UniAdsManager adsManager,
                      UUID adsUUID,
                      UniAdsProto$AdsPage adsPage,
                      UniAdsProto$AdsPlacement adsPlacement,
                      long adsShakeId,
                      TTRewardVideoAd ad,
                      UniAdsProto$TTAdsReflection reflection) {
        // The ad type passed to the base class is REWARD_VIDEO.
        super(adsManager, adsUUID, adsPage, adsPlacement, adsShakeId, Ad.AdType.REWARD_VIDEO);
        rewardAd = ad;
        rewardParams = adsPlacement.getRewardParams();
        if (rewardParams == null) {
            // An empty params object is used when the placement has none, so all the reward flags
            // start at their default values.
            rewardParams = new UniAdsProto$RewardParams();
        }
        applyReflection(reflection);
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsParams) {
        // Both extras may be absent; each use below checks for null before calling them.
        adListener = (AdRegistry.AdCallback) adsParams.getExtra(AdRegistry.skipVideoKey);
        eventCallback = (AdRegistry.RewardVerifyListener) adsParams.getExtra(AdRegistry.rewardVerifyKey);
        rewardAd.setRewardAdInteractionListener(rewardListener);
        // The download listener is only attached for download-type ads; other types get no
        // download events.
        if (rewardAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            rewardAd.setDownloadListener(new AdDownloadListener(this));
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Clearing the listener means a callback that arrives after recycling cannot reach this
        // object.
        rewardAd.setRewardAdInteractionListener(null);
    }

    public final TTRewardVideoAd.RewardAdInteractionListener rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
            eventHelper.fireShow();
        }

        @Override
        public void onAdVideoBarClick() {
            // A click on the video bar counts as a reward only when serverVerified is set, and the
            // action is tagged as "click_video_bar".
            if (rewardParams.serverVerified) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("action", "click_video_bar");
                eventHelper.onRewarded(extra);
            }
        }

        @Override
        public void onAdClose() {
            // Dismiss is reported before recycle(), which clears the listener through onRecycle.
            eventHelper.fireDismiss();
            recycle();
        }

        @Override
        public void onVideoComplete() {
            // The video_complete reward is reported only when the muted flag is set in
            // rewardParams.
            if (rewardParams.muted) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("action", "video_complete");
                eventHelper.onRewarded(extra);
            }
        }

        @Override
        public void onVideoError() {
            rawEventLogger("video_error").report();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            // The external listener hears about every verify result, including failed ones, before
            // any logging or reward event.
            if (eventCallback != null) {
                eventCallback.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
            }
            AdUtils.EventLog eventLog = rawEventLogger("reward_verify")
                    .put("reward_verify", rewardVerify)
                    .put("reward_amount", rewardAmount)
                    .put("reward_name", rewardName);
            // Error fields are added only when both a message and a non-zero code are present; for
            // example, code 0 with the message "timeout" logs neither field.
            if (!TextUtils.isEmpty(errorMsg) && errorCode != 0) {
                eventLog.put("reward_error_code", errorCode);
                eventLog.put("reward_error_message", errorMsg);
            }
            eventLog.report();
            // This path reports a reward only when rewardEnabled is set and the SDK verified the
            // reward.
            if (rewardParams.rewardEnabled && rewardVerify) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("action", "reward_verify");
                eventHelper.onRewarded(extra);
            }
        }

        @Override
        public void onSkippedVideo() {
            if (adListener != null) {
                adListener.onCallback();
            }
            rawEventLogger("tt_skip_video").report();
        }
    };

    public final void applyReflection(UniAdsProto$TTAdsReflection reflection) {
        // Uses infoList3; the fallback below reads a different top-level field than the
        // interstitial and splash versions do.
        UniAdsProto$TTAdsReflectionInfo[] infos = reflection != null ? reflection.infoList3 : null;
        Map<String, Object> infosMap = ReflectionInfoReader.read(rewardAd, infos);
        if (infosMap != null && infosMap.size() > 0) {
            applyRemoteInfo(infosMap);
        } else {
            // Fall back to reading the SDK object's internal fields
            AdUtils.ReflectiveValue obj = AdUtils.wrap(rewardAd).getField("b");
            creative = obj.getField("m").asString();
            campaign = obj.getField("n").asString();
            cta = obj.getField("o").asString();
            deepLink = obj.getField("e").asString();
            ArrayList<?> images = obj.getField("i").cast(ArrayList.class);
            if (images != null && images.size() > 0) {
                landingPage = AdUtils.wrap(images.get(0)).getField("a").asString();
            }
            try {
                JSONObject apkInfo = new JSONObject(obj.getField("aK").asString());
                appName = apkInfo.optString("app_name");
                appVersion = apkInfo.optString("app_version");
                developer = apkInfo.optString("developer_name");
                packageName = apkInfo.optString("package_name");
            } catch (Throwable ignore) {
            }
        }
    }


    @Override
    public void show(Activity activity) {
        rewardAd.showRewardVideoAd(activity);
    }
}
