/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.torsavio.library.function.main;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
}
