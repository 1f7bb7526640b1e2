/*
 * Holds one expandable list row for a scanned entry: an icon resource, a risk type, a checked
 * flag, an app icon and the level-one garbage entry whose total size it shows. Its size getters
 * read through garbageInfo and fall back when it is null. equals, hashCode and toString cover all
 * five fields, so two rows built from the same values compare equal.
 */
package app.clean.model;

import android.graphics.drawable.Drawable;

import app.click.FileSizeFormatter;
import com.torsavio.library.function.clean.garbage.ScanRiskType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 扩展项（二级路径）
 */
public final class CleanExpandItemBean {

    /**
     * Fields are public and mutable, so changing one after the item is placed in a hash set or
     * used as a map key changes its hashCode.
     */
    public int iconRes;
    public ScanRiskType nameType;
    public boolean checked;
    public Drawable appIcon;
    public GarbageInfoLevelOne garbageInfo;

    public CleanExpandItemBean(int iconRes, ScanRiskType nameType, boolean checked, Drawable appIcon, GarbageInfoLevelOne garbageInfo) {
        this.iconRes = iconRes;
        this.nameType = nameType;
        this.checked = checked;
        this.appIcon = appIcon;
        this.garbageInfo = garbageInfo;
    }

    public CleanExpandItemBean() {
        // Mask 31 sets all five default bits, so this gives iconRes 0, a null type, icon and info,
        // and checked true, not the false passed here.
        this(0, null, false, null, null, 31, null);
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final ScanRiskType getNameType() {
        return nameType;
    }

    /**
     * Returns 0 when no garbage entry is attached; otherwise returns the entry's getTotalSize().
     */
    public final long getGarbageSize() {
        if (this.garbageInfo == null) {
            return 0L;
        } else {
            GarbageInfoLevelOne info = this.garbageInfo;
            return info == null ? 0L : info.getTotalSize();
        }
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final Drawable getAppIcon() {
        return appIcon;
    }

    /**
     * Returns null when garbageInfo is null; otherwise formats the entry's total size through
     * FileSizeFormatter with its boolean flag set to true.
     */
    public final String getGarbageSizeText() {
        String text;
        if (this.garbageInfo == null) {
            text = null;
        } else {
            GarbageInfoLevelOne info = this.garbageInfo;
            text = FileSizeFormatter.INSTANCE.formatSize(info.getTotalSize(), true);
        }

        return text;
    }

    public final GarbageInfoLevelOne getGarbageInfo() {
        return garbageInfo;
    }

    public final boolean isChecked() {
        return checked;
    }

    /**
     * Each mask bit replaces one argument with its default: bit 1 sets iconRes to 0, bit 2 sets
     * nameType to null, bit 4 sets checked to true, bit 8 sets appIcon to null and bit 16 sets
     * garbageInfo to null; the marker is not read. For example, mask 20 keeps iconRes, nameType
     * and appIcon but forces checked true and garbageInfo null.
     */
    public CleanExpandItemBean(int iconRes, ScanRiskType nameType, boolean checked, Drawable appIcon, GarbageInfoLevelOne garbageInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : iconRes, (mask & 2) != 0 ? null : nameType, (mask & 4) != 0 ? true : checked, (mask & 8) != 0 ? null : appIcon, (mask & 16) != 0 ? null : garbageInfo);
    }

    public String toString() {
        return "CleanExpandItemBean(iconRes=" + this.iconRes + ", nameType=" + this.nameType + ", isChecked=" + this.checked + ", appIcon=" + this.appIcon + ", garbageInfo=" + this.garbageInfo + ')';
    }

    /**
     * Folds the fields in declaration order with the factor 31, counting null fields and false as
     * 0 and true as 1; it agrees with equals because both use the same five fields.
     */
    public int hashCode() {
        int iconHash = Integer.hashCode(this.iconRes);
        int result = iconHash * 31;
        ScanRiskType type = this.nameType;
        int withType = (result + (type == null ? 0 : type.hashCode())) * 31;
        byte checkedHash = (byte) (this.checked ? 1 : 0);

        result = (withType + checkedHash) * 31;
        Drawable icon = this.appIcon;
        result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
        GarbageInfoLevelOne info = this.garbageInfo;
        return result + (info == null ? 0 : info.hashCode());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CleanExpandItemBean)) {
            return false;
        } else {
            CleanExpandItemBean other = (CleanExpandItemBean) o;
            if (this.iconRes != other.iconRes) {
                return false;
            } else if (this.nameType != other.nameType) {
                return false;
            } else if (this.checked != other.checked) {
                return false;
            } else if (!Intrinsics.areEqual(this.appIcon, other.appIcon)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.garbageInfo, other.garbageInfo);
            }
        }
    }
}
