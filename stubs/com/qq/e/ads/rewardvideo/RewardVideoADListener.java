// Stand-in for the GDT ad SDK (no registry serves it): reward video events.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();
    void onError(AdError error);
    void onADShow();
    void onADExpose();
    void onADClick();
    void onReward();
    void onADClose();
}
