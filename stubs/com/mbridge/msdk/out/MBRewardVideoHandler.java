// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): a reward video. A load
// answers on the main thread (an error for a no-fill unit, see MBridgeSDK); show opens a
// placeholder over the activity in front: a tap is a click, dismissing it completes the video
// (the reward is earned) and closes the ad.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public class MBRewardVideoHandler {
    public final MBridgeIds ids;
    public RewardVideoListener listener;
    public boolean loaded;
    public boolean muted;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    /** 1 mutes the video, 2 plays it with sound. */
    public void playVideoMute(int mute) {
        muted = mute == 1;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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
            @Override
            public void run() {
                // Every close reports a completed view; Mintegral's RewardInfo gives false from
                // isCompleteView when the viewer closes before the video ends.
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
