/*
 * Produces a random clean percentage and the matching memory estimate on every loadData call, with
 * no cooldown. It records the clean time under the same speed_clean_time key that
 * NewSpeedViewModel reads.
 */
package com.torsavio.library.function.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.random.Random;

import app.click.AppStoreHolder;
import app.click.FileSizeFormatter;

public final class SpeedViewModel extends ViewModel {
    private final MutableLiveData<Long> speedSize = new MutableLiveData<>();
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public final LiveData<Integer> getProgress() {
        return progress;
    }

    public final LiveData<Long> getSpeedSize() {
        return speedSize;
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // 30..69, published both as progress and inside speedSize, so the two values agree.
        int erasePercent = 30 + Random.Default.nextInt(40);
        progress.setValue(erasePercent);
        // The long from getTotalMemory keeps the product in long arithmetic, and the division
        // comes last. Example: 2000000 * 45 * 1024 / 100 = 921600000.
        speedSize.setValue(FileSizeFormatter.INSTANCE.getTotalMemory() * erasePercent * 1024 / 100L);
    }

    public final void updateCleanTime() {
        AppStoreHolder.Companion.putLong("speed_clean_time", System.currentTimeMillis());
    }
}
