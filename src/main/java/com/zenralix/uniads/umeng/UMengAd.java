/*
 * Shared base for UMeng-backed ads: records load timing, owns the event dispatcher and reports the
 * outcome of one load to the page loader. Subclasses call completeLoad on success, or notifyError,
 * failWithMessage or failWithCode on failure. Each of these acts only while callback is non-null
 * and then clears it, so the first reported outcome wins and later calls do nothing. The error
 * paths also recycle the ad. Ad fields captured by extractAdInfo are written into event logs under
 * a "umeng_" group.
 */
package com.zenralix.uniads.umeng;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.api.AdLifecycleListener;
import ads.page.PageLoader;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.umeng.union.UMNativeAD;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class UMengAd extends BaseAd {
  /**
   * Filled by extractAdInfo and read by logAds, which skips null values.
   */
  public final Map<String, Object> extras = new HashMap<>();
  public final long loadStartTime;
  /**
   * Milliseconds added to SystemClock.elapsedRealtime() to compute expireTime.
   */
  public final long expireDuration;
  public final AdEventDispatcher callbackHelper;
  public final int slotIndex;
  /**
   * Non-null until one outcome has been sent to the loader.
   */
  @Nullable public PageLoader.MessageHandler callback;
  public long expireTime;
  public long loadEndTime;

  public UMengAd(
      @NonNull Context context,
      @NonNull UUID impGroup,
      @NonNull UniAdsProto$AdsPage adsPage,
      @NonNull UniAdsProto$AdsPlacement adsPlacement,
      int index,
      PageLoader.MessageHandler loader,
      long timeout) {
    super(context, impGroup, adsPage, adsPlacement);

    this.slotIndex = index;
    this.callback = loader;
    this.loadStartTime = System.currentTimeMillis();
    this.callbackHelper = new AdEventDispatcher(this);
    this.expireDuration = timeout;
  }

  public void notifyError(UMengErrors.ErrorCode error, @Nullable String info) {
    if (callback != null) {
      Map<String, Object> ext = new HashMap<>();
      ext.put("umeng_error_msg", error.errorMsg);
      ext.put("umeng_error_code", error.errorCode);
      // Null or empty info is left out of the event.
      if (!TextUtils.isEmpty(info)) {
        ext.put("umeng_original_info", info);
      }
      callback.sendSequenceEvent(slotIndex, error.uniAdsErrorCode, ext);
      callback = null;
      recycle();
    }
  }

  public void failWithMessage(String msg) {
    notifyError(UMengErrors.fromResponse(msg), msg);
  }

  public void completeLoad(long expire) {
    if (callback != null) {
      long currentTimeMs = System.currentTimeMillis();
      loadEndTime = currentTimeMs;
      // expireTime is on the elapsedRealtime clock, unlike the wall-clock load times. For example,
      // with elapsedRealtime 50000 and expireDuration 30000, expireTime is 80000.
      expireTime = SystemClock.elapsedRealtime() + expireDuration;
      // A provider expiry replaces the default only when it is positive and earlier: with a
      // default of 80000, a value of 60000 is used, while 0 or 90000 is ignored.
      if (expire > 0 && expire < expireTime) {
        expireTime = expire;
      }
      callback.sendBidResult(slotIndex, this);
      callback = null;
    }
  }

  @Override
  public Ad.AdProvider getAdsProvider() {
    return Ad.AdProvider.UMENG;
  }

  @Override
  public AdUtils.EventLog logAds(AdUtils.EventLog log) {
    log.pushGroup("umeng_");
    // Each key is logged inside the "umeng_" group, for example "title".
    for (Map.Entry<String, Object> entry : extras.entrySet()) {
      if (entry.getValue() != null) {
        log.put(entry.getKey(), entry.getValue());
      }
    }
    log.popGroup();
    return super.logAds(log);
  }

  public void extractAdInfo(UMNativeAD ad) {
    // If a getter throws, the fields stored before it stay in extras and the rest are skipped.
    try {
      extras.put("title", ad.getTitle());
      extras.put("imageUrl", ad.getImageUrl());
      extras.put("iconUrl", ad.getIconUrl());
      extras.put("content", ad.getContent());
      extras.put("price", ad.getPrice());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void failWithCode(AdErrorCode code) {
    if (callback != null) {
      Map<String, Object> ext = new HashMap<>();
      // The map stays empty because a plain AdErrorCode carries no UMeng details.
      callback.sendSequenceEvent(slotIndex, code, ext);
      callback = null;
      recycle();
    }
  }

  @Override
  public long getExpireTimeStamp() {
    return expireTime;
  }

  @Override
  public long getLoadStartTime() {
    return loadStartTime;
  }

  @Override
  public long getLoadEndTime() {
    return loadEndTime;
  }

  @Override
  public void onRecycle() {
    // Clearing the listener stops lifecycle events from reaching the app after recycle.
    callbackHelper.setListener(null);
  }

  @Override
  public void registerCallback(AdLifecycleListener listener) {
    // After recycle, new listeners are ignored.
    if (!recycled) {
      callbackHelper.setListener(listener);
    }
  }
}
