/*
 * Always reports pending work, so the ash-cleaning item moves to the front whenever no earlier
 * item's check is true.
 */
package com.torsavio.library.function.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$2 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$2 INSTANCE = new ThorHomeViewModel$2();

    public ThorHomeViewModel$2() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return true;
    }
}
