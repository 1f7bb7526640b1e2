/*
 * Drives AttributionHelper and AttributionProvider against a local protobuf server under
 * Robolectric. The tests check the request they send, their retry of failed answers, the stored
 * result, and the rule that a stored paid result is not asked for again. Each test clears the
 * static singletons and points ProtoHttpClient at a freshly started server through a system
 * property, so nothing cached by an earlier test leaks in. Requests run off the main thread while
 * callbacks are posted to the main looper, so the tests advance Robolectric's paused clock with
 * runUntil rather than only waiting on real time.
 */
package com.zenralix.attribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.zenralix.attribute.nano.AttributeProto$AttributeRequest;
import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.matrix.HeaderInfoCache;
import com.zenralix.matrix.MatrixPreferences;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.ServiceStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttributionProviderTest {
    private static final String ATTRIBUTION_URL = "https://api.service.example/cm/attribute";
    private static final String PATH = "/cm/attribute";
    private ServiceStubServer server;
    private Application app;
    /**
     * Filled by the listener on each delivered attribution, while failures counts given-up
     * attempts; JUnit builds a new test instance per test, so both start empty.
     */
    private final List<AttributionHelper.Attribute> results = new ArrayList<>();
    private int failures;
    private final AttributionListener listener = new AttributionListener() {
        @Override
        public void onAttribution(AttributionHelper.Attribute attribute) {
            results.add(attribute);
        }

        @Override
        public void onFailure() {
            failures++;
        }
    };

    @Before
    public void setUp() throws Exception {
        // Clears every cached singleton and preference handle the provider reads, so each test
        // starts as a fresh process would.
        AttributionHelper.provider = null;
        AttributionProvider.instance = null;
        HeaderInfoCache.instance = null;
        MatrixPreferences.preferences = null;
        app = RuntimeEnvironment.getApplication();
        // The fixed Android ID that the request body and the envelope's buildId are later compared
        // against.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        server = new ServiceStubServer();
        // start() returns the address that ProtoHttpClient uses in place of the host in
        // ATTRIBUTION_URL.
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
    }

    @After
    public void tearDown() {
        // Cleared so a later test class does not send requests to a stopped server.
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * A non-organic answer with a media source, an ad site and one extra entry; the tests read
     * these values back from both the callback and the stored copy.
     */
    private static AttributeProto$AttributeResponse paid() {
        AttributeProto$AttributeResponse response = new AttributeProto$AttributeResponse();
        response.mediaSource = "net_a";
        response.adSiteId = "site_1";
        AttributeProto$AttributeResponse.ExtraEntry entry = new AttributeProto$AttributeResponse.ExtraEntry();
        entry.key = "campaign_name";
        entry.value = "spring";
        response.extra = new AttributeProto$AttributeResponse.ExtraEntry[]{entry};
        return response;
    }

    /**
     * Runs the main looper (and its clock) in steps of 250 ms until the condition holds or the
     * clock has run the limit, letting the provider's worker thread and the local server answer in
     * between.
     */
    private void runUntil(java.util.function.BooleanSupplier done, Duration limit) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Each step moves the looper clock 250 ms, so a 300 s limit allows 1200 steps and retry
        // backoff delays pass in simulated time.
        for (long t = 0; !done.getAsBoolean() && t < limit.toMillis(); t += 250) {
            main.idleFor(Duration.ofMillis(250));
            // The short real sleep lets the worker thread and the server, which run on real time,
            // make progress between clock steps.
            Thread.sleep(25);
        }
        // A final idle runs anything already due, such as a callback posted just after the last
        // check.
        main.idle();
    }

    @Test
    public void postsTheDeviceIdsRetriesAFailedAnswerAndStoresTheResult() throws Exception {
        // Only the first answer fails, so success takes exactly one retry.
        server.failNextAttributions(1);
        server.setAttribution(paid());

        AttributionHelper.init(app, listener, ATTRIBUTION_URL);
        runUntil(() -> !results.isEmpty(), Duration.ofSeconds(300));

        assertEquals(1, results.size());
        assertEquals("net_a", results.get(0).mediaSource);
        assertEquals("spring", results.get(0).extraInfo.getString("campaign_name"));
        List<MatrixProto$HttpProtoRequest> received = server.received(PATH);
        // Two requests reach the server: the failed one and its retry.
        assertEquals(2, received.size());
        // Index 1 is the retry, which must carry the same identifiers as the first attempt.
        AttributeProto$AttributeRequest request = AttributeProto$AttributeRequest.parseFrom(received.get(1).payload);
        assertEquals("a1b2c3d4", request.androidId);
        // No OAID is available under Robolectric, so the field is sent empty.
        assertEquals("", request.oaid);
        assertEquals("a1b2c3d4", received.get(1).deviceInfo.buildId);
        assertEquals(app.getPackageName(), received.get(1).clientInfo.name);
        AttributionHelper.Attribute stored = AttributionHelper.loadAttribution(app);
        assertNotNull(stored);
        assertEquals("site_1", stored.adSiteId);
        // A stored result with a media source counts as non-organic.
        assertFalse(stored.isOrganic());
        // The failed first answer was retried, not reported to the listener.
        assertEquals(0, failures);
    }

    @Test
    public void givesUpAfterFiveFailedAnswers() throws Exception {
        server.failNextAttributions(5);

        AttributionHelper.init(app, listener, ATTRIBUTION_URL);
        // Retries wait 2, 4, 8 and 16 s.
        runUntil(() -> failures > 0, Duration.ofSeconds(600));

        // Five failed answers end in a single onFailure, not one per attempt, and no sixth request
        // is sent.
        assertEquals(1, failures);
        assertEquals(5, server.received(PATH).size());
        assertTrue(results.isEmpty());
        // Nothing is stored on failure, so the next start asks again.
        assertNull(AttributionHelper.loadAttribution(app));
    }

    @Test
    public void aPaidResultIsNotAskedAgainWithinTheHourUnlessForced() throws Exception {
        server.setAttribution(paid());
        AttributionHelper.init(app, listener, ATTRIBUTION_URL);
        runUntil(() -> !results.isEmpty(), Duration.ofSeconds(300));
        assertEquals(1, server.received(PATH).size());

        // A new provider over the same stored result and ids, as on the next start.
        AttributionProvider.instance = null;
        // Starts the provider directly, not through AttributionHelper, over the result that the
        // first init stored.
        AttributionProvider.init(app, listener, ATTRIBUTION_URL);
        // The condition never holds, so this runs the full 20 s to give any unwanted request time
        // to appear.
        runUntil(() -> false, Duration.ofSeconds(20));
        assertEquals(1, server.received(PATH).size());

        // Forcing bypasses the stored result, so one more request reaches the server.
        AttributionProvider.forceUpdate();
        runUntil(() -> server.received(PATH).size() > 1, Duration.ofSeconds(300));
        assertEquals(2, server.received(PATH).size());
    }
}
