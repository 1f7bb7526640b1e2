// Stand-in (see DPSdk): settings of a grid widget.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
    public IDPGridListener listener;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }
}
