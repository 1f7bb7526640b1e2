/*
 * Gives the network-acceleration item's third text: an accelerate-now label when the flag is true
 * and an empty string otherwise.
 */
package com.torsavio.library.function.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$8 extends Lambda implements Function1 {
    public static final ThorHomeViewModel$8 INSTANCE = new ThorHomeViewModel$8();

    public ThorHomeViewModel$8() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final String invoke(boolean btn) {
        return btn ? "立即加速" : "";
    }
}
