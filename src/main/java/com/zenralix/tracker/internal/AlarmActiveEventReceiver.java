/*
 * Schedules a repeating wake-up alarm that broadcasts the "event_active" action to this receiver.
 * Each time the broadcast arrives, the receiver asks the tracker singleton to record an active
 * event, so startAlarm must run first.
 */
package com.zenralix.tracker.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import app.tracking.TrackerHolder;

import app.tracker.device.LogPrinter;

/**
 * 活跃事件监听广播
 */
public class AlarmActiveEventReceiver extends BroadcastReceiver {
    public static void startAlarm(Context context, long currentTime, long triggerInterval) {
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent("event_active");
        mIntent.setComponent(new ComponentName(context, AlarmActiveEventReceiver.class));
        LogPrinter.print("startAlarm action: " + mIntent.getAction());
        // Request code 1 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call, so
        // calling startAlarm again replaces the earlier alarm instead of adding a second one.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 1, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Waits only for the part of the interval that has not yet passed since currentTime,
        // clamped to 0..triggerInterval; e.g. an interval of 60000 ms with currentTime 20000 ms
        // ago gives 40000 ms, and a currentTime older than the interval fires at once.
        long delayTime = Math.min(triggerInterval, Math.max(triggerInterval - (System.currentTimeMillis() - currentTime), 0));
        mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayTime, triggerInterval, mPendingIntent);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        LogPrinter.print("AlarmActiveEventReceiver Action:" + intent.getAction());
        LogPrinter.print("AlarmActiveEventReceiver ApplicationId:" + context.getPackageName());
        if (TextUtils.equals("event_active", intent.getAction())) {
            LogPrinter.print("AlarmActiveEventReceiver trackActive");
            TrackerHolder.getInstance(context).trackActive();
        }
    }
}
