package app.files;

import app.scan.ProgressListener;
import app.scan.ScanListener;

/**
 * Adapts scan progress for one type into a running total forwarded to an optional ScanListener.
 */
public final class ProgressCallback implements ProgressListener {

    public final int type;
    public long progress;
    public final ScanListener info;

    public ProgressCallback(int type, ScanListener scanListener) {
        this.type = type;
        this.info = scanListener;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void onStart(int type) {
    }

    @Override
    public boolean isCanceled() {
        // Cancellation is reported from the manager's scanning state, not from a flag held here:
        // the scan is canceled once the manager no longer scans.
        return !PellaNiaManager.getInstance().isScanning();
    }

    @Override
    public void onProgress(int type, long size) {
        // Progress is cumulative: sizes 10 then 5 are forwarded as totals 10 and 15. The type
        // argument is forwarded, not the stored type.
        long total = this.progress + size;
        this.progress = total;
        ScanListener scanListener = this.info;
        // A null listener silently drops progress and items.
        if (scanListener != null) {
            scanListener.onProgress(type, total);
        }
    }

    @Override
    public void onItem(String item) {
        ScanListener scanListener = this.info;
        if (scanListener != null) {
            scanListener.onItem(item);
        }
    }
}
