/*
 * Declares the one ImageView field and the static factories for lbesec_activity_clean_finish_ad. A
 * subclass constructor fills the field once. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Superclass for lbesec_activity_clean_finish_ad: the spinning image behind a full-screen ad.
 */
public abstract class LbesecActivityCleanFinishAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observed fields.
   */
  public LbesecActivityCleanFinishAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  public static LbesecActivityCleanFinishAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityCleanFinishAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root, because bind selects the binding class
    // by the layout id.
    return (LbesecActivityCleanFinishAdBinding)bind(component, view, R.layout.lbesec_activity_clean_finish_ad);
  }

  @NonNull
  public static LbesecActivityCleanFinishAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityCleanFinishAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a detached root for the caller to place.
    return ViewDataBinding.<LbesecActivityCleanFinishAdBinding>inflateInternal(inflater, R.layout.lbesec_activity_clean_finish_ad, null, false, component);
  }

  @NonNull
  public static LbesecActivityCleanFinishAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityCleanFinishAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LbesecActivityCleanFinishAdBinding>inflateInternal(inflater, R.layout.lbesec_activity_clean_finish_ad, root, attachToRoot, component);
  }
}
