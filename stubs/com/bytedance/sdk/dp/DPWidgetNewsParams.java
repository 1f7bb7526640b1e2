// Stand-in (see DPSdk): settings of a news widget.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public boolean detailScreenOn;
    public boolean detailShowLock;
    public String channelCategory;
    public IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailScreenOn(boolean allow) {
        detailScreenOn = allow;
        return this;
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        detailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams channelCategory(String category) {
        channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
