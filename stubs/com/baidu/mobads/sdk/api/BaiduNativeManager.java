// Stand-in for the Baidu ad SDK (no registry serves it): the native express loader.
// loadExpressAd answers on the main thread with one ExpressResponse, or onNativeFail for a no-fill
// placement (BDAdConfig.noFillPlacements). A bidding load waits for its bid data.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);
    }

    private final Context context;
    private final String placeId;
    private String biddingToken;
    public String biddingData;

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public void setAppSid(String appSid) {
    }

    /**
     * The SDK requests an ad over the network; this stub answers from BDAdConfig.isNoFill alone,
     * one main-looper task later, ignoring parameters and bidding data.
     */
    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (BDAdConfig.isNoFill(placeId)) {
                    listener.onNativeFail(1040001, "no fill");
                } else {
                    listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
                }
            }
        });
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
