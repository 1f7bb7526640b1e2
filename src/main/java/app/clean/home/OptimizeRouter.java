/*
 * Routes optimize features by integer type id. Two lookup methods map an id to an icon drawable
 * and a background drawable, returning -1 for ids they do not list. dispatchClick records a
 * tracking event carrying the click location, then opens the screen for that id. Ids 18, 17 and 2
 * go through helper methods that first run an installation check from FileSizeFormatter and show a
 * toast instead of opening anything when the check fails. Ids outside dispatchClick's switch are
 * ignored, with no tracking.
 */
package app.clean.home;

import android.app.Activity;
import android.content.Context;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity;
import com.bellevo.cleanandroid.function.ash.AshRemovalActivity;
import com.bellevo.cleanandroid.function.battery.BatteryCheckActivity;
import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity;
import com.bellevo.cleanandroid.function.clean.garbage.GarbageCleanActivity;
import com.bellevo.cleanandroid.function.clean.wechat.PellaNiaActivity;
import com.bellevo.cleanandroid.function.home.thor.ThorHomeFragment;
import com.bellevo.cleanandroid.function.power.PowerSavingActivity;
import com.bellevo.cleanandroid.function.video.VideoCleanActivity;
import com.bellevo.cleanandroid.function.wifi.WifiChannelOptimizeActivity;

import app.click.FileSizeFormatter;
import app.click.Toaster;
import app.tracking.JsonBuilder;
import app.tracking.Tracker;

public final class OptimizeRouter {
    /**
     * Shared instance used by callers such as OptimizeItemAdapter; the class holds no other
     * fields.
     */
    public static final OptimizeRouter INSTANCE = new OptimizeRouter();

    // Returns -1 when the type has no icon
    public final int getIconResId(int optimizeTypeId) {
        // Starts at -1, so an id without a case, for example 5, 12 or 1, which dispatchClick does
        // handle, falls through default and returns -1.
        int iconRes = -1;
        switch (optimizeTypeId) {
            case 0:
                iconRes = R.drawable.lbesec_ic_clean_garbage_default;
                break;
            case 2:
                iconRes = R.drawable.lbesec_ic_clean_wechat_default;
                break;
            case 4:
                iconRes = R.drawable.lbesec_ic_clean_virus_default;
                break;
            case 6:
                iconRes = R.drawable.lbesec_ic_clean_wifi_default;
                break;
            case 7:
                iconRes = R.drawable.lbesec_ic_clean_sd_default;
                break;
            case 17:
                iconRes = R.drawable.lbesec_ic_clean_dy_default;
                break;
            case 18:
                iconRes = R.drawable.lbesec_ic_clean_ks_default;
                break;
            case 4113:
                iconRes = R.drawable.lbesec_ic_clean_memory_default;
                break;
            case 4114:
                iconRes = R.drawable.lbesec_ic_clean_dc_default;
                break;
            default:
                break;
        }
        return iconRes;
    }

    // Returns -1 when the type has no background
    public final int getBackgroundResId(int optimizeTypeId) {
        // Lists the same ids as getIconResId except 4, so id 4 has an icon but returns -1 here.
        int bgRes = -1;
        switch (optimizeTypeId) {
            case 0:
                bgRes = R.drawable.lbesec_thor_garbage_bg;
                break;
            case 2:
                bgRes = R.drawable.lbesec_thor_wechat_bg;
                break;
            case 6:
                bgRes = R.drawable.lbesec_thor_cool_bg;
                break;
            case 7:
                bgRes = R.drawable.lbesec_thor_power_bg;
                break;
            case 17:
                bgRes = R.drawable.lbesec_thor_dy_bg;
                break;
            case 18:
                bgRes = R.drawable.lbesec_thor_ks_bg;
                break;
            case 4113:
                bgRes = R.drawable.lbesec_thor_memory_bg;
                break;
            case 4114:
                bgRes = R.drawable.lbesec_thor_battery_bg;
                break;
            default:
                break;
        }
        return bgRes;
    }

