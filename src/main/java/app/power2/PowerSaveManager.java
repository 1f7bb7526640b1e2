/*
 * Decides whether any power-saving items are left to offer, using shared preferences and two
 * static lists that every caller shares. shouldOptimize starts a new period once six hours have
 * passed since the stored time: it clears both lists and the click flag, then fills the lists
 * through loadItems when the flag is false and the lists are empty. removeItem disables an item
 * and drops it from the optimizable list, and reset empties both lists and sets the flag to true.
 */
package app.power2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bootstrap.AppBootstrap;

public final class PowerSaveManager {

    public static final PowerSaveManager INSTANCE = new PowerSaveManager();
    public static final SharedPreferences prefs;
    public static final List<PowerItem2> items;
    public static final List<PowerItem2> optimizableItems;

    static {
        // The preferences are opened in the static initializer, so AppBootstrap.initializer needs
        // its app context before this class first loads.
        prefs = AppBootstrap.initializer.getAppContext().getSharedPreferences("PowerSave", Context.MODE_PRIVATE);
        items = new ArrayList<>();
        optimizableItems = new ArrayList<>();
    }

    public final boolean shouldOptimize() {
        long interval = TimeUnit.HOURS.toMillis(6);
        // A missing timestamp reads as -1, so the first call always passes the six-hour check.
        long lastTime = prefs.getLong("key_last_save_power_time", -1L);
        boolean needReset = System.currentTimeMillis() - lastTime > interval;
        // Defaults to true when absent, which skips loading unless the period reset below writes
        // false.
        boolean clicked = prefs.getBoolean("key_real_click_save_power", true);
        if (needReset) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("key_last_save_power_time", System.currentTimeMillis());
            editor.putBoolean("key_real_click_save_power", false);
            editor.apply();
            items.clear();
            optimizableItems.clear();
            // The local copy is set too, so the items load in this same call.
            clicked = false;
        }
        // The empty check keeps repeated calls from adding the four items again.
        if (!clicked && items.isEmpty()) {
            loadItems();
        }
        // Example: after removeItem on all four items, items still holds four but optimizableItems
        // is empty, so this returns false until the next six-hour reset.
        return !items.isEmpty() && !optimizableItems.isEmpty();
    }

    public final void loadItems() {
        items.add(new PowerItem2("屏幕亮度", true, "正在优化屏幕亮度", getDrawableId("ic_light"), getDrawableId("ic_light_w")));
        items.add(new PowerItem2("WIFI功能", true, "正在优化电量输出路径", getDrawableId("ic_wifi"), getDrawableId("ic_wifi_w")));
        items.add(new PowerItem2("GPS定位", true, "正在优化电量输出路径", getDrawableId("ic_local"), getDrawableId("ic_local_w")));
        items.add(new PowerItem2("蓝牙功能", true, "正在优化蓝牙状态", getDrawableId("ic_bluetooth"), getDrawableId("ic_bluetooth_w")));
        // All four items are built enabled, so each one goes into optimizableItems.
        items.forEach(power -> {
            if (power.getEnabled()) {
                optimizableItems.add(power);
            }
        });
    }

    public final void reset() {
        items.clear();
        optimizableItems.clear();
        // Writing true stops shouldOptimize from reloading until the six-hour check writes false
        // again.
        prefs.edit().putBoolean("key_real_click_save_power", true).apply();
    }

    public final List<PowerItem2> getOptimizableItems() {
        return optimizableItems;
    }

    public final void removeItem(PowerItem2 itemBean) {
        // The item stays in items, disabled, so later checks still see a non-empty list.
        itemBean.setEnabled(false);
        optimizableItems.remove(itemBean);
    }

    public final int getDrawableId(String name) {
        AppBootstrap.AppInitializer initializer = AppBootstrap.initializer;
        // getIdentifier returns 0 when the package has no drawable with that name.
        return initializer.getAppContext().getResources().getIdentifier(name, "drawable", initializer.getAppContext().getPackageName());
    }
}
