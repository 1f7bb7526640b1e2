/*
 * Reaches the notification-clean screen the way a user does, through a card on a finish page, with
 * listener access either granted or not. Access is granted through the NotificationManager shadow,
 * and the listener service is created and connected by hand, so active notifications can be added
 * through its shadow. One test checks the listing, the cancel of clearable notifications and the
 * cleaning animation ending on a finish page; another follows the guide when there is no access;
 * the last posts a matching notification and checks the view model's list and the alert. tearDown
 * disconnects any listener a test connected.
 */
package com.bellevo.cleanandroid.function.clean.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.common.CleanFeature;
import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.fileandroid.server.ctsward.R;
import com.torsavio.library.function.notification.service.NotificationObserverService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import app.click.AppStoreHolder;
import start.Consent;

/** Notification clean from the finish page's card, and the red-packet alert of the listener service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in tests that never grant access, so tearDown skips it.
     */
    private ServiceController<NotificationObserverService> service;

    @Before
    public void agree() {
        Consent.agree();
    }

    @After
    public void tearDown() {
        // Disconnects the listener this test connected, so it is not left connected after the
        // test.
        if (service != null) service.get().onListenerDisconnected();
    }

    /** Access granted in settings: the system binds the listener service and connects it. */
    private NotificationObserverService grantAccess() {
        // Marks the service's component as granted, as the settings toggle would.
        shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .setNotificationListenerAccessGranted(new ComponentName(app, NotificationObserverService.class), true);
        service = Robolectric.buildService(NotificationObserverService.class).create();
        // Created first and then connected, in the order the system uses when it binds the
        // listener.
        service.get().onListenerConnected();
        return service.get();
    }

    private static Notification notification(Application app, String title, String text, boolean ongoing) {
        // Posted on channel "c" with a small icon and an immutable content intent; ongoing marks a
        // notification the clean must leave alone.
        return new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(text).setOngoing(ongoing)
                .setContentIntent(PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)).build();
    }

    /** A finish page (here after an antivirus scan) offers the notification-clean card; tapping it opens the screen. */
    @SuppressWarnings("unchecked")
    private ActivityController<NotificationCleanActivity> openFromFinishPage() throws Exception {
        // a deep clean was done just now, so the finish page shows its recommendation cards
        AppStoreHolder.INSTANCE.putLong("key_deep_clean_time", System.currentTimeMillis());
        String title = app.getString(R.string.notify_clean_title);
        // Up to 60 launches, since a given launch of the finish page may not include the
        // notification-clean card among its cards.
        for (int attempt = 0; attempt < 60; attempt++) {
            NewRecommandActivity.Companion.launchSimple(app, "病毒查杀", "您的手机很安全", null, null,
                    CleanFeature.ANTIVIRUS, null, "feature", null, false);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The intent may name a subclass of NewRecommandActivity, so the class is loaded from
            // its component name.
            Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // One second of looper time lets the card list fill and lay out.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ViewGroup cards = page.findViewById(R.id.recycler_view);
            for (int i = 0; i < cards.getChildCount(); i++) {
                View card = cards.getChildAt(i);
                TextView cardTitle = card.findViewById(R.id.tv_title);
                // contentEquals compares the title as text, whatever CharSequence type the view
                // holds.
                if (cardTitle != null && title.contentEquals(cardTitle.getText())) {
                    card.findViewById(R.id.tv_action_but).performClick();
                    Intent next = shadowOf(page).getNextStartedActivity();
                    assertEquals(NotificationCleanActivity.class.getName(), next.getComponent().getClassName());
                    return Robolectric.buildActivity(NotificationCleanActivity.class, next).setup();
                }
            }
        }
        // Reached only when none of the 60 pages showed the card.
        throw new AssertionError("the finish page never offered notification clean");
    }

    @Test
    public void withAccessTheCollectedNotificationsAreListedAndCleaningCancelsTheClearable() throws Exception {
        NotificationObserverService listener = grantAccess();
        // Two clearable notifications from one app and one ongoing from another.
        shadowOf(listener).addActiveNotification("com.example.chat", 1, notification(app, "Ann", "hello", false));
        shadowOf(listener).addActiveNotification("com.example.chat", 2, notification(app, "Bob", "hi", false));
        shadowOf(listener).addActiveNotification("com.example.music", 3, notification(app, "Song", "playing", true));

        ActivityController<NotificationCleanActivity> controller = openFromFinishPage();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.recreate(); // a rotation: the system restores the page
        NotificationCleanActivity screen = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.cl_container);
        assertTrue(shown instanceof NotificationCollectFragment);
        // The count reads 2 while the list adapter holds 3 items.
        assertEquals("2", ((TextView) shown.getView().findViewById(R.id.tv_num)).getText().toString());
        assertEquals(3, ((RecyclerView) shown.getView().findViewById(R.id.rv_nfs)).getAdapter().getItemCount());

        shown.getView().findViewById(R.id.tv_clean).performClick();
        // Tapping clean leaves only the ongoing music notification active.
        StatusBarNotification[] left = listener.getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals("com.example.music", left[0].getPackageName());

        // The clean opens the cleaning animation, whose intent is built into a screen here.
        Intent cleaning = shadowOf(screen).getNextStartedActivity();
        NotificationCleaningActivity animation = Robolectric.buildActivity(NotificationCleaningActivity.class, cleaning).setup().get();
        // Five seconds of looper time let the animation run to the finish page.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent finish = shadowOf(animation).getNextStartedActivity();
        assertTrue(NewRecommandActivity.class.isAssignableFrom(Class.forName(finish.getComponent().getClassName())));
    }

    @Test
    public void withoutAccessTheGuideShowsAndLeadsToTheListenerSettings() throws Exception {
        // No access is granted here, so the guide fragment is expected instead of the list.
        ActivityController<NotificationCleanActivity> controller = openFromFinishPage();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.recreate(); // a rotation: the system restores the page
        NotificationCleanActivity screen = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.cl_container);
        assertTrue(shown instanceof NotificationCleanGuideFragment);
        shown.getView().findViewById(R.id.tv_open).performClick();
        // The first thing started is the system's notification-listener settings.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        // After another second, the guide activity is started on top.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationAccessGuideActivity.class.getName(), guide.getComponent().getClassName());
        // the guide lies over the settings in a window of its own; closing it closes its activity
        Activity host = Robolectric.buildActivity(NotificationAccessGuideActivity.class, guide).setup().get();
        View close = null;
        // Looks through every view the window manager shadow holds for the close button; if none
        // has it, close stays null and the click throws.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(host.getWindowManager())).getViews()) {
            if (window.findViewById(R.id.img_close) != null) close = window.findViewById(R.id.img_close);
        }
        close.performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aPostedRedPacketNotificationRaisesTheAlert() {
        NotificationObserverService listener = grantAccess();
        // addActiveNotification returns the key used below to find the same notification.
        String key = shadowOf(listener).addActiveNotification("com.tencent.mm", 7, notification(app, "Ann", "[微信红包]恭喜发财", false));
        StatusBarNotification posted = null;
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) posted = sbn;
        }
        // Delivered by hand, as the system would on a new post.
        listener.onNotificationPosted(posted);
        ShadowLooper.idleMainLooper();

        // The first recorded entry takes its name from the notification title.
        assertEquals("Ann", com.torsavio.library.function.notification.redPacket.RedPacketViewModel.INSTANCE.getRedPackets().getValue().get(0).name);
        // The alert is read back by notification id 10001 from the app's own NotificationManager.
        Notification alert = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(10001);
        assertNotNull(alert);
        assertEquals("红包来了！", alert.extras.getString(Notification.EXTRA_TITLE));
    }
}
