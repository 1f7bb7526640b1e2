/*
 * Row tap callbacks with empty defaults, so implementers override only the ones they use.
 */
package ui.dialog;

/**
 * Hears the taps on a file list's rows: the row itself, its check box, a long press.
 */
public interface ItemClickListener<T> {
    default void onItemClick(T item, int position) {
    }

    default void onCheckBoxClick(T item) {
    }

    default void onItemLongClick(T item) {
    }
}
