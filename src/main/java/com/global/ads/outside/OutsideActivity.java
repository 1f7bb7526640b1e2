/*
 * Hosts either a popup view or a fragment, named by class in the start intent, inside a plain
 * frame container shown over the lock screen. startPopup and startFragment build the intent.
 * onCreate checks for a popup first and builds it reflectively through its Context constructor;
 * otherwise it instantiates the fragment through the fragment factory. If a class can't be found
 * or built, the activity closes.
 */
package com.global.ads.outside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import popup.ExpandablePopup;

/**
 * The one activity that shows the app's pages outside the app: the locker page, the Wi-Fi, power
 * and clean dialogs (fragments named by class) and the weather/news popups.
 */
public class OutsideActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "extra_fragment_class";
    public static final String EXTRA_ARGS = "extra_fragment_args";
    public static final String EXTRA_POPUP = "extra_popup_class";

    public static void startFragment(Context context, String fragmentClass, Bundle args) {
        // NEW_TASK lets callers start it from any context, including ones that aren't an activity.
        context.startActivity(new Intent(context, OutsideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_FRAGMENT, fragmentClass).putExtra(EXTRA_ARGS, args));
    }

    public static void startPopup(Context context, String popupClass) {
        context.startActivity(new Intent(context, OutsideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_POPUP, popupClass));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window show above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs this id to replace the container's content.
        container.setId(R.id.outside_container);
        setContentView(container);
        String popup = getIntent().getStringExtra(EXTRA_POPUP);
        String fragment = getIntent().getStringExtra(EXTRA_FRAGMENT);
        try {
            if (popup != null) {
                ExpandablePopup view = (ExpandablePopup) Class.forName(popup).getConstructor(Context.class).newInstance(this);
                container.addView(view);
                view.showCollapsed();
            } else if (fragment != null && savedInstanceState == null) {
                Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragment);
                page.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
                // commitNow attaches the page before onCreate returns.
                getSupportFragmentManager().beginTransaction().replace(R.id.outside_container, page).commitNow();
            }
        } catch (ReflectiveOperationException e) {
            // Nothing can be shown, so the activity closes.
            finish();
        }
    }
}
