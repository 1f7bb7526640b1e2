package com.torsavio.library.function.locker;

import androidx.lifecycle.ViewModel;

import kotlin.Metadata;

/**
 * Empty ViewModel with no state, so its scope only ties a lifecycle to the screen that requests
 * it.
 */
@Metadata
public final class ChargingViewModel extends ViewModel {

}
