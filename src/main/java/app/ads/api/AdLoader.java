/*
 * Declares how a caller sets a load listener, options, size and timeout, starts a load, checks
 * readiness and shows the ad in an activity.
 */
package app.ads.api;

import android.app.Activity;

import com.zenralix.uniads.Ad;

public interface AdLoader<T extends Ad> {
    void setLoadListener(AdLoadListener<T> listener);

    boolean isReady();

    void show(Activity activity);

    void setOption(String key, Object value);

    void setSize(int width, int height);

    void load();

    void setTimeoutMillis(long timeout);
}
