/*
 * Holds the two id-bearing views of lbesec_activity_cool_down, a TextView and a
 * LottieAnimationView, as final fields, and offers static factories that build the binding. A
 * subclass constructor hands both views in once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, each with this
 * layout's id. The overloads that take no component supply DataBindingUtil.getDefaultComponent().
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_cool_down: the snow animation and the status line of the CPU cool-down.
 */
public abstract class LbesecActivityCoolDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LottieAnimationView vSnow;

  /**
   * tvContent comes before vSnow, and the two types differ, so a swapped argument fails to compile
   * rather than binding the wrong view.
   */
  public LbesecActivityCoolDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      LottieAnimationView vSnow) {
    // _localFieldCount is passed to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.vSnow = vSnow;
  }

  @NonNull
  public static LbesecActivityCoolDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets parent supply layout parameters without adding the views to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityCoolDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityCoolDownBinding>inflateInternal(inflater, R.layout.lbesec_activity_cool_down, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecActivityCoolDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityCoolDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and its layout parameters come from
    // wherever the caller attaches it.
    return ViewDataBinding.<LbesecActivityCoolDownBinding>inflateInternal(inflater, R.layout.lbesec_activity_cool_down, null, false, component);
  }

  public static LbesecActivityCoolDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityCoolDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of lbesec_activity_cool_down, because bind chooses
    // the binding class by that layout id.
    return (LbesecActivityCoolDownBinding)bind(component, view, R.layout.lbesec_activity_cool_down);
  }
}
