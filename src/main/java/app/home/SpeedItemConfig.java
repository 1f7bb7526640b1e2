package app.home;

import functions.Func0;
import functions.Func1;
import runtime.NullChecks;

/**
 * Holds callbacks that take the enabled state and produce the title and content. The id is
 * accepted but not stored.
 */
public final class SpeedItemConfig {
    public final Func0<Boolean> checkEnable;
    public final Func1<Boolean, String> getTitle;
    public final Func1<Boolean, String> getContent;

    public SpeedItemConfig(int id, Func0<Boolean> checkEnable, Func1<? super Boolean, String> getTitle, Func1<? super Boolean, String> getContent) {
        NullChecks.checkNotNullParameter(checkEnable, "checkEnable");
        NullChecks.checkNotNullParameter(getTitle, "getTitle");
        NullChecks.checkNotNullParameter(getContent, "getContent");
        this.checkEnable = checkEnable;
        // This cast only narrows the generic type, since the callbacks only ever receive a
        // Boolean.
        this.getTitle = (Func1<Boolean, String>) getTitle;
        this.getContent = (Func1<Boolean, String>) getContent;
    }

    public final Func0<Boolean> getCheckEnable() {
        return this.checkEnable;
    }
}
