/*
 * Row state for the clean grid. Type, name and size are set once at construction. Only checked
 * changes after that, through setChecked.
 */
package app.model;

/**
 * One row of the WeChat clean grid: a file type with its name, scanned size and check state.
 */
public final class CleanItem {
    private final int type;
    private final String name;
    private long size;
    private boolean checked;

    public CleanItem(int type, String name, long size, boolean checked) {
        this.type = type;
        this.name = name;
        this.size = size;
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
