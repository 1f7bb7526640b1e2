/*
 * Runs the tracker end to end against a local TrackerServer. setUp starts the server, stores its
 * url under key_tracker_server_url and calls startTracker, which rebuilds the static TrackerHolder
 * instance from that stored url the way an app start does. Each test records events through
 * tracker(), then calls upload, which waits until the td_backlogs_v2 directory holds enough
 * entries and advances the main looper 5 s so the delayed upload runs. The test then polls the
 * server's batches and events with waitUntil. tearDown stops the server and clears the static
 * instance, so no tracker outlives its test.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.host.BaseApplication;
import app.host.ChannelUtil;
import app.prefs.AppPrefs;
import server.tracker.TrackerServer;

/**
 * The tracker as the app starts it (BaseApplication.initEventReporter) and calls it (TrackerHolder),
 * uploading to the stand-in tracker server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerUploadTest {
    /**
     * A new server per test, so getBatches, getRequests and getEvents only see that test's
     * traffic.
     */
    private TrackerServer server;
    /**
     * The Robolectric application; the tracker's preferences, backlog directory and alarm all hang
     * off it.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new TrackerServer().start();
        context = RuntimeEnvironment.getApplication();
        // Stored under the same key startTracker reads, so every tracker built in these tests
        // uploads to the loopback server rather than the default url.
        AppPrefs.getInstance(context).getPreferences().edit().putString("key_tracker_server_url", server.url()).commit();
        startTracker();
    }

    @After
    public void tearDown() {
        server.stop();
        // The holder is static and would otherwise carry this test's tracker and configuration
        // into the next one.
        TrackerHolder.instance = null;
    }

    /** What BaseApplication.initEventReporter does at each start of the app. */
    private void startTracker() {
        // Clearing first makes getInstance build a new tracker, as a new process would;
        // installEventIsSentOnceAcrossStarts calls this a second time to act as a relaunch.
        TrackerHolder.instance = null;
        // The default is never used here, because setUp always stores the server url before this
        // runs.
        String serverUrl = AppPrefs.getInstance(context).getPreferences().getString("key_tracker_server_url", "https://tracker.service.example/");
        // ANDROID_ID is the source of #distinct_id, which twoTrackedEventsGoOutInOneUpload only
        // requires to be non-empty.
        TrackerConfiguration config = TrackerConfiguration.create(context, "test-app", serverUrl, TrackerConfiguration.DistinctIdType.ANDROID_ID);
        config.setBuildType("debug");
        // The channel given here is the "channel" property each uploaded event is expected to
        // carry.
        config.setChannel("A0");
        config.setEnabled(true);
        // The blacklist is set before init, as at app start, so a blacklisted name is filtered
        // from the first tracked event on.
        TrackerHolder.getInstance(context).setEventBlackList(Collections.singleton("event_blocked"));
        TrackerHolder.getInstance(context).init(config);
    }

    @Test
    public void twoTrackedEventsGoOutInOneUpload() throws Exception {
        tracker().track("event_home_click");
        Map<String, Object> properties = new HashMap<>();
        properties.put("source", "home");
        properties.put("size", 12);
        tracker().trackEvent("event_clean_finish", properties);
        // A start with nothing tracked leaves three entries (installEventIsSentOnceAcrossStarts
        // waits for 3), so the two tracked events make five.
        upload(5);
        // Both conditions matter: a single batch shows the events went out together, and an empty
        // backlog shows the sent records were removed locally.
        waitUntil(() -> server.getBatches().size() == 1 && backlogSize() == 0);

        JSONObject body = server.getBatches().get(0);
        // #app_id is read from the batch body, not from an event, and matches the id given to
        // TrackerConfiguration.create.
        assertEquals("test-app", body.getString("#app_id"));
        // event() searches every event the server received, whichever batch carried it.
        JSONObject click = event("event_home_click");
        JSONObject finish = event("event_clean_finish");
        assertNotNull(click);
        assertEquals("track", finish.getString("#type"));
        assertFalse(finish.getString("#distinct_id").isEmpty());
        JSONObject sent = finish.getJSONObject("properties");
        assertEquals("home", sent.getString("source"));
        assertEquals(12, sent.getInt("size"));
        // "channel" and "#lib" are added by the tracker on top of the caller's two properties.
        assertEquals("A0", sent.getString("channel"));
        assertEquals("LBETDSDK", sent.getString("#lib"));
    }

    @Test
    public void failedUploadKeepsTheBacklogForTheNextTry() throws Exception {
        server.setUnavailable(true);
        tracker().track("event_home_click");
        upload(4);
        // The refused attempt still counts as a request, but it must produce no accepted batch.
        waitUntil(() -> server.getRequests() == 1);
        assertTrue(server.getBatches().isEmpty());

        server.setUnavailable(false);
        // the next try: the 30 s cycle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The second upload can only deliver the click if the failed try left its record in the
        // backlog; the backlog empties only after that delivery.
        waitUntil(() -> server.getBatches().size() == 1 && backlogSize() == 0);
        assertNotNull(event("event_home_click"));
    }

    @Test
    public void blacklistedEventIsNotSent() throws Exception {
        // The blocked event is tracked first, so it would be written before the click if the
        // blacklist did not filter it.
        tracker().track("event_blocked");
        tracker().track("event_home_click");
        // Four entries are the three from the start plus the click. Any entry for event_blocked
        // would still have to reach the server, which the null check below rules out.
        upload(4);
        waitUntil(() -> server.getBatches().size() == 1 && backlogSize() == 0);
        assertNotNull(event("event_home_click"));
        assertEquals(null, event("event_blocked"));
    }

    @Test
    public void installEventIsSentOnceAcrossStarts() throws Exception {
        // Nothing is tracked yet, so the three entries come from the start alone, and one of them
        // is ta_app_install.
        upload(3);
        waitUntil(() -> server.getBatches().size() == 1 && backlogSize() == 0);
        assertNotNull(event("ta_app_install"));

        // A second start on the same preferences and files. It again writes three entries (four
        // with the click, since the backlog was empty), but none of them may be a new install
        // event.
        startTracker();
        tracker().track("event_home_click");
        upload(4);
        waitUntil(() -> server.getBatches().size() == 2 && backlogSize() == 0);
        // Server events accumulate across both batches, so a count of 1 covers both starts.
        assertEquals(1, names().stream().filter("ta_app_install"::equals).count());
        assertTrue(names().contains("event_home_click"));
    }

    @Test
    public void activeAlarmTracksActiveEvent() throws Exception {
        // The test reads the repeating alarm scheduled during startTracker from the shadow
        // AlarmManager.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(TrackerConfiguration.DEFAULT_ACTIVE_ALARM_INTERVAL_MS, alarm.getIntervalMs());
        // Sending the PendingIntent delivers what the alarm would. Idling the main looper runs the
        // receiver, which tracks event_active as the fourth entry.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        upload(4);
        waitUntil(() -> server.getBatches().size() == 1 && backlogSize() == 0);
        assertNotNull(event("event_active"));
    }

    /** The App as Android creates it; a screen tracks through the static front door. */
    @Test
    @Config(application = com.bellevo.cleanandroid.App.class)
    public void aScreenEventReachesTheTrackerServerTheAppIsPointedAt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // the next start reads the stored url (setUp stored it)
        TrackerHolder.instance = null;
        // initEventReporter reads the url setUp stored, so this App's tracker also uploads to the
        // loopback server.
        app.initEventReporter();
        Tracker.trackEvent("event_home_click");
        // upload() is not used because the number of entries the real App start writes is not
        // assumed. The loop instead idles the main looper in 250 ms steps until the event arrives.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return event("event_home_click") != null;
        });
        // The channel must come from ChannelUtil, since this path never goes through
        // startTracker's "A0".
        assertEquals(ChannelUtil.getChannel(), event("event_home_click").getJSONObject("properties").getString("channel"));
    }

    /** As BaseApplication and the receivers reach it. */
    private TrackerApi tracker() {
        // Always the holder's current instance, so after a second startTracker calls reach the new
        // tracker.
        return TrackerHolder.getInstance(context);
    }

    /** Waits for the backlog to hold the records, then lets the upload asked 5 s after a write run. */
    private void upload(int records) throws InterruptedException {
        // Waits for at least the given count, so extra entries never block the wait.
        waitUntil(() -> backlogSize() >= records);
        // The upload is asked for 5 s after a write; advancing the looper by that much lets it
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private int backlogSize() {
        // getDir creates the directory if it is missing. list() returns null when the directory
        // cannot be read, which counts as an empty backlog.
        String[] names = context.getDir("td_backlogs_v2", Context.MODE_PRIVATE).list();
        return names == null ? 0 : names.length;
    }

    private JSONObject event(String name) {
        for (JSONObject event : server.getEvents()) {
            // optString gives "" for an event without a name, so such events never match.
            if (name.equals(event.optString("#event_name"))) {
                return event;
            }
        }
        // null when no event of that name was received; blacklistedEventIsNotSent asserts exactly
        // this.
        return null;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (JSONObject event : server.getEvents()) {
            // Duplicates are kept, so installEventIsSentOnceAcrossStarts can count repeats.
            names.add(event.optString("#event_name"));
        }
        return names;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 10 s real-time deadline; the main looper is not advanced here.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which also ends the loop.
                fail("timed out");
            }
            // Sleeping lets the tracker's background work and the server thread progress. Work
            // that needs the main looper must be idled by the caller, as in the App test.
            Thread.sleep(20);
        }
    }
}
