/*
 * Supplies the host's configuration through the AppConfig interface, mostly as fixed literals.
 * Only the preference storage, feature config and the two provider getters compute anything, and
 * they build a fresh result on every call instead of caching it.
 */
package app.config;

import android.app.Application;

import app.ads2.PreferenceStorageFactory;
import app.branding.AppConstants;
import app.host.BaseApplication;
import app.provider.FeatureConfig;
import app.provider.LockerFragmentProvider;
import app.provider.PopupProvider;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.bellevo.cleanandroid.function.outside.HybridPopupProviderImpl;
import com.fileandroid.server.ctsward.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfigImpl implements app.host.AppConfig {
   public final Application context;

   /**
    * Kotlin's null check throws on a null context before it is stored. The popup provider later
    * receives this context.
    */
   public AppConfigImpl(Application context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public final Application getContext() {
      return this.context;
   }

   @Override
   public String getAppId() {
      return "YOUR_APP_ID";
   }

   @Override
   public boolean isDebug() {
      return false;
   }

   @Override
   public PreferenceProto$PreferenceStorage getPreferenceStorage() {
      // true once the hard-coded timestamp has passed
      boolean afterCutoff = System.currentTimeMillis() >= 1651307734548L;
      // The clock is read on every call, so the same instance can return a different storage once
      // the cutoff has passed.
      return PreferenceStorageFactory.INSTANCE.buildStorage(afterCutoff);
   }

   @Override
   public boolean isPolicyUpdateEnabled() {
      return false;
   }

   @Override
   public String getProcessName() {
      return ":app";
   }

   @Override
   public FeatureConfig getFeatureConfig() {
      AppConstants constants = AppConstants.INSTANCE;
      // The label comes from the application held by BaseApplication, not from this.context, so
      // that application must already be set. A null string makes the next check throw.
      String appName = BaseApplication.getApplication().getString(R.string.app_name);
      Intrinsics.checkNotNullExpressionValue(appName, "getApp().getString(R.string.app_name)");
      return constants.build(appName, com.fileandroid.server.ctsward.R.drawable.ic_os_logo);
   }

   @Override
   public PopupProvider getHandlerConfig() {
      return new HybridPopupProviderImpl(this.context);
   }

   @Override
   public LockerFragmentProvider getEventConfig() {
      return new LockerProvider();
   }

   @Override
   public String getAnalyticsKey() {
      return "YOUR_ANALYTICS_KEY";
   }

   @Override
   public String getChannel() {
      return "release";
   }

   @Override
   public boolean isAdsEnabled() {
      return true;
   }
}
