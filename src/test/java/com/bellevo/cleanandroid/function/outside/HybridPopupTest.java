/*
 * Runs the unlock-triggered popup flow end to end against a local stub server: each test starts
 * NewsWeatherStubServer, points ProtoHttpClient at it through a system property, and clears the
 * property and stops the server afterwards. The test grants a location permission and a last-known
 * GPS fix, enables the popups through the preference mask, and then sends ACTION_USER_PRESENT
 * twice through unlock, which expects an OutsideActivity start each time. Popup content arrives
 * from real network calls on other threads, so waitFor polls with real sleeps while draining the
 * main looper, rather than only advancing Robolectric's clock.
 */
package com.bellevo.cleanandroid.function.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.NewsPopup;
import com.bellevo.cleanandroid.WeatherPopup;
import com.fileandroid.server.ctsward.R;
import com.global.ads.outside.OutsideActivity;
import com.zenralix.matrix.ProtoHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import app.callback.CallbackRegistry;
import app.prefs.AppPrefs;
import localserver.NewsWeatherStubServer;
import popup.ExpandablePopup;
import start.Consent;

/** With weather and news enabled, unlocking shows the weather popup, then the news popup. */
@RunWith(RobolectricTestRunner.class)
public class HybridPopupTest {
    /**
     * One server per test; start() returns the address the client property is set to.
     */
    private NewsWeatherStubServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewsWeatherStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so later tests never get an address
        // pointing at a stopped server.
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void unlockShowsTheLocalWeatherThenTheNewsListWhoseNextPageLoadsAndWhoseItemOpensTheWebViewer() throws Exception {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        // The weather popup needs a location: coarse permission is granted, and GPS reports a fix
        // at 31.23, 121.47 stamped with the current time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.23);
        shanghai.setLongitude(121.47);
        shanghai.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, shanghai);
        // Mask 3 has both low bits set, and with it the two unlocks below show the weather popup
        // first and then the news popup.
        AppPrefs.getInstance(app).getPrefs().edit().putInt("key_hybrid_popup_mask", 3).apply();
        ShadowLooper.idleMainLooper();
        // the provider takes one preload per 3 s
        Thread.sleep(3100);
        // Thread.sleep moves the wall clock and SystemClock.sleep moves Robolectric's clock, both
        // by 3.1 s, so the 3 s preload spacing has passed on either clock.
        SystemClock.sleep(3100);

        OutsideActivity weather = unlock(app);
        // The popup must be the container's first child; the cast throws if something else is
        // there.
        ExpandablePopup popup = (ExpandablePopup) ((android.view.ViewGroup) weather.findViewById(com.global.ads.outside.R.id.outside_container)).getChildAt(0);
        assertEquals(WeatherPopup.class, popup.getClass());
        TextView temperature = weather.findViewById(R.id.tv_temperature);
        // Polled because the text is filled in only after the weather request completes.
        waitFor(() -> "18°".contentEquals(temperature.getText()));
        // Clicking the popup's first child leads to the location label being filled, which is then
        // polled for its expected text.
        popup.getChildAt(0).performClick();
        TextView province = weather.findViewById(R.id.tv_location);
        waitFor(() -> "上海".contentEquals(province.getText()));

        OutsideActivity news = unlock(app);
        popup = (ExpandablePopup) ((android.view.ViewGroup) news.findViewById(com.global.ads.outside.R.id.outside_container)).getChildAt(0);
        assertEquals(NewsPopup.class, popup.getClass());
        popup.getChildAt(0).performClick();
        RecyclerView list = news.findViewById(R.id.recycler_view);
        // The first page holds 10 items; pulling up from the end of the list must load a second
        // page of 10, for 20 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        View refresh = news.findViewById(R.id.smart_refresh);
        long t = SystemClock.uptimeMillis();
        // A down at y 400 followed by moves to 200 and 100 is an upward drag of 300 px on the
        // refresh layout while the list sits at its last item.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // The first item's click starts NewsWebActivity; building it from that intent shows that
        // its title and its WebView URL come from the stub's first news item.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), web.getComponent().getClassName());
        NewsWebActivity page = Robolectric.buildActivity(NewsWebActivity.class, web).setup().get();
        assertEquals(server.newsItem(0).title, ((TextView) page.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals(server.newsItem(0).link, shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_news)).getLastLoadedUrl());
    }

    private static OutsideActivity unlock(Application app) {
        // Each call pops one started intent, so the empty body is enough to drain the queue and
        // leave only what the unlock starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what was started before the unlock
        }
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        Intent shown = shadowOf(app).getNextStartedActivity();
        // The registered handler is cast to HybridPopupProviderImpl; any other registered type
        // throws ClassCastException before the assertion runs.
        HybridPopupProviderImpl popups = (HybridPopupProviderImpl) CallbackRegistry.getHandlerConfig();
        // On failure the message reports the provider, whether its context is this application,
        // its next popup and the registered receivers, so a missing popup can be traced.
        assertTrue("nothing shown; registered provider " + popups + " of this app: " + (popups != null && popups.getContext() == app)
                + ", next " + (popups == null ? null : popups.getNextPopup()) + ", receivers " + receivers(app), shown != null);
        assertEquals(OutsideActivity.class.getName(), shown.getComponent().getClassName());
        return Robolectric.buildActivity(OutsideActivity.class, shown).setup().get();
    }

    /**
     * Simple class names of every receiver registered on the application, space separated, for the
     * failure message.
     */
    private static String receivers(Application app) {
        StringBuilder names = new StringBuilder();
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            names.append(w.broadcastReceiver.getClass().getSimpleName()).append(' ');
        }
        return names.toString();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s in all, draining the main looper between
     * polls so results posted back from worker threads are delivered. The last call turns a
     * timeout into an assertion failure.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(true, condition.call());
    }
}
