/*
 * Three callbacks with no return value, so a listener can watch the scan or clean but cannot steer
 * or cancel it.
 */
package app.scan;

/**
 * Hears a scan or clean: the running size of a type, each path met, each file deleted.
 */
public interface ScanListener {
    void onProgress(int type, long size);

    void onItem(String path);

    void onFileDeleted(String path);
}
