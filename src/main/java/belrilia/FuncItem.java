/*
 * Holds one feature entry: an id, a display name, an icon resource, a description, a background
 * color and an enabled flag. The id, name, icon and color are fixed at construction, while the
 * description and enabled flag can be changed through setters. equals, hashCode and toString cover
 * all six fields, so two entries compare equal only when every field matches.
 */
package belrilia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FuncItem {

    public final int id;

    public final String name;

    public final int iconRes;

    public String desStr;

    public final int backgroundColor;

    public boolean funIsEnable;

    public final boolean getFunIsEnable() {
        return this.funIsEnable;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getId() {
        return this.id;
    }

    public final void setFunIsEnable(boolean isEnable) {
        this.funIsEnable = isEnable;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDesStr() {
        return this.desStr;
    }

    /**
     * Throws on a null value, so desStr is never null and hashCode can call it without a check.
     */
    public final void setDesStr(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.desStr = value;
    }

    /**
     * Rejects a null name or description; the enabled flag is stored exactly as passed.
     */
    public FuncItem(
            int id,
            String name,
            int iconRes,
            String desStr,
            int backgroundColor,
            boolean funIsEnable
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desStr, "desStr");
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.desStr = desStr;
        this.backgroundColor = backgroundColor;
        this.funIsEnable = funIsEnable;
    }

    // 默认参数构造：掩码 0x20 置位时 funIsEnable 取默认值 true
    public FuncItem(int id, String name, int iconRes, String desStr, int backgroundColor, boolean funIsEnable, int defaultsMask, DefaultConstructorMarker marker) {
        // Other bits in the mask and the marker argument are ignored. For example, mask 32 with
        // false gives an enabled item, while mask 0 with false gives a disabled one.
        this(id, name, iconRes, desStr, backgroundColor, (defaultsMask & 32) != 0 ? true : funIsEnable);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FuncItem)) {
            return false;
        } else {
            FuncItem otherItem = (FuncItem) other;
            if (this.id != otherItem.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, otherItem.name)) {
                return false;
            } else if (this.iconRes != otherItem.iconRes) {
                return false;
            } else if (!Intrinsics.areEqual(this.desStr, otherItem.desStr)) {
                return false;
            } else if (this.backgroundColor != otherItem.backgroundColor) {
                return false;
            } else {
                return this.funIsEnable == otherItem.funIsEnable;
            }
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31, letting int overflow wrap
     * silently, and adds the enabled flag as 1 or 0 last. Because desStr and funIsEnable take
     * part, changing either through a setter changes the hash and equality of an item already
     * stored in a hashed collection.
     */
    @Override
    public int hashCode() {
        int idHash = Integer.hashCode(this.id);
        int nameHash = this.name.hashCode();
        int iconHash = Integer.hashCode(this.iconRes);
        int desHash = this.desStr.hashCode();
        int colorHash = Integer.hashCode(this.backgroundColor);
        int enableHash = this.funIsEnable ? 1 : 0;

        return enableHash + (((((idHash * 31 + nameHash) * 31 + iconHash) * 31 + desHash) * 31 + colorHash) * 31);
    }

    @Override
    public String toString() {
        return "FuncItem(id=" + this.id + ", name=" + this.name + ", iconRes=" + this.iconRes + ", desStr=" + this.desStr + ", backgroudColor=" + this.backgroundColor + ", funIsEnable=" + this.funIsEnable + ')';
    }
}
