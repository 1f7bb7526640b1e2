/*
 * Declares the one view field and the static factories for lbesec_activity_award_layout. The
 * ImageView is handed in once by the subclass constructor and stays fixed afterwards. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Superclass for lbesec_activity_award_layout: the spinning image of the reward-video page.
 */
public abstract class LbesecActivityAwardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and it is handed
   * straight to ViewDataBinding.
   */
  public LbesecActivityAwardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  public static LbesecActivityAwardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityAwardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because bind chooses the binding
    // class by the layout id passed here.
    return (LbesecActivityAwardLayoutBinding)bind(component, view, R.layout.lbesec_activity_award_layout);
  }

  @NonNull
  public static LbesecActivityAwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, which the caller must add to a
    // window or parent itself.
    return ViewDataBinding.<LbesecActivityAwardLayoutBinding>inflateInternal(inflater, R.layout.lbesec_activity_award_layout, null, false, component);
  }

  @NonNull
  public static LbesecActivityAwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views join root immediately. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LbesecActivityAwardLayoutBinding>inflateInternal(inflater, R.layout.lbesec_activity_award_layout, root, attachToRoot, component);
  }
}
