/*
 * Holds the process-wide ad manager and event tracker and turns selected ad events into server
 * reports. trackEvent forwards every event to the tracker. reportToServer then keeps only show,
 * interaction and reward-verify events from providers that have a report code. It packs page,
 * placement, provider code and ecpm into a ReportTask and queues it on one background thread that
 * posts a protobuf request. init must run before these tasks execute, because each task reads the
 * application from the manager.
 */
package com.zenralix.uniads;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import policy.nano.Report;

import app.ads.api.AdEventTracker;

import app.device.ClientInfoBuilder;

import com.zenralix.matrix.ProtoHttpClient;

import com.zenralix.uniads.internal.UniAdsManager;

public class AdSdk {
    /**
     * Core size 0, at most one thread and an unbounded queue: a single worker starts when work
     * arrives, runs tasks one at a time in submission order, and ends as soon as the queue is
     * empty.
     */
    public static final Executor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<Runnable>());

    public static UniAdsManager manager;

    public static AdEventTracker tracker;

    /**
     * The cast is unchecked, so a stored value of the wrong type shows up as a ClassCastException
     * where the result is used; for example, ecpm must be stored as an Integer, not a Long.
     */
    public static <T> T getParam(Map<String, Object> params, String key, T def) {
        Object v = params.get(key);
        if (v != null) {
            return (T) v;
        }
        return def;
    }

    /**
     * Only the first call takes effect; later calls keep the existing manager and tracker.
     */
    public synchronized static void init(Application application, AdEventTracker eventTracker) {
        if (manager == null) {
            tracker = eventTracker;
            manager = new UniAdsManager(application);
        }
    }

    public static void trackEvent(String eventName, Map<String, Object> params) {
        if (tracker != null) {
            tracker.trackEvent(eventName, params);
        }
        reportToServer(eventName, params);
    }

    public static UniAdsManager getInstance() {
        return manager;
    }

    public static void reportToServer(String eventName, Map<String, Object> params) {
        // Zero means the event is not reported; 1 is a show, 2 an interaction and 3 a raw event
        // named reward_verify.
        int reportType = 0;

        switch (eventName) {
            case "event_ad_show":
                reportType = 1;
                break;
            case "event_ad_interaction":
                reportType = 2;
                break;
            case "event_ad_raw":
                String rawEventName = getParam(params, "raw_event_name", "");
                if (TextUtils.equals("reward_verify", rawEventName)) {
                    reportType = 3;
                }
                break;
        }

        if (reportType == 0) return;

        String pageName = getParam(params, "page_name", "");
        String placement = getParam(params, "placement", "");

        // A missing provider counts as TT, so such events are reported with provider code 0.
        Ad.AdProvider provider = getParam(params, "ad_provider", Ad.AdProvider.TT);
        int ecpm = getParam(params, "ecpm", 0);

        int providerReportCode;
        switch (provider) {
            case TT:
                providerReportCode = 0;
                break;
            case GDT:
                providerReportCode = 1;
                break;
            case BAIDU:
                providerReportCode = 2;
                break;
            case MOBRAIN:
                providerReportCode = 3;
                break;
            case KS:
                providerReportCode = 4;
                break;
            case DP:
                providerReportCode = 5;
                break;
            case SIGMOB:
                providerReportCode = 6;
                break;
            case KS_CONTENT:
                providerReportCode = 7;
                break;
            case KLEVIN:
                providerReportCode = 8;
                break;
            case MTG:
                providerReportCode = 9;
                break;
            // RTB and UMENG have no report code, so their events are dropped here.
            default:
                return;
        }

        ReportTask reportTask = new ReportTask(reportType, pageName, placement, providerReportCode, ecpm);
        executor.execute(reportTask);
    }

    public static AdManager getAdManager() {
        return manager;
    }

    public static class ReportTask implements Runnable {
        public int reportType;
        public String pageName;
        public String placement;
        public int provider;
        public int ecpm;

        public ReportTask(int reportType, String pageName, String placement, int provider, int ecpm) {
            this.reportType = reportType;
            this.pageName = pageName;
            this.placement = placement;
            this.provider = provider;
            this.ecpm = ecpm;
        }

        @Override
        public void run() {
            // Any exception is swallowed, including one from a manager that is still null before
            // init, so a failed report is dropped without retry.
            try {
                Report.AdReportRequest req = new Report.AdReportRequest();
                req.reportType = reportType;
                req.adId = pageName;
                req.reportMessage = placement;
                req.reasonCode = provider;
                req.adPosition = ecpm;
                // Milliseconds since boot, not wall-clock time.
                req.timestamp = SystemClock.elapsedRealtime();
                // String.valueOf turns a missing channel into "null", so only a channel exactly
                // equal to "A0" selects the first endpoint.
                String url = TextUtils.equals(String.valueOf(ClientInfoBuilder.extras.get("key_channel")), "A0") ? "https://report-a0.example/cm/ad-report" : "https://report.example/cm/ad-report";
                ProtoHttpClient.postProtoChecked(AdSdk.getInstance().getApp(), url, req, Report.AdReportResponse.class);
            } catch (Exception ignore) {
            }
        }
    }
}
