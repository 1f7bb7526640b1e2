/*
 * Holds three callbacks: a Boolean supplier and two functions that turn a Boolean into text. The
 * constructor rejects null for each of them.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedItemConfig {
    public final Function0<Boolean> checkEnable;
    public final Function1<Boolean, String> getTitle;
    public final Function1<Boolean, String> getContent;

    public SpeedItemConfig(int id, Function0<Boolean> checkEnable, Function1<? super Boolean, String> getTitle, Function1<? super Boolean, String> getContent) {
        Intrinsics.checkNotNullParameter(checkEnable, "checkEnable");
        Intrinsics.checkNotNullParameter(getTitle, "getTitle");
        Intrinsics.checkNotNullParameter(getContent, "getContent");
        this.checkEnable = checkEnable;
        // The cast drops the wildcard so callers can invoke it with a Boolean directly. A function
        // that accepts a supertype of Boolean also accepts Boolean.
        this.getTitle = (Function1<Boolean, String>) getTitle;
        this.getContent = (Function1<Boolean, String>) getContent;
    }

    public final Function0<Boolean> getCheckEnable() {
        return this.checkEnable;
    }
}
