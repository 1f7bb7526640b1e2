/*
 * Returns an empty string for every input, so the ash-cleaning item's third text is blank whether
 * or not it is enabled.
 */
package com.torsavio.library.function.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$12 extends Lambda implements Function1 {
    public static final ThorHomeViewModel$12 INSTANCE = new ThorHomeViewModel$12();

    public ThorHomeViewModel$12() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final String invoke(boolean btn) {
        return "";
    }
}
