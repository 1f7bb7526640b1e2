/*
 * Abstract KS ad that serves either a view or a fragment. onAttach records from the request which
 * one the caller wants; the matching getter builds it once through the subclass hook and caches
 * it, while the other getter returns null. Recycling drops both cached objects.
 */
package com.zenralix.uniads.ks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import ads.page.AdsRequestParams;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;

/**
 * KS ads placed in the host's layout: the raw view, or the raw fragment when the request asked
 * for a fragment; each is made once.
 */
public abstract class KSContentAdsImpl extends KSBaseAdsImpl implements ViewAd, FragmentAd {
    public boolean useFragment;
    public View adsView;
    public Fragment adsFragment;

    public KSContentAdsImpl(UniAdsManager adsManager, UUID requestId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, long loadStartTime, AdType adType) {
        super(adsManager, requestId, page, placement, loadStartTime, adType);
    }

    public abstract View onCreateRawView();

    public abstract Fragment onCreateRawFragment();

    @Override
    public View getAdsView() {
        // Before onAttach, useFragment is false, so the view path is the default.
        if (useFragment) return null;
        if (adsView == null) adsView = onCreateRawView();
        return adsView;
    }

    @Override
    public Fragment getAdsFragment() {
        if (!useFragment) return null;
        if (adsFragment == null) adsFragment = onCreateRawFragment();
        return adsFragment;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        useFragment = params.isFragment();
    }

    @Override
    public void onRecycle() {
        // After recycling, a getter call would build a fresh object through the hook.
        super.onRecycle();
        adsView = null;
        adsFragment = null;
    }
}
