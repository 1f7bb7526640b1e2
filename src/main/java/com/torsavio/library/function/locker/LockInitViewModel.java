/*
 * Declares an empty ViewModel that adds no state or methods.
 */
package com.torsavio.library.function.locker;

import androidx.lifecycle.ViewModel;


public final class LockInitViewModel extends ViewModel {
}
