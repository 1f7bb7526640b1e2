/*
 * Describes one feature entry: a fixed id and name, editable content text, an on/off flag and a
 * fixed permission flag. The main constructor rejects a null name or content. The second
 * constructor fills chosen arguments with defaults before delegating. equals and hashCode cover
 * all five fields, so changing content or the enable flag changes both.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleFunc {
    public final int id;
    public final String name;
    public String content;
    public boolean isEnable;
    public final boolean needPermission;

    public ModuleFunc(int id, String name, String content, boolean isEnable, boolean needPermission) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(content, "content");

        this.id = id;
        this.name = name;
        this.content = content;
        this.isEnable = isEnable;
        this.needPermission = needPermission;
    }

    public final String getName() {
        return name;
    }

    public final boolean isNeedPermission() {
        return needPermission;
    }

    public final boolean isEnable() {
        return isEnable;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String value) {
        // Rejects null, so content stays non-null for hashCode.
        Intrinsics.checkNotNullParameter(value, "<set-?>");

        this.content = value;
    }

    public final int getId() {
        return id;
    }

    public final void setEnable(boolean enable) {
        isEnable = enable;
    }

    // Bits set in mask select the default value for content, isEnable and needPermission
    public ModuleFunc(int id, String name, String content, boolean isEnable, boolean needPermission, int mask, DefaultConstructorMarker marker) {
        // For mask 12 (4|8), content becomes "" and isEnable becomes false, while needPermission
        // is kept as passed. id and name are never defaulted. The marker argument is not read and
        // only gives this constructor a distinct signature.
        this(id, name, (mask & 4) != 0 ? "" : content, (mask & 8) != 0 ? false : isEnable, (mask & 16) != 0 ? false : needPermission);
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ModuleFunc))
            return false;
        ModuleFunc other = (ModuleFunc) obj;
        if (id != other.id)
            return false;
        if (!Intrinsics.areEqual(name, other.name))
            return false;
        if (!Intrinsics.areEqual(content, other.content))
            return false;
        if (isEnable != other.isEnable)
            return false;
        if (needPermission != other.needPermission)
            return false;
        return true;
    }

    public int hashCode() {
        int result = ((Integer.hashCode(id) * 31 + name.hashCode()) * 31 + content.hashCode()) * 31;
        int enabled = isEnable ? 1 : 0;
        // Each boolean adds 1 when true and 0 when false. If both flags are true, the text-based
        // part gets +1, is multiplied by 31, and then gets +1.
        result = (result + (enabled != 0 ? 1 : enabled)) * 31;
        int permission = needPermission ? 1 : 0;
        return result + (permission == 0 ? permission : 1);
    }

    public String toString() {
        return "ModuleFunc(id=" + id + ", name=" + name + ", content=" + content + ", isEnable=" + isEnable + ", needPermission=" + needPermission + ")";
    }
}
