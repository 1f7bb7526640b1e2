/*
 * Shows a goodbye screen and, if the "app_exit_standalone" placement is enabled and the SDK
 * returns a loader for it, loads and shows a full-screen ad; otherwise the activity finishes
 * itself after two seconds. Every delayed exit goes through scheduleExit, which keeps at most one
 * pending exitRunnable on the main-thread handler, and onDestroy removes it. A load failure or a
 * null ad finishes at once. A dismissed ad, or a KS video ad right after it is shown, schedules
 * the two-second exit.
 */
package com.bellevo.cleanandroid.function.exit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fileandroid.server.ctsward.R;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityAppExitAdBinding;


import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.ads2.AdPageLauncher;
import app.tracking.Tracker;

public final class AppExitAdActivity extends BaseActivity<BaseViewModel, LbesecActivityAppExitAdBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Kept as one instance so that removeCallbacks cancels exactly the exit that was posted
     * earlier.
     */
    private final Runnable exitRunnable = () -> AppExitAdActivity.this.finish();
    /**
     * Bound to the main looper so finish runs on the UI thread; scheduleExit and onDestroy cancel
     * through whichever handler is current, so replace it before any exit is posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private final AdLoadListener<FullScreenAd> callback = new AdLoadListener<FullScreenAd>() {
        @Override
        public void onLoadFailure() {
            AppExitAdActivity.this.finish();
        }

        @Override
        public void onLoadSuccess(AdWrapper<FullScreenAd> adWrapper) {
            FullScreenAd ad = adWrapper.get();
            if (ad != null) {
                ad.registerCallback(new AdLifecycleListener() {
                    @Override
                    public void onAdInteraction(Ad ads) {
                    }

                    @Override
                    public void onAdShow(Ad ads) {
                    }

                    @Override
                    public void onAdDismiss(Ad ads) {
                        // The ad is recycled first, and the activity then stays on the goodbye
                        // view for two more seconds before finishing.
                        ads.recycle();
                        AppExitAdActivity.this.scheduleExit(2000L);
                    }
                });
                ad.show(AppExitAdActivity.this);
                // these video ads may not report a dismiss, so leave on a timer as well
                if (ad.getAdsProvider() == Ad.AdProvider.KS && (ad.getAdsType() == Ad.AdType.FULLSCREEN_VIDEO || ad.getAdsType() == Ad.AdType.REWARD_VIDEO)) {
                    AppExitAdActivity.this.scheduleExit(2000L);
                }
            } else {
                AppExitAdActivity.this.finish();
            }
        }
    };

    public final Handler getHandler() {
        return this.handler;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void launch(Context context) {
            Intent intent = new Intent(context, AppExitAdActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets callers pass a context that
            // is not an activity.
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_app_exit_ad;
    }

    @Override
    public void initView() {
        AdLoader<FullScreenAd> adLoader;
        ((LbesecActivityAppExitAdBinding) getBinding()).ivGoodbye.setVisibility(0);
        Tracker.trackEvent("event_goodbye_page_show");
        // Either guard falls back to a plain two-second exit: the placement is disabled, or the
        // SDK has no loader for it.
        if (!AdPageLauncher.INSTANCE.isEnabled("app_exit_standalone")) {
            scheduleExit(2000L);
        } else if ((adLoader = AdSdk.getInstance().getStandaloneAds("app_exit_standalone")) == null) {
            scheduleExit(2000L);
        } else {
            // After this branch, the load listener alone decides whether the activity finishes at
            // once or waits for the ad.
            adLoader.show(this);
            adLoader.setLoadListener(this.callback);
            adLoader.load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending exit so that finish is not posted against an activity that is already
        // destroyed.
        this.handler.removeCallbacks(this.exitRunnable);
    }

    final void scheduleExit(long delayed) {
        // Cancelling first makes repeated calls restart the countdown instead of queueing a second
        // finish; for example, a dismiss 1500 ms after the KS timer started resets it to a full
        // 2000 ms.
        this.handler.removeCallbacks(this.exitRunnable);
        this.handler.postDelayed(this.exitRunnable, delayed);
    }
}
