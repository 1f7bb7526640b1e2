// Stand-in (see TTVfSdk and VfAd): a loaded ad of this kind.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfFullVideoAd extends VfAd {
    TTVfFullVideoAd(Context context) {
        super(context);
    }
}
