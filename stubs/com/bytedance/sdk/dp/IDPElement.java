// Stand-in (see DPSdk): a content widget shown as a view.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement extends IDPWidget {
    View getView();
}
