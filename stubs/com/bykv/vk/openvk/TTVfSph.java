// Stand-in (see TTVfSdk and VfAd): a loaded ad of this kind.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfSph extends VfAd {
    TTVfSph(Context context) {
        super(context);
    }
}
