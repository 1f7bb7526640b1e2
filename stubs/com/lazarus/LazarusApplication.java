// Stand-in for the keep-alive Application base `com.lazarus.LazarusApplication`, which no registry
// serves. It keeps no process alive: it only calls the hooks its subclass implements from the real
// Application lifecycle; with no keep-alive running, pausing and resuming it changes nothing.
package com.lazarus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;

public abstract class LazarusApplication extends Application {
    private String processSuffix = "";
    private long createdAt;

    public LazarusApplication(boolean immediately, boolean killSelf) {
        // Both flags steer the keep-alive service, which this stand-in does not run.
    }

    public abstract void onAttachBaseContext(Context applicationContext, String processSuffix);

    public abstract void onProcessCreate(String processSuffix);

    public abstract void onActivityLaunched(boolean isDAEngine, String pkgName, int postNumber, long period);

    public abstract void onProcessStarted(boolean isDAEngine, int postNumber, long period);

    public abstract void onReport(int level, Map map, long period);

    public abstract void onPushIdUpdated(String pushId, long period);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        String pkg = base.getPackageName();
        processSuffix = process != null && process.startsWith(pkg) ? process.substring(pkg.length()) : "";
        onAttachBaseContext(this, processSuffix);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createdAt = System.currentTimeMillis();
        onProcessCreate(processSuffix);
        onProcessStarted(false, 0, 0);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onActivityLaunched(false, activity.getPackageName(), 0, System.currentTimeMillis() - createdAt);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void pauseLazarus() {
    }

    public void resumeLazarus() {
    }

    /** Asks for a fresh keep-alive policy; with no keep-alive service there is nothing to fetch. */
    public void dynamicPolicyUpdate() {
    }
}
