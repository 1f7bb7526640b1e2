/*
 * Checks that a screen-off broadcast starts OutsideActivity. It then checks that this page shows
 * today's date and that its boost button opens AccelerateActivity and finishes the page.
 */
package com.bellevo.cleanandroid.function.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity;
import com.fileandroid.server.ctsward.R;
import com.global.ads.outside.OutsideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import start.Consent;

/** The screen going off opens the locker page the App's registered provider names. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockerTest {
    @Test
    public void screenOffShowsTheLockerWithTheTimeAndItsBoostButtonOpensAccelerate() {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast goes through the application, so the resulting start is recorded there
        // too.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(OutsideActivity.class.getName(), shown.getComponent().getClassName());

        OutsideActivity host = Robolectric.buildActivity(OutsideActivity.class, shown).setup().get();
        TextView date = host.findViewById(R.id.tv_date);
        // The date uses the pattern yyyy年MM月dd日, formatted from the test's own current date.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.US).format(new Date()), date.getText().toString());

        host.findViewById(R.id.img_memory_up).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AccelerateActivity.class.getName(), next.getComponent().getClassName());
        // The boost tap both starts the accelerate screen and closes the locker page.
        assertTrue(host.isFinishing());
    }
}
