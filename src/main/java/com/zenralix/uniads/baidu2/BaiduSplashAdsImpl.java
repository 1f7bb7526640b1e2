/*
 * Splash ad that starts a Baidu SplashAd load in its constructor, rendering into a full-size
 * LinearLayout. It shows the splash the first time the container becomes visible. In view mode the
 * trigger is the container attaching to a window; in fragment mode it is the wrapping
 * ExpressFragment reaching ON_RESUME. Both triggers check and set the shared shown flag before
 * calling show(), so it runs at most once. onRecycle removes both listeners.
 */
package com.zenralix.uniads.baidu2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams;

import java.util.UUID;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;

public class BaiduSplashAdsImpl extends BaiduAd implements ViewAd, FragmentAd {
    public final SplashAd splash;
    public boolean fragmentMode;
    public boolean shown;
    public UniAdsProto$SplashParams splashParams;
    public ExpressFragment adsFragment;
    /**
     * Overrides no callbacks, so no SDK event is forwarded from this listener.
     */
    public final SplashAdListener splashListener = new SplashAdListener() {
    };
    /**
     * Receives the SDK's splash view and fills its parent in both directions.
     */
    public final LinearLayout container;
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Only the first attach shows the splash; later re-attaches do nothing, and detaching
            // is ignored.
            if (!shown) {
                shown = true;
                splash.show();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Same guard as the attach listener, so the two modes never both call show().
            if (!shown) {
                shown = true;
                splash.show();
            }
        }
    };

    public BaiduSplashAdsImpl(UniAdsManager uniAdsManager, UUID uuid, UniAdsProto$AdsPage requestInfo, UniAdsProto$AdsPlacement element, int slotId, PageLoader.MessageHandler callback, long expireDuration, RequestParameters feedRequestParameters, String appId) {
        super(uniAdsManager.getApp(), uuid, requestInfo, element, slotId, callback, expireDuration);
        splashParams = element.getSplashParams();
        if (splashParams == null) splashParams = new UniAdsProto$SplashParams();
        container = new LinearLayout(uniAdsManager.getApp());
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A non-positive placement height is replaced by the fixed value 4200 in this argument;
        // any positive height is passed as is.
        if (element.base.height <= 0) {
            splash = new SplashAd(getContext(), container, splashListener, appId, element.base.placementName, true, feedRequestParameters, 4200, false, true);
        } else {
            splash = new SplashAd(getContext(), container, splashListener, appId, element.base.placementName, true, feedRequestParameters, element.base.height, false, true);
        }
        // Loading starts at construction, before onAttach; showing waits for the attach or resume
        // trigger.
        splash.load();
    }

    @Override
    public View getAdsView() {
        return fragmentMode ? null : container;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
        fragmentMode = request.isFragment();
        // Fragment mode skips this listener because getAdsFragment registers the lifecycle
        // observer instead.
        if (!fragmentMode) {
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onRecycle() {
        if (adsFragment != null) {
            adsFragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        // Removing a listener that was never added, as in fragment mode, does nothing.
        container.removeOnAttachStateChangeListener(attachListener);
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.SPLASH;
    }

    @Override
    public Fragment getAdsFragment() {
        if (fragmentMode) {
            if (adsFragment == null) {
                // Created once, so the observer is added only once.
                adsFragment = ExpressFragment.create(container);
                adsFragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return adsFragment;
        }
        return null;
    }
}
