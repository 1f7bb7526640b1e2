/*
 * Wraps an existing ad view in a fragment. The factory stores the view, and each view creation
 * detaches it from any parent and returns that same instance.
 */
package com.zenralix.uniads.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is an ad's view, for callers that place ads as fragments.
 */
public class ExpressFragment extends Fragment {
    private View adView;

    public static ExpressFragment create(View adView) {
        ExpressFragment fragment = new ExpressFragment();
        fragment.adView = adView;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view may still sit in the fragment's previous container.
        AdUtils.removeFromParent(adView);
        // The same view object is returned on every call, so recreating the fragment's view reuses
        // it.
        return adView;
    }
}
