/*
 * Declares the binding for the lbesec_item_memory_accelerate layout, exposing its icon and title
 * views to callers. The static inflate and bind methods all lead to the base class with this
 * layout's id. Each overload without a component argument substitutes the default binding
 * component from DataBindingUtil. A subclass supplies the actual view instances through the
 * constructor.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecItemMemoryAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivIcon and tvTitle are fixed here for the binding's lifetime; the local field count goes to
   * the base class for observable tracking.
   */
  public LbesecItemMemoryAccelerateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LbesecItemMemoryAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecItemMemoryAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecItemMemoryAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemMemoryAccelerateBinding>inflateInternal(inflater, R.layout.lbesec_item_memory_accelerate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LbesecItemMemoryAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attach.
    return ViewDataBinding.<LbesecItemMemoryAccelerateBinding>inflateInternal(inflater, R.layout.lbesec_item_memory_accelerate, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, using the default component.
   */
  public static LbesecItemMemoryAccelerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemMemoryAccelerateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LbesecItemMemoryAccelerateBinding)bind(component, view, R.layout.lbesec_item_memory_accelerate);
  }
}
