// Stand-in (see TTVfSdk and VfAd): a loaded ad of this kind.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfRdVideoAd extends VfAd {
    TTVfRdVideoAd(Context context) {
        super(context);
    }
}
