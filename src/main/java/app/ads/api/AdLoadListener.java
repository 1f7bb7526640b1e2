/*
 * Receives a load result: a wrapper around the loaded ad, or a failure with no detail.
 */
package app.ads.api;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdWrapper;

public interface AdLoadListener<T extends Ad> {
    void onLoadSuccess(AdWrapper<T> loader);

    void onLoadFailure();
}
