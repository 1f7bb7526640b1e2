/*
 * Builds the phone-manager item's score text, a number followed by "@分". On every call it resets
 * PhoneManagerViewModel's optimize score first, then picks the initial score when the flag is true
 * and the final score otherwise.
 */
package com.torsavio.library.function.main;

import com.torsavio.library.function.phonemanager.PhoneManagerViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$11 extends Lambda implements Function1 {
    public static final ThorHomeViewModel$11 INSTANCE = new ThorHomeViewModel$11();

    public ThorHomeViewModel$11() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke(((Boolean) p1).booleanValue());
    }

    public final String invoke(boolean btn) {
        PhoneManagerViewModel.Companion helper = PhoneManagerViewModel.Companion;
        // The reset runs on each invocation, before either pick.
        helper.resetOptimizeScore();
        return btn ? helper.pickInitialScore() + "@分"
                : helper.pickFinalScore() + "@分";
    }
}
