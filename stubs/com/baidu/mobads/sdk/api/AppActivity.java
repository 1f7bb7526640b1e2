// Stand-in for the Baidu ad SDK (no registry serves it): its landing-page activity's setting. The
// stand-in opens no landing page; it keeps the flag.
package com.baidu.mobads.sdk.api;

public class AppActivity {
    public static boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
