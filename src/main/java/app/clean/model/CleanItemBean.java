/*
 * Holds one category row of the clean list: a state code, an icon state, the category's total
 * size, a checked flag, the garbage category and the size of the checked part. getFormattedSize
 * shows the checked size while the row is checked and the total otherwise, and setCheckedSize
 * keeps the flag in step with that size. equals, hashCode and toString use every field except
 * checkedSize.
 */
package app.clean.model;

import app.click.FileSizeFormatter;
import com.torsavio.library.function.clean.garbage.GarbageCategory;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 条目Bean
 */
public final class CleanItemBean {

    /**
     * This initializer is overwritten by every constructor, since each one ends in the
     * five-argument constructor.
     */
    public int state = 0;
    public int iconState;//图标状态
    public long size;//大小
    public boolean checked;//是否选中
    public GarbageCategory garbageType;//垃圾分类
    /**
     * No constructor sets this, and it is left out of equals and hashCode, so two rows that differ
     * only here compare equal.
     */
    public long checkedSize;//已选中大小

    public CleanItemBean() {
        // Mask 31 defaults all five arguments: state 0, iconState 0, size 0, unchecked and no
        // category.
        this(0, 0, 0L, false, null, 31, null);
    }

    /**
     * For example, with checked true, checkedSize 2048 and size 10240 this formats 2048; after
     * setCheckedSize(0) the row is unchecked and formats 10240.
     */
    public final String getFormattedSize() {
        return checked ? FileSizeFormatter.INSTANCE.formatSize(checkedSize, true) : FileSizeFormatter.INSTANCE.formatSize(size, true);

    }

    public final int getState() {
        return state;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setIconState(int iconState) {
        this.iconState = iconState;
    }

    /**
     * Derives checked from the size: any positive value checks the row, and zero or a negative
     * value unchecks it. A later setChecked call can make the flag and the size disagree.
     */
    public final void setCheckedSize(long checkedSize) {
        this.checked = checkedSize > 0;
        this.checkedSize = checkedSize;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final GarbageCategory getGarbageType() {
        return this.garbageType;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final long getCheckedSize() {
        return this.checkedSize;
    }

    public final void setGarbageType(GarbageCategory garbageType) {
        this.garbageType = garbageType;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 reset state, iconState, size, checked and garbageType to 0, 0,
     * 0, false and null; the marker is not read.
     */
    public CleanItemBean(int state, int iconState, long size, boolean checked, GarbageCategory garbageType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : state, (mask & 2) != 0 ? 0 : iconState, (mask & 4) != 0 ? 0L : size, (mask & 8) != 0 ? false : checked, (mask & 16) != 0 ? null : garbageType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CleanItemBean)) {
            return false;
        } else {
            CleanItemBean other = (CleanItemBean) o;
            if (this.state != other.state) {
                return false;
            } else if (this.iconState != other.iconState) {
                return false;
            } else if (this.size != other.size) {
                return false;
            } else if (this.checked != other.checked) {
                return false;
            } else {
                return this.garbageType == other.garbageType;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.state);
        result = result * 31 + Integer.hashCode(this.iconState);
        result = result * 31 + Long.hashCode(this.size);
        byte checkedHash = (byte) (this.checked ? 1 : 0);
        int withChecked = result * 31 + checkedHash;
        GarbageCategory garbageCategory = this.garbageType;
        result = withChecked * 31;
        return result + (garbageCategory != null ? garbageCategory.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CleanItemBean(state=" + this.state + ", iconState=" + this.iconState + ", size=" + this.size + ", isChecked=" + this.checked + ", garbageType=" + this.garbageType + ')';
    }

    public CleanItemBean(int state, int iconState, long size, boolean isChecked, GarbageCategory garbageType) {
        this.state = state;
        this.iconState = iconState;
        this.size = size;
        this.checked = isChecked;
        this.garbageType = garbageType;
    }
}
