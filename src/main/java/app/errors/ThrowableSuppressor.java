package app.errors;

import platform.PlatformBase;

public class ThrowableSuppressor extends PlatformBase {
    @Override
    public void suppress(Throwable cause, Throwable exception) {
        // Records the exception on the cause instead of dropping it, so both stay visible in the
        // stack trace.
        cause.addSuppressed(exception);
    }
}
