/*
 * Connects the Sigmob WindAds SDK to the ad-loading framework. The constructor reads the provider
 * params, starts the SDK and attaches one listener each to the shared rewarded-video and
 * interstitial instances. loadAd queues requests by placement id, so only the first request for an
 * id starts an SDK load. The listeners then find that queue by the placement id the SDK reports
 * and remove it, answering each queued request with NOFILL on a load error. Splash requests go to
 * a new SigmobSplashAdsImpl, and every load path needs the constructor to have set initialized,
 * otherwise loadAd returns false.
 */
package com.zenralix.uniads.sigmob;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.AdRegistry.RewardVerifyListener;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$SigmobProviderParams;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.AdapterBase;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

/**
 * Holds the per-placement state that links loadAd calls to the SDK callbacks, which identify an ad
 * only by its placement id.
 */
public class SigmobProvider extends AdapterBase {
    /**
     * Set only when startWithOptions succeeds; while it is false, loadAd rejects every type and
     * the two ad instances stay null.
     */
    public boolean initialized;
    /**
     * Shared SDK instance, fetched once after a successful start; the SDK reports on it through
     * rewardVideoListener.
     */
    public WindRewardedVideoAd rewardVideoAd;
    public WindInterstitialAd interstitialAd;

    /**
     * Rewarded-video callbacks; each one finds its state by the placementId argument, so requests
     * for different placements do not interfere.
     */
    public final WindRewardedVideoAdListener rewardVideoListener = new WindRewardedVideoAdListener() {
        @Override
        public void onVideoAdLoadSuccess(String placementId) {
            // Removing the queue lets the next loadAd for this placement start a fresh SDK load
            // instead of joining a finished one.
            if (rewardRequests.containsKey(placementId)) {
                rewardRequests.remove(placementId);
            }
        }

        @Override
        public void onVideoAdPreLoadFail(String s) {

        }

        @Override
        public void onVideoAdPreLoadSuccess(String s) {

        }

        @Override
        public void onVideoAdLoadError(WindAdError windAdError, String placementId) {

            if (rewardRequests.containsKey(placementId)) {
                // remove returns the queued list, so every request that joined while the single
                // SDK load was pending gets its own NOFILL with its own seq.
                for (LoadRequest r : rewardRequests.remove(placementId)) {
                    r.handler.sendSequenceEvent(r.seq, AdErrorCode.NOFILL, new HashMap<String, Object>());
                }
            }
        }

        @Override
        public void onVideoAdPlayStart(String placementId) {

        }

        @Override
        public void onVideoAdPlayEnd(String placementId) {
            // Clearing the loaded marker at play end lets loadAd accept new requests for this
            // placement instead of rejecting them as duplicates.
            Object p = rewardPlacements.get(placementId);

            if (p != null) {
                rewardPlacements.remove(placementId);
            }
        }

        @Override
        public void onVideoAdPlayError(String adId, WindAdError windAdError, String placementId) {
            // Cleared the same way as on play end, so a failed playback does not block later loads
            // of the placement.
            Object p = rewardPlacements.get(placementId);

            if (p != null) {
                rewardPlacements.remove(placementId);
            }
        }
    };

    /**
     * Interstitial counterpart of the rewarded-video listener, working on interstitialRequests and
     * interstitialPlacements.
     */
    public final WindInterstitialAdListener interstitialListener = new WindInterstitialAdListener() {
        @Override
        public void onInterstitialAdPreLoadSuccess(String s) {

        }

        @Override
        public void onInterstitialAdLoadSuccess(String placementId) {
            if (interstitialRequests.containsKey(placementId)) {
                interstitialRequests.remove(placementId);
            }
        }

        @Override
        public void onInterstitialAdPlayStart(String placementId) {

        }

        @Override
        public void onInterstitialAdPlayEnd(String placementId) {
            Object p = interstitialPlacements.get(placementId);

            if (p != null) {
                interstitialPlacements.remove(placementId);
            }
        }

        @Override
        public void onInterstitialAdPreLoadFail(String placementId) {

        }

        @Override
        public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {

            if(interstitialRequests.containsKey(placementId)) {
                // As for rewarded video, every queued request for the placement is answered with
                // NOFILL under its own seq.
                for (LoadRequest r : interstitialRequests.remove(placementId)) {
                    r.handler.sendSequenceEvent(r.seq, AdErrorCode.NOFILL, new HashMap<String, Object>());
                }
            }
        }

        @Override
        public void onInterstitialAdPlayError(WindAdError windAdError, String placementId) {
            Object p = interstitialPlacements.get(placementId);

            if (p != null) {
                interstitialPlacements.remove(placementId);
            }
        }
    };

