/*
 * Wraps an MBridge splash handler as a splash ad that can be delivered either as a plain view or
 * inside a fragment. The constructor builds the handler, attaches the load and show listeners and
 * starts preloading, by bid token when a bidding ad is given. Load results go to the base class's
 * notify methods, and show events go to the shared listener. onAttach must run before getAdsView
 * or getAdsFragment, because its flag decides which of the two returns the container. The shown
 * and dismissed flags make show and onDestroy each run at most once across view creation, fragment
 * resume and recycle.
 */
package com.zenralix.uniads.mtg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.UUID;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

public class MtgSplashAdsImpl extends MtgAdsImpl implements ViewAd, FragmentAd {

    public final UniAdsProto$SplashParams splashParams;
    public final MBSplashHandler splashHandler;
    /**
     * Created lazily by whichever accessor the mode selects; its null check stops a second
     * container, a second observer or a second show.
     */
    public FrameLayout container;
    public Fragment adsFragment;
    public boolean fragmentMode;
    /**
     * Set once show has been called, so later resume or attach events only forward onResume to the
     * handler.
     */
    public boolean shown;
    /**
     * Shared by onDismiss and onRecycle: whichever runs first destroys the handler, and the other
     * skips it.
     */
    public boolean dismissed;

    public MtgSplashAdsImpl(Context context, UUID uuid, UniAdsProto$AdsPage adsPage, UniAdsProto$AdsPlacement adsPlacement, int srcId, PageLoader.MessageHandler nextHandler, long statId, MtgBiddingAd biddingAd) {
        super(context, uuid, adsPage, adsPlacement, srcId, nextHandler, statId, biddingAd);
        splashParams = adsPlacement.getSplashParams();
        splashHandler = new MBSplashHandler(adsPlacement.base.placementId, splashParams.splashToken);
        splashHandler.setSplashLoadListener(loadListener);
        splashHandler.setSplashShowListener(showListener);
        // With bidding, preload uses the bid token, and the same token is passed again when the
        // fragment path or getAdsView calls show.
        if (biddingAd != null) {
            splashHandler.preLoadByToken(biddingAd.getBidToken());
        } else {
            splashHandler.preLoad();
        }
    }

    public final MBSplashLoadListener loadListener = new MBSplashLoadListener() {
        @Override
        public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
            notifyLoaded(0L);
        }

        @Override
        public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
            notifyLoadError(s);
        }

        @Override
        public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

        }
    };

    public final MBSplashShowListener showListener = new MBSplashShowListener() {
        @Override
        public void onShowSuccessed(MBridgeIds mBridgeIds) {
            listener.fireShow();
        }

        @Override
        public void onShowFailed(MBridgeIds mBridgeIds, String s) {
            // A failed show is reported as a dismissal, but unlike onDismiss it leaves dismissed
            // false, so onRecycle still destroys the handler.
            listener.fireDismiss();
        }

        @Override
        public void onAdClicked(MBridgeIds mBridgeIds) {
            listener.fireInteraction();
        }

        @Override
        public void onDismiss(MBridgeIds mBridgeIds, int i) {
            // Guards against a repeated dismiss callback, or one arriving after recycle, firing a
            // second dismiss or destroying the handler twice.
            if (!dismissed) {
                dismissed = true;
                splashHandler.onDestroy();
                listener.fireDismiss();
            }
        }

        @Override
        public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

        }

        @Override
        public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

        }

        @Override
        public void onAdTick(MBridgeIds mBridgeIds, long l) {

        }
    };

    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // In fragment mode show is deferred to the fragment's first ON_RESUME; each resume
            // after that only resumes the handler.
            if (!shown) {
                shown = true;
                if (bidding != null) {
                    splashHandler.show(container, ((MtgBiddingAd) bidding).getBidToken());
                } else {
                    splashHandler.show(container);
                }
            }
            splashHandler.onResume();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            splashHandler.onPause();
        }
    };

    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // In view mode getAdsView has already shown and set the flag, so this branch normally
            // does nothing; attach and detach just map to handler resume and pause.
            if (!shown) {
                shown = true;
                splashHandler.show(container);
            }
            splashHandler.onResume();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            splashHandler.onPause();
        }
    };

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> requestParams) {
        // The flag makes getAdsFragment return null in view mode and getAdsView return null in
        // fragment mode.
        fragmentMode = requestParams.isFragment();
    }

    @Override
    public Fragment getAdsFragment() {
        if (fragmentMode) {
            if (container == null) {
                container = new FrameLayout(getContext());
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The observer is added only here, together with container creation, so repeated
                // calls return the same fragment without adding observers.
                adsFragment = ExpressFragment.create(container);
                adsFragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return adsFragment;
        }
        return null;
    }

    @Override
    public AdType getAdsType() {
        return AdType.SPLASH;
    }

    @Override
    public View getAdsView() {
        if (fragmentMode) {
            return null;
        } else {
            if (container == null) {
                container = new FrameLayout(getContext());
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Unlike fragment mode, view mode shows the ad as soon as the container is
                // created, before it is attached to any window.
                if (bidding != null) {
                    splashHandler.show(container, ((MtgBiddingAd) bidding).getBidToken());
                } else {
                    splashHandler.show(container);
                }
                shown = true;
                container.addOnAttachStateChangeListener(attachListener);
            }
            return container;
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Observers are removed before the handler is destroyed, so no later resume or attach
        // event reaches a destroyed handler.
        if (adsFragment != null) {
            adsFragment.getLifecycle().removeObserver(lifecycleObserver);
        }
        if (container != null) {
            container.removeOnAttachStateChangeListener(attachListener);
        }
        if (splashHandler != null && !dismissed) {
            dismissed = true;
            splashHandler.onDestroy();
        }
    }
}
