/*
 * Resolves an int by walking a chain of fallbacks until it finds one whose predicate reports
 * enabled.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackIndex {
    public final int value;
    public final FallbackIndex fallback;
    public final Function0<Boolean> enabled;

    public FallbackIndex(int value, FallbackIndex fallback, Function0<Boolean> isEnable) {
        Intrinsics.checkNotNullParameter(isEnable, "isEnable");
        this.value = value;
        this.fallback = fallback;
        this.enabled = isEnable;
    }

    public final int resolveIndex() {
        if (((Boolean) this.enabled.invoke()).booleanValue()) {
            return this.value;
        }
        FallbackIndex fallbackIndex = this.fallback;
        // Example: A(2) disabled with fallback B(5) enabled gives 5. If no link in the chain is
        // enabled, the result is -1.
        return fallbackIndex == null ? -1 : fallbackIndex.resolveIndex();
    }
}
