// Stand-in for the Mintegral (MBridge) ad SDK's entry point (no registry serves the SDK), with the
// members the app calls. init answers on the main thread: success once given an app id and key,
// failure without; it follows the app's activities so that full-screen ads open over the one in
// front. Ads are plain placeholders (a solid view with a word on it). A test makes a unit answer
// "no fill" through noFillUnits, and sets what the stand-in's demand pays for a unit in
// bidPrices (header bidding: a unit without a price gets no bid). A bid's token loads only the
// unit it was issued for, and no longer once its loss was noticed.
package com.mbridge.msdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MBridgeSDK {
    public static final Set<String> noFillUnits = new HashSet<>();
    public static final Map<String, Double> bidPrices = new HashMap<>();
    private static final Map<String, String> tokenUnits = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean ready;
    private static Application app;
    private static Activity front;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context, final SDKInitStatusListener listener) {
        final boolean ok = !TextUtils.isEmpty(config.get("appId")) && !TextUtils.isEmpty(config.get("appKey"));
        if (app == null && context.getApplicationContext() instanceof Application) {
            app = (Application) context.getApplicationContext();
            app.registerActivityLifecycleCallbacks(new FrontTracker());
        }
        ready = ok;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onInitSuccess();
                } else {
                    listener.onInitFail("appId or appKey is empty");
                }
            }
        });
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The error a load of this unit gets, or null when it fills. */
    public static String loadError(String unitId) {
        if (!ready) {
            return "SDK not initialized";
        }
        if (TextUtils.isEmpty(unitId) || noFillUnits.contains(unitId)) {
            return "EXCEPTION_RETURN_EMPTY";
        }
        return null;
    }

    /** As loadError, for a load from a bid token, which must have been issued for the unit. */
    public static String tokenError(String unitId, String token) {
        if (token == null || !TextUtils.equals(tokenUnits.get(token), unitId)) {
            return "invalid bid token";
        }
        return loadError(unitId);
    }

    public static String issueToken(String unitId) {
        String token = UUID.randomUUID().toString();
        tokenUnits.put(token, unitId);
        return token;
    }

    public static void dropToken(String token) {
        tokenUnits.remove(token);
    }

    /** The placeholder every stand-in ad shows. */
    public static TextView placeholder(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF43A047);
        view.setGravity(Gravity.CENTER);
        view.setMinimumHeight(150);
        return view;
    }

    /**
     * Shows a full-screen placeholder over the activity in front: a tap runs click, dismissing
     * the dialog runs close. False when no activity is in front.
     */
    public static boolean showFullScreen(final Runnable click, final Runnable close) {
        if (front == null || front.isFinishing()) {
            return false;
        }
        Dialog dialog = new Dialog(front, android.R.style.Theme_Translucent_NoTitleBar);
        View view = placeholder(front, "Ad");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.run();
            }
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                close.run();
            }
        });
        dialog.show();
        return true;
    }

    private static class FrontTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            front = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (front == activity) {
                front = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }
}
