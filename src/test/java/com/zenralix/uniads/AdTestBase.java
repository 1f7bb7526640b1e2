/*
 * Shared setup for the ad-layer tests. Before each test it starts a local ServiceStubServer,
 * points ProtoHttpClient at it through a JVM-wide system property, and initialises a fresh AdSdk
 * whose tracker records event names and parameters. Helpers build placements, providers and pages
 * as protobuf messages. configure sends AdSdk a serialized one-page configuration with a rising
 * version, and load runs the main looper until a loader succeeds, fails or the wait ends. After
 * each test the property is cleared and the server stopped.
 */
package com.zenralix.uniads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import localserver.ServiceStubServer;

/**
 * The ad-layer tests' common ground: a fresh AdSdk whose tracked events are kept, the service
 * stand-in on loopback as every protobuf server, one-page configurations, and pages loaded as a
 * caller loads them.
 */
public abstract class AdTestBase {
    /**
     * events and eventParams grow together, so the same index gives one tracked event's name and
     * parameters.
     */
    protected final List<String> events = new ArrayList<>();
    protected final List<Map<String, Object>> eventParams = new ArrayList<>();
    protected final List<String> callbacks = new ArrayList<>();
    /** Records an ad's show, dismiss and click in callbacks. */
    protected final AdLifecycleListener recorder = new AdLifecycleListener() {
        @Override
        public void onAdShow(Ad ad) {
            callbacks.add("show");
        }

        @Override
        public void onAdDismiss(Ad ad) {
            callbacks.add("dismiss");
        }

        @Override
        public void onAdInteraction(Ad ad) {
            callbacks.add("click");
        }
    };
    protected Application app;
    protected ServiceStubServer server;
    /**
     * Set by load on a load failure; each test gets a new instance, so it starts false.
     */
    protected boolean failed;

    @Before
    public void startAdSdk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ServiceStubServer();
        // The property takes the address that start() returned, and is set before AdSdk.init runs.
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        // Clearing the manager makes init build a new one, not reuse the one from an earlier test.
        AdSdk.manager = null;
        AdSdk.init(app, (name, params) -> {
            events.add(name);
            eventParams.add(params);
        });
    }

    @After
    public void stopServer() {
        // System properties are JVM-wide, so the address is removed before the next test class
        // runs.
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    protected static UniAdsProto$AdsPlacement placement(Ad.AdProvider provider, String id, int ecpm, int priceKey) {
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = id;
        placement.base.ecpm = ecpm;
        placement.base.priceKey = priceKey;
        placement.base.providerValue = provider.value;
        placement.base.sampleRate = 100;
        return placement;
    }

    protected static UniAdsProto$AdsProviderParams provider(Ad.AdProvider type, String appId) {
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = type.value;
        provider.appId = appId;
        return provider;
    }

    protected static UniAdsProto$AdsPage page(String name, Ad.AdType type, UniAdsProto$AdsPlacement... placements) {
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = name;
        page.layout = type.value;
        page.placements = placements;
        return page;
    }

    /**
     * Starts at 3 and rises by one per configure call, giving 3, 4, 5 within a test.
     */
    private int configVersion = 3;

    /** Hands AdSdk a configuration of this one page and these providers, each call a new version. */
    protected void configure(UniAdsProto$AdsPage page, UniAdsProto$AdsProviderParams... providers) {
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = configVersion++;
        config.name = app.getPackageName();
        config.providers = providers;
        config.pages = new UniAdsProto$AdsPage[]{page};
        // The configuration goes in as serialized protobuf bytes, as it would arrive from a
        // server.
        AdSdk.getInstance().updateConfiguration(MessageNano.toByteArray(config));
    }

    /** Loads the loader's page, running the main looper until it loads or fails (5 s at most): the loaded ad, or null. */
    protected <T extends Ad> AdWrapper<T> load(AdLoader<T> loader) throws InterruptedException {
        // Holds the wrapper from the callback, since the listener cannot assign a local variable.
        List<AdWrapper<T>> loaded = new ArrayList<>();
        loader.setLoadListener(new AdLoadListener<T>() {
            @Override
            public void onLoadSuccess(AdWrapper<T> wrapper) {
                loaded.add(wrapper);
            }

            @Override
            public void onLoadFailure() {
                // Stays true for the rest of the test, so a later load in the same test returns
                // after one idle.
                failed = true;
            }
        });
        // The loader's own timeout is 10 s, longer than the 5 s wait here, so a silent loader
        // makes this return null.
        loader.setTimeoutMillis(10000L);
        long end = System.currentTimeMillis() + 5000;
        // One idle before the loop catches a result delivered at once, without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (loaded.isEmpty() && !failed && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first loaded wrapper, or null after a failure or the 5 s limit.
        return loaded.isEmpty() ? null : loaded.get(0);
    }
}
