// Stand-in for the GDT ad SDK (no registry serves it): the version the app's provider expects.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "4.440.1310";
    }

    public static int getPluginVersion() {
        return 0;
    }
}
