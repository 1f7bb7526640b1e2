// Stand-in for the DP content SDK (com.bytedance.sdk.dp), written for this project from the calls
// of com.zenralix.uniads.dp. Its widgets are placeholder content: a fragment listing plain items
// (news, grid, draw video) or a single video card view. Single cards load on the main thread; a
// test makes them fail with noFill.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    public static boolean noFill;
    static Context context;
    static String appId;
    private static final IDPWidgetFactory FACTORY = new PlaceholderWidgets();

    private DPSdk() {
    }

    public static void init(Context context, String appId) {
        DPSdk.context = context.getApplicationContext();
        DPSdk.appId = appId;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
