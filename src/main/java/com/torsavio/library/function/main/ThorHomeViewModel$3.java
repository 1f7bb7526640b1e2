/*
 * Returns the same fixed label whatever the flag is, so the ash-cleaning item's text never changes
 * with its state.
 */
package com.torsavio.library.function.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$3 extends Lambda implements Function1 {
    public static final ThorHomeViewModel$3 INSTANCE = new ThorHomeViewModel$3();

    public ThorHomeViewModel$3() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final String invoke(boolean btn) {
        return "清灰排水";
    }
}
