/*
 * Checks speaker cleaning from the home grid using Robolectric's media player shadow. Both raw
 * sounds are registered so that a player can prepare them, and a create listener collects every
 * player the screen makes. The stored finish_activity value decides which finish page opens. After
 * tv_click1 is tapped, the test moves the looper past the sound's length and expects the screen to
 * start that page and finish itself.
 */
package com.bellevo.cleanandroid.function.ash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.common.CleanFeature;
import com.bellevo.cleanandroid.function.common.DragonActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.fileandroid.server.ctsward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPrefs;
import start.Consent;

/** Speaker cleaning from the home grid: plays the dust sound, then opens the finish page the stored choice names. */
@RunWith(RobolectricTestRunner.class)
public class AshRemovalActivityTest {
    @Test
    public void playsTheChosenSoundThenOpensTheStoredFinishPage() throws Exception {
        Consent.agree();
        // The value 5 is written before any screen exists; with it, the test expects
        // DragonActivity as the finish page.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getPreferences().edit().putInt("finish_activity", 5).apply();
        for (int sound : new int[]{R.raw.speaker_cleaning, R.raw.phone_drain}) {
            // ShadowMediaPlayer only plays sources it has been told about. Each raw id is
            // registered under its android.resource URI with a 3000 ms duration and no preparation
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer as it is created, so the test can count them and read which
        // resource each one loaded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView grid = main.findViewById(R.id.recycler_fun);
        grid.getChildAt(5).performClick(); // the grid's sixth tile: dust and water removal
        Intent intent = shadowOf(main).getNextStartedActivity();
        AshRemovalActivity screen = Robolectric.buildActivity(AshRemovalActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_click1).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Exactly one player is made, for speaker_cleaning; phone_drain is registered too but must
        // not be played by this button.
        assertEquals(1, players.size());
        assertEquals(R.raw.speaker_cleaning, shadowOf(players.get(0)).getSourceResId());
        assertTrue(players.get(0).isPlaying());
        // Three seconds matches the registered duration, so playback runs to its end and the
        // screen moves on to the finish page.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent finish = shadowOf(screen).getNextStartedActivity();
        assertEquals(DragonActivity.class.getName(), finish.getComponent().getClassName());
        // The extra carries the feature's ordinal, so the check still holds if the order of
        // CleanFeature changes.
        assertEquals(CleanFeature.ASH_REMOVE.ordinal(), finish.getIntExtra("recommend_type", -1));
        assertTrue(screen.isFinishing());
    }
}
