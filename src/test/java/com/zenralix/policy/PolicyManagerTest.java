/*
 * Runs PolicyManager against a local server the way the application starts it. The tests check
 * what a policy fetch sends, that a newer revision lands in the AppPrefs pages and raises the
 * version, and what happens when an update carries extra parameters or the server is down. Events
 * from the EventReporter are queued, so a test can block on them with a timeout while fetching
 * runs on other threads.
 */
package com.zenralix.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenralix.matrix.HeaderInfoCache;
import com.zenralix.matrix.MatrixPreferences;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;
import com.zenralix.policy.nano.PolicyProto$PolicyRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPrefs;
import localserver.ServiceStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PolicyManagerTest {
    private static final String POLICY_URL = "https://api.service.example/cm/get-policy";
    private ServiceStubServer server;
    private Application app;
    /**
     * Event names from the reporter, in arrival order; polling with a timeout waits for the
     * background fetch.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // Cleared so init builds a new manager that holds no version.
        PolicyManager.instance = null;
        HeaderInfoCache.instance = null;
        MatrixPreferences.preferences = null;
        app = RuntimeEnvironment.getApplication();
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Builds one boolean preference item on the default page; the revision becomes the policy
     * version the manager reports.
     */
    private static PreferenceProto$PreferenceStorage policy(long revision, boolean pauseLazarus) {
        PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
        item.pageName = AppPrefs.DEFAULT_PAGE;
        item.key = "key_pause_lazarus";
        item.kind = 11;
        item.setBoolValue(pauseLazarus);
        PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
        storage.revision = revision;
        storage.items = new PreferenceProto$PreferenceItem[]{item};
        return storage;
    }

    // As BaseApplication.initPolicyManager builds it.
    private void initAsTheApplicationDoes() {
        InitParameter.Builder builder = new InitParameter.Builder()
                .setPolicyUrl(POLICY_URL)
                .setDebug(false)
                .setInitDelay(0)
                .setDefaultUpdateIntervalMS(TimeUnit.SECONDS.toMillis(20L))
                .setEventReporter(new EventReporter() {
                    @Override
                    public void onEvent(String event, JSONObject obj) {
                        events.add(event);
                    }
                })
                .addRequestExtra("pkgName", app.getPackageName());
        PolicyManager.init(app, builder.build());
    }

    /**
     * Decodes the envelope payload as a PolicyRequest and flattens its extras entries into a map;
     * a repeated key keeps its last value.
     */
    private static Map<String, String> extras(MatrixProto$HttpProtoRequest envelope) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (PreferenceProto$StringMap.ValueEntry e : PolicyProto$PolicyRequest.parseFrom(envelope.payload).extras.entries) {
            map.put(e.key, e.value);
        }
        return map;
    }

    @Test
    public void fetchedPolicyIsStoredInThePagesRaisesTheVersionAndTellsTheListener() throws Exception {
        // The high 32 bits hold 3 and the low 32 bits hold 7, giving 3 × 4294967296 + 7 =
        // 12884901895, so the test also shows that the full long survives storage and reporting.
        long version = (3L << 32) | 7;
        server.setPolicy(policy(version, false), 0);
        final BlockingQueue<Long> changes = new LinkedBlockingQueue<>();
        // Records the manager's version at the moment AppPrefs reports a change, showing the
        // version is already raised when the pages change.
        AppPrefs.getInstance(app).setChangeListener(new AppPrefs.ChangeListener() {
            @Override
            public void onChanged() {
                changes.add(PolicyManager.get().getVersion());
            }
        });

        initAsTheApplicationDoes();

        assertEquals(Long.valueOf(version), changes.poll(20, TimeUnit.SECONDS));
        assertEquals("event_policy_updated", events.poll(5, TimeUnit.SECONDS));
        assertEquals(version, PolicyManager.get().getVersion());
        // The default here is true, so false can only come from the fetched item.
        assertFalse(AppPrefs.getInstance(app).getPreferences().getBoolean("key_pause_lazarus", true));
        List<MatrixProto$HttpProtoRequest> received = server.received("/cm/get-policy");
        assertEquals(1, received.size());
        MatrixProto$HttpProtoRequest envelope = received.get(0);
        // A manager that holds no policy asks with version -1.
        assertEquals(-1, PolicyProto$PolicyRequest.parseFrom(envelope.payload).version);
        assertEquals(app.getPackageName(), extras(envelope).get("pkgName"));
        assertEquals(app.getPackageName(), envelope.clientInfo.name);
        // Under Robolectric, the envelope's fingerprint field carries the SDK level.
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), envelope.deviceInfo.fingerprint);
    }

    @Test
    public void updateNowSendsTheGivenParamsAndAFailedAnswerKeepsTheVersion() throws Exception {
        server.setPolicy(policy(5, true), 0);
        initAsTheApplicationDoes();
        // Waits for the first fetch, of revision 5, to finish before asking again.
        assertEquals("event_policy_updated", events.poll(20, TimeUnit.SECONDS));

        // The served revision is already held: nothing new, no event.
        PolicyManager.get().updateNow(null);
        // Waits up to 200 × 50 ms = 10 s for the second request, because a fetch that brings
        // nothing new raises no event to wait on.
        for (int i = 0; i < 200 && server.received("/cm/get-policy").size() < 2; i++) {
            Thread.sleep(50);
        }
        // A newer one, asked for with the attribution's parameters as BaseApplication passes them.
        server.setPolicy(policy(6, false), 0);
        // The passed parameters are added to the request extras next to pkgName.
        PolicyManager.get().updateNow(Collections.singletonMap("media_source", "net_a"));
        assertEquals("event_policy_updated", events.poll(20, TimeUnit.SECONDS));
        assertEquals(6, PolicyManager.get().getVersion());
        assertFalse(AppPrefs.getInstance(app).getPreferences().getBoolean("key_pause_lazarus", true));
        List<MatrixProto$HttpProtoRequest> received = server.received("/cm/get-policy");
        // Three requests: the initial fetch, the one that found nothing new, and this one.
        assertEquals(3, received.size());
        // The third request sends the held revision 5, not the newly served 6.
        assertEquals(5, PolicyProto$PolicyRequest.parseFrom(received.get(2).payload).version);
        assertEquals("net_a", extras(received.get(2)).get("media_source"));
        assertEquals(app.getPackageName(), extras(received.get(2)).get("pkgName"));

        // With the server stopped, the next fetch fails.
        server.stop();
        PolicyManager.get().updateNow(null);
        assertEquals("event_policy_update_failed", events.poll(20, TimeUnit.SECONDS));
        // A failed fetch leaves the held version at 6.
        assertEquals(6, PolicyManager.get().getVersion());
        // Every expected event has been taken, so none was sent beyond them, including none for
        // the fetch that found nothing new.
        assertTrue(events.isEmpty());
    }
}
