/*
 * Immutable pair of a title and a button label, compared and hashed by both strings; neither may
 * be null.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedItem {
    public final String title;
    public final String btnContent;

    public SpeedItem(String title, String btnContent) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(btnContent, "btnContent");
        this.title = title;
        this.btnContent = btnContent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpeedItem)) return false;
        SpeedItem that = (SpeedItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.btnContent, that.btnContent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the title hash plus the btnContent hash, which agrees with equals.
        int result = this.title.hashCode();
        result = result * 31 + this.btnContent.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label is SpeedItemBean, not the class name.
        return "SpeedItemBean(title=" + this.title + ", btnContent=" + this.btnContent + ")";
    }
}
