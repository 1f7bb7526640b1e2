/*
 * Holds one row of the app table: an app name, a numeric id and a package name, filled field by
 * field through the setters when the database is read. equals and hashCode compare all three
 * fields with null allowed, so instances work as keys in hash-based collections as long as their
 * fields are not changed.
 */
package app.clean.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 垃圾应用信息
 */
public final class GarbageAppInfo {
    public String appName;
    public long id;
    public String packageName;

    public GarbageAppInfo(String appName, long id, String packageName) {
        this.appName = appName;
        this.id = id;
        this.packageName = packageName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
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

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Mask bits 1, 2 and 4 reset appName, id and packageName to null, 0 and null; the marker is
     * not read.
     */
    public GarbageAppInfo(String appName, long id, String packageName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appName, (mask & 2) != 0 ? 0L : id, (mask & 4) != 0 ? null : packageName);
    }

    public GarbageAppInfo() {
        // Mask 7 sets all three bits, giving a null name, id 0 and a null package.
        this(null, 0L, null, 7, null);
    }

    public String toString() {
        return "GarbageAppInfo(appName=" + this.appName + ", id=" + this.id + ", packageName=" + this.packageName + ')';
    }

    /**
     * Combines appName, id and packageName in that order with the factor 31, counting a null
     * string as 0.
     */
    public int hashCode() {
        Object field = this.appName;
        int appNameHash = (field == null ? 0 : field.hashCode()) * 31;
        long idValue = this.id;
        int result = (appNameHash + Long.hashCode(idValue)) * 31;
        field = this.packageName;
        return result + (field != null ? field.hashCode() : 0);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GarbageAppInfo)) {
            return false;
        } else {
            GarbageAppInfo other = (GarbageAppInfo) o;
            if (!Intrinsics.areEqual(this.appName, other.appName)) {
                return false;
            } else if (this.id != other.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.packageName, other.packageName);
            }
        }
    }
}
