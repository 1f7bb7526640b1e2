/*
 * Declares a ViewModel for battery optimizing that holds no state or logic.
 */
package com.torsavio.library.function.battery;

import androidx.lifecycle.ViewModel;

public final class BatteryOptimizingViewModel extends ViewModel {
}
