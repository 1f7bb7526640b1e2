/*
 * Holds the phone manager screen's views as public final fields, set once by the constructor that
 * the binding subclass calls after mapping the layout. The static inflate and bind methods go
 * through ViewDataBinding with the default component. Callers therefore get a ready binding with
 * every field filled.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bellevo.cleanandroid.ui.widget.ExpandCardView;
import com.fileandroid.server.ctsward.R;

/**
 * Binding for the phone manager layout: one final field per view with an id, filled once in the constructor.
 */
public abstract class LbesecActivityPhoneManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ExpandCardView interceptAnim;

  @NonNull
  public final ExpandCardView overallAnim;

  @NonNull
  public final TextView pmAction;

  @NonNull
  public final TextView pmOptTip;

  @NonNull
  public final TextView pmScore;

  @NonNull
  public final ExpandCardView secAnim;

  @NonNull
  public final ExpandCardView sysoptAnim;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LottieAnimationView vAnim;

  /**
   * Parameters come in field-name order, not layout order; the subclass must pass each view in
   * this order, whatever slot it sits in.
   */
  protected LbesecActivityPhoneManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, ExpandCardView interceptAnim, ExpandCardView overallAnim, TextView pmAction, TextView pmOptTip, TextView pmScore, ExpandCardView secAnim, ExpandCardView sysoptAnim, TextView tvTitle, LottieAnimationView vAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.interceptAnim = interceptAnim;
    this.overallAnim = overallAnim;
    this.pmAction = pmAction;
    this.pmOptTip = pmOptTip;
    this.pmScore = pmScore;
    this.secAnim = secAnim;
    this.sysoptAnim = sysoptAnim;
    this.tvTitle = tvTitle;
    this.vAnim = vAnim;
  }

  @NonNull
  public static LbesecActivityPhoneManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.lbesec_activity_phone_manager into root, attaching only if attachToRoot is
    // true, and returns the binding the library creates for it.
    return ViewDataBinding.<LbesecActivityPhoneManagerBinding>inflateInternal(inflater, R.layout.lbesec_activity_phone_manager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityPhoneManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must add binding.getRoot() to the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static LbesecActivityPhoneManagerBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return ViewDataBinding.<LbesecActivityPhoneManagerBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_activity_phone_manager);
  }
}
