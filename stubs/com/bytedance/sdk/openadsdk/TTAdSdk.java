// Stand-in for the TT (Pangle) ad SDK's entry point, written for this project: init answers at once
// and hands out a TTAdManager whose ads are plain placeholder views. A test makes a code id answer
// "no fill" (error 20001) by adding it to noFillCodeIds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class TTAdSdk {
    public static final Set<String> noFillCodeIds = new HashSet<>();
    private static TTAdManager adManager;
    private static TTAdConfig config;

    public interface InitCallback {
        void fail(int code, String msg);

        void success();
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        if (adConfig.appId == null || adConfig.appId.isEmpty()) {
            callback.fail(40016, "app id missing");
            return;
        }
        adManager = new TTAdManager();
        callback.success();
    }

    /** The older SDK's form: starts at once, without a callback. */
    public static void init(Context context, TTAdConfig adConfig) {
        init(context, adConfig, new InitCallback() {
            @Override
            public void fail(int code, String msg) {
            }

            @Override
            public void success() {
            }
        });
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }
}
