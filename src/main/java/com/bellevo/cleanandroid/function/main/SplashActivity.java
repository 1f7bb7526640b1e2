/*
 * Shows the launch screen, optionally with a splash ad, then either opens MainActivity or simply
 * finishes. initView may first hand off to the privacy policy screen. Otherwise it reads the
 * target and source from the intent, logs an event, and either requests the ad or schedules
 * navigation. Ad results and dismissal all end in goToMainOnUiThread, which holds navigation while
 * the activity is paused until onResume.
 */
package com.bellevo.cleanandroid.function.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fileandroid.server.ctsward.R;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.jalritec.ui.base.BaseActivity;
import com.torsavio.library.function.main.SplashViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivitySplashBinding;
import com.bellevo.cleanandroid.function.extActivity.PrivacyPolicyActivity;

import lombok.SneakyThrows;

import org.json.JSONObject;

import app.ads2.AdPageLauncher;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.ViewAd;

import app.tracking.Tracker;

import app.click.UsageStatsChecker;

@SuppressLint("LogNotTimber")
public final class SplashActivity extends BaseActivity<SplashViewModel, LbesecActivitySplashBinding> implements AdLoadListener<ViewAd>, AdLifecycleListener {
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private boolean isResumed;
  private boolean isLazyToMain;
  /**
   * Defaults to true, so a launch without the extra still continues to the main screen; when it is
   * false the splash just finishes.
   */
  private boolean isToMain = true;
  private static final String EXTRA_GOTO_MAIN = "EXTRA_GOTO_MAIN";
  private static final String EXTRA_GOTO_MAIN_SOURCE = "GOTO_MAIN_SOURCE";
  private String source = "launcher";
  private final int DELAY_GO_MAIN = 3000;
  private long mStartDisplayTime;
  public static final SplashActivityCompanion Companion = new SplashActivityCompanion();
  private static final String CONTINUED_TIME = "continued_time";

  @Override
  public Class<SplashViewModel> getViewModelClass() {
    return SplashViewModel.class;
  }

  @Override
  public int getBindLayout() {
    return R.layout.lbesec_activity_splash;
  }

  @Override
  @SneakyThrows
  public void initView() {
    if (UsageStatsChecker.shouldShowPrivacyPolicy(this)) {
      this.startActivity(new Intent(this, PrivacyPolicyActivity.class));
      this.finish();
      return;
    }

    Intent intent = this.getIntent();
    if (intent != null) {
      this.isToMain = intent.getBooleanExtra(EXTRA_GOTO_MAIN, true);
      // The assignment happens inside the test, so a missing or empty source extra falls back to
      // "launcher".
      if (TextUtils.isEmpty(this.source = intent.getStringExtra(EXTRA_GOTO_MAIN_SOURCE))) {
        this.source = "launcher";
      }
    }

    Tracker.trackWithJson("event_splash", (new JSONObject()).put("goto_main", this.isToMain).put("source", this.source));
    // Set before the ad request, so both the minimum display delay and the exit report measure
    // from this moment.
    this.mStartDisplayTime = System.currentTimeMillis();
    if (AdPageLauncher.INSTANCE.isEnabled("splash_express")) {
      AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("splash_express");
      if (loader != null) {
        if (!loader.isReady()) {
          loader.show(this);
        }
        // Load results come back to this activity through onLoadSuccess or onLoadFailure, and both
        // lead to navigation unless an ad view gets shown.
        loader.setLoadListener(this);
        loader.setTimeoutMillis(10000L);
      } else {
        this.goToMainOnUiThread(true);
      }
    } else {
      this.goToMainOnUiThread(true);
    }

  }

  private final void goToMainOnUiThread(boolean delay) {
    if (this.isToMain) {
      long delayMillis = 0L;
      if (delay) {
        // Keep the splash visible for the rest of DELAY_GO_MAIN.
        delayMillis = this.DELAY_GO_MAIN - Math.abs(System.currentTimeMillis() - this.mStartDisplayTime);
        // Example: if the ad fails 1200 ms after mStartDisplayTime, the delay is 3000 - 1200 =
        // 1800 ms; at 3500 ms it would be -500 and is clamped to 0.
        if (delayMillis < 0L) {
          delayMillis = 0L;
        }
      }

      this.uiHandler.postDelayed(() -> {
        if (this.isResumed) {
          this.toMain();
        } else {
          // Navigate once the activity is resumed again.
          this.isLazyToMain = true;
        }
      }, delayMillis);
    } else {
      this.finish();
    }

  }

  private final void toMain() {
    Intent intent = new Intent(this, MainActivity.class);
    intent.setFlags(268435456);
    this.startActivity(intent);
    // Finishing drops the splash from the back stack, so Back from the main screen does not return
    // here.
    this.finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Companion.reportSplashExit(this.mStartDisplayTime);
  }

  @Override
  public void onPause() {
    super.onPause();
    this.isResumed = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    this.isResumed = true;
    // The flag is cleared before toMain so that a later resume cannot navigate a second time.
    if (this.isLazyToMain) {
      this.isLazyToMain = false;
      this.toMain();
    }
  }

  @Override
  public void onLoadSuccess(AdWrapper<ViewAd> wrapper) {
    if (wrapper != null) {
      Ad ad = wrapper.get();
      if (ad != null) {
        ad.registerCallback(this);
      }
    }

    View adsView = null;
    if (wrapper != null) {
      ViewAd viewAd = wrapper.get();
      if (viewAd != null) {
        adsView = viewAd.getAdsView();
      }
    }

    // An ad view replaces whatever the holder showed, and navigation then waits for onAdDismiss.
    // Without a view, the usual delayed navigation runs.
    if (adsView != null) {
      this.getBinding().splashHolder.removeAllViews();
      this.getBinding().splashHolder.addView(adsView, new ViewGroup.LayoutParams(-1, -1));
    } else {
      this.goToMainOnUiThread(true);
    }
  }

  @Override
  public void onLoadFailure() {
    this.goToMainOnUiThread(true);
  }

  @Override
  public void onAdDismiss(Ad ad) {
    if (ad != null) {
      ad.recycle();
    }
    // The ad is recycled first, then navigation runs with no extra delay because the ad has
    // already kept the screen up.
    this.goToMainOnUiThread(false);
  }

  @Override
  public void onAdInteraction(Ad ad) {
  }

  @Override
  public void onAdShow(Ad ad) {
  }

  public static final class SplashActivityCompanion {
    public final void reportSplashExit(long mStartDisplayTime) {
      // Logged as elapsed milliseconds in string form, for example "4200" when the splash is
      // destroyed 4.2 s after mStartDisplayTime.
      Tracker.setProperty("event_splash_exit", CONTINUED_TIME, String.valueOf(Math.abs(System.currentTimeMillis() - mStartDisplayTime)));
    }

    public SplashActivityCompanion() {
    }
  }
}
