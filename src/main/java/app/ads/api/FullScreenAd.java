/*
 * An ad shown over a given activity, redeclaring the Context getter from Ad.
 */
package app.ads.api;

import android.app.Activity;
import android.content.Context;

import com.zenralix.uniads.Ad;

public interface FullScreenAd extends Ad {
    void show(Activity activity);

    @Override
    Context getContext();
}
