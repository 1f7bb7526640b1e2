/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.torsavio.library.function.locker;

import androidx.lifecycle.ViewModel;


public final class ChargingViewModel extends ViewModel {

}
