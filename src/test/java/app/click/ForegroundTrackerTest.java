/*
 * Moves activities through their lifecycle under Robolectric and reads ForegroundTracker's state
 * LiveData after stepping the main looper by set amounts. The state turns BACKGROUND only some
 * time after the last activity stops. It is still FOREGROUND 100 ms after that stop and BACKGROUND
 * after 200 ms, so a stop followed by a start within that window never shows a background state.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.host.BaseApplication;
import appstate.AppState;

/** The foreground state AwardVideoActivity observes, as activities start and stop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForegroundTrackerTest {
    @Test
    public void stateFollowsStartedActivitiesAfterTheirDelay() {
        // BaseApplication.application is set before the tracker is fetched.
        BaseApplication.application = RuntimeEnvironment.getApplication();
        ForegroundTracker tracker = ForegroundTracker.Companion.getInstance();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // 200 ms of looper time passes the delay, so the started activity is now counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(AppState.FOREGROUND, tracker.getStateData().getValue().getState());
        assertEquals(1, tracker.getStateData().getValue().getActivities().size());

        // One activity replacing another inside the delay is no trip to the background.
        first.pause().stop();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(AppState.FOREGROUND, tracker.getStateData().getValue().getState());

        second.pause().stop();
        // The two steps of 100 ms bracket the delay: FOREGROUND after the first, BACKGROUND once
        // 200 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AppState.FOREGROUND, tracker.getStateData().getValue().getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AppState.BACKGROUND, tracker.getStateData().getValue().getState());
    }
}
