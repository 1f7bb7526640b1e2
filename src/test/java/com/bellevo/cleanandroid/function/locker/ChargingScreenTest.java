/*
 * Opens ChargingActivity directly and feeds it sticky ACTION_BATTERY_CHANGED broadcasts built by
 * battery. The checks follow the screen from a discharging level reading, to charging with a
 * remaining time from the shadowed BatteryManager, to a fast-charge tap. That tap opens a
 * full-screen ad page and switches the button's label.
 */
package com.bellevo.cleanandroid.function.locker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellevo.cleanandroid.function.ads.FullScreenAdActivity;
import com.fileandroid.server.ctsward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.Consent;

/** The charging screen, started by its intent, follows the battery broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {
    @Test
    public void showsTheBroadcastLevelThenTheTimeToFullAndTurnsFastChargeOn() {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        ChargingActivity screen = Robolectric.buildActivity(ChargingActivity.class,
                new Intent(app, ChargingActivity.class)).setup().get();

        // Level 57 on a scale of 100 while discharging and unplugged sets the progress bar to 57.
        app.sendStickyBroadcast(battery(57, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(57, ((ProgressBar) screen.findViewById(R.id.pb_percent)).getProgress());

        // 90 * 60 * 1000 = 5,400,000 ms, which the screen shows as 1 hour 30 minutes once
        // charging.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setChargeTimeRemaining(90 * 60 * 1000L);
        app.sendStickyBroadcast(battery(58, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        ShadowLooper.idleMainLooper();
        assertEquals("充满时间：1小时30分钟", ((TextView) screen.findViewById(R.id.tv_charge_time)).getText().toString());
        TextView fastCharge = screen.findViewById(R.id.tv_fast_charge);
        // While charging, the fast-charge button offers to turn on.
        assertEquals("开启闪电快充", fastCharge.getText().toString());

        fastCharge.performClick();
        ShadowLooper.idleMainLooper();
        Intent ad = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullScreenAdActivity.class.getName(), ad.getComponent().getClassName());
        // The ad page is told which page it serves through extra_ad_page_name.
        assertEquals("fast_charge_lock_standalone", ad.getStringExtra("extra_ad_page_name"));
        assertEquals("闪电快充中", fastCharge.getText().toString());
    }

    /**
     * Builds a battery broadcast with scale fixed at 100, so level reads directly as a percentage.
     */
    private static Intent battery(int level, int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }
}
