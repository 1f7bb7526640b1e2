/*
 * Supplies a new BatteryInfo each time invoke runs; the shared INSTANCE serves as a Kotlin lazy
 * initializer, which calls it once and caches the result.
 */
package com.torsavio.library.function.locker;

import battery.BatteryInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatteryInfoFactory extends Lambda<BatteryInfo> implements Function0<BatteryInfo> {
   public final static BatteryInfoFactory INSTANCE=new BatteryInfoFactory();
    public BatteryInfoFactory()
    {
        super(0);
    }
 @Override
     public final BatteryInfo invoke() {
        return new BatteryInfo();
    }
}
