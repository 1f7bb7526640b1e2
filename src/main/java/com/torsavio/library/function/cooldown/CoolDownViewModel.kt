package com.torsavio.library.function.cooldown

import androidx.lifecycle.ViewModel

/**
 * The cool-down screen's view model; the screen keeps its state in its own animator.
 */
class CoolDownViewModel : ViewModel()
