/*
 * Exposes the channel page's back button, status text and Lottie animation as final fields, all
 * set in the constructor. Its factories call DataBindingUtil with
 * R.layout.lbesec_activity_wifi_channel_optimizate and infer the return type from the declared
 * one.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_wifi_channel_optimizate: the channel optimise page with its back button, animation and status text.
 */
public abstract class LbesecActivityWifiChannelOptimizateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * TextView whose binding slot is 3, not 2; the subclass remaps slots to this parameter order.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LottieAnimationView vSnow;

  /**
   * The parameter order is ivBack, tvContent, vSnow, and the subclass must pass its slots in that
   * order.
   */
  public LbesecActivityWifiChannelOptimizateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvContent, LottieAnimationView vSnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.vSnow = vSnow;
  }

  @NonNull
  public static LbesecActivityWifiChannelOptimizateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the tree is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.lbesec_activity_wifi_channel_optimizate, root, attachToRoot);
  }

  @NonNull
  public static LbesecActivityWifiChannelOptimizateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; getRoot() has to be attached by the caller.
    return DataBindingUtil.inflate(inflater, R.layout.lbesec_activity_wifi_channel_optimizate, null, false);
  }

  public static LbesecActivityWifiChannelOptimizateBinding bind(@NonNull View view) {
    // Returns a binding already stored on the view if there is one, otherwise creates one from its
    // layout tag.
    return DataBindingUtil.bind(view);
  }
}
