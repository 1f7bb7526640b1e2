// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): an interstitial video. A load
// answers on the main thread (an error for a no-fill unit, see MBridgeSDK); show opens a
// placeholder over the activity in front: a tap is a click, dismissing it completes the video and
// closes the ad.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBInterstitialVideoHandler {
    public final MBridgeIds ids;
    public InterstitialVideoListener listener;
    public boolean loaded;
    public boolean muted;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    /** 1 mutes the video, 2 plays it with sound. */
    public void playVideoMute(int mute) {
        muted = mute == 1;
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        answer(MBridgeSDK.loadError(ids.getUnitId()));
    }

    public void answer(final String error) {
        MBridgeSDK.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onVideoLoadFail(ids, error);
                } else {
                    loaded = true;
                    listener.onLoadSuccess(ids);
                    listener.onVideoLoadSuccess(ids);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            listener.onShowFail(ids, "no ad ready");
            return;
        }
        boolean shown = MBridgeSDK.showFullScreen(new Runnable() {
            @Override
            public void run() {
                listener.onVideoAdClicked(ids);
            }
        }, new Runnable() {
            // Every close, however early, reports a completed video and the same RewardInfo, where
            // the SDK's reports follow how far the video played.
            @Override
            public void run() {
                listener.onVideoComplete(ids);
                listener.onAdClose(ids, new RewardInfo(true));
            }
        });
        if (shown) {
            loaded = false;
            listener.onAdShow(ids);
        } else {
            listener.onShowFail(ids, "no activity in front");
        }
    }
}
