/*
 * Chooses the garbage-clean status label: a waiting-to-be-cleaned label when the flag is true and
 * an already-clean label when false.
 */
package com.torsavio.library.function.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$5 extends Lambda implements Function1 {
    public static final ThorHomeViewModel$5 INSTANCE = new ThorHomeViewModel$5();

    public ThorHomeViewModel$5() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final String invoke(boolean btn) {
        return btn ? "垃圾待清理" : "很干净了";
    }
}