    /**
     * Pending load requests keyed by placement id; a key exists from the first queued request
     * until the SDK reports load success or error for that id.
     */
    public final Map<String, List<LoadRequest>> rewardRequests = new HashMap<>();
    public final Map<String, List<LoadRequest>> interstitialRequests = new HashMap<>();
    /**
     * Placement ids treated as holding a loaded ad, used only by presence: loadAd answers NOFILL
     * with reason duplicated_request for these, and play end or play error removes the entry.
     */
    public final Map<String, Object> rewardPlacements = new HashMap<>();
    public final Map<String, Object> interstitialPlacements = new HashMap<>();

    /**
     * Registers the reward-verify listener class first. It then returns early, leaving initialized
     * false, when the provider params, the Sigmob params or the token are missing.
     */
    public SigmobProvider(UniAdsManager manager) {
        super(manager);
        registerProvider();

        UniAdsProto$AdsProviderParams conf = getProviderParams();
        if (conf == null) {
            new StringBuilder().append(getAdsProvider()).append(" AdsProviderParams not provided, abort");
            return;
        }

        UniAdsProto$SigmobProviderParams sigmobConf = conf.getSigmobProviderParams();
        if (sigmobConf == null) {
            new StringBuilder().append(getAdsProvider()).append(" SigmobProviderParams not provided, abort");
            return;
        }

        if (TextUtils.isEmpty(sigmobConf.sigmobToken)) {
            new StringBuilder().append(getAdsProvider()).append(" APPKey not provided, abort");
            return;
        }

        // The manager's placeholder activity serves both as the SDK's current activity and as the
        // start context; conf.appId and the token form the options.
        WindAds ads = WindAds.sharedAds();
        ads.setDebugEnable(false);
        ads.setActivity(manager.getPlaceholderActivity());
        initialized = ads.startWithOptions(manager.getPlaceholderActivity(), new WindAdOptions(conf.appId, sigmobConf.sigmobToken, false));

        if(!initialized) {
            new StringBuilder().append(getAdsProvider()).append(" initialization failed");
        } else {
            // Listeners are attached only after a successful start; both instances are shared, so
            // these listeners receive callbacks for every placement loaded through them.
            rewardVideoAd = WindRewardedVideoAd.sharedInstance();
            rewardVideoAd.setWindRewardedVideoAdListener(rewardVideoListener);

            interstitialAd = WindInterstitialAd.sharedInstance();
            interstitialAd.setWindInterstitialAdListener(interstitialListener);
        }



    }

