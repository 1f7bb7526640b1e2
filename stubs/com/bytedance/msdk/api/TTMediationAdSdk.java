// Stand-in for the TT mediation SDK (MSDK), written for this project from the calls of
// com.zenralix.uniads.ttm.MsdkAdsProvider. initialize() loads the mediation config on the main
// thread and then tells the registered callbacks. Loaders answer on the main thread with
// placeholder ads (see BaseAd); a code id in noFillCodeIds answers error 20001, "no fill".
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TTMediationAdSdk {
    public static final Set<String> noFillCodeIds = new HashSet<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean configLoaded;

    private TTMediationAdSdk() {
    }

    public static void initialize(Context context, TTAdConfig config) {
        MAIN.post(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public interface Failure {
        void onFail(AdError error);
    }

    /** Answers a load on the main thread: onFill, or onFail with 20001 for a no-fill code id. */
    public static void answer(String codeId, Runnable onFill, Failure onFail) {
        MAIN.post(() -> {
            if (noFillCodeIds.contains(codeId)) {
                onFail.onFail(new AdError(20001, "no fill"));
            } else {
                onFill.run();
            }
        });
    }
}
