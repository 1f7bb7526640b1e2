/*
 * Immutable display record for one file, holding its numeric kind, its path, a count of further
 * items and the group type string. Equality and hashing use all four fields.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class FileShowItem {
    public final int type;
    public final String filePath;
    /**
     * Non-zero only on the fourth item that FileItemMapper builds, where it holds how many inputs
     * were left out.
     */
    public final int number;
    /**
     * The group type given to the mapper. It has no getter, so read the public field.
     */
    public final String fileType;

    public FileShowItem(int type, String filePath, int number, String fileType) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        this.type = type;
        this.filePath = filePath;
        this.number = number;
        this.fileType = fileType;
    }

    public final int getType() {
        return this.type;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final int getNumber() {
        return this.number;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileShowItem)) return false;
        FileShowItem that = (FileShowItem) other;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.filePath, that.filePath)) return false;
        if (this.number != that.number) return false;
        if (!Intrinsics.areEqual(this.fileType, that.fileType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with factor 31, matching the fields that equals
        // compares.
        int result = Integer.hashCode(this.type);
        result = result * 31 + this.filePath.hashCode();
        result = result * 31 + Integer.hashCode(this.number);
        result = result * 31 + this.fileType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label is FileShowData, not the class name.
        return "FileShowData(type=" + this.type + ", filePath=" + this.filePath + ", number=" + this.number + ", fileType=" + this.fileType + ")";
    }
}
