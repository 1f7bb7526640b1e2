/*
 * Holds an id, a background resource id and two non-null description strings. Only desc1 can be
 * changed after construction. equals and hashCode cover all four fields, so changing desc1 changes
 * both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FuncItem {
    public final int id;
    public String desc1;
    public String desc2;
    public int bgRes;

    public FuncItem(int id, int bgRes, String desc1, String desc2) {
        Intrinsics.checkNotNullParameter(desc1, "desc1");
        Intrinsics.checkNotNullParameter(desc2, "desc2");

        this.id = id;
        this.bgRes = bgRes;
        this.desc1 = desc1;
        this.desc2 = desc2;
    }

    public final int getId() {
        return id;
    }

    public final void setDesc1(String value) {
        // A null value throws here, which keeps the non-null rule that hashCode relies on when it
        // calls desc1.hashCode().
        Intrinsics.checkNotNullParameter(value, "<set-?>");

        desc1 = value;
    }

    public final String getDesc1() {
        return desc1;
    }

    public final String getDesc2() {
        return desc2;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FuncItem))
            return false;
        FuncItem other = (FuncItem) obj;
        if (id != other.id)
            return false;
        if (bgRes != other.bgRes)
            return false;
        if (!Intrinsics.areEqual(desc1, other.desc1))
            return false;
        if (!Intrinsics.areEqual(desc2, other.desc2))
            return false;
        return true;
    }

    public int hashCode() {
        // Fields are folded in order with multiplier 31. For example, id=1 and bgRes=2 give 1*31+2
        // = 33, and then 33*31 + desc1.hashCode().
        return ((Integer.hashCode(id) * 31 + Integer.hashCode(bgRes)) * 31 + desc1.hashCode()) * 31 + desc2.hashCode();
    }

    public String toString() {
        return "FuncItem(id=" + id + ", bgRes=" + bgRes + ", desc1=" + desc1 + ", desc2=" + desc2 + ")";
    }
}
