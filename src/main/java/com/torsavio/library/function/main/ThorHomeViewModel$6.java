/*
 * Checks whether the network-acceleration item has pending work. It returns true when more than
 * six hours have passed since pre_wifi_accelerate_time; the item exists only if the first reOrder
 * call passed isOpen false.
 */
package com.torsavio.library.function.main;

import java.util.concurrent.TimeUnit;

import app.click.AppStoreHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$6 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$6 INSTANCE = new ThorHomeViewModel$6();

    public ThorHomeViewModel$6() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        long currentTime = AppStoreHolder.Companion.getLong("pre_wifi_accelerate_time", 0L);
        return (System.currentTimeMillis()) - currentTime > TimeUnit.HOURS.toMillis(6L);
    }
}
