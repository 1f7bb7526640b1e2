package com.torsavio.library.function.locker;

import androidx.lifecycle.ViewModel;

import kotlin.Metadata;

/**
 * Empty ViewModel with no fields, kept as a lifecycle-scoped holder for the init screen.
 */
@Metadata
public final class LockInitViewModel extends ViewModel {
}
