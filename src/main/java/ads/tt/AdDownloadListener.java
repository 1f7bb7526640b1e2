/*
 * Forwards a download ad's lifecycle callbacks to the ad's raw event logger. Each reported stage
 * becomes one named event carrying the file and app names. Idle and in-progress callbacks log
 * nothing, and byte counts are never reported.
 */
package ads.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Logs the download progress of a download-type ad under the ad's own event fields.
 */
public class AdDownloadListener implements TTAppDownloadListener {
    public final com.zenralix.uniads.internal.BaseAd ad;

    public AdDownloadListener(com.zenralix.uniads.internal.BaseAd ad) {
        this.ad = ad;
    }

    @Override
    public void onIdle() {
    }

    /**
     * Ignored, so progress updates add no events; only changes of state do.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // The paused, failed, finished and installed events all share this shape and differ only
        // in the event name.
        ad.rawEventLogger("tt_download_paused").put("file_name", fileName).put("app_name", appName).report();
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        ad.rawEventLogger("tt_download_failed").put("file_name", fileName).put("app_name", appName).report();
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        ad.rawEventLogger("tt_download_finished").put("file_name", fileName).put("app_name", appName).report();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        ad.rawEventLogger("tt_installed").put("file_name", fileName).put("app_name", appName).report();
    }
}
