/*
 * Shows a notification-access guide window over an activity that opens and closes with no
 * transition animation, and records a show event and a close event. onCreate builds the guide and
 * registers a dismiss callback that calls finish, so closing the guide also closes the activity.
 */
package com.bellevo.cleanandroid.function.clean.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.notification.NotificationAccessGuide;

import app.tracking.Tracker;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAccessGuideActivity extends AppCompatActivity {

    /**
     * Created in onCreate. Its dismiss callback ties the activity's lifetime to the guide's.
     */
    private NotificationAccessGuide mFloatWindow;

    @Override
    public void finish() {
        Tracker.trackEvent("event_notificationbar_clean_setting_page_close");
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Tracker.trackEvent("event_notificationbar_clean_setting_page_show");
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        mFloatWindow = new NotificationAccessGuide(this);
        Intrinsics.checkNotNull(mFloatWindow);
        mFloatWindow.setOnDismissCallback(() -> {
            Intrinsics.checkNotNullParameter(NotificationAccessGuideActivity.this, "this$0");
            finish();
        });
        mFloatWindow.show();
    }
}
