/*
 * Base for content ads whose content is either a fragment or a plain view taken from DPSdk
 * widgets, handed to hosts through ViewAd or FragmentAd depending on the request. onAttach must
 * run before getAdsView or getAdsFragment. It records whether the request wants a fragment and,
 * for fragment-backed ads shown as a view, creates a FragmentContainer that puts the raw fragment
 * into a LinearLayout once that layout reaches a window. The raw fragment and view are created
 * lazily through the abstract factory methods and then cached. A lifecycle observer on the raw
 * fragment fires show on creation and passes the fragment's view to onFragmentResumed on each
 * resume, and onRecycle drops the listener, the observer and the container's attach listener.
 */
package com.zenralix.uniads.dp;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import ads.page.AdsRequestParams;
import app.ads.api.AdLifecycleListener;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;

public abstract class DPAdsImpl extends BaseAd implements ViewAd, FragmentAd {
    /**
     * Set only in onAttach from params.isFragment(), and decides which of getAdsFragment and
     * getAdsView may return content; the other one returns null.
     */
    public boolean fragmentMode;
    public final AdEventDispatcher handler;
    public final long loadStart = System.currentTimeMillis();
    /**
     * No shown code reassigns this, so it reports roughly the construction time, the same as
     * loadStart.
     */
    public long loadEnd = System.currentTimeMillis();

    /**
     * Measured on the elapsedRealtime clock, not wall time. With a 30-minute cache interval, the
     * ad expires 1,800,000 ms of elapsed realtime after construction.
     */
    public long expire;

    public static final String EVENT_DP_REQUEST_FAIL = "dp_request_fail";
    public static final String EVENT_FIELD_EXTRA_MESSAGE = "extra_message";


    /**
     * True when the SDK content is a fragment (draw, grid and news pass true) and false when it is
     * a plain view (single video card).
     */
    public boolean nativeFragment;

    public DPAdsImpl(UniAdsManager manager, UUID parentUUID, UniAdsProto$AdsPage proto, UniAdsProto$AdsPlacement placement, boolean nativeFragment) {
        super(manager.getApp(), parentUUID, proto, placement);
        // Calls the overridable getAdsProvider and getAdsType from the constructor; in the shown
        // classes these return the constants DP and CONTENT_EXPRESS.
        expire = SystemClock.elapsedRealtime() + manager.getCacheIntervalMs(getAdsProvider(), getAdsType());
        handler = new AdEventDispatcher(this);
        this.nativeFragment = nativeFragment;
    }


    @Override
    public long getExpireTimeStamp() {
        return expire;
    }

    @Override
    public long getLoadStartTime() {
        return loadStart;
    }

    @Override
    public long getLoadEndTime() {
        return loadEnd;
    }

    @Override
    public AdType getAdsType() {
        return AdType.CONTENT_EXPRESS;
    }


    @Override
    public final Fragment getAdsFragment() {
        // A fragment-backed ad returns its raw fragment directly. A view-backed ad wraps its raw
        // view in one ExpressFragment, made on the first call and reused afterwards.
        if (fragmentMode) {
            if (nativeFragment) {
                return getRawFragment();
            }
            if (wrappedFragment == null) {
                wrappedFragment = ExpressFragment.create(getRawView());
            }
            return wrappedFragment;
        }
        return null;
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.DP;
    }

    @Override
    public final View getAdsView() {
        if (fragmentMode) {
            return null;
        }
        // The container exists only after onAttach, so a fragment-backed ad must be attached in
        // view mode before this is called; the container stays empty until it reaches a window.
        return nativeFragment ? adapter.container : getRawView();
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        fragmentMode = params.isFragment();
        // A container is only needed when fragment content must be shown as a view.
        if (nativeFragment && !fragmentMode) {

            adapter = new FragmentContainer(getContext());
        }

    }

