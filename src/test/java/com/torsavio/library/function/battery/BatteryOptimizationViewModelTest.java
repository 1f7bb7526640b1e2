/*
 * Sends one battery broadcast to a plain Application and checks the battery info that
 * BatteryOptimizationViewModel derives from it. The percentage comes from level over scale, and
 * the time to empty from the device capacity. The app context is set on AppBootstrap.initializer
 * before the view model is made.
 */
package com.torsavio.library.function.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import app.bootstrap.AppBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Battery check: level and the time the battery lasts come from the battery broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryOptimizationViewModelTest {
    @Test
    public void batteryBroadcastGivesLevelAndTimeLeft() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.initializer.setAppContext(app);
        BatteryOptimizationViewModel model = new BatteryOptimizationViewModel();

        // A scale of 200 instead of 100 makes the percentage depend on the division: 120 / 200 =
        // 60.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 120).putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Idling runs the receiver and the LiveData update on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        BatteryOptimizationViewModel.BatteryInfo info = model.getBatteryInfoLiveData().getValue();
        assertEquals(60, info.getBatteryPercent());
        // The level counts against the scale: 120 of 200 is 60% of the capacity, used at 1.8 mAh a minute.
        assertTrue(info.getBatteryCapacity() > 0);
        // Worked number: a capacity of 3000 mAh gives round(1800) / 1.8 = 1000 minutes, truncated
        // to int.
        assertEquals((int) (Math.round(info.getBatteryCapacity() * 0.6) / 1.8), info.getTimeToEmpty());
    }
}
