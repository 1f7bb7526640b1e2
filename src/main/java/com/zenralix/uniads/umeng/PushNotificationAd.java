/*
 * Loads a push-notification native ad through the UMeng union SDK and exposes it as either a view
 * or a fragment. The constructor reads the placement's push parameters, picks a notification style
 * and starts the load with this object as listener. onSuccess keeps the native ad, copies its
 * fields into extras, builds an ExpressAdView in big or small notification style and reports the
 * bid. onFailure turns the SDK message into an error code. onAttach later chooses fragment or view
 * mode and binds the ad to the view, and onRecycle destroys the view.
 */
package com.zenralix.uniads.umeng;

import android.util.Size;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import express.ExpressAdView;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import style.NativeAdStyle;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$PushNotificationParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$UMengPushNotificationParams;
import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;

import java.util.UUID;

public class PushNotificationAd extends UMengAd
    implements ViewAd,
    FragmentAd,
    UPushAdApi.AdLoadListener<com.umeng.union.UMNativeAD> {
  @Nullable
  public Fragment adsFragment;
  public int notificationStyle;
  public boolean attached;
  public UMNativeAD nativeAd;
  @Nullable public ExpressAdView expressAd;

  public PushNotificationAd(
      UniAdsManager manager,
      UUID impGroup,
      UniAdsProto$AdsPage adsPage,
      final UniAdsProto$AdsPlacement placement,
      int index,
      PageLoader.MessageHandler loader,
      long timeout,
      Size hint) {
    super(manager.getApp(), impGroup, adsPage, placement, index, loader, timeout);

    UniAdsProto$PushNotificationParams pushNotificationParams =
        placement.getPushNotificationParams();
    // Without push parameters the loader receives INVALID_ARGUMENTS and no SDK load is started.
    if (pushNotificationParams == null) {
      failWithCode(AdErrorCode.INVALID_ARGUMENTS);
      return;
    }
    UniAdsProto$UMengPushNotificationParams umengParams = pushNotificationParams.umengParams;
    if (umengParams != null) {
      // When UMeng parameters are absent the style stays 0, which onSuccess maps to the big
      // notification layout; any other pushMode gives the small one.
      notificationStyle = umengParams.pushMode;
    }

    // The outcome arrives later through onSuccess or onFailure of this listener.
    UMUnionSdk.loadNativeBannerAd(this);
  }

  @Nullable
  @Override
  public Fragment getAdsFragment() {
    // In fragment mode the fragment wraps expressAd and is created once, then reused; in view mode
    // this returns null, so only one of the two getters yields the ad.
    if (attached) {
      if (adsFragment == null) {
        adsFragment = ExpressFragment.create(expressAd);
      }
      return adsFragment;
    }
    return null;
  }

  @Override
  public View getAdsView() {
    return attached ? null : expressAd;
  }

  @Override
  public Ad.AdType getAdsType() {
    return Ad.AdType.PUSH_NOTIFICATION;
  }

  @Override
  public void onAttach(AdsRequestParams<? extends Ad> params) {
    attached = params.isFragment();
    // Binding relies on expressAd having been built in onSuccess.
    expressAd.bind(null, nativeAd);
  }

  @Override
  public void onRecycle() {
    // The check lets recycle run before a load succeeded, when no view exists yet.
    if (expressAd != null) {
      expressAd.destroy();
      expressAd = null;
    }
    nativeAd = null;
  }

  // region umeng callback
  @Override
  public void onSuccess(final UPushAdApi.AdType adType, final UMNativeAD unionNativeAD) {
    // A null ad is reported as code 1009, which maps to NOFILL.
    if (unionNativeAD == null) {
      notifyError(UMengErrors.ErrorCode.NO_RIGHT_AD_FOUND, null);
      return;
    }
    nativeAd = unionNativeAD;
    extractAdInfo(nativeAd);
    expressAd =
        new ExpressAdView(
            getContext(),
            this,
            callbackHelper,
            notificationStyle == 0
                ? NativeAdStyle.NOTIFICATION_BIG
                : NativeAdStyle.NOTIFICATION_SMALL);
    // Passing 0 gives no provider expiry, so expireTime comes from the timeout alone.
    completeLoad(0);
  }

  @Override
  public void onFailure(final UPushAdApi.AdType adType, final String desc) {
    // UMengErrors.fromResponse parses the numeric code out of desc.
    failWithMessage(desc);
  }
  // endregion
}
