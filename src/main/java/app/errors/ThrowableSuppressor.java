/*
 * Overrides the Kotlin platform hook so suppressed exceptions go straight to
 * Throwable.addSuppressed.
 */
package app.errors;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
