/*
 * Scan listener: receives found sizes and paths, and reports cancellation.
 */
package app.clean.model;

public interface CleanCallback {
    void onSizeFound(long size);
    void onPathFound(String path);
    boolean isCanceled();
}
