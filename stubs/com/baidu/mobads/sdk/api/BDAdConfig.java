// Stand-in for the Baidu ad SDK (no registry serves it): its start-up configuration. init keeps the
// app sid; until then every load answers "no fill". Ads of the stand-in are plain placeholders (a
// solid view with a word on it); a test makes a placement answer "no fill" by putting its id in
// noFillPlacements.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class BDAdConfig {
    public static final Set<String> noFillPlacements = new HashSet<>();
    static String appSid;
    static int tokens;
    private final String sid;

    private BDAdConfig(String sid) {
        this.sid = sid;
    }

    /**
     * The SDK's init starts the SDK for this sid; this stub only stores it, and every load answers
     * no fill until it runs.
     */
    public void init() {
        appSid = sid;
    }

    /** The stand-in's answer for a load of this placement: true when it has no ad. */
    public static boolean isNoFill(String placeId) {
        return appSid == null || noFillPlacements.contains(placeId);
    }

    /** A bidding token for one request of this placement. */
    static String newToken(String placeId) {
        return "bd-" + appSid + "-" + placeId + "-" + (++tokens);
    }

    /** The placeholder every stand-in ad shows. */
    public static TextView placeholder(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3949AB);
        view.setGravity(Gravity.CENTER);
        view.setMinimumHeight(150);
        return view;
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
