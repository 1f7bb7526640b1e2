/*
 * Holds one entry made of an id, two drawable resource ids, a title, optional content and cleaned
 * text, a warning flag and an int type. Content, warning and cleanedCon can change after creation.
 * Equality and hashing cover all eight fields, so an edited item no longer equals its earlier
 * state. A second constructor fills Kotlin-style defaults chosen by a bit mask.
 */
package app.home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeItem {
    public final int id;
    public final int warnRes;
    public final int iconRes;
    public final String title;
    /**
     * Only title is null-checked, so content and cleanedCon may be null.
     */
    public String content;
    public boolean warning;
    public final int type;
    public String cleanedCon;

    public final int getType() {
        return type;
    }

    public HomeItem(int id, int warnRes, int iconRes, String title, String content, boolean warning, int type, String cleanedCon) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.warnRes = warnRes;
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.warning = warning;
        this.type = type;
        this.cleanedCon = cleanedCon;
    }

    public final void setContent(String value) {
        this.content = value;
    }

    public final void setWarning(boolean z) {
        this.warning = z;
    }

    public final int getId() {
        return this.id;
    }

    public final void setCleanedCon(String str) {
        this.cleanedCon = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeItem)) return false;
        HomeItem that = (HomeItem) other;
        if (this.id != that.id) return false;
        if (this.warnRes != that.warnRes) return false;
        if (this.iconRes != that.iconRes) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (this.warning != that.warning) return false;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.cleanedCon, that.cleanedCon)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + Integer.hashCode(this.warnRes);
        result = result * 31 + Integer.hashCode(this.iconRes);
        result = result * 31 + this.title.hashCode();
        // Null content hashes as 0, which fits Intrinsics.areEqual treating two nulls as equal.
        result = result * 31 + (this.content == null ? 0 : this.content.hashCode());
        int partial = result * 31;
        // warning adds 1 when true and 0 when false.
        result = partial + (this.warning ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.type);
        result = result * 31 + (this.cleanedCon == null ? 0 : this.cleanedCon.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HomeItem(id=" + this.id + ", warnRes=" + this.warnRes + ", iconRes=" + this.iconRes + ", title=" + this.title + ", content=" + this.content + ", warning=" + this.warning + ", type=" + this.type + ", cleanedCon=" + this.cleanedCon + ")";
    }

    // Bits in mask mark parameters that take their default value
    public HomeItem(int id, int warnRes, int iconRes, String title, String content, boolean warning, int type, String cleanedCon, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 8 have no default, so id and title are always used as passed. Example: mask
        // 18 (2|16) resets warnRes to 0 and content to its empty default, and keeps iconRes,
        // warning, type and cleanedCon.
        this(id, (mask & 2) != 0 ? 0 : warnRes, (mask & 4) != 0 ? 0 : iconRes, title, (mask & 16) != 0 ? "" : content, (mask & 32) != 0 ? false : warning, (mask & 64) != 0 ? 0 : type, (mask & 128) != 0 ? "" : cleanedCon);
    }
}
