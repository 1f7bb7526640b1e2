/*
 * Delivers an ad's show, interaction and dismiss events to a lifecycle listener on the main thread
 * and reports each one as a tracked event carrying the ad's fields. Each dispatch method wraps its
 * extras in a task, runs it at once when called from the main thread and otherwise posts it to the
 * main looper. The shown, interacted and dismissed flags make each of those three events fire at
 * most once per dispatcher, while rewards are reported on every call.
 */
package com.zenralix.uniads.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import app.ads.api.AdLifecycleListener;
import com.zenralix.uniads.Ad;

public class AdEventDispatcher extends Handler {
    public final Ad ad;
    public final Thread mainThread;
    /**
     * May be set or replaced at any time; a task reads it once when it runs, so a listener set
     * before a posted task executes still receives the callback.
     */
    public AdLifecycleListener listener;
    /**
     * Once-only guards, set by the tasks, which run on the main thread.
     */
    public boolean shown = false;
    public boolean interacted = false;
    public boolean dismissed = false;

    public AdEventDispatcher(Ad ad) {
        super(Looper.getMainLooper());
        this.ad = ad;
        this.mainThread = Looper.getMainLooper().getThread();
    }


    public void setListener(AdLifecycleListener listener) {
        this.listener = listener;
    }

    public void fireInteraction() {
        this.dispatchInteraction(null);
    }

    public void dispatchInteraction(Map<String, Object> extras) {
        Runnable r = new InteractionTask(extras);
        // Running inline on the main thread delivers the event before this call returns; from any
        // other thread it is queued and arrives later.
        if (mainThread == Thread.currentThread()) {
            r.run();
        } else {
            post(r);
        }
    }

    public void fireDismiss() {
        this.dispatchDismiss(null);
    }

    public void dispatchDismiss(Map<String, Object> extras) {
        Runnable r = new DismissTask(extras);
        if (mainThread == Thread.currentThread()) {
            r.run();
        } else {
            post(r);
        }
    }

    public void fireShow() {
        this.dispatchShow(null);
    }

    public void dispatchShow(Map<String, Object> extras) {
        Runnable r = new ShowTask(extras);

        if (mainThread == Thread.currentThread()) {
            r.run();
        } else {
            post(r);
        }
    }

    public class InteractionTask extends BaseTask {

        public InteractionTask(Map<String, Object> params) {
            super(params);
        }

        @Override
        public void run() {
            if (!interacted) {
                AdLifecycleListener l = listener;
                if (l != null) {
                    l.onAdInteraction(ad);
                }
                // The flag is set only when a task runs, so two dispatches posted before either
                // runs still yield a single callback and report.
                interacted = true;
                // Extras go in first and logAdFields after, so an extra using a key such as "id"
                // is overwritten by the ad's own value.
                AdUtils.EventLog ctx = newEvent("event_ad_interaction");
                AdUtils.logAdFields(ad, ctx);
                ctx.report();
            }
        }
    }

    public class DismissTask extends BaseTask {

        public DismissTask(Map<String, Object> params) {
            super(params);
        }

        @Override
        public void run() {
            if (!dismissed) {
                AdLifecycleListener l = listener;
                if (l != null) {
                    l.onAdDismiss(ad);
                }
                dismissed = true;
                AdUtils.EventLog ctx = newEvent("event_ad_dismiss");
                AdUtils.logAdFields(ad, ctx);
                ctx.report();
            }
        }
    }

    public class ShowTask extends BaseTask {
        public ShowTask(Map<String, Object> params) {
            super(params);
        }

        @Override
        public void run() {
            if (!shown) {
                AdLifecycleListener l = listener;
                if (l != null) {
                    l.onAdShow(ad);
                }
                shown = true;
                AdUtils.EventLog ctx = newEvent("event_ad_show");
                AdUtils.logAdFields(ad, ctx);
                ctx.report();
            }
        }

    }

    /**
     * A reward earned by the user, reported with the ad's fields (not limited to once).
     */
    public void onRewarded(Map<String, Object> extras) {
        // Borrows a ShowTask only for its newEvent merging; nothing is posted, so this runs on the
        // caller's thread and leaves the shown flag untouched.
        AdUtils.EventLog ctx = new ShowTask(extras).newEvent("event_ad_reward");
        AdUtils.logAdFields(ad, ctx);
        ctx.report();
    }

    public static abstract class BaseTask implements Runnable {
        public final Map<String, Object> params;

        public BaseTask(Map<String, Object> params) {
            this.params = params;
        }

        /**
         * Copies every entry of params into a fresh event; with null params the event starts
         * empty.
         */
        public AdUtils.EventLog newEvent(String event) {
            AdUtils.EventLog ctx = AdUtils.createEvent(event);
            Map<String, Object> params = this.params;
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    ctx.put(entry.getKey(), entry.getValue());
                }
            }
            return ctx;
        }
    }
}
