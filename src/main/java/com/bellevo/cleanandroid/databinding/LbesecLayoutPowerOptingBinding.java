/*
 * Declares the binding for the lbesec_layout_power_opting layout, which pairs two Lottie animation
 * views with a linear progress indicator and two text views. Callers reach the views as final
 * public fields that a subclass fills once. The static inflate overloads route to inflateInternal
 * with this layout id and supply DataBindingUtil's default component when none is passed. The bind
 * methods attach to an already inflated view.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LbesecLayoutPowerOptingBinding extends ViewDataBinding {
  @NonNull
  public final TextView optPercent;

  @NonNull
  public final TextView optTexts;

  @NonNull
  public final LinearProgressIndicator poptProgress;

  @NonNull
  public final LottieAnimationView saveFAnim;

  @NonNull
  public final LottieAnimationView savePAnim;

  /**
   * The views arrive in a fixed order (optPercent, optTexts, poptProgress, saveFAnim, savePAnim),
   * and a subclass that maps views by index must pass them in exactly this order; the two Lottie
   * views share a type, so swapping them would still compile.
   */
  public LbesecLayoutPowerOptingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView optPercent, TextView optTexts,
      LinearProgressIndicator poptProgress, LottieAnimationView saveFAnim,
      LottieAnimationView savePAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optPercent = optPercent;
    this.optTexts = optTexts;
    this.poptProgress = poptProgress;
    this.saveFAnim = saveFAnim;
    this.savePAnim = savePAnim;
  }

  @NonNull
  public static LbesecLayoutPowerOptingBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecLayoutPowerOptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecLayoutPowerOptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id appears in every inflate and bind path, and all of them must name the same
    // layout for the casts to hold.
    return ViewDataBinding.<LbesecLayoutPowerOptingBinding>inflateInternal(inflater, R.layout.lbesec_layout_power_opting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LbesecLayoutPowerOptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecLayoutPowerOptingBinding>inflateInternal(inflater, R.layout.lbesec_layout_power_opting, null, false, component);
  }

  public static LbesecLayoutPowerOptingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecLayoutPowerOptingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts to this type, so the view must come from this layout.
    return (LbesecLayoutPowerOptingBinding)bind(component, view, R.layout.lbesec_layout_power_opting);
  }
}
