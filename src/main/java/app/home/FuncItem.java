/*
 * Mutable value record for a function entry: a fixed id, a background resource and two text lines,
 * all compared in equals.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class FuncItem {
    public final int id;
    public int bgRes;
    public String desc1;
    public String desc2;

    public FuncItem(int id, int bgRes, String desc1, String desc2) {
        Intrinsics.checkNotNullParameter(desc1, "desc1");
        Intrinsics.checkNotNullParameter(desc2, "desc2");
        this.id = id;
        this.bgRes = bgRes;
        this.desc1 = desc1;
        this.desc2 = desc2;
    }

    /**
     * checkNotNullParameter throws on null before the field changes, so desc1 is never null.
     */
    public final void setDesc1(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.desc1 = string;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FuncItem)) return false;
        FuncItem that = (FuncItem) other;
        if (this.id != that.id) return false;
        if (this.bgRes != that.bgRes) return false;
        if (!Intrinsics.areEqual(this.desc1, that.desc1)) return false;
        if (!Intrinsics.areEqual(this.desc2, that.desc2)) return false;
        return true;
    }

    /**
     * The hash includes bgRes and desc1, which can change. Changing them while the item is a key
     * in a hash-based collection makes it impossible to find there.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + Integer.hashCode(this.bgRes);
        result = result * 31 + this.desc1.hashCode();
        result = result * 31 + this.desc2.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FuncItem(id=" + this.id + ", bgRes=" + this.bgRes + ", desc1=" + this.desc1 + ", desc2=" + this.desc2 + ")";
    }
}
