/*
 * Checks whether the anti-virus item has pending work. It returns true when more than six hours
 * have passed since the time stored under pre_anti_virus_time, and it is the check passed to the
 * anti-virus SpeedItemConfig.
 */
package com.torsavio.library.function.main;

import java.util.concurrent.TimeUnit;

import app.click.AppStoreHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$10 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$10 INSTANCE = new ThorHomeViewModel$10();

    public ThorHomeViewModel$10() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        long currentTime = AppStoreHolder.Companion.getLong("pre_anti_virus_time", 0L);
        return (System.currentTimeMillis()) - currentTime > TimeUnit.HOURS.toMillis(6L);
    }
}
