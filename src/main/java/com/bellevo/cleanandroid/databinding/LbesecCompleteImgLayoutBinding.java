/*
 * Offers inflate and bind methods for lbesec_complete_img_layout, a layout whose binding exposes
 * no named views. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and every bind ends in ViewDataBinding.bind; both return the concrete subclass. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to their deprecated counterparts.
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
 * Binding for lbesec_complete_img_layout: the picture page that leads the finish card pager.
 */
public abstract class LbesecCompleteImgLayoutBinding extends ViewDataBinding {
  /**
   * Protected, so only the concrete subclass builds it; there are no named views, so it forwards
   * just the component, root and local field count.
   */
  protected LbesecCompleteImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LbesecCompleteImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecCompleteImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the page is added to root immediately; with false, root only supplies
    // layout parameters and the caller attaches the page.
    return ViewDataBinding.<LbesecCompleteImgLayoutBinding>inflateInternal(inflater, R.layout.lbesec_complete_img_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecCompleteImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecCompleteImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbesecCompleteImgLayoutBinding>inflateInternal(inflater, R.layout.lbesec_complete_img_layout, null, false, component);
  }

  public static LbesecCompleteImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecCompleteImgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is valid only for a view inflated from lbesec_complete_img_layout.
    return (LbesecCompleteImgLayoutBinding)bind(component, view, R.layout.lbesec_complete_img_layout);
  }
}
