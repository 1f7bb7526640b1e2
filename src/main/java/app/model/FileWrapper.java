/*
 * Holds a non-null type string with two lists, one of FileItem and one of DuplicateFile. Either
 * list may be null and can be replaced through its setter. equals, hashCode and toString all cover
 * the three fields, so a wrapper's hash changes whenever a list is swapped or edited.
 */
package app.model;

import java.util.ArrayList;

import files.DuplicateFile;
import files.FileItem;
import kotlin.jvm.internal.Intrinsics;

public final class FileWrapper {
    public final String type;
    public ArrayList<FileItem> mediumList;
    public ArrayList<DuplicateFile> duplicateList;

    public FileWrapper(String type, ArrayList<FileItem> mediumList, ArrayList<DuplicateFile> duplicateList) {
        Intrinsics.checkNotNullParameter(type, "type");

        this.type = type;
        this.mediumList = mediumList;
        this.duplicateList = duplicateList;
    }

    public final String getType() {
        return type;
    }

    public final void setDuplicateList(ArrayList<DuplicateFile> arrayList) {
        this.duplicateList = arrayList;
    }

    public final void setMediumList(ArrayList<FileItem> arrayList) {
        this.mediumList = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FileWrapper))
            return false;
        FileWrapper other = (FileWrapper)obj;
        // Two null lists count as equal here, and a null list never equals a non-null one.
        if (!Intrinsics.areEqual(type, other.type))
            return false;
        if (!Intrinsics.areEqual(mediumList, other.mediumList))
            return false;
        if (!Intrinsics.areEqual(duplicateList, other.duplicateList))
            return false;
        return true;
    }

    public int hashCode() {
        // The result is (type.hashCode()*31 + mediumHash)*31 + duplicateHash, where a null list
        // adds 0. With both lists null it reduces to type.hashCode()*961.
        int result = type.hashCode() * 31;
        ArrayList<FileItem> medium = mediumList;
        result = (result + (medium == null ? 0 : medium.hashCode())) * 31;
        ArrayList<DuplicateFile> duplicates = duplicateList;
        return result + (duplicates != null ? duplicates.hashCode() : 0);
    }

    public String toString() {
        return "FileWrapper(type=" + type + ", mediumList=" + mediumList + ", duplicateList=" + duplicateList + ")";
    }
}
