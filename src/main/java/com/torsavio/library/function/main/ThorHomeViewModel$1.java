/*
 * Maps the anti-virus item's flag to its status label: a threat label when true and a safe label
 * when false. It is a stateless singleton shared through INSTANCE.
 */
package com.torsavio.library.function.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$1 extends Lambda implements Function1 {
    public static final ThorHomeViewModel$1 INSTANCE = new ThorHomeViewModel$1();

    public ThorHomeViewModel$1() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final String invoke(boolean btn) {
        return btn ? "安全威胁" : "很安全了";
    }
}
