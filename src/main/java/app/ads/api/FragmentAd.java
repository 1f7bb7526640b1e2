/*
 * An ad delivered as a Fragment, redeclaring the Context getter from Ad.
 */
package app.ads.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.Ad;

public interface FragmentAd extends Ad {
    Fragment getAdsFragment();
    @Override
    Context getContext();
}
