/*
 * Holds one row of the path table: app name, file path, garbage name, garbage type as text, a
 * numeric id and the package name. queryPathInfos builds each instance empty and fills it through
 * the setters, and getPathsForPackage groups instances by getPackageName. equals and hashCode
 * cover all six fields with null allowed, and toString lists them in the same order.
 */
package app.clean.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Path垃圾
 */
public final class GarbagePathInfo {
    public String appName;
    public String filePath;
    public String garbageName;
    public String garbageType;
    /**
     * When set by queryPathInfos it comes from getInt, so it stays within int range.
     */
    public long id;
    /**
     * Key used to group rows by package; getPathsForPackage skips rows where it is null.
     */
    public String packageName;

    public GarbagePathInfo(String appName, String filePath, String garbageName, String garbageType, long id, String packageName) {
        this.appName = appName;
        this.filePath = filePath;
        this.garbageName = garbageName;
        this.garbageType = garbageType;
        this.id = id;
        this.packageName = packageName;
    }

    public final String getGarbageName() {
        return this.garbageName;
    }

    public final String getGarbageType() {
        return this.garbageType;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public final void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    /**
     * Mask bits 1, 2, 4, 8, 16 and 32 reset appName, filePath, garbageName, garbageType, id and
     * packageName, in that order, to null or 0. For example, mask 6 resets only filePath and
     * garbageName. The marker is not read.
     */
    public GarbagePathInfo(String appName, String filePath, String garbageName, String garbageType, long id, String packageName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appName, (mask & 2) != 0 ? null : filePath, (mask & 4) != 0 ? null : garbageName, (mask & 8) != 0 ? null : garbageType, (mask & 16) != 0 ? 0L : id, (mask & 32) != 0 ? null : packageName);
    }

    public GarbagePathInfo() {
        // Mask 63 has all six bits set, so every string field starts null and id starts at 0.
        this(null, null, null, null, 0L, null, 63, null);
    }

    public String toString() {
        return "GarbagePathInfo(appName=" + this.appName + ", filePath=" + this.filePath + ", garbageName=" + this.garbageName + ", garbageType=" + this.garbageType + ", id=" + this.id + ", packageName=" + this.packageName + ')';
    }

    /**
     * Folds the six fields in declaration order with the factor 31; a null string counts as 0, and
     * id goes through Long.hashCode.
     */
    public int hashCode() {
        Object field = this.appName;
        int appNameHash = (field == null ? 0 : field.hashCode()) * 31;
        field = this.filePath;
        int result = (appNameHash + (field == null ? 0 : field.hashCode())) * 31;
        field = this.garbageName;
        result = (result + (field == null ? 0 : field.hashCode())) * 31;
        field = this.garbageType;
        int withType = (result + (field == null ? 0 : field.hashCode())) * 31;
        long idValue = this.id;
        withType = (withType + Long.hashCode(idValue)) * 31;
        field = this.packageName;
        return withType + (field != null ? field.hashCode() : 0);
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; id uses ==,
     * and the strings use null-aware equality.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GarbagePathInfo)) {
            return false;
        } else {
            GarbagePathInfo other = (GarbagePathInfo) o;
            if (!Intrinsics.areEqual(this.appName, other.appName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.garbageName, other.garbageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.garbageType, other.garbageType)) {
                return false;
            } else if (this.id != other.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.packageName, other.packageName);
            }
        }
    }
}
