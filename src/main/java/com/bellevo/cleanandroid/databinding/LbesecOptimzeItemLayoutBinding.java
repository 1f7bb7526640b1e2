/*
 * Declares the binding for the optimize item layout, exposing an icon ImageView and two TextViews
 * for content and title. The constructor stores the three views in that order. The static inflate
 * and bind overloads fill in the default DataBindingComponent when none is given and delegate to
 * inflateInternal or bind with the item layout's id.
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

public abstract class LbesecOptimzeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is ivIcon, tvContent, tvTitle, and the implementation passes its slots 1, 2
   * and 3 in that same order.
   */
  public LbesecOptimzeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LbesecOptimzeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecOptimzeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LbesecOptimzeItemLayoutBinding>inflateInternal(inflater, R.layout.lbesec_optimze_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecOptimzeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument overload with no parent and attachToParent set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecOptimzeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout parameters are not applied.
    return ViewDataBinding.<LbesecOptimzeItemLayoutBinding>inflateInternal(inflater, R.layout.lbesec_optimze_item_layout, null, false, component);
  }

  public static LbesecOptimzeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecOptimzeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated lbesec_optimze_item_layout.
    return (LbesecOptimzeItemLayoutBinding)bind(component, view, R.layout.lbesec_optimze_item_layout);
  }
}
