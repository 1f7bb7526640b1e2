/*
 * Checks whether the garbage-clean item has pending work. It returns true once more than five
 * minutes (300000 ms) have passed since pre_garbage_clean_time, a shorter window than the six-hour
 * anti-virus and network checks.
 */
package com.torsavio.library.function.main;

import java.util.concurrent.TimeUnit;

import app.click.AppStoreHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$15 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$15 INSTANCE = new ThorHomeViewModel$15();

    public ThorHomeViewModel$15() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        long currentTime = AppStoreHolder.Companion.getLong("pre_garbage_clean_time", 0L);
        return (System.currentTimeMillis()) - currentTime > TimeUnit.MINUTES.toMillis(5L);
    }
}
