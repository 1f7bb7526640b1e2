package com.bellevo.cleanandroid.function.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trampoline FullScreenAdActivity starts on each restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrontStartActivityTest {
    @Test
    public void startOpensItInANewTaskAndItFinishesAtOnce() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FrontStartActivity.Companion.start(caller);
        Intent sent = shadowOf(caller).getNextStartedActivity();
        assertEquals(FrontStartActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, sent.getFlags());

        FrontStartActivity trampoline = Robolectric.buildActivity(FrontStartActivity.class, sent).create().get();
        assertTrue(trampoline.isFinishing());
    }
}