    /**
     * Opens video cleaning with code 18 and source "feature" when the check passes; otherwise it
     * only shows an asynchronous toast.
     */
    public final void openKuaishouClean(Context context) {
        if (FileSizeFormatter.INSTANCE.isKuaishouInstalled(context)) {
            VideoCleanActivity.Companion.start(context, 18, "feature");
        } else {
            Toaster.INSTANCE.toastAsync(context, "\u5c1a\u672a\u5b89\u88c5\u5feb\u624b");
        }
    }

    public final void dispatchClick(int typeId, Activity context, String location) {

        // Built once before the switch; each tracking call reads its JSON, which holds only the
        // location.
        JsonBuilder j = new JsonBuilder().put("location", location);
        switch (typeId) {
            case 18:
                Tracker.trackWithJson("event_kuaishou_clean_click", j.getJson());
                openKuaishouClean(context);
                break;
            case 17:
                Tracker.trackWithJson("event_douyin_clean_click", j.getJson());
                openDouyinClean(context);
                break;
            // Ids 6 and 12 share the same event name and target screen, so tracking cannot tell
            // them apart.
            case 6:
                Tracker.trackWithJson("event_channel_optimization_click", j.getJson());
                WifiChannelOptimizeActivity.Companion.start(context, location);
                break;
            case 12:
                Tracker.trackWithJson("event_channel_optimization_click", j.getJson());
                WifiChannelOptimizeActivity.Companion.start(context, location);
                break;
            case 5:
                Tracker.trackWithJson("event_clear_dust_click", j.getJson());
                // Tab 0, the default: speaker dust removal.
                AshRemovalActivity.launch(context, location, 0);
                break;
            case 4:
                Tracker.trackWithJson("event_antivirus_click", j.getJson());
                // The source stays the screen's default, "feature".
                AntiVirusActivity.Companion.start(context, "feature", false);
                break;
            // No trackWithJson here: openWechatClean records the location with its own property
            // call.
            case 2:
                openWechatClean(context, location);
                break;
            case 1:
                // Id 1 opens the same video cleaning screen as ids 17 and 18, but with code 16,
                // the caller's location as source and no installation check.
                Tracker.trackWithJson("event_video_clean_click", j.getJson());
                VideoCleanActivity.Companion.start(context, 16, location);
                break;
            case 0:
                Tracker.trackWithJson("event_trash_clean_click", j.getJson());
                GarbageCleanActivity.launch(context, location);
                break;
            case 7:
                Tracker.trackWithJson("event_phone_battery_saving_click", j.getJson());
                PowerSavingActivity.Companion.launch(context, location);
                break;
            case 4113:
                Tracker.trackWithJson("event_accelerae_click", j.getJson());
                // The memory percent shown on the home tab is handed on.
                AccelerateActivity.Companion.startAccelerate(context, location, false,
                        ThorHomeFragment.Companion.getCurrentMemoryPercent());
                break;
            case 4114:
                Tracker.trackWithJson("event_battery_optimization_click", j.getJson());
                BatteryCheckActivity.launch(context, location);
                break;
            default:
                break;
        }
    }

    /**
     * The property is set before the check, so the click is recorded even when the check fails and
     * nothing opens.
     */
    public final void openWechatClean(Context context, String location) {
        Tracker.setProperty("event_wechat_clean_click", "location", location);
        if (FileSizeFormatter.INSTANCE.isAppInstalled(context, "com.tencent.mm")) {
            // The source passed on is "feature", not location.
            PellaNiaActivity.Companion.start(context, "feature");
        } else {
            Toaster.INSTANCE.toastAsync(context, "\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1");
        }
    }

    /**
     * Follows the same flow as openKuaishouClean, with code 17 for the video cleaning screen.
     */
    public final void openDouyinClean(Context context) {
        if (FileSizeFormatter.INSTANCE.isDouyinInstalled(context)) {
            VideoCleanActivity.Companion.start(context, 17, "feature");
        } else {
            Toaster.INSTANCE.toastAsync(context, "\u5c1a\u672a\u5b89\u88c5\u6296\u97f3");
        }
    }
}
