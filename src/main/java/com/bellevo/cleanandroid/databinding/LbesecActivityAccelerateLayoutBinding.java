/*
 * Holds non-null typed references to the twelve views of the accelerate screen layout and offers
 * static bind and inflate entry points that return them. Each shorter overload supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes a
 * component. bind attaches to an existing view tree, while inflate builds a new tree from
 * R.layout.lbesec_activity_accelerate_layout. LbesecActivityAccelerateLayoutBindingImpl maps that
 * tree and passes the views into this constructor.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LbesecActivityAccelerateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LottieAnimationView fAnim;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final AppCompatImageView icWifi;

  @NonNull
  public final TextView memSizeUnit;

  @NonNull
  public final LinearProgressIndicator optProgress;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMemsize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LottieAnimationView vAnim;

  @NonNull
  public final LottieAnimationView wAnim;

  @NonNull
  public final TextView wifiPercent;

  /**
   * The view parameters are ordered by field name, not by their position in the layout. A subclass
   * must pass each view in the matching slot, because every parameter of a shared type, such as
   * the three LottieAnimationView ones, would accept the wrong view without any error.
   * _localFieldCount goes unchanged to ViewDataCinding.
   */
  public LbesecActivityAccelerateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, LottieAnimationView fAnim, ImageView icBack,
      AppCompatImageView icWifi, TextView memSizeUnit, LinearProgressIndicator optProgress,
      TextView tvComplete, TextView tvMemsize, TextView tvTitle, LottieAnimationView vAnim,
      LottieAnimationView wAnim, TextView wifiPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.fAnim = fAnim;
    this.icBack = icBack;
    this.icWifi = icWifi;
    this.memSizeUnit = memSizeUnit;
    this.optProgress = optProgress;
    this.tvComplete = tvComplete;
    this.tvMemsize = tvMemsize;
    this.tvTitle = tvTitle;
    this.vAnim = vAnim;
    this.wAnim = wAnim;
    this.wifiPercent = wifiPercent;
  }

  public static LbesecActivityAccelerateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityAccelerateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id. The cast assumes the view was
    // inflated from lbesec_activity_accelerate_layout, so a view from another layout does not
    // produce this type.
    return (LbesecActivityAccelerateLayoutBinding)bind(component, view, R.layout.lbesec_activity_accelerate_layout);
  }

  @NonNull
  public static LbesecActivityAccelerateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAccelerateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LbesecActivityAccelerateLayoutBinding>inflateInternal(inflater, R.layout.lbesec_activity_accelerate_layout, null, false, component);
  }

  @NonNull
  public static LbesecActivityAccelerateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAccelerateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, but the returned binding still
    // refers to the layout's own root view, not to root.
    return ViewDataBinding.<LbesecActivityAccelerateLayoutBinding>inflateInternal(inflater, R.layout.lbesec_activity_accelerate_layout, root, attachToRoot, component);
  }
}
