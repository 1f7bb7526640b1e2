// Stand-in: the Kuaishou ad SDK's entry point (no registry serves the SDK). init succeeds with an
// app id; loads answer on the main thread. Ads are plain placeholders (a solid view with a word on
// it); a test makes a position answer "no fill" (error 40003) by putting it in noFillPosIds.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class KsAdSDK {
    public static final Set<Long> noFillPosIds = new HashSet<>();
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    static String appId;

    /**
     * Context is ignored and success rests on a non-empty app id alone, where the SDK sets itself
     * up with the context.
     */
    public static boolean init(Context context, SdkConfig config) {
        appId = config == null ? null : config.appId;
        return !TextUtils.isEmpty(appId);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static TextView placeholder(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFE65100);
        view.setGravity(Gravity.CENTER);
        view.setMinimumHeight(150);
        return view;
    }
}
