/*
 * Entry points for getting ad loaders per page, turning off personalised ads, applying a
 * configuration blob and registering loaded ads with their interaction handler and expiry; AdSdk
 * exposes its UniAdsManager through this interface.
 */
package com.zenralix.uniads;

import app.ads.api.AdInteractionHandler;
import app.ads.api.AdLoader;
import app.ads.api.FragmentAd;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

public interface AdManager {
    AdLoader<FullScreenAd> getStandaloneAds(String pageName);

    AdLoader<ViewAd> getTemplateAds(String pageName);

    AdLoader<FragmentAd> getExpressAds(String pageName);

    void setPersonalAdDisabled(boolean disabled);

    void updateConfiguration(byte[] config);

    boolean registerAdRequest(Ad ad, AdInteractionHandler handler, long expireTime);

    Ad.AdType getPageAdsType(String pageName);

    int getPolicyVersion();
}
