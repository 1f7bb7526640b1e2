// Stand-in for the Baidu ad SDK (no registry serves it): a reward video. load answers on the main
// thread with onAdLoaded, or onAdFailed for a no-fill placement (BDAdConfig.noFillPlacements);
// show opens a plain dialog with a placeholder (a tap is a click) whose dismissal completes the
// video (reward verified) and closes the ad. A bidding ad loads once its bid data is set.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class RewardVideoAd {
    private final String placeId;
    private final ScreenVideoAdListener listener;
    private final boolean rewarded;
    private boolean loaded;
    private String biddingToken;
    public String biddingData;

    public RewardVideoAd(Context context, String placeId, ScreenVideoAdListener listener) {
        this(placeId, listener, true);
    }

    RewardVideoAd(String placeId, ScreenVideoAdListener listener, boolean rewarded) {
        this.placeId = placeId;
        this.listener = listener;
        this.rewarded = rewarded;
    }

    /**
     * The app sid is ignored in this stub; the Baidu SDK takes it as the app's id for the request.
     */
    public void setAppSid(String appSid) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (BDAdConfig.isNoFill(placeId)) {
                    listener.onAdFailed("no fill");
                } else {
                    loaded = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        View view = BDAdConfig.placeholder(activity, "Video ad");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (rewarded) {
                    listener.onRewardVerify(true);
                }
                listener.onAdClose();
            }
        });
        dialog.show();
        listener.onAdShow();
    }

    public String getBiddingToken() {
        if (biddingToken == null) {
            biddingToken = BDAdConfig.newToken(placeId);
        }
        return biddingToken;
    }

    public void setBiddingData(String data) {
        biddingData = data;
    }
}
