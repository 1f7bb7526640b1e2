/*
 * A scanner calls onStart for a type, then reports running sizes and the items it finds.
 */
package app.scan;

/**
 * What a scanner reports to while it walks one type's folders; it stops once isCanceled says so.
 */
public interface ProgressListener {
    void onStart(int type);

    boolean isCanceled();

    void onProgress(int type, long size);

    void onItem(String item);
}
