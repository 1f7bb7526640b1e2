/*
 * Passes the tapped item to the listener, one call per tap.
 */
package app.listener;

/**
 * Reports a tap on a list item of type T.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
