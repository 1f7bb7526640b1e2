/*
 * Supplies the speed-up screen with a randomly chosen promo line and an estimated amount of memory
 * to free. getNextSpeedItem builds its five SpeedItem entries on first use and picks one at random
 * on each call. loadData publishes either an estimate or zero to speedSize, depending on how long
 * ago updateCleanTime stored a timestamp under speed_clean_time. After a clean, calling
 * updateCleanTime makes loadData report zero for the next five minutes.
 */
package com.torsavio.library.function.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.random.Random;

import app.click.AppStoreHolder;
import app.click.FileSizeFormatter;

import app.home.SpeedItem;

public final class NewSpeedViewModel extends ViewModel {
    private final MutableLiveData<Long> speedSize = new MutableLiveData<>();
    /**
     * Null until the first getNextSpeedItem call, and never rebuilt after that.
     */
    private ArrayList<SpeedItem> speedItemList;

    private final ArrayList<SpeedItem> initSpeedItemList() {
        ArrayList<SpeedItem> list = new ArrayList<>(5);
        list.add(new SpeedItem("立即加速  手机运行更快速", "一键加速"));
        list.add(new SpeedItem("一键提速  让手机飞速运行", "一键提速"));
        list.add(new SpeedItem("释放内存  手机运行更顺畅", "一键释放"));
        list.add(new SpeedItem("让您感受飞一般的速度", "超级加速"));
        list.add(new SpeedItem("令众多用户信赖的手机清理工具", "放心加速"));
        return list;
    }

    public final SpeedItem getNextSpeedItem() {
        if (speedItemList == null) {
            speedItemList = initSpeedItemList();
        }
        // nextInt(5) gives 0..4, which matches the five entries from initSpeedItemList; changing
        // the list size without changing this bound breaks the pick.
        return Objects.requireNonNull(speedItemList).get(Random.Default.nextInt(5));
    }

    public final LiveData<Long> getSpeedSize() {
        return speedSize;
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // The stored default argument is applied (mask 2), so the 0L passed here is ignored.
        long lastTime = AppStoreHolder.Companion.getLong("speed_clean_time", 0L);
        // Only a gap of more than five minutes (300000 ms) since the stored clean time produces a
        // non-zero estimate.
        if (System.currentTimeMillis() - lastTime > TimeUnit.MINUTES.toMillis(5L)) {
            // erasePercent lies in 30..69. Example: getTotalMemory() = 4000000 and 50 give 4000000
            // * 1024 * 50 / 100 = 2048000000; dividing last keeps the percentage from truncating.
            int erasePercent = 30 + Random.Default.nextInt(40);
            speedSize.setValue(FileSizeFormatter.INSTANCE.getTotalMemory() * 1024L * erasePercent / 100L);
        } else {
            // Zero tells observers that a clean was recorded within the last five minutes.
            speedSize.setValue(0L);
        }
    }

    public final void updateCleanTime() {
        AppStoreHolder.Companion.putLong("speed_clean_time", System.currentTimeMillis());
    }
}
