/*
 * Mutable holder of an enabled flag and a non-null text, with setters for both and equality over
 * both.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class ThorCache {
    public boolean isEnable;
    public String content;

    public ThorCache(boolean isEnable, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.isEnable = isEnable;
        this.content = content;
    }

    /**
     * checkNotNullParameter throws on null, so content is never null and hashCode can call it
     * directly.
     */
    public final void setContent(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.content = string;
    }

    public final void setEnable(boolean z) {
        this.isEnable = z;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isEnable() {
        return this.isEnable;
    }

    /**
     * Because equality covers mutable fields, changing them while the object is in a hash-based
     * set, or is a map key, breaks lookup.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThorCache)) return false;
        ThorCache that = (ThorCache) other;
        if (this.isEnable != that.isEnable) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: when enabled with content hash h, the result is 31 + h; when disabled, it is h.
        int result = this.isEnable ? 1 : 0;
        result = result * 31 + this.content.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ThorCache(isEnable=" + this.isEnable + ", content=" + this.content + ")";
    }
}
