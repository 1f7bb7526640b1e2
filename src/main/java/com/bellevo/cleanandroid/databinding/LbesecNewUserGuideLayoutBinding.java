/*
 * Declares the binding for the new-user guide layout, which exposes two ImageViews, a Lottie
 * animation view and a plain View. The constructor stores each view it receives. The static
 * inflate and bind overloads supply the default component when none is passed and delegate to
 * inflateInternal or bind with the guide layout's id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;

public abstract class LbesecNewUserGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  /**
   * This is a LottieAnimationView from the Lottie library; the binding only holds the reference.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final View viewLottieBottom;

  /**
   * Arguments arrive in the order ivClose, ivImg, lottieAnim, viewLottieBottom, and the
   * implementation must match this order when it casts its bindings array.
   */
  public LbesecNewUserGuideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivImg, LottieAnimationView lottieAnim,
      View viewLottieBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.lottieAnim = lottieAnim;
    this.viewLottieBottom = viewLottieBottom;
  }

  @NonNull
  public static LbesecNewUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecNewUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LbesecNewUserGuideLayoutBinding>inflateInternal(inflater, R.layout.lbesec_new_user_guide_layout, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecNewUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecNewUserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout parameters are ignored.
    return ViewDataBinding.<LbesecNewUserGuideLayoutBinding>inflateInternal(inflater, R.layout.lbesec_new_user_guide_layout, null, false, component);
  }

  public static LbesecNewUserGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecNewUserGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated lbesec_new_user_guide_layout.
    return (LbesecNewUserGuideLayoutBinding)bind(component, view, R.layout.lbesec_new_user_guide_layout);
  }
}
