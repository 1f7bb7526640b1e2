/*
 * Exposes the back arrow and title views and offers the standard entry points: inflate with or
 * without a parent, or bind to a view that is already the root of lbesec_title_white_layout. All
 * overloads end in inflateInternal or the library's bind with this layout id, so the concrete
 * class built is decided there. Overloads without a component use DataBindingUtil's default one.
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

/**
 * Binding for lbesec_title_white_layout, the title bar included by other layouts: back arrow and title.
 */
public abstract class LbesecTitleWhiteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is public, so any code can construct the binding, but it only stores the two
   * views it is given.
   */
  public LbesecTitleWhiteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LbesecTitleWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecTitleWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LbesecTitleWhiteLayoutBinding>inflateInternal(inflater, R.layout.lbesec_title_white_layout, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecTitleWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecTitleWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attach false, the title bar comes back detached, and LayoutInflater
    // ignores its root layout_ attributes.
    return ViewDataBinding.<LbesecTitleWhiteLayoutBinding>inflateInternal(inflater, R.layout.lbesec_title_white_layout, null, false, component);
  }

  public static LbesecTitleWhiteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecTitleWhiteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Pass only a root of this layout, because the cast assumes bind returns its binding.
    return (LbesecTitleWhiteLayoutBinding)bind(component, view, R.layout.lbesec_title_white_layout);
  }
}
