/*
 * Parses ad configurations and builds page loaders from them. updateConfiguration indexes pages by
 * name and creates or refreshes one adapter per configured provider; the loader getters then build
 * a PageLoader only for pages whose layout maps to the requested API style. Ads that finish unused
 * are kept per provider and placement by destroyAd, and createProvider hands them back to a caller
 * with the same context; expired ones are recycled along the way. As an activity lifecycle
 * callback it matches new activities to pending ad requests, reports open and close to their
 * handlers, and recycles kept ads of destroyed activities. Pages, kept ads and requests are read
 * and changed under the instance lock.
 */
package com.zenralix.uniads.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.dp.DPAdsProvider;
import com.zenralix.uniads.gdt.GdtAdsProvider;
import com.zenralix.uniads.mtg.MtgAdapter;
import com.zenralix.uniads.sigmob.SigmobProvider;
import com.zenralix.uniads.ttm.MsdkAdsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import adapter.AdapterBase;
import ads.page.PageLoader;
import app.ads.api.AdInteractionHandler;
import app.ads.api.AdLoader;
import app.ads.api.FragmentAd;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;
import app.rtb.RtbProvider;

/**
 * The ad layer: holds the ads configuration (pages, placements and providers), the provider
 * adapters it names, and the ads that lost a waterfall but may be reused by a later load.
 */
