// Stand-in: the Sigmob ad SDK's entry point (no registry serves the SDK). Starts when given an
// app id and key; a test can name placements that get no fill.
package com.sigmob.windad;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class WindAds {
    private static final WindAds instance = new WindAds();
    /** Placements that answer "no fill", for tests. */
    public static final Set<String> noFillPlacements = new HashSet<>();

    private boolean debug;
    private Activity activity;
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return instance;
    }

    public void setDebugEnable(boolean debug) {
        this.debug = debug;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean startWithOptions(Activity activity, WindAdOptions options) {
        this.activity = activity;
        if (options == null || TextUtils.isEmpty(options.appId) || TextUtils.isEmpty(options.appKey)) {
            return false;
        }
        this.options = options;
        return true;
    }

    private boolean isStarted() {
        return options != null;
    }

    /** The error a load gets, or null when the placement fills. */
    public static WindAdError loadError(String placementId) {
        if (!instance.isStarted()) {
            return new WindAdError(WindAdError.ERROR_NOT_INIT, "SDK not started");
        }
        if (TextUtils.isEmpty(placementId) || noFillPlacements.contains(placementId)) {
            return new WindAdError(WindAdError.ERROR_NO_FILL, "no ad to fill placement " + placementId);
        }
        return null;
    }
}
