/*
 * Adapts a TTRewardVideoAd to the full-screen ad interface as a REWARD_VIDEO ad. The constructor
 * settles the reward parameters and copies metadata from the ad's field 'b'. onAttach reads the
 * skip and reward listeners from the request extras and installs one SDK listener, which must be
 * in place before show, because the SDK plays the video itself. That listener turns SDK events
 * into show, dismiss and reward callbacks gated by rewardParams, and onRecycle detaches it again.
 */
package app.ads;

import ads.tt.AdDownloadListener;
import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import ads.page.AdsRequestParams;
import app.ads.api.FullScreenAd;

public class RewardVideoAd extends AbstractAd implements FullScreenAd {

    public final TTRewardVideoAd rewardVideoAd;
    public AdRegistry.RewardVerifyListener rewardListener;
    public UniAdsProto$RewardParams rewardParams;
    public AdRegistry.AdCallback skipListener;

    public RewardVideoAd(UniAdsManager manager, UUID adsId,
                         UniAdsProto$AdsPage page,
                         UniAdsProto$AdsPlacement placement,
                         long requestTime,
                         TTRewardVideoAd rewardVideoAd) {
        super(manager, adsId, page, placement, requestTime, AdType.REWARD_VIDEO);
        this.rewardVideoAd = rewardVideoAd;
        // A placement without reward params gets a default instance, so the listener can read
        // serverVerified, muted and rewardEnabled without null checks.
        if ((this.rewardParams = placement.getRewardParams()) == null) {
            this.rewardParams = new UniAdsProto$RewardParams();
        }
        loadAdInfo();
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        // Both extras are cast from the request parameters. When one gives null, the matching
        // callback below is skipped, because each use is null-checked.
        skipListener = (AdRegistry.AdCallback) params.getExtra(AdRegistry.skipVideoKey);
        rewardListener = (AdRegistry.RewardVerifyListener) params.getExtra(AdRegistry.rewardVerifyKey);
        // The SDK listener is attached here rather than in the constructor. A show call before
        // onAttach would play the video with no callbacks wired.
        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
        if (rewardVideoAd.getInteractionType() == 4) { // download-type ad
            rewardVideoAd.setDownloadListener(new AdDownloadListener(this));
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Clearing the listener after the base recycle stops late SDK events from firing callbacks
        // on an ad that has already been recycled.
        rewardVideoAd.setRewardAdInteractionListener(null);
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.showRewardVideoAd(activity);
    }

    public final void loadAdInfo() {
        AdUtils.ReflectiveValue fieldB = AdUtils.wrap(rewardVideoAd).getField("b");

        creative = fieldB.getField("n").asString();
        campaign = fieldB.getField("m").asString();
        cta = fieldB.getField("o").asString();
        deepLink = fieldB.getField("e").asString();
        landingPage = fieldB.getField("y").getField("h").asString();

        // A bad or missing 'ap' string is swallowed before any assignment, so the four app fields
        // then keep their earlier values.
        try {
            JSONObject apData = new JSONObject(fieldB.getField("ap").asString());
            appName = apData.optString("app_name");
            appVersion = apData.optString("app_version");
            developer = apData.optString("developer_name");
            packageName = apData.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    public final TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            callbackHelper.fireShow();
        }

        // Each reward path sends a map whose 'action' key names the event, and each is gated by a
        // different flag. A video bar click needs serverVerified, completion needs muted, and
        // verification needs rewardEnabled plus a true result.
        @Override
        public void onAdVideoBarClick() {
            if (rewardParams.serverVerified) {
                Map<String, Object> data = new HashMap<>();
                data.put("action", "click_video_bar");
                callbackHelper.onRewarded(data);
            }
        }

        @Override
        public void onAdClose() {
            // fireDismiss runs before recycle, so the dismiss callback happens while the SDK
            // listener is still attached.
            callbackHelper.fireDismiss();
            recycle();
        }

        @Override
        public void onVideoError() {
            rawEventLogger("video_error").report();
        }

        @Override
        public void onVideoComplete() {
            if (rewardParams.muted) {
                Map<String, Object> data = new HashMap<>();
                data.put("action", "video_complete");
                callbackHelper.onRewarded(data);
            }
        }

        @Override
        public void onRewardVerify(boolean result, int amount, String name, int code, String msg) {
            if (rewardListener != null) {
                rewardListener.onRewardVerify(result, amount, name, code, msg);
            }
            AdUtils.EventLog eventLog = rawEventLogger("reward_verify")
                    .put("reward_verify", result)
                    .put("reward_amount", amount)
                    .put("reward_name", name);
            // Error details are logged only when the message is non-empty and the code is
            // non-zero. For example, code 0 with a message adds no error fields.
            if (!TextUtils.isEmpty(msg) && code != 0) {
                eventLog.put("reward_error_code", code);
                eventLog.put("reward_error_message", msg);
            }
            eventLog.report();

            if (rewardParams.rewardEnabled && result) {
                Map<String, Object> data = new HashMap<>();
                data.put("action", "reward_verify");
                callbackHelper.onRewarded(data);
            }
        }

        @Override
        public void onSkippedVideo() {
            if (skipListener != null) {
                skipListener.onCallback();
            }
            rawEventLogger("tt_skip_video").report();
        }
    };
}
