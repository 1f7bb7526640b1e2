// Stand-in (see DPSdk): the widget's event listener; the placeholders report no events.
package com.bytedance.sdk.dp;

public interface IDPDrawListener {
}
