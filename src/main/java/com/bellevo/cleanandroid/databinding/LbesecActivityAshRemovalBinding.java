/*
 * Abstract data-binding base for lbesec_activity_ash_removal, holding fourteen views: two frame
 * layouts, a back image, three Lottie animation views, a progress bar, five text views and two
 * plain views. Callers reach it through inflate or bind, which go through ViewDataBinding with
 * DataBindingUtil's default component and the layout id.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;

/**
 * Binding for the speaker cleaning layout: one final field per view with an id, filled once in the constructor.
 */
public abstract class LbesecActivityAshRemovalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLoudspeaker;

  @NonNull
  public final FrameLayout flPaishui;

  @NonNull
  public final ImageView imgBack;

  /**
   * ivShowPs, ivShowTt and ivShowYsq are Lottie views, so the screen can play animations in them
   * rather than show static images.
   */
  @NonNull
  public final LottieAnimationView ivShowPs;

  @NonNull
  public final LottieAnimationView ivShowTt;

  @NonNull
  public final LottieAnimationView ivShowYsq;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCleaning;

  @NonNull
  public final TextView tvClick1;

  @NonNull
  public final TextView tvClick2;

  @NonNull
  public final TextView tvLoudspeaker;

  @NonNull
  public final TextView tvTelephoneReceiver;

  @NonNull
  public final View viewLoudspeaker;

  @NonNull
  public final View viewTelephoneReceiver;

  /**
   * Protected, so only a subclass can build one; its fourteen view parameters are positional and
   * are stored unchanged as final fields, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected LbesecActivityAshRemovalBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flLoudspeaker, FrameLayout flPaishui, ImageView imgBack, LottieAnimationView ivShowPs, LottieAnimationView ivShowTt, LottieAnimationView ivShowYsq, ProgressBar progressBar, TextView tvCleaning, TextView tvClick1, TextView tvClick2, TextView tvLoudspeaker, TextView tvTelephoneReceiver, View viewLoudspeaker, View viewTelephoneReceiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoudspeaker = flLoudspeaker;
    this.flPaishui = flPaishui;
    this.imgBack = imgBack;
    this.ivShowPs = ivShowPs;
    this.ivShowTt = ivShowTt;
    this.ivShowYsq = ivShowYsq;
    this.progressBar = progressBar;
    this.tvCleaning = tvCleaning;
    this.tvClick1 = tvClick1;
    this.tvClick2 = tvClick2;
    this.tvLoudspeaker = tvLoudspeaker;
    this.tvTelephoneReceiver = tvTelephoneReceiver;
    this.viewLoudspeaker = viewLoudspeaker;
    this.viewTelephoneReceiver = viewTelephoneReceiver;
  }

  @NonNull
  public static LbesecActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding typed as this class.
    return ViewDataBinding.<LbesecActivityAshRemovalBinding>inflateInternal(inflater, R.layout.lbesec_activity_ash_removal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and attachToRoot false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static LbesecActivityAshRemovalBinding bind(@NonNull View view) {
    // Takes a view already inflated from this layout and returns its binding typed as this class.
    return ViewDataBinding.<LbesecActivityAshRemovalBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_activity_ash_removal);
  }
}
