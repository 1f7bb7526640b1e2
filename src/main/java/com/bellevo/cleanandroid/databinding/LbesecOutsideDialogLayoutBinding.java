/*
 * Gives a dialog layout's views to callers: a close icon, a Lottie animation view, primary and
 * secondary texts, and a FrameLayout container. Unlike the item bindings, it has no deprecated
 * overloads. Every inflate and bind call passes DataBindingUtil's default component itself, and
 * the one-argument inflate delegates with no parent and attach false.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecOutsideDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView icClose;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final android.widget.TextView tvPrimary;

  @NonNull
  public final android.widget.TextView tvSecondary;

  /**
   * Stores the views as the subclass resolved them; no view is created here.
   */
  protected LbesecOutsideDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.ImageView icClose, com.airbnb.lottie.LottieAnimationView lottieView, android.widget.TextView tvPrimary, android.widget.TextView tvSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.icClose = icClose;
    this.lottieView = lottieView;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @NonNull
  public static LbesecOutsideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LbesecOutsideDialogLayoutBinding>inflateInternal(inflater, R.layout.lbesec_outside_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecOutsideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the root element's layout_ attributes, so the caller
    // sizes the view.
    return inflate(inflater, null, false);
  }

  public static LbesecOutsideDialogLayoutBinding bind(@NonNull View view) {
    return ViewDataBinding.<LbesecOutsideDialogLayoutBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_outside_dialog_layout);
  }
}