    @NonNull
    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.SIGMOB;
    }

    /**
     * Returns true when the request was taken on, even when it is answered at once with NOFILL.
     * Returns false when the provider is not initialized or the type is not handled here.
     */
    @Override
    public boolean loadAd(@NonNull AdType type, @NonNull AdsRequestParams<?> params, @NonNull UniAdsProto$AdsPlacement placement, int seq, @NonNull PageLoader.MessageHandler handler) {
        if(!initialized) return false;
        switch (type) {
            case REWARD_VIDEO: {
                // Example: if placement P is marked loaded, a second reward request for P gets
                // NOFILL with reason duplicated_request at once, and no SDK call is made.
                if (rewardPlacements.containsKey(placement.base.placementId)) {
                    new StringBuilder().append("Reward ads ").append(placement.base.placementId)
                            .append(" is currently loaded, request abandoned");
                    Map<String, Object> attach = new HashMap<>();
                    attach.put("reason", "duplicated_request");
                    handler.sendSequenceEvent(seq, AdErrorCode.NOFILL, attach);
                    return true;
                }

                // LoadRequest keeps only seq and handler; params and placement are not stored.
                LoadRequest request = new LoadRequest(params, placement, seq, handler);

                List<LoadRequest> lst = rewardRequests.get(placement.base.placementId);
                if(lst == null) {
                    lst = new ArrayList<>();
                    rewardRequests.put(placement.base.placementId, lst);
                }

                lst.add(request);

                // Example: three requests for placement P before the SDK answers give list sizes
                // 1, 2 and 3. Only the first starts rewardVideoAd.loadAd, and the later callback
                // clears or answers all three.
                if(lst.size() == 1) {
                    long startTime = System.currentTimeMillis();

                    WindRewardAdRequest windRequest = new WindRewardAdRequest(placement.base.placementId, null, null);

                    rewardVideoAd.loadAd(manager.getPlaceholderActivity(), windRequest);
                }
                return true;

            }
            case FULLSCREEN_VIDEO: {

                // Same duplicate check and per-placement queueing as for reward video, using the
                // interstitial maps and instance.
                if (interstitialPlacements.containsKey(placement.base.placementId)) {
                    new StringBuilder().append("FullScreen ads ").append(placement.base.placementId)
                            .append(" is currently loaded, request abandoned");
                    Map<String, Object> attach = new HashMap<>();
                    attach.put("reason", "duplicated_request");
                    handler.sendSequenceEvent(seq, AdErrorCode.NOFILL, attach);
                    return true;
                }

                LoadRequest request = new LoadRequest(params, placement, seq, handler);

                List<LoadRequest> lst = interstitialRequests.get(placement.base.placementId);
                if(lst == null) {
                    lst = new ArrayList<>();
                    interstitialRequests.put(placement.base.placementId, lst);
                }

                lst.add(request);

                if(lst.size() == 1) {
                    long startTime = System.currentTimeMillis();

                    WindInterstitialAdRequest windRequest = new WindInterstitialAdRequest(placement.base.placementId, null, null);

                    interstitialAd.loadAd(manager.getPlaceholderActivity(), windRequest);
                }

                return true;
            }

            // Splash requests are not queued: each builds its own SigmobSplashAdsImpl, which
            // starts loading in its constructor and reports to handler with seq itself.
            case SPLASH: {
                    new SigmobSplashAdsImpl(manager, params.getUuid(), params.getPage(), placement, seq, handler);
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Returning false tells the caller this provider did not handle the activity. `supportsAd`
     * and `handleIntent` below do the same.
     */
    @Override
    public boolean isAdActivity(@NonNull Activity activity, @NonNull Ad ad) {
        return false;
    }

    @Override
    public boolean supportsAd(@NonNull Ad ad) {
        return false;
    }

    @Override
    public boolean handleIntent(@NonNull Intent intent, @Nullable Ad ad) {
        return false;
    }

    /**
     * Carries what a callback needs to answer one caller: the sequence number to tag the event
     * with and the handler to send it to.
     */
    public static class LoadRequest {
        public final int seq;
        public final PageLoader.MessageHandler handler;

        public LoadRequest(AdsRequestParams<?> params, UniAdsProto$AdsPlacement placement, int seq, PageLoader.MessageHandler handler) {
            this.seq = seq;
            this.handler = handler;
        }
    }

    /**
     * Called from the constructor before any config check, so registration happens even when the
     * SDK is never started.
     */
    public final void registerProvider() {
        AdRegistry.registerListenerClass(AdRegistry.rewardVerifyKey, RewardVerifyListener.class);
    }

}
