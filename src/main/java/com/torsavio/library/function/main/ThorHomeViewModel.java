/*
 * Builds and orders the home screen's feature items and publishes the list through LiveData. The
 * items are phone manager, garbage clean, anti-virus, optional network acceleration and ash clean.
 * Each SpeedItemConfig pairs a type id with a zero-argument check and two Boolean-to-String text
 * functions. The garbage and anti-virus texts are anonymous functions that cache their random
 * figures in mArrayMap. The first reOrder call builds the list once and publishes it in fixed
 * order; every later call starts from that list and moves the first item whose check returns true
 * to the front.
 */
package com.torsavio.library.function.main;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

import app.click.FileSizeFormatter;

import antivirus.AntiVirusManager;

import app.home.SpeedItemConfig;
import app.home.ThorCache;

import app.clean.model.GarbageCleanManager;

public final class ThorHomeViewModel extends ViewModel {
    /**
     * Set only on the first reOrder call; later calls keep this membership and ignore isOpen.
     */
    private ArrayList<SpeedItemConfig> cacheOrderList;
    private final MutableLiveData<ArrayList<SpeedItemConfig>> orderListLiveData = new MutableLiveData<>();
    // Cached item texts keyed by item type, reused while the enabled state is unchanged
    private final ArrayMap<Integer, ThorCache> mArrayMap = new ArrayMap<>();

    private final SpeedItemConfig getPhoneManagerBean() {
        return new SpeedItemConfig(1, ThorHomeViewModel$9.INSTANCE, ThorHomeViewModel$11.INSTANCE,
                ThorHomeViewModel$13.INSTANCE);
    }

