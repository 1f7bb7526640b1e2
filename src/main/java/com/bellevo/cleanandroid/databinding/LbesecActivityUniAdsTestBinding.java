/*
 * Gives the ad test screen's five views as final fields, set once by the subclass constructor, and
 * offers static factories keyed by R.layout.lbesec_activity_uni_ads_test. The inflate overloads
 * create a fresh tree and the bind overloads wrap one that exists. All of them defer to
 * ViewDataBinding or DataBindingUtil, which build the concrete class registered for this layout
 * id. Callers hold this abstract type and reach the views through the fields, never by id lookups.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Superclass for lbesec_activity_uni_ads_test: the ad test screen's page and placement pickers, load button and ad container.
 */
public abstract class LbesecActivityUniAdsTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final MaterialSpinner adsPage;

  @NonNull
  public final MaterialSpinner adsPlacement;

  @NonNull
  public final Button loadAds;

  /**
   * A LinearLayout with id top_panel, distinct from the root LinearLayout, which only the subclass
   * keeps.
   */
  @NonNull
  public final LinearLayout topPanel;

  /**
   * Fields are assigned in the order received, and the two MaterialSpinner parameters share a
   * type, so swapping adsPage and adsPlacement at the call site would swap the fields with no
   * compile error.
   */
  public LbesecActivityUniAdsTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adsContainer,
      MaterialSpinner adsPage,
      MaterialSpinner adsPlacement,
      Button loadAds,
      LinearLayout topPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.adsPage = adsPage;
    this.adsPlacement = adsPlacement;
    this.loadAds = loadAds;
    this.topPanel = topPanel;
  }

  public static LbesecActivityUniAdsTestBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityUniAdsTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class for this layout id, and the cast holds only when view is
    // the root of that layout.
    return (LbesecActivityUniAdsTestBinding)bind(component, view, R.layout.lbesec_activity_uni_ads_test);
  }

  @NonNull
  public static LbesecActivityUniAdsTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a window or
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityUniAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top element's layout params are not resolved against any container.
    return ViewDataBinding.<LbesecActivityUniAdsTestBinding>inflateInternal(inflater, R.layout.lbesec_activity_uni_ads_test, null, false, component);
  }

  @NonNull
  public static LbesecActivityUniAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityUniAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new tree is added to root, and the
    // binding still wraps the layout's own top view.
    return ViewDataBinding.<LbesecActivityUniAdsTestBinding>inflateInternal(inflater, R.layout.lbesec_activity_uni_ads_test, root, attachToRoot, component);
  }
}
