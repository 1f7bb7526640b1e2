/*
 * Holds one file's type, size, modification time and checked state, with equals, hashCode and
 * toString built over all five fields. fileSize and lastModified are fixed at construction, while
 * fileType, file and isChecked can change later. The second constructor lets callers omit
 * isChecked through a bit mask, in which case it defaults to true.
 */
package app.files;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileInfo {

    /**
     * Size and modification time are stored exactly as passed; the constructor does not read them
     * from the file.
     */
    public final long fileSize;
    public boolean isChecked;
    public File file;
    public int fileType;
    public final long lastModified;

    public FileInfo(int fileType, File file, long fileSize, long lastModified, boolean isChecked) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.fileType = fileType;
        this.file = file;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.isChecked = isChecked;
    }

    public int getFileType() {
        return this.fileType;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public File getFile() {
        return this.file;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    // Bit 0x10 of the mask selects the default value for isChecked.
    public FileInfo(int fileType, File file, long fileSize, long lastModified, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // With mask 16 the passed isChecked is ignored and true is used, while with mask 0 the
        // passed value stands; the marker argument is never read.
        this(fileType, file, fileSize, lastModified, (mask & 16) != 0 ? true : isChecked);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo fileInfo = (FileInfo) obj;
        if (this.fileType != fileInfo.fileType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, fileInfo.file)) {
            return false;
        }
        if (this.fileSize != fileInfo.fileSize) {
            return false;
        }
        if (this.lastModified != fileInfo.lastModified) {
            return false;
        }
        return this.isChecked == fileInfo.isChecked;
    }

    @Override
    public int hashCode() {
        // Folds the fields together in declaration order with multiplier 31, covering the same
        // fields as equals. Because fileType, file and isChecked are mutable, changing them while
        // the object is a key in a hash-based collection leaves it filed under its old hash.
        return (((((((Integer.hashCode(this.fileType) * 31) + this.file.hashCode()) * 31) + Long.hashCode(this.fileSize)) * 31) + Long.hashCode(this.lastModified)) * 31) + (this.isChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WxFileInfo(fileType=" + this.fileType + ", file=" + this.file + ", fileSize=" + this.fileSize + ", lastModified=" + this.lastModified + ", isChecked=" + this.isChecked + ')';
    }
}
