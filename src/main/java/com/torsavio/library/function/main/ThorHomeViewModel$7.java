/*
 * Chooses the network-acceleration status: a network-delay label when the flag is true and an
 * already-optimal label when false.
 */
package com.torsavio.library.function.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$7 extends Lambda implements Function1 {
    public static final ThorHomeViewModel$7 INSTANCE = new ThorHomeViewModel$7();

    public ThorHomeViewModel$7() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final String invoke(boolean btn) {
        return btn ? "网络延迟" : "网络已是最佳";
    }
}
