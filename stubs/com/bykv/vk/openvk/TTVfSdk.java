// Stand-in for the renamed TT ad SDK (com.bykv.vk.openvk), written for this project from the calls
// of com.zenralix.uniads.ttobf. Loads answer on the main thread with placeholder ads (VfAd); a
// code id in noFillCodeIds answers VfConstant.ERROR_NO_AD.
package com.bykv.vk.openvk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class TTVfSdk {
    public static final Set<String> noFillCodeIds = new HashSet<>();
    static TTVfConfig config;

    private TTVfSdk() {
    }

    public static TTVfManager init(Context context, TTVfConfig config) {
        TTVfSdk.config = config;
        return new TTVfManager(config);
    }

    /** Takes the new settings data (the personal-ads choice). */
    public static void updateAdConfig(TTVfConfig update) {
        if (config != null) config.data = update.data;
    }
}
