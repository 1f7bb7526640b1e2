// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): one native ad's content.
// The stand-in's campaigns are placeholders with plain texts and no pictures.
package com.mbridge.msdk.out;

public class Campaign {
    private final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    public String getAppName() {
        return "Ad";
    }

    public String getAppDesc() {
        return "Placeholder ad of unit " + unitId;
    }

    public String getAdCall() {
        return "Open";
    }

    public String getIconUrl() {
        return null;
    }

    /**
     * Fixed here; the SDK's campaigns carry the rating served with each ad.
     */
    public double getRating() {
        return 4.5;
    }

    public int getAdchoiceSizeWidth() {
        return 0;
    }

    public int getAdchoiceSizeHeight() {
        return 0;
    }
}
