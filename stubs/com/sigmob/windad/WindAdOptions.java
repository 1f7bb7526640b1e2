// Stand-in: the Sigmob SDK's start options (app id, app key, personalization opt-out).
package com.sigmob.windad;

public class WindAdOptions {
    public final String appId;
    public final String appKey;
    public final boolean personalizedAdvertisingOff;

    public WindAdOptions(String appId, String appKey, boolean personalizedAdvertisingOff) {
        this.appId = appId;
        this.appKey = appKey;
        this.personalizedAdvertisingOff = personalizedAdvertisingOff;
    }
}
