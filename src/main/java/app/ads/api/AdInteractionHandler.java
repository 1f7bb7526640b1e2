/*
 * Callbacks for an ad's click, close and open, each given the ad and an activity, plus one that
 * receives an Intent with the ad.
 */
package app.ads.api;

import android.app.Activity;
import android.content.Intent;

import com.zenralix.uniads.Ad;

public interface AdInteractionHandler {
    void onAdClick(Ad ad, Activity activity);

    void onAdClose(Ad ad, Activity activity);

    void onAdOpen(Ad ad, Activity activity);

    void onAdIntent(Ad ad, Intent intent);
}
