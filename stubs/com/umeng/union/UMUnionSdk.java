// Stand-in: the UMeng union ad SDK's entry point (no registry serves the SDK). init takes the app
// key and channel; a native banner load answers on the main thread with a plain ad, or fails as
// the SDK words it ("…,code:1009,…": no suitable ad) when not started or when a test sets noFill.
package com.umeng.union;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.message.api.UPushAdApi;

public class UMUnionSdk {
    /** Set by tests: loads find no ad. */
    public static boolean noFill;
    static String appKey;

    public static boolean init(Context context, String appKey, String channel) {
        UMUnionSdk.appKey = appKey;
        return !TextUtils.isEmpty(appKey);
    }

    public static void loadNativeBannerAd(final UPushAdApi.AdLoadListener<UMNativeAD> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey == null) {
                listener.onFailure(UPushAdApi.AdType.NOTIFICATION, "load failed,code:1007,media not allowed");
            } else if (noFill) {
                listener.onFailure(UPushAdApi.AdType.NOTIFICATION, "load failed,code:1009,no suitable ad");
            } else {
                listener.onSuccess(UPushAdApi.AdType.NOTIFICATION, new UMNativeAD("Ad", "A stand-in native ad"));
            }
        });
    }
}
