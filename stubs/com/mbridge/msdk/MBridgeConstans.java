// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): its debug switch.
package com.mbridge.msdk;

public class MBridgeConstans {
    public static boolean DEBUG = false;
}
