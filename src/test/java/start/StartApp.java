/*
 * Follows the app's start-up screens under Robolectric. Each hop builds the activity that the
 * previous intent names, runs the main looper for five seconds, prints the window's visible texts
 * and takes the next started activity as the next intent. A screen that starts nothing but has a
 * btn_confirm view is clicked once and then asked again.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The README's start command, not part of the test run: lets Robolectric create the App from the
 * manifest, launches the launcher activity as Android would, follows the screens it opens (agreeing
 * on the consent screen) and prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.fileandroid.server.ctsward", "com.bellevo.cleanandroid.function.main.SplashActivity");
        // The walk stops when a screen starts nothing or after six activities, so a chain of
        // screens that keeps restarting cannot run on.
        for (int hop = 0; intent != null && hop < 6; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView(), "  ");
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            // Found by resource name, so any screen with a btn_confirm id qualifies; the click
            // only happens when the screen started nothing by itself.
            View confirm = activity.findViewById(activity.getResources().getIdentifier("btn_confirm", "id", activity.getPackageName()));
            if (intent == null && confirm != null) {
                // the consent screen waits for the user: agree, as a first-time user does
                System.out.println("  (taps " + ((TextView) confirm).getText() + ")");
                confirm.performClick();
                ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped along with its whole subtree; indent is passed
        // down unchanged, so every text prints at the same depth.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
