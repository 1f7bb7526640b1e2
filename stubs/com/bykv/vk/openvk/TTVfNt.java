// Stand-in (see TTVfSdk and VfAd): a loaded ad of this kind.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfNt extends VfAd {
    TTVfNt(Context context) {
        super(context);
    }
}
