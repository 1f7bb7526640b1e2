/*
 * Wraps the lbesec_banner_ad_item layout with no public view fields, so callers reach its content
 * only through getRoot(). The static factories inflate the layout or bind an existing tree, using
 * the default component when none is given. All of them route to ViewDataBinding, which builds the
 * concrete class registered for the layout id.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_banner_ad_item: one Optimize banner page (its views are looked up by the banner holder).
 */
public abstract class LbesecBannerAdItemBinding extends ViewDataBinding {
  /**
   * Takes no views, because the layout exposes none to its callers.
   */
  protected LbesecBannerAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LbesecBannerAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecBannerAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the page is added to root, and the binding still
    // wraps the page's own top view.
    return ViewDataBinding.<LbesecBannerAdItemBinding>inflateInternal(inflater, R.layout.lbesec_banner_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecBannerAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecBannerAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the top element's layout params unresolved against any container.
    return ViewDataBinding.<LbesecBannerAdItemBinding>inflateInternal(inflater, R.layout.lbesec_banner_ad_item, null, false, component);
  }

  public static LbesecBannerAdItemBinding bind(@NonNull View view) {
    // Supplies the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecBannerAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper's class for this layout id is this binding.
    return (LbesecBannerAdItemBinding)bind(component, view, R.layout.lbesec_banner_ad_item);
  }
}
