/*
 * Listener for scan results: found sizes and paths, without cancellation.
 */
package app.clean.model;

/**
 * 扫描回调
 */
public interface ScanCallback {
    void onSizeFound(long size);
    void onPathFound(String path);
}
