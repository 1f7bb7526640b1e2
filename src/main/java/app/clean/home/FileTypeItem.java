/*
 * Holds one file category row: type id, display name, a replaceable size string and an icon
 * resource, with equality, hashing and text form over all four fields.
 */
package app.clean.home;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypeItem {
    public final String name;
    /**
     * Not final, so setSize can update it in place; equals and hashCode both read it, so an item's
     * equality follows its current size.
     */
    public String size;
    public int iconRes;
    public final int typeId;

    public FileTypeItem(int typeId, String name, String size, int iconRes) {
        this.typeId = typeId;
        this.name = name;
        this.size = size;
        this.iconRes = iconRes;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSize() {
        return this.size;
    }

    public final void setSize(String str) {
        this.size = str;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    @Override
    public int hashCode() {
        // Folds typeId, name, size and iconRes in that order, multiplying the running value by 31
        // before each addition; name and size must be non-null here.
        return (((((Integer.hashCode(this.typeId) * 31) + this.name.hashCode()) * 31) + this.size.hashCode()) * 31) + Integer.hashCode(this.iconRes);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileTypeItem)) {
            return false;
        }
        FileTypeItem fileTypeItem = (FileTypeItem) other;
        if (this.typeId != fileTypeItem.typeId) {
            return false;
        }
        // Intrinsics.areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(this.name, fileTypeItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, fileTypeItem.size)) {
            return false;
        }
        return this.iconRes == fileTypeItem.iconRes;
    }

    @Override
    public String toString() {
        return "FileTypeItem(id=" + this.typeId + ", name=" + this.name + ", size=" + this.size + ", iconRes=" + this.iconRes + ')';
    }
}
