/*
 * Shows and preloads full-screen ads for a named page, and tracks how often each page may show
 * one. Every entry point first asks isEnabled, which reads the page's stored key_enable flag and
 * key_interval timestamp. It then gets the page's loader from AdSdk and attaches a listener that
 * shows the ad once it arrives. A shown ad calls markShown, whose timestamp keeps isEnabled false
 * until the interval passes; resetInterval clears it. The caller's Runnable is the continuation:
 * the paths that skip or fail run it so the caller can move on.
 */
package app.ads2;

import android.app.Activity;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.host.BaseApplication;

import com.zenralix.matrix.DeviceUtils;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.bellevo.cleanandroid.App;

import app.prefs.AppPrefs;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;

import kotlin.jvm.internal.Intrinsics;

public final class AdPageLauncher {
    /**
     * All members are static and keep no fields, so this instance holds no state; per-page state
     * lives in the page preferences.
     */
    public static final AdPageLauncher INSTANCE = new AdPageLauncher();
    /**
     * Gets an ad for pageName and runs runnable when the ad is dismissed or cannot be shown;
     * pageName must not be null, while a null runnable just means nothing is continued.
     */
    public static void showAd(final Activity activity, String pageName, final Runnable runnable) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        // Either a disabled page or a dead activity falls through to the final else and runs
        // runnable at once.
        if (isEnabled(pageName) && DeviceUtils.isActivityAlive(activity)) {
            AdLoader<FullScreenAd> adLoadder = AdSdk.getInstance().getStandaloneAds(pageName);
            if (adLoadder != null) {
                if (!adLoadder.isReady()) {
                    adLoadder.show(activity);
                }
                adLoadder.setLoadListener(new AdLoadListener<FullScreenAd>() {
                    @Override
                    public void onLoadSuccess(AdWrapper<FullScreenAd> adWrapper) {
                        // A null wrapper is treated like an empty one, so both take the no-ad path
                        // below.
                        FullScreenAd ad = adWrapper == null ? null : adWrapper.get();
                        // If the activity died while the ad loaded, the ad is not shown and the
                        // caller continues instead.
                        if (!DeviceUtils.isActivityAlive(activity) || ad == null) {
                            if (runnable != null) {
                                runnable.run();
                            }
                            return;
                        }
                        // The callback is registered before show so the show and dismiss events of
                        // this ad reach it.
                        ad.registerCallback(new AdLifecycleListener() {
                            @Override
                            public void onAdShow(Ad ads) {
                                Intrinsics.checkNotNullParameter(ads, "ads");
                                // Recording the show here starts the page's interval, so isEnabled
                                // answers false for following calls until it elapses.
                                markShown(pageName);
                            }

                            @Override
                            public void onAdDismiss(Ad ads) {
                                Intrinsics.checkNotNullParameter(ads, "ads");
                                // The ad is recycled first and the caller continues after, so the
                                // continuation runs once the ad is closed.
                                ads.recycle();
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }

                            @Override
                            public void onAdInteraction(Ad ads) {
                                Intrinsics.checkNotNullParameter(ads, "ads");
                            }
                        });
                        try {
                            ad.show(activity);
                            // KS full-screen and reward videos continue right after being shown
                            if (ad.getAdsProvider() == Ad.AdProvider.KS &&
                                    (ad.getAdsType() == Ad.AdType.FULLSCREEN_VIDEO || ad.getAdsType() == Ad.AdType.REWARD_VIDEO)) {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }

                    @Override
                    public void onLoadFailure() {
                        // A failed load still hands control back to the caller, the same as having
                        // no ad.
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
                adLoadder.setTimeoutMillis(0L);
            } else if (runnable != null) {
                runnable.run();
            }
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Answers whether pageName may show an ad now; for example key_enable true with no
     * key_interval gives true, while true with an unelapsed timestamp gives false.
     */
    public static boolean isEnabled(String pageName) {
        PrefsStore pref = AppPrefs.get(BaseApplication.getApplication()).getPagePreferences(pageName);
        // A page with no stored flag defaults to false, so ads stay off until key_enable is set.
        boolean enabled = pref.getBoolean("key_enable", false);
        PrefsStore.PreferenceTimestamp tt = pref.getTimestamp("key_interval");
        // an enabled page still waits until its interval has elapsed
        if (enabled && tt != null && !tt.isElapsed()) {
            return false;
        }
        return enabled;
    }

    /**
     * Starts loading the page's ad ahead of use without showing it or setting a listener; it does
     * nothing when the page is disabled or has no loader.
     */
    public static void preload(Activity activity, String pageName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isEnabled(pageName)) {
            AdLoader<FullScreenAd> adLoader = AdSdk.getInstance().getStandaloneAds(pageName);
            if (adLoader != null) {
                // The width is the screen width less 32 dp of margin: on a 1080 px screen where 32
                // dp is 96 px, the width is 984.
                adLoader.setSize(DeviceUtils.getScreenWidth(App.Companion.getInstance()) - DeviceUtils.dpToPx(App.Companion.getInstance(), 32), -1);
                if (!adLoader.isReady()) {
                    adLoader.show(activity);
                }
                // Unlike showAd, this calls load, so the loader starts fetching now.
                adLoader.load();
            }
        }
    }

    /**
     * Loads and shows the page's ad in one call; in this path runnable runs only when the page is
     * disabled, there is no loader, loading fails or the activity is gone.
     */
    public static void loadAndShowAd(final Activity activity, String pageName, final Runnable runnable) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isEnabled(pageName)) {
            AdLoader<FullScreenAd> adLoader = AdSdk.getInstance().getStandaloneAds(pageName);
            if (adLoader != null) {
                // Here the size is measured from the activity rather than from the application
                // instance that preload uses.
                adLoader.setSize(DeviceUtils.getScreenWidth(activity) - DeviceUtils.dpToPx(activity, 32), -1);
                if (!adLoader.isReady()) {
                    adLoader.show(activity);
                }
                adLoader.setLoadListener(new AdLoadListener<FullScreenAd>() {
                    @Override
                    public void onLoadSuccess(AdWrapper<FullScreenAd> adWrapper) {
                        if (DeviceUtils.isActivityAlive(activity)) {
                            // A null wrapper makes this check throw instead of taking the no-ad
                            // path that showAd uses.
                            Intrinsics.checkNotNull(adWrapper);
                            FullScreenAd ad = adWrapper.get();
                            ad.registerCallback(new AdLifecycleListener() {
                                @Override
                                public void onAdShow(Ad ads) {
                                    markShown(pageName);
                                }

                                @Override
                                public void onAdDismiss(Ad ads) {
                                    // This callback checks ads for null itself instead of throwing
                                    // like the ones in showAd.
                                    if (ads != null) {
                                        ads.recycle();
                                    }
                                }

                                @Override
                                public void onAdInteraction(Ad ads) {
                                }
                            });
                            ad.show(activity);
                            // Returning here leaves runnable unrun, and the dismiss callback above
                            // does not run it either.
                            return;
                        }
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onLoadFailure() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
                // load is called after the listener is set, so a result that arrives at once still
                // finds the listener.
                adLoader.load();
                return;
            }
            // A missing loader runs runnable, the same as a disabled page.
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Starts the page's interval: isEnabled answers false until key_interval's step has passed.
     */
    public static void markShown(String pageName) {
        PrefsStore pref = AppPrefs.get(BaseApplication.getApplication()).getPagePreferences(pageName);
        pref.edit().putTimestamp("key_interval").apply();
    }

    /**
     * Removing the timestamp makes isEnabled depend on key_enable alone until the next markShown.
     */
    public static void resetInterval(String pageName) {
        PrefsStore pref = AppPrefs.get(BaseApplication.getApplication()).getPagePreferences(pageName);
        pref.edit().remove("key_interval").apply();
    }

    /**
     * Follows the same steps as showAd: it is gated the same way, and runnable runs on dismiss, on
     * failure and right after showing a KS full-screen or reward video.
     */
    public static void showAdWithDismiss(final Activity activity, String pageName, final Runnable runnable) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        if (isEnabled(pageName) && DeviceUtils.isActivityAlive(activity)) {
            AdLoader<FullScreenAd> adLoadder = AdSdk.getInstance().getStandaloneAds(pageName);
            if (adLoadder != null) {
                if (!adLoadder.isReady()) {
                    adLoadder.show(activity);
                }
                adLoadder.setLoadListener(new AdLoadListener<FullScreenAd>() {
                    @Override
                    public void onLoadSuccess(AdWrapper<FullScreenAd> adWrapper) {
                        FullScreenAd ad = adWrapper == null ? null : adWrapper.get();
                        if (!DeviceUtils.isActivityAlive(activity) || ad == null) {
                            if (runnable != null) {
                                runnable.run();
                            }
                            return;
                        }
                        ad.registerCallback(new AdLifecycleListener() {
                            @Override
                            public void onAdShow(Ad ads) {
                                Intrinsics.checkNotNullParameter(ads, "ads");
                                markShown(pageName);
                            }

                            @Override
                            public void onAdDismiss(Ad ads) {
                                Intrinsics.checkNotNullParameter(ads, "ads");
                                ads.recycle();
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }

                            @Override
                            public void onAdInteraction(Ad ads) {
                                Intrinsics.checkNotNullParameter(ads, "ads");
                            }
                        });
                        try {
                            ad.show(activity);
                            // KS full-screen and reward videos continue right after being shown
                            if (ad.getAdsProvider() == Ad.AdProvider.KS &&
                                    (ad.getAdsType() == Ad.AdType.FULLSCREEN_VIDEO || ad.getAdsType() == Ad.AdType.REWARD_VIDEO)) {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }

                    @Override
                    public void onLoadFailure() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
                adLoadder.setTimeoutMillis(0L);
            } else if (runnable != null) {
                runnable.run();
            }
        } else if (runnable != null) {
            runnable.run();
        }
    }
}
