// Stand-in for the Baidu ad SDK (no registry serves it): which device data the SDK may read. The
// stand-in reads none; it only keeps the grants.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static boolean readDeviceId;
    public static boolean location;
    public static boolean storage;
    public static boolean appList;

    public static void setPermissionReadDeviceID(boolean granted) {
        readDeviceId = granted;
    }

    public static void setPermissionLocation(boolean granted) {
        location = granted;
    }

    public static void setPermissionStorage(boolean granted) {
        storage = granted;
    }

    public static void setPermissionAppList(boolean granted) {
        appList = granted;
    }

    /** Grants all four at once. */
    public static void setPermission() {
        setPermissionReadDeviceID(true);
        setPermissionLocation(true);
        setPermissionStorage(true);
        setPermissionAppList(true);
    }
}
