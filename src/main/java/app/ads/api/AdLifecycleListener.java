/*
 * Callbacks that report when an ad is shown, dismissed or interacted with.
 */
package app.ads.api;

import com.zenralix.uniads.Ad;

public interface AdLifecycleListener {
    void onAdShow(Ad ad);
    void onAdDismiss(Ad ad);
    void onAdInteraction(Ad ad);
}
