/*
 * Builds a HomeItem from drawable names by turning each name into a resource id of the app package
 * through the application context. create$default fills omitted arguments from a bit mask and then
 * calls create.
 */
package app.home;

import app.bootstrap.AppBootstrap;
import kotlin.jvm.internal.Intrinsics;

public final class HomeItemFactory {
    public static final HomeItem create(
        int id, String warnRes, String iconRes, String title, int type,
        String content, boolean warning, String cleanedCon
    ) {
        Intrinsics.checkNotNullParameter(warnRes, "warnRes");
        Intrinsics.checkNotNullParameter(iconRes, "iconRes");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(cleanedCon, "cleanedCon");
        // Mind the argument order: create takes type before content, while the HomeItem
        // constructor takes content and warning before type. getIdentifier returns 0 for a name it
        // cannot find.
        return new HomeItem(
            id,
            AppBootstrap.initializer.getAppContext().getResources().getIdentifier(warnRes, "drawable", AppBootstrap.initializer.getAppContext().getPackageName()),
            AppBootstrap.initializer.getAppContext().getResources().getIdentifier(iconRes, "drawable", AppBootstrap.initializer.getAppContext().getPackageName()),
            title, content, warning, type, cleanedCon
        );
    }

    public static HomeItem create$default(
        int id, String warnRes, String iconRes, String title, int type,
        String content, boolean warning, String cleanedCon,
        int mask, Object marker
    ) {
        // These mask bits differ from the HomeItem constructor's: here bit 8 defaults title and
        // bit 16 defaults type, so mask 16 gives type 0.
        return create(
            id,
            (mask & 2) != 0 ? "" : warnRes,
            (mask & 4) != 0 ? "" : iconRes,
            (mask & 8) != 0 ? "" : title,
            (mask & 16) != 0 ? 0 : type,
            (mask & 32) != 0 ? "" : content,
            (mask & 64) != 0 ? false : warning,
            (mask & 128) != 0 ? "" : cleanedCon
        );
    }

}
