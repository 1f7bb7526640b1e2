/*
 * Hands the phone-manager item's pending-work check to
 * PhoneManagerViewModel.Companion.isOptimizeExpired, so that method alone decides when the item
 * needs optimizing.
 */
package com.torsavio.library.function.main;

import com.torsavio.library.function.phonemanager.PhoneManagerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThorHomeViewModel$9 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$9 INSTANCE = new ThorHomeViewModel$9();

    public ThorHomeViewModel$9() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return PhoneManagerViewModel.Companion.isOptimizeExpired();
    }
}
