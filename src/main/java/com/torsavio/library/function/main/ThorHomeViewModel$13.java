/*
 * Chooses the phone-manager prompt: an optimize-now label when the flag is true and an
 * already-optimized label when false.
 */
package com.torsavio.library.function.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$13 extends Lambda implements Function1 {
    public static final ThorHomeViewModel$13 INSTANCE = new ThorHomeViewModel$13();

    public ThorHomeViewModel$13() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final String invoke(boolean btn) {
        return btn ? "请立即优化" : "已优化至最佳";
    }
}
