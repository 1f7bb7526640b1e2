/*
 * Callback that receives the clicked item as an untyped Object.
 */
package app.listener;

public interface ClickListener {
    void onClick(Object item);

}