    @Override
    public void onRecycle() {
        // Clearing the listener keeps a recycled ad from sending further callbacks to the host.
        handler.setListener(null);
        // rawFragment stays null if the fragment was never requested, so there is no observer to
        // remove.
        if (rawFragment != null) {
            rawFragment.getLifecycle().removeObserver(rawFragmentObserver);
        }
        if (adapter != null) {
            adapter.release();
        }

    }

    @Override
    public void registerCallback(AdLifecycleListener listener) {
        // Registrations that arrive after recycling are ignored, so no listener is kept on a dead
        // ad.
        if (recycled) {
            return;
        }
        handler.setListener(listener);
    }

    private Fragment rawFragment;
    private View rawView;
    private final LifecycleObserver rawFragmentObserver = new LifecycleObserver() {
        // Show is reported when the raw fragment's lifecycle reaches CREATED, not when it becomes
        // visible.
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            handler.fireShow();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // A fragment may have no view, so the hook is skipped rather than called with null.
            View view = rawFragment.getView();
            if (view != null) {
                DPAdsImpl.this.onFragmentResumed(view);
            }
        }

    };

    /**
     * Does nothing by default; subclasses use it to find scrollable views inside the resumed
     * fragment and report them.
     */
    public void onFragmentResumed(View view) {

    }

    /**
     * 创建原始的DP广告Fragment
     */
    public abstract Fragment onCreateRawFragment();

    /**
     * 创建原始的DP广告View
     */
    public abstract View onCreateRawView();

    /**
     * 获取原始的DP广告Fragment
     */
    public Fragment getRawFragment() {
        // The observer is added only when the fragment is created, so it is never registered
        // twice. If the factory returns null, nothing is cached and the next call tries again.
        if (rawFragment == null) {
            rawFragment = onCreateRawFragment();
            if (rawFragment != null) {
                rawFragment.getLifecycle().addObserver(rawFragmentObserver);
            }
        }
        return rawFragment;
    }

    /**
     * 获取原始的DP广告View
     */
    public View getRawView() {
        // Same lazy caching as getRawFragment; a null result is retried on the next call.
        if (rawView == null) {
            rawView = onCreateRawView();
        }
        return rawView;
    }

    private ExpressFragment wrappedFragment;

    private FragmentContainer adapter;

    /**
     * Bridges a fragment into a plain view hierarchy. The LinearLayout gets the fixed
     * dp_container_id so a FragmentTransaction can target it, and the attached flag pairs every
     * add with at most one remove.
     */
    public class FragmentContainer implements View.OnAttachStateChangeListener {
        public LinearLayout container;
        public FragmentManager fragmentManager;
        public boolean attached;

        public FragmentContainer(Context context) {
            container = new LinearLayout(context);
            // The two -1 values are MATCH_PARENT, so the container fills its parent in both
            // directions.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            container.setLayoutParams(layoutParams);
            container.setId(R.id.dp_container_id);
            container.addOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            if (!attached) {
                attached = true;
                // Only a FragmentActivity offers a support FragmentManager, so any other host
                // leaves the container empty. commitAllowingStateLoss lets the transaction run
                // even after the activity has saved its state.
                Activity activity = AdUtils.findActivity(container);
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        fragmentManager.beginTransaction().replace(R.id.dp_container_id, getRawFragment()).commitAllowingStateLoss();
                    } else {
                        new StringBuilder().append("Hosting activity ")
                                .append(activity.getComponentName().getClassName()).append(" is not FragmentActivity");
                    }
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // fragmentManager is null when the host was not a FragmentActivity, so there is
            // nothing to remove; a later reattach adds the fragment again through replace.
            if (attached) {
                attached = false;
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().remove(getRawFragment()).commitAllowingStateLoss();
                    fragmentManager = null;
                }
            }
        }

        public void release() {
            // Only unregisters the attach listener; a fragment already added stays where it is.
            container.removeOnAttachStateChangeListener(this);
        }

    }
}
