/*
 * Reacts to an alarm broadcast by reporting an "alarm_report" tracking event on a background
 * thread, and a saved flag stops further reports once one has been sent. onReceive checks the
 * action, then triggerReport starts the thread. The thread reads a boolean in the
 * "AliveReportPrefs" preferences and returns if it is set; otherwise it queries CacheIndex under
 * "9". Only a non-null query result sets the flag and fires the event, and any exception is
 * printed and dropped.
 */
package com.bellevo.cleanandroid.function.util.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;


import app.tracking.Tracker;

import cache.CacheIndex;

import runtime.DefaultArgsMarker;
import runtime.NullChecks;

/**
 * 闹钟#alive上报类
 */
public final class AliveReportReceiver extends android.content.BroadcastReceiver {
    public static final Companion Companion = new Companion(null);

    @Override
    @SuppressLint({"ApplySharedPref", "LogNotTimber"})
    public void onReceive(Context context, Intent intent) {
        NullChecks.checkNotNullParameter(context, "context");
        // The expected action is the package name with ".ALIVE_REPORT_ALARM_ACTION" appended, so
        // for package "a.b" only "a.b.ALIVE_REPORT_ALARM_ACTION" passes; a null intent also
        // returns here.
        if (intent == null || !TextUtils.equals(intent.getAction(), NullChecks.concat(context.getPackageName(), ".ALIVE_REPORT_ALARM_ACTION"))) {
            return;
        }
        Companion.triggerReport(Companion, context);
        NullChecks.concat("AliveReportReceiver onReceive:", intent.getAction());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }

        public static final void triggerReport(Companion companion, Context context) {
            companion.startReportThread(context);
        }

        @SuppressLint({"LogNotTimber", "ApplySharedPref"})
        public final void startReportThread(Context context) {
            // The preferences read and the CacheIndex query run here, off the main thread that
            // onReceive is called on.
            new Thread("AliveReport") {
                @Override
                public void run() {
                    try {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("AliveReportPrefs", 0);
                        if (sharedPreferences.getBoolean("AliveReportHasTriggered", false)) {
                            return;
                        }
                        // A null result leaves the flag unset, so the next matching alarm tries
                        // again.
                        if (CacheIndex.query(CacheIndex.Companion, "9", context, null, null, null, null, null, 124, null) != null) {
                            // commit writes the flag synchronously before the event fires, so a
                            // later thread that reads the flag sees it set.
                            sharedPreferences.edit().putBoolean("AliveReportHasTriggered", true).commit();
                            Tracker.trackEvent("alarm_report");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        NullChecks.concat("AliveReportReceiver Exception:", e.getMessage());
                    }
                }
            }.start();
        }
    }
}