public class UniAdsManager implements AdManager, Application.ActivityLifecycleCallbacks {
    public static final String TAG = "UniAds";
    // An ad may be kept this long when its provider's configuration names no interval.
    public static final long DEFAULT_CACHE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);

    private final Application app;
    /**
     * Built once from the application in the constructor, so hasPlaceholderActivity is always true
     * here.
     */
    private final PlaceholderActivity placeholderActivity;
    /**
     * Null until the first parse succeeds; until then the version, group and enable getters return
     * 0 or false.
     */
    private UniAdsProto$AdsConfiguration config;
    /**
     * Page name to page, rebuilt on each accepted configuration; a later page with a duplicate
     * name replaces the earlier one.
     */
    private final Map<String, UniAdsProto$AdsPage> pages = new HashMap<>();
    /**
     * One adapter per provider. Entries are only ever added, so an adapter outlives configurations
     * that stop naming its provider.
     */
    private final Map<Ad.AdProvider, AdapterBase> providers = new HashMap<>();
    /**
     * Kept ads keyed by cacheKey, e.g. provider value 5 and placement "abc" give "5:abc"; lists
     * left empty are removed by the sweep.
     */
    private final Map<String, List<Ad>> cachedAds = new HashMap<>();
    /**
     * Requests from registerAdRequest; a request's activity stays null until a created activity is
     * matched to its ad.
     */
    private final List<AdRequest> adRequests = new ArrayList<>();
    private boolean personalAdDisabled;

    public UniAdsManager(Application app) {
        this.app = app;
        this.placeholderActivity = new PlaceholderActivity(app);
        // From here on, every activity's create and destroy reaches this manager.
        app.registerActivityLifecycleCallbacks(this);
    }

    public Application getApp() {
        return app;
    }

    public Context getContext() {
        return app;
    }

    public PlaceholderActivity getPlaceholderActivity() {
        return placeholderActivity;
    }

    public boolean hasPlaceholderActivity() {
        return placeholderActivity != null;
    }

    @Override
    public AdLoader<FullScreenAd> getStandaloneAds(String pageName) {
        return createLoader(pageName, Ad.ApiStyle.STANDALONE_ADS);
    }

    @Override
    public AdLoader<ViewAd> getTemplateAds(String pageName) {
        return createLoader(pageName, Ad.ApiStyle.EXPRESS_ADS);
    }

    @Override
    public AdLoader<FragmentAd> getExpressAds(String pageName) {
        // Built like the template loader, but set paused before it is returned.
        PageLoader<FragmentAd> loader = createLoader(pageName, Ad.ApiStyle.EXPRESS_ADS);
        if (loader != null) {
            loader.setPaused(true);
        }
        return loader;
    }

    /**
     * Null when the page is not configured or its ads are not of the asked style.
     */
    private synchronized <T extends Ad> PageLoader<T> createLoader(String pageName, Ad.ApiStyle style) {
        UniAdsProto$AdsPage page = pages.get(pageName);
        Ad.AdType adType = getPageAdsType(pageName);
        // The page must exist and its layout must map to an ad type of the requested style; e.g.
        // an express page asked for through getStandaloneAds yields null.
        if (page == null || adType == null || adType.apiStyle != style) {
            return null;
        }
        return new PageLoader<>(this, adType, page);
    }

    @Override
    public synchronized Ad.AdType getPageAdsType(String pageName) {
        UniAdsProto$AdsPage page = pages.get(pageName);
        // The page's layout number is converted with Ad.AdType.valueOf; an unknown page name gives
        // null.
        return page == null ? null : Ad.AdType.valueOf(page.layout);
    }

    /**
     * Takes a configuration whose version differs from the current one; bytes that do not parse
     * leave the current configuration in place.
     */
    @Override
    public synchronized void updateConfiguration(byte[] data) {
        UniAdsProto$AdsConfiguration parsed;
        try {
            // Any parse exception drops the update silently.
            parsed = UniAdsProto$AdsConfiguration.parseFrom(data);
        } catch (Exception e) {
            return;
        }
        // Only the version is compared. A changed configuration that keeps the same version is
        // ignored, while any different version, lower or higher, is taken.
        if (config != null && config.version == parsed.version) {
            return;
        }
        config = parsed;
        // Pages are replaced wholesale; loaders already built keep the page objects they were
        // given.
        pages.clear();
        for (UniAdsProto$AdsPage page : parsed.pages) {
            pages.put(page.name, page);
        }
        for (UniAdsProto$AdsProviderParams params : parsed.providers) {
            // Provider types this build does not know are skipped.
            Ad.AdProvider provider = Ad.AdProvider.valueOf(params.providerType);
            if (provider == null) {
                continue;
            }
            // config was assigned before this loop, so getProviderParams already answers from the
            // new configuration when an existing adapter refreshes instead of being rebuilt.
            AdapterBase adapter = providers.get(provider);
            if (adapter != null) {
                adapter.refreshConfig();
            } else if ((adapter = newAdapter(provider)) != null) {
                providers.put(provider, adapter);
            }
        }
    }

    /**
     * The providers built into this app; a configured provider without an adapter here is skipped.
     */
    private AdapterBase newAdapter(Ad.AdProvider provider) {
        switch (provider) {
            case TT:
                return new ads.tt.TtPluginProvider(this);
            case SIGMOB:
                return new SigmobProvider(this);
            case RTB:
                return new RtbProvider(this);
            case GDT:
                return new GdtAdsProvider(this);
            case MTG:
                return new MtgAdapter(this);
            case BAIDU:
                return new com.zenralix.uniads.baidu.BaiduAdsProvider(this);
            case MOBRAIN:
                return new MsdkAdsProvider(this);
            case DP:
                return new DPAdsProvider(this);
            case KS:
                return new com.zenralix.uniads.ks.KSAdsProvider(this);
            case UMENG:
                return new com.zenralix.uniads.umeng.UMengAdsProvider(this);
            case KLEVIN:
                return new com.zenralix.uniads.klevin.KlevinAdsProvider(this);
            default:
                return null;
        }
    }

    public synchronized UniAdsProto$AdsProviderParams getProviderParams(Ad.AdProvider provider) {
        if (config != null) {
            for (UniAdsProto$AdsProviderParams params : config.providers) {
                // Matched by the provider's numeric value; if the configuration lists a provider
                // twice, the first entry wins.
                if (params.providerType == provider.value) {
                    return params;
                }
            }
        }
        return null;
    }

    public synchronized AdapterBase getProvider(Ad.AdProvider provider) {
        return providers.get(provider);
    }

    /**
     * How long a loaded ad of this provider and type stays usable; the provider's cache entry for
     * the type gives it in minutes.
     */
    public long getCacheIntervalMs(Ad.AdProvider provider, Ad.AdType adType) {
        UniAdsProto$AdsProviderParams params = getProviderParams(provider);
        if (params != null) {
            for (UniAdsProto$AdsCacheParams cache : params.caches) {
                // A cache entry's kind holds the ad type value and its size the minutes: size 10
                // gives 600000 ms and size 0 gives 0. No params, or no matching entry, falls back
                // to 30 minutes.
                if (cache.kind == adType.value) {
                    return TimeUnit.MINUTES.toMillis(cache.size);
                }
            }
        }
        return DEFAULT_CACHE_INTERVAL_MS;
    }

    @Override
    public int getPolicyVersion() {
        // The configuration's version, cast to int; 0 before any configuration.
        return config == null ? 0 : (int) config.version;
    }

    public int getPolicyGroup() {
        // The configuration's flags; 0 before any configuration.
        return config == null ? 0 : config.flags;
    }

    /**
     * The configuration's switch for keeping ads that lost a waterfall for later loads.
     */
    public boolean isConfigEnabled() {
        return config != null && config.enabled;
    }

    public boolean isLpEnabled() {
        // Follows the same switch as isConfigEnabled.
        return isConfigEnabled();
    }

    @Override
    public void setPersonalAdDisabled(boolean disabled) {
        // Stored before the refresh, so any adapter that reads it while refreshing sees the new
        // value.
        personalAdDisabled = disabled;
        // only the providers the configuration still names: an adapter kept from an earlier one has no params
        for (AdapterBase adapter : providers.values()) {
            if (adapter.getProviderParams() != null) {
                adapter.refreshConfig();
            }
        }
    }

    public boolean isPersonalAdDisabled() {
        return personalAdDisabled;
    }

    public boolean isAdsLimited() {
        // The same flag as isPersonalAdDisabled.
        return personalAdDisabled;
    }

    private static String cacheKey(Ad.AdProvider provider, String placementId) {
        return provider.value + ":" + placementId;
    }

    /**
     * Takes a kept ad of this provider and placement that belongs to the given context, if any.
     */
    public synchronized Ad createProvider(Context context, Ad.AdProvider provider, String placementId) {
        // Only ads of this exact provider and placement are looked at.
        List<Ad> ads = cachedAds.get(cacheKey(provider, placementId));
        if (ads == null) {
            return null;
        }
        Iterator<Ad> it = ads.iterator();
        while (it.hasNext()) {
            Ad ad = it.next();
            // Expired ads met on the way are removed and recycled. The scan stops at the first
            // live ad whose context is the same object as the caller's, and that ad is removed so
            // it is handed out only once.
            if (ad.isExpired()) {
                it.remove();
                ad.recycle();
            } else if (ad.getContext() == context) {
                it.remove();
                return ad;
            }
        }
        // Null when nothing matches; live ads of other contexts stay kept.
        return null;
    }

    /**
     * Keeps an ad that nobody took for a later load of its placement, or recycles it once expired.
     */
    public synchronized void destroyAd(Ad ad) {
        // Every call first clears expired ads across all placements.
        sweepCachedAds(null);
        if (ad.isExpired()) {
            ad.recycle();
            return;
        }
        // Ads of one provider and placement share a list in the order they were kept, so
        // createProvider returns the oldest live match.
        String key = cacheKey(ad.getAdsProvider(), ad.getAdsPlacement());
        List<Ad> ads = cachedAds.get(key);
        if (ads == null) {
            ads = new ArrayList<>();
            cachedAds.put(key, ads);
        }
        ads.add(ad);
    }

    /**
     * With null, only expired ads go; with an activity, ads whose context is that activity go too.
     * Each ad is removed before it is recycled, and lists left empty are removed from the map.
     */
    private void sweepCachedAds(Context destroyed) {
        Iterator<List<Ad>> lists = cachedAds.values().iterator();
        while (lists.hasNext()) {
            List<Ad> ads = lists.next();
            Iterator<Ad> it = ads.iterator();
            while (it.hasNext()) {
                Ad ad = it.next();
                if (ad.isExpired() || (destroyed != null && ad.getContext() == destroyed)) {
                    it.remove();
                    ad.recycle();
                }
            }
            if (ads.isEmpty()) {
                lists.remove();
            }
        }
    }

    /**
     * Reports the activities that a shown ad opens to the handler, until expireTime
     * (elapsedRealtime); false when the ad's provider does not follow its ads' activities.
     */
    @Override
    public synchronized boolean registerAdRequest(Ad ad, AdInteractionHandler handler, long expireTime) {
        // Ads whose provider has no adapter, or whose adapter does not claim them, are refused;
        // e.g. KS ads always are, since KSAdsProvider.supportsAd returns false.
        AdapterBase provider = providers.get(ad.getAdsProvider());
        if (provider == null || !provider.supportsAd(ad)) {
            return false;
        }
        // Requests are matched in the order they were registered.
        adRequests.add(new AdRequest(ad, handler, expireTime));
        return true;
    }

    /**
     * One pending or open request. activity is set when a created activity matches, and the
     * request is removed when that activity is destroyed.
     */
    private static class AdRequest {
        final Ad ad;
        final AdInteractionHandler handler;
        final long expireTime;
        Activity activity;

        AdRequest(Ad ad, AdInteractionHandler handler, long expireTime) {
            this.ad = ad;
            this.handler = handler;
            this.expireTime = expireTime;
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Iterator<AdRequest> it = adRequests.iterator();
        while (it.hasNext()) {
            AdRequest request = it.next();
            // Unmatched requests past their expiry are dropped as the list is walked. E.g. an
            // expireTime of elapsedRealtime plus 5000 lets activities created within 5 seconds
            // match.
            if (request.activity == null && SystemClock.elapsedRealtime() > request.expireTime) {
                it.remove();
            } else if (request.activity == null && providers.get(request.ad.getAdsProvider()).isAdActivity(activity, request.ad)) {
                request.activity = activity;
                request.handler.onAdOpen(request.ad, activity);
                return;
            }
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Kept ads tied to the destroyed activity are recycled along with expired ones.
        sweepCachedAds(activity);
        Iterator<AdRequest> it = adRequests.iterator();
        while (it.hasNext()) {
            AdRequest request = it.next();
            // Every request opened in this activity is closed and removed; unmatched requests are
            // untouched.
            if (request.activity == activity) {
                it.remove();
                request.handler.onAdClose(request.ad, activity);
            }
        }
    }

    /**
     * The remaining lifecycle events are not used.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
