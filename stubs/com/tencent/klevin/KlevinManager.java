// Stand-in: the Klevin ad SDK's entry point (no registry serves the SDK). init answers at once:
// success with an app id, error 14001 without. It follows the resumed activity, over which the
// ads show their plain placeholder in a dialog (a tap is a click, dismissing it closes the ad).
// A test makes a position answer "no fill" (error 5300) by putting it in noFillPosIds.
package com.tencent.klevin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.klevin.listener.InitializationListener;

import java.util.HashSet;
import java.util.Set;

public class KlevinManager {
    public static final Set<Long> noFillPosIds = new HashSet<>();
    private static Application application;
    private static Activity resumed;

    public static void init(Context context, KlevinConfig config, InitializationListener listener) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            listener.onError(14001, "app id missing");
            return;
        }
        Application app = (Application) context.getApplicationContext();
        if (app != application) {
            application = app;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    resumed = activity;
                }

                public void onActivityPaused(Activity activity) {
                    if (resumed == activity) resumed = null;
                }

                public void onActivityCreated(Activity activity, Bundle state) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        listener.onSuccess();
    }

    /** Answers a load on the main thread: the no-fill code, or 0 for an ad. */
    public static void answer(final long posId, final LoadAnswer answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (application == null || noFillPosIds.contains(posId)) {
                    answer.onAnswer(5300);
                } else {
                    answer.onAnswer(0);
                }
            }
        });
    }

    public interface LoadAnswer {
        void onAnswer(int code);
    }

    /** Shows a placeholder over the resumed activity; false when none is resumed. */
    public static boolean showPlaceholder(String word, View.OnClickListener onClick, DialogInterface.OnDismissListener onClose) {
        if (resumed == null) {
            return false;
        }
        Dialog dialog = new Dialog(resumed, android.R.style.Theme_Translucent_NoTitleBar);
        TextView view = new TextView(resumed);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF6A1B9A);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(onClick);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onClose);
        dialog.show();
        return true;
    }
}
