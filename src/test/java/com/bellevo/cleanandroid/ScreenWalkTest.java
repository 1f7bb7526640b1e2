/*
 * Starts the app from its launcher intent and walks it screen by screen, collecting every problem
 * in a shared list that the test compares with an empty string at the end. Each screen is built
 * through launch, which takes its activity class from the component of an intent that next pulls
 * from the record of started activities. check gathers a window's controls through controls and
 * tests them with onScreen, inScroller and pressedByTouch. tap sends real touch events through the
 * same touch helper, then opened launches, checks and stops whatever screens the tap started and
 * closes its dialogs.
 */
package com.bellevo.cleanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.bellevo.cleanandroid.function.main.MainActivity;
import com.bellevo.cleanandroid.function.main.SplashActivity;
import com.fileandroid.server.ctsward.R;
import com.sigmob.windad.WindAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.click.ClickFilter;

/**
 * The app from its start on a phone of 360 by 740 dp, drawn for real, followed by touch: the consent
 * screen, MainActivity, each tab, and each screen or dialog a tab's control opens. On every screen each
 * control must have a size, lie on the screen (or in a list that scrolls to it) and take a touch at its
 * middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Problems are recorded here rather than failing at the first one, so a single run reports all
     * of them.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartShowsAndTakesATouch() throws Exception {
        // The same launcher intent the system would send, aimed at the splash screen.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        launch(start);
        // The splash screen starts the consent screen, and next returns the intent it started.
        Activity consent = launch(next()).get();
        check(consent.getWindow().getDecorView());
        tap(consent.findViewById(R.id.btn_confirm));
        // The placement is added to this set before the screen after consent is launched, and the
        // looper then runs three seconds of delayed work before the next started intent is taken.
        WindAds.noFillPlacements.add("splash_express");
        launch(next());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The cast throws if the screen started here is not MainActivity.
        MainActivity main = (MainActivity) launch(next()).get();
        View window = main.getWindow().getDecorView();
        ViewPager pager = main.findViewById(R.id.main_pager);
        // The menu bar's controls in layout order; the loop expects the tab at index i to select
        // pager page i, which the assertion after each tap checks.
        List<View> tabs = controls(main.findViewById(R.id.menu_bar));
        assertTrue(tabs.size() >= 3);
        // once as a new user, whose taps ask for permissions first, then with the permissions granted
        for (int round = 0; round < 2; round++) {
            for (int tab = 0; tab < tabs.size(); tab++) {
                tap(tabs.get(tab));
                assertEquals(tab, pager.getCurrentItem());
                // the new-user guide covers the Optimize tab the first time: closed by its own control
                View guide = main.findViewById(R.id.iv_close);
                if (guide != null && guide.isShown()) {
                    check((View) guide.getParent());
                    tap(guide);
                }
                closeDialogs();
                check(window);
                // Only the current page's controls, since controls leaves out the pager's other
                // pages.
                for (View control : controls(pager)) {
                    if (control.isShown() && onScreen(control)) {
                        tap(control);
                        opened();
                        // A control may have changed the page, so the tab's page is restored
                        // without animation before the next control.
                        pager.setCurrentItem(tab, false);
                    }
                }
            }
            // Granted after the first round, so the second round sees the granted state.
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        }
        // Comparing with an empty string prints every fault, one per line, in the failure message.
        assertEquals("", String.join("\n", faults));
    }

    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and making it visible.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private Intent next() {
        // Returns and removes the earliest started intent not yet taken, or null once none is
        // left.
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Checks what the last tap opened: each screen it started (then left stopped, as the Home key leaves it) and each dialog. */
    private void opened() throws Exception {
        // Runs until the record of started intents is empty; intents with no component or one in
        // another package are taken and skipped.
        for (Intent intent = next(); intent != null; intent = next()) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            ActivityController<? extends Activity> screen = launch(intent);
            // One second of posted and delayed work runs before the screen is checked.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            check(screen.get().getWindow().getDecorView());
            closeDialogs();
            // The activity is paused and stopped but never destroyed.
            screen.pause().stop();
            ShadowLooper.idleMainLooper();
        }
        closeDialogs();
    }

    private void closeDialogs() {
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing()) {
                check(dialog.getWindow().getDecorView());
                dialog.dismiss();
            }
        }
        // Clears the record so that dialogs already dismissed are not checked again on the next
        // call.
        ShadowDialog.reset();
        ShadowLooper.idleMainLooper();
    }

    /** The clickable views under root that show, pages of a pager other than its current one left out. */
    private static List<View> controls(View root) {
        List<View> found = new ArrayList<>();
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!root.isShown()) {
            return found;
        }
        // A control is kept and its children are still searched, so nested clickable views both
        // appear.
        if (root.isClickable() && root.isEnabled()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // The current page's left edge equals the pager's scrollX: with pages of width w
                // and current item 1, scrollX is w, and only the child laid out at w is searched.
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    found.addAll(controls(child));
                }
            }
        }
        return found;
    }

    /** Each control has a size; one on the screen takes a touch at its middle; only a list may hold one off it. */
    private void check(View window) {
        for (View control : controls(window)) {
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name(control) + " has no size");
            } else {
                boolean shown = onScreen(control);
                // A control that shows must take a touch, ended with a cancel so nothing acts; one
                // off the screen passes only inside a scrolling parent.
                if (shown ? !pressedByTouch(control, MotionEvent.ACTION_CANCEL) : !inScroller(control)) {
                    faults.add(name(control) + (shown ? " is covered" : " is off the screen"));
                }
            }
        }
    }

    private static boolean onScreen(View view) {
        // the shown part, clipped by each parent and by the window
        Rect shown = new Rect();
        // Outside a scroller the whole view must show: a 48 by 48 button with 20 pixels clipped
        // shows 48 by 28 and fails.
        return view.getGlobalVisibleRect(shown)
                && (inScroller(view) || shown.width() == view.getWidth() && shown.height() == view.getHeight());
    }

    private static boolean inScroller(View view) {
        // Stops at the first parent that is not a View, which is above the root view.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View scroller = (View) parent;
            // Any ancestor that can still scroll in some direction counts, including a pager with
            // a page to either side.
            if (scroller.canScrollVertically(1) || scroller.canScrollVertically(-1)
                    || scroller.canScrollHorizontally(1) || scroller.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    /** A real tap at a point of the control that takes it (its middle first). */
    private void tap(View control) {
        // past the app's double-tap filter
        SystemClock.sleep(ClickFilter.INTERVAL_MS + 50);
        // Sleeping under the test clock advances time, so the filter treats this tap as new.
        if (!pressedByTouch(control, MotionEvent.ACTION_UP)) {
            // noted, and the walk goes on as the control would take it
            faults.add(name(control) + " is covered");
            // The click is still performed so the walk reaches what the control opens.
            control.performClick();
        }
        // Runs the work that the click posted.
        ShadowLooper.idleMainLooper();
    }

    /** Touches points of the control's shown part, its middle first, till one presses it (or a control inside it). */
    private static boolean pressedByTouch(View control, int end) {
        Rect shown = new Rect();
        control.getGlobalVisibleRect(shown);
        View window = control.getRootView();
        for (int step = 0; step < 25; step++) {
            // The factor gives fractions 0.5, 0.7, 0.9, 0.1, 0.3 across the shown part, and step /
            // 5 gives the same for rows, so the middle comes first: left 20 and width 100 give x
            // values of 70, 90, 110, 30 and 50.
            float x = shown.left + shown.width() * ((step % 5 + 2) % 5 * 2 + 1) / 10f;
            float y = shown.top + shown.height() * ((step / 5 + 2) % 5 * 2 + 1) / 10f;
            long now = SystemClock.uptimeMillis();
            // Sent to the root view, so the touch goes to whichever view is on top at that point,
            // as a finger's touch would.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // a control in a scrolling list shows its press after the tap timeout
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            boolean pressed = pressed(control);
            // When the control was pressed, the given end event follows (an up clicks, a cancel
            // does not); otherwise a cancel releases whatever view the touch did reach.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, pressed ? end : MotionEvent.ACTION_CANCEL, x, y, 0));
            ShadowLooper.idleMainLooper();
            if (pressed) {
                return true;
            }
        }
        return false;
    }

    private static boolean pressed(View view) {
        // Also true when any descendant is pressed, since the touch may reach a child of the
        // control first.
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressed(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // Gives text such as "MainActivity: ImageView iv_close", with nothing after the class when
        // the view has no id.
        return view.getContext().getClass().getSimpleName() + ": " + view.getClass().getSimpleName() + " " + id;
    }
}
