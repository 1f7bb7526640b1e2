/*
 * Follows the phone-manager path across four screens in one test: MainActivity's action opens
 * PhoneManagerActivity, the end of its scan starts a NewRecommandActivity finish page, and that
 * page's card starts another feature. Each screen is built from the intent the previous one
 * started, and Robolectric's clock is advanced by fixed amounts so animations and timers complete.
 * The MainActivity controller is kept so it can be paused and resumed at the end, when the home
 * tab's label is checked again.
 */
package com.bellevo.cleanandroid.function.phonemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.fileandroid.server.ctsward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.click.AppStoreHolder;
import start.Consent;

/** The home tab's phone manager: the score rises to its end value, the finish page shows its header and cards and the home tab reads the time. */
@RunWith(RobolectricTestRunner.class)
public class PhoneManagerActivityTest {
    @Test
    public void scoreRisesToItsEndAndHomeReadsTheTime() throws Exception {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        AppStoreHolder.INSTANCE.putLong("key_deep_clean_time", System.currentTimeMillis()); // deep clean done: the cards show
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // One second lets the home tab bind before its action label is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView action = main.get().findViewById(R.id.tv_action);
        assertEquals("一键优化", action.getText().toString());
        action.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PhoneManagerActivity.class.getName(), intent.getComponent().getClassName());

        PhoneManagerActivity screen = Robolectric.buildActivity(PhoneManagerActivity.class, intent).setup().get();
        // Three seconds lets the screen finish its opening step before the action is tapped.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TextView score = screen.findViewById(R.id.pm_score);
        screen.findViewById(R.id.pm_action).performClick();
        // Eight seconds then covers the rise of the score and the start of the finish page.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        int end = Integer.parseInt(score.getText().toString());
        // The test does not fix the end value, only its range of 80 to 98 inclusive; that value is
        // reused on the finish page.
        assertTrue(end >= 80 && end <= 98);
        Intent finish = shadowOf(screen).getNextStartedActivity();
        // isAssignableFrom accepts any NewRecommandActivity subclass, so the concrete finish page
        // class may vary.
        assertTrue(NewRecommandActivity.class.isAssignableFrom(Class.forName(finish.getComponent().getClassName())));
        assertTrue(screen.isFinishing());

        // the finish page: the phone manager's header and two cards, a card opens its feature
        NewRecommandActivity page = (NewRecommandActivity) Robolectric.buildActivity(
                Class.forName(finish.getComponent().getClassName()).asSubclass(NewRecommandActivity.class), finish).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("手机管家", page.<TextView>findViewById(R.id.tv_back).getText().toString());
        // The finish page repeats the end score as its focus text.
        assertEquals(String.valueOf(end), page.<TextView>findViewById(R.id.tv_content_focus).getText().toString());
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        // getChildCount counts only laid-out rows, so this equals 2 only while both cards fit on
        // screen.
        assertEquals(2, cards.getChildCount());
        cards.getChildAt(0).findViewById(R.id.tv_action_but).performClick();
        Intent feature = shadowOf(page).getNextStartedActivity();
        // The card must lead to a feature screen, not to another finish page.
        assertFalse(NewRecommandActivity.class.isAssignableFrom(Class.forName(feature.getComponent().getClassName())));
        assertTrue(page.isFinishing());

        // Pausing and resuming reruns the home tab's resume path, which is where the label is
        // recomputed after the scan.
        main.pause().resume();
        assertEquals("再次检测", action.getText().toString());
    }
}
