/*
 * Callback interface receiving the new page index whenever it changes.
 */
package app.pageindicator;

public interface PageIndexListener {
    void onIndexChanged(int index);
}
