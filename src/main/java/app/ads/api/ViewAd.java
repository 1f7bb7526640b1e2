/*
 * An ad delivered as a View, redeclaring the Context getter from Ad.
 */
package app.ads.api;

import android.content.Context;
import android.view.View;

import com.zenralix.uniads.Ad;

public interface ViewAd extends Ad {
    View getAdsView();
    @Override
    Context getContext();
}
