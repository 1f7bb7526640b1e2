// Stand-in (see TTMediationAdSdk).
package com.bytedance.msdk.api.fullVideo;

import com.bytedance.msdk.api.AdError;

public interface TTFullVideoAdLoadCallback {
    void onFullVideoLoadSuccess();

    void onFullVideoCached();

    void onFullVideoCached(TTFullVideoAdAdapter ad);

    void onFullVideoLoadFail(AdError error);
}
