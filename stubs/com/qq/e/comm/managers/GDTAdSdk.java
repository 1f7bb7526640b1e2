// Stand-in for the GDT ad SDK's manager (no registry serves the SDK), with the members the app
// calls. init keeps the app id; the buyer id the RTB request carries is made from it.
// showOpenOrInstallAppDialog: no ad here downloads an app, so nothing is pending: no dialog shows
// and the call answers 0 (none shown); 1 would be an install dialog, 2 an open dialog, as the
// caller reads it. Ads of the stand-in are plain placeholders (a solid view with a word on it);
// a test makes a placement answer "no fill" (error 5004) by putting its id in noFillPlacements.
package com.qq.e.comm.managers;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class GDTAdSdk {
    private static final Manager MANAGER = new Manager();
    public static final Set<String> noFillPlacements = new HashSet<>();
    static String appId;

    /** Told which button of the dialog the user tapped. */
    public interface DialogButtonListener {
        void onButtonClick(int buttonType);
    }

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    /** The stand-in's answer for a load of this placement: true when it has no ad. */
    public static boolean isNoFill(String posId) {
        return appId == null || noFillPlacements.contains(posId);
    }

    /** The placeholder every stand-in ad shows. */
    public static TextView placeholder(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1E88E5);
        view.setGravity(Gravity.CENTER);
        view.setMinimumHeight(150);
        return view;
    }

    public static final class Manager {
        public int showOpenOrInstallAppDialog(DialogButtonListener listener) {
            return 0;
        }

        public String getBuyerId() {
            return appId == null ? "" : "gdt-buyer-" + appId;
        }
    }
}
