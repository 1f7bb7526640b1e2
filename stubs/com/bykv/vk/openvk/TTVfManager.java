// Stand-in (see TTVfSdk): hands out loaders.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfManager {
    private final TTVfConfig config;

    TTVfManager(TTVfConfig config) {
        this.config = config;
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative(context);
    }

    public void setDirectDownloadNetworkType(int... types) {
        config.directDownloadNetworkTypes = types;
    }
}
