/*
 * Adds no state or behavior to ViewModel; subclasses supply both.
 */
package com.jalritec.ui.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
