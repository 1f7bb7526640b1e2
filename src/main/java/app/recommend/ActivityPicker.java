/*
 * Picks one of thirteen activity classes to open, driven by an integer stored in app preferences.
 * A stored value from 1 to 12 selects a fixed class. A stored 0 draws a fresh random class on each
 * call, since the random choice is never written back. Any other value falls through to
 * NewRecommandActivity.
 */
package app.recommend;

import com.bellevo.cleanandroid.function.common.DogActivity;
import com.bellevo.cleanandroid.function.common.DragonActivity;
import com.bellevo.cleanandroid.function.common.GoatActivity;
import com.bellevo.cleanandroid.function.common.HorseActivity;
import com.bellevo.cleanandroid.function.common.MonkeyActivity;
import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.bellevo.cleanandroid.function.common.OxActivity;
import com.bellevo.cleanandroid.function.common.PigActivity;
import com.bellevo.cleanandroid.function.common.RabbitActivity;
import com.bellevo.cleanandroid.function.common.RatActivity;
import com.bellevo.cleanandroid.function.common.RoosterActivity;
import com.bellevo.cleanandroid.function.common.SnakeActivity;
import com.bellevo.cleanandroid.function.common.TigerActivity;

import java.util.Random;

import app.host.BaseApplication;
import app.prefs.AppPrefs;

public final class ActivityPicker {

    /**
     * Shared instance; getTargetActivity is static and uses no instance state.
     */
    public static final ActivityPicker INSTANCE;

    static {
        INSTANCE = new ActivityPicker();
    }

    // Uses the stored "finish_activity" choice, or a random one (1..12) when none is stored.
    public static Class<?> getTargetActivity() {
        // Starts as TigerActivity so case 3 can return it without assigning.
        Class<?> activityClass = TigerActivity.class;
        int stored = AppPrefs.getInstance(BaseApplication.getApplication()).getPreferences().getInt("finish_activity", 0);
        // nextInt(12) yields 0..11, shifted to 1..12, so the random path never reaches default;
        // for example a random 4 becomes 5 and returns DragonActivity.
        switch (stored == 0 ? new Random().nextInt(12) + 1 : stored) {
            case 1:
                activityClass = RatActivity.class;
                break;
            case 2:
                activityClass = OxActivity.class;
                break;
            // Value 3 keeps the initial TigerActivity.
            case 3:
                break;
            case 4:
                activityClass = RabbitActivity.class;
                break;
            case 5:
                activityClass = DragonActivity.class;
                break;
            case 6:
                activityClass = SnakeActivity.class;
                break;
            case 7:
                activityClass = HorseActivity.class;
                break;
            case 8:
                activityClass = GoatActivity.class;
                break;
            case 9:
                activityClass = MonkeyActivity.class;
                break;
            case 10:
                activityClass = RoosterActivity.class;
                break;
            case 11:
                activityClass = DogActivity.class;
                break;
            case 12:
                activityClass = PigActivity.class;
                break;
            // Only a stored value outside 0..12, such as 13 or -1, lands here.
            default:
                activityClass = NewRecommandActivity.class;
                break;
        }
        return activityClass;
    }
}
