/*
 * Interstitial host screen, started through Companion.start with an ad page name and a flag saying
 * whether MainActivity should open afterwards. initView spins an image and, when the intent
 * carries a page name, loadAd asks AdSdk for a standalone full-screen ad loader. A disabled page,
 * a missing loader or a load failure goes straight to close. On success the ad gets a dismiss
 * callback that recycles it and closes, and is then shown. For KS video ads, the next onResume
 * closes the screen.
 */
package com.bellevo.cleanandroid.function.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.DeviceUtils;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityCleanFinishAdBinding;
import com.bellevo.cleanandroid.function.main.MainActivity;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.ads2.AdPageLauncher;

public final class FullScreenAdActivity extends BaseActivity<BaseViewModel, LbesecActivityCleanFinishAdBinding> {
   private static final String EXTRA_AD_PAGE_NAME = "extra_ad_page_name";
   public static final FullScreenAdActivity.Companion Companion = new FullScreenAdActivity.Companion();
   /**
    * Read in onResume; it stays false for other providers and ad types, whose screen closes
    * through the dismiss callback.
    */
   private boolean isKsFullScreenAd;

   final void close() {
      // Opens MainActivity only when the caller asked for it and the activity is alive; the
      // activity always finishes.
      if (this.getIntent().getBooleanExtra("extra_launch_splash", false) && DeviceUtils.isActivityAlive(this)) {
         MainActivity.Companion.launch(this);
      }

      this.finish();
   }

   private final void loadAd(String adPageName) {
      // Pages switched off in AdPageLauncher skip loading entirely and close right away.
      if (AdPageLauncher.INSTANCE.isEnabled(adPageName)) {
         AdLoader<FullScreenAd> it = AdSdk.getInstance().getStandaloneAds(adPageName);
         if (it != null) {
            if (!it.isReady()) {
               it.show(this);
            }

            // The listener is set before load() is called below, so it is in place when the load
            // reports back.
            it.setLoadListener(new AdLoadListener<FullScreenAd>() {
               @Override
               public void onLoadFailure() {
                  FullScreenAdActivity.this.close();
               }

               @Override
               public void onLoadSuccess(AdWrapper<FullScreenAd> item) {
                  // A null wrapper, or a wrapper holding no ad, yields null, and the callback and
                  // show steps below are then skipped.
                  FullScreenAd ad = item == null ? null : item.get();
                  if (ad != null) {
                     ad.registerCallback(new AdLifecycleListener() {
                        @Override
                        public void onAdDismiss(Ad ads) {
                           // Recycles the ad passed to the callback, then closes this screen,
                           // which may open MainActivity.
                           ads.recycle();
                           FullScreenAdActivity.this.close();
                        }

                        @Override
                        public void onAdInteraction(Ad ads) {
                        }

                        @Override
                        public void onAdShow(Ad ads) {
                        }
                     });
                  }

                  if (ad != null) {
                     ad.show(FullScreenAdActivity.this);
                  }

                  // Example: provider KS with type REWARD_VIDEO sets the flag, while KS with
                  // another type, or another provider with FULLSCREEN_VIDEO, leaves it false.
                  if ((ad == null ? null : ad.getAdsProvider()) == Ad.AdProvider.KS
                        && ((ad == null ? null : ad.getAdsType()) == Ad.AdType.FULLSCREEN_VIDEO
                        || (ad == null ? null : ad.getAdsType()) == Ad.AdType.REWARD_VIDEO)) {
                     FullScreenAdActivity.this.isKsFullScreenAd = true;
                  }

               }
            });
            it.load();
         } else {
            this.close();
         }
      } else {
         this.close();
      }

   }

   @Override
   @SuppressLint({"ResourceType"})
   public void initView() {
      // The rotating image plays while the ad is being fetched.
      Animation ani = AnimationUtils.loadAnimation(this, R.anim.roate_anim);
      ((LbesecActivityCleanFinishAdBinding)this.getBinding()).ivImg.startAnimation(ani);
      Intent intent = this.getIntent();
      String adPageName;
      if (intent != null) {
         adPageName = intent.getStringExtra("extra_ad_page_name");
         // Without a page name, no ad is requested.
         if (adPageName != null) {
            this.loadAd(adPageName);
         }
      }

   }

   @Override
   public void onRestart() {
      super.onRestart();
      // Every return to this screen after it was stopped launches FrontStartActivity, which
      // finishes immediately.
      FrontStartActivity.Companion.start(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      // After a KS video ad has been shown, coming back to this screen closes it instead of
      // leaving the spinner up.
      if (this.isKsFullScreenAd) {
         this.close();
      }

   }

   @Override
   public int getBindLayout() {
      return R.layout.lbesec_activity_clean_finish_ad;
   }

   @Override
   public Class<BaseViewModel> getViewModelClass() {
      return BaseViewModel.class;
   }

   /**
    * The empty body ignores the back key, so the user cannot leave this way; close is what ends
    * the screen.
    */
   @Override
   public void onBackPressed() {
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Applies defaults: bit 4 of mask forces launchSplash to false. For example, mask 4 with
       * launchSplash true starts the screen without opening MainActivity afterwards.
       */
      public static void startWithDefaults(Companion companion, Context ctx, String adPageName, boolean launchSplash, int mask, Object marker) {
         if ((mask & 4) != 0) {
            launchSplash = false;
         }

         companion.start(ctx, adPageName, launchSplash);
      }

      /**
       * Stores the page name and the open-afterwards flag as the extras that initView and close
       * read back.
       */
      public static void start(Context ctx, String adPageName, boolean launchSplash) {
         Intent intent = new Intent(ctx, FullScreenAdActivity.class);
         intent.putExtra("extra_ad_page_name", adPageName);
         intent.putExtra("extra_launch_splash", launchSplash);
         ctx.startActivity(intent);
      }
   }
}
