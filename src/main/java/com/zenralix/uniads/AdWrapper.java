/*
 * Wraps an ad of type T, exposing its identity and classification and returning the ad itself
 * through get.
 */
package com.zenralix.uniads;

import java.util.UUID;

public interface AdWrapper<T extends Ad> {
    boolean isExpired();

    UUID getAdsID();

    Ad.AdProvider getAdsProvider();

    Ad.AdType getAdsType();

    T get();

    void recycle();
}
