// Stand-in (see DPSdk): settings of a single video card.
package com.bytedance.sdk.dp;

public class DPWidgetVideoSingleCardParams {
    public boolean hideTitle;
    public boolean hidePlay;
    public boolean hideBottomInfo;
    public IDPVideoSingleCardListener listener;

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }

    public DPWidgetVideoSingleCardParams hideTitle(boolean hide) {
        hideTitle = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams hidePlay(boolean hide) {
        hidePlay = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams hideBottomInfo(boolean hide) {
        hideBottomInfo = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams listener(IDPVideoSingleCardListener listener) {
        this.listener = listener;
        return this;
    }
}
