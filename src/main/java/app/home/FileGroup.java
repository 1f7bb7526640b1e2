/*
 * Immutable value that pairs a group type string with its list of display items, compared and
 * hashed by both fields.
 */
package app.home;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileGroup {
    public final String type;
    public final List<FileShowItem> dataList;

    public FileGroup(String type, List<FileShowItem> dataList) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.type = type;
        this.dataList = dataList;
    }

    public final String getType() {
        return this.type;
    }

    public final List<FileShowItem> getDataList() {
        return this.dataList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileGroup)) return false;
        FileGroup that = (FileGroup) other;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        // List equality is element by element, so two groups match only if their FileShowItem
        // lists match in the same order.
        if (!Intrinsics.areEqual(this.dataList, that.dataList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.type.hashCode();
        // The hash is 31 times the type hash plus the list hash, so it agrees with equals.
        result = result * 31 + this.dataList.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label is FileDataInner, which differs from the class name; search logs for
        // that label.
        return "FileDataInner(type=" + this.type + ", dataList=" + this.dataList + ")";
    }
}
