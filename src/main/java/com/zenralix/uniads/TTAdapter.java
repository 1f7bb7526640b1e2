/*
 * Reports a fixed SDK version string and reads no state.
 */
package com.zenralix.uniads;

/**
 * Version of the TT SDK that app.ads.TTAdsAdapter is written against (as app.ads.api.VersionInfoC
 * gives the TT plugin SDK's).
 */
public class TTAdapter {
    public static String getVersion() {
        return "3.8.0.6";
    }
}