    private final SpeedItemConfig getGarbageClean() {
        // Type 2. The text is a random memory estimate plus the current garbage total, held in
        // mArrayMap so repeated calls with the same flag show the same figure.
        return new SpeedItemConfig(2, ThorHomeViewModel$15.INSTANCE, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean aBoolean) {
                ThorCache cache = mArrayMap.get(2);
                boolean canUseCache = cache != null && cache.isEnable() == aBoolean;
                // When the flag differs from the cached one, the entry is emptied and switched to
                // the new flag. isUseCache below is then true but the content is empty, which
                // forces a recompute.
                if (!canUseCache) {
                    if (cache != null) {cache.setContent("");}
                    if (cache != null) {cache.setEnable(aBoolean);}
                }
                if (aBoolean) {
                    boolean isUseCache = cache != null && cache.isEnable() == aBoolean;
                    if (isUseCache && !TextUtils.isEmpty(cache.getContent())) {
                        return cache.getContent();
                    } else {
                        long juckSize = GarbageCleanManager.Companion.getInstance().getTotalSize();
                        // 40..79 here, higher than the 30..69 range the speed view models use.
                        int erasePercent = 40 + Random.Default.nextInt(40);
                        // erasePercent * 1024 / 100 is int arithmetic done before multiplying by
                        // memory. Example: 50 gives 512, so a memory of 4000000 plus a garbage
                        // total of 1000000 gives 2048000000 + 1000000 = 2049000000.
                        long targetSize = FileSizeFormatter.INSTANCE.getTotalMemory() * (erasePercent * 1024 / 100) + juckSize;
                        // formatSplit returns the number and the unit as separate strings; they
                        // are rejoined with "@", the same separator the other item texts use.
                        String[] sizeAndUnit = FileSizeFormatter.INSTANCE.formatSplit(targetSize, false);
                        String formatSize = sizeAndUnit[0];
                        String unit = sizeAndUnit[1];
                        // A new ThorCache replaces any old entry, so the figure stays fixed until
                        // the flag changes.
                        mArrayMap.put(2, new ThorCache(aBoolean, formatSize + "@" + unit));
                        return formatSize + "@" + unit;
                    }
                } else {
                    // The disabled text is a fixed string and is never cached.
                    return "手机已经";
                }
            }

        }, ThorHomeViewModel$5.INSTANCE);
    }

    private final SpeedItemConfig getNetAccelerate() {
        return new SpeedItemConfig(4, ThorHomeViewModel$6.INSTANCE, ThorHomeViewModel$7.INSTANCE,
                ThorHomeViewModel$8.INSTANCE);
    }

    private final SpeedItemConfig getAsh() {
        return new SpeedItemConfig(5, ThorHomeViewModel$2.INSTANCE, ThorHomeViewModel$3.INSTANCE,
                ThorHomeViewModel$12.INSTANCE);
    }

    private final SpeedItemConfig getAntiVirusBean() {
        // Type 3. The text is a risk count: the real count of selected names when there are any,
        // otherwise a cached random count.
        return new SpeedItemConfig(3, ThorHomeViewModel$10.INSTANCE, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean aBoolean) {
                ThorCache cache = mArrayMap.get(3);
                boolean canUseCache = cache != null && cache.isEnable() == aBoolean;
                if (!canUseCache) {
                    if (cache != null) {cache.setContent("");}
                    if (cache != null) {cache.setEnable(aBoolean);}
                }
                if (aBoolean) {
                    List<?> names = AntiVirusManager.Companion.getInstance().getSelectedNames();
                    // A real count is returned directly and leaves the cache untouched.
                    if (!names.isEmpty()) {
                        String riskNum = names.size() + "@项";
                        return riskNum;
                    } else {
                        boolean isUseCache = cache != null && cache.isEnable() == aBoolean;
                        if (isUseCache && !TextUtils.isEmpty(cache.getContent())) {
                            return cache.getContent();
                        } else {
                            // nextInt(3) is 0..2, so the count is 2, 3 or 4. The integers are
                            // added before the string is joined because + evaluates left to right.
                            String riskNum = 2 + Random.Default.nextInt(3) + "@项";
                            mArrayMap.put(3, new ThorCache(aBoolean, riskNum));
                            return riskNum;
                        }
                    }
                } else {
                    return "手机已经";
                }
            }

        }, ThorHomeViewModel$1.INSTANCE);
    }

    /**
     * This order is both the default display order and the priority order that reOrderInternal
     * scans; the network item is left out when isOpen is true.
     */
    private final ArrayList<SpeedItemConfig> initOrderList(boolean isOpen) {
        ArrayList<SpeedItemConfig> list = new ArrayList<>();
        list.add(getPhoneManagerBean());
        list.add(getGarbageClean());
        list.add(getAntiVirusBean());
        if (!isOpen) {
            list.add(getNetAccelerate());
        }
        list.add(getAsh());
        return list;
    }

    public final LiveData<ArrayList<SpeedItemConfig>> getLiveData() {
        return orderListLiveData;
    }

    // Moves the first item whose checker reports pending work to the front.
    private final void reOrderInternal() {
        ArrayList<SpeedItemConfig> newOrderList = new ArrayList<>();
        boolean isFindItem = false;
        // Only the first matching item moves; later matches keep their places. Example: checks of
        // false, true, true, false, true give item 2 first, then items 1, 3, 4 and 5.
        for (SpeedItemConfig item : Objects.requireNonNull(cacheOrderList)) {
            // Checks run again on every reorder, so timestamp-based checks read the current stored
            // times each time.
            if (!isFindItem && item.getCheckEnable().invoke()) {
                isFindItem = true;
                // Index 0 places it ahead of the items already appended.
                newOrderList.add(0, item);
            } else {
                newOrderList.add(item);
            }
        }
        // A new list is published each time while cacheOrderList keeps its original order, so
        // every reorder starts from the initial order.
        orderListLiveData.setValue(newOrderList);
    }

    public final void reOrder(boolean isOpen) {
        // No published value means this is the first call.
        if (orderListLiveData.getValue() == null) {
            cacheOrderList = initOrderList(isOpen);
            // A copy is published so that the observed list and cacheOrderList are separate
            // objects.
            orderListLiveData.setValue(new ArrayList<>(cacheOrderList));
        } else {
            reOrderInternal();
        }
    }
}
