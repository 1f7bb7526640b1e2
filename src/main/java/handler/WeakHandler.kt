/*
 * Messages run on the looper given; reference.get() returns null once the owner has been
 * garbage-collected, so a handled message checks it before touching the owner.
 */
package handler

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * A Handler that holds its owner only weakly, so a queued message does not keep a finished
 * activity alive; subclasses read the owner back through [reference] and skip work when it is gone.
 */
open class WeakHandler<T>(owner: T, looper: Looper) : Handler(looper) {
    val reference: WeakReference<T> = WeakReference(owner)
}
