/*
 * Sends ad load and show results as key events. The interface methods hand each report to
 * AsyncTask's thread pool. The static methods read the page name and placement from the ad, using
 * empty strings when it is null, and report with event id 8 for loads and 7 for shows.
 */
package app.host;

import android.os.AsyncTask;

import java.util.Map;

import com.zenralix.uniads.Ad;

import adreport.AdsReportListener;
import report.keyevent.ReportKeyEventUtils;

public class AdsEventReporter implements AdsReportListener {

    public static void reportLoadResult(Ad ad, int error, Map params) {
        String adsPageName = "";
        String adsPlacement = "";
        if (ad != null) {
            adsPlacement = ad.getAdsPlacement();
            adsPageName = ad.getAdsPageName();
        }
        // Load results put their value in the second numeric slot with 0 in the first.
        // reportShowResult uses the reverse order.
        ReportKeyEventUtils.reportEventData2(String.valueOf(8), BaseApplication.getAppContext(), 0, error, params, adsPageName, adsPlacement);
    }

    public static void reportShowResult(Ad ad, int error, Map params) {
        String adsPageName = "";
        String adsPlacement = "";
        if (ad != null) {
            adsPlacement = ad.getAdsPlacement();
            adsPageName = ad.getAdsPageName();
        }
        ReportKeyEventUtils.reportEventData2(String.valueOf(7), BaseApplication.getAppContext(), error, 0, params, adsPageName, adsPlacement);
    }

    @Override
    public void reportShow(Ad ad, int error, int eventType, Map<String, Integer> params) {
        // Runs on a pool thread, so the caller does not block. Reports from separate calls may
        // arrive in any order.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> AdsEventReporter.reportShowResult(ad, eventType, params));
    }

    @Override
    public void reportLoad(Ad ad, int error, int eventType, Map<String, Integer> params) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> AdsEventReporter.reportLoadResult(ad, eventType, params));
    }
}
