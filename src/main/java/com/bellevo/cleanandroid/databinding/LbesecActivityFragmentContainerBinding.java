/*
 * Holds typed, non-null references to the views of R.layout.lbesec_activity_fragment_container,
 * among them Lottie animation views, a Material linear progress indicator, four PowerItem widgets
 * and a CommonButton. It declares no bindable variable, so it only gives access to views, and
 * callers set text, progress and animation on them directly. The static inflate overloads create
 * the view tree, and the bind overloads wrap an existing one. Both go through the data binding
 * library, using the default component unless one is passed.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bellevo.cleanandroid.ui.widget.CommonButton;
import com.bellevo.cleanandroid.ui.widget.PowerItem;

public abstract class LbesecActivityFragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBg;

  @NonNull
  public final View btmSpace;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView funcTitle;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView optPercent;

  @NonNull
  public final TextView optTexts;

  @NonNull
  public final LinearProgressIndicator poptProgress;

  @NonNull
  public final PowerItem psBluetooth;

  @NonNull
  public final PowerItem psGps;

  @NonNull
  public final PowerItem psLight;

  @NonNull
  public final ConstraintLayout psSaveRoot;

  @NonNull
  public final FrameLayout psShowRoot;

  @NonNull
  public final PowerItem psWifi;

  @NonNull
  public final LottieAnimationView saveFAnim;

  @NonNull
  public final LottieAnimationView savePAnim;

  @NonNull
  public final TextView tipValue;

  @NonNull
  public final CommonButton toSavePower;

  /**
   * Views arrive by position with many shared types: four PowerItems, four TextViews, two
   * ConstraintLayouts, two ImageViews, two Views and two LottieAnimationViews. Swapping psGps and
   * psLight, for instance, would compile but bind the wrong widget.
   */
  public LbesecActivityFragmentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomBg, View btmSpace, View dividerLine,
      TextView funcTitle, ImageView icBack, ImageView ivImg, TextView optPercent,
      TextView optTexts, LinearProgressIndicator poptProgress, PowerItem psBluetooth,
      PowerItem psGps, PowerItem psLight, ConstraintLayout psSaveRoot, FrameLayout psShowRoot,
      PowerItem psWifi, LottieAnimationView saveFAnim, LottieAnimationView savePAnim,
      TextView tipValue, CommonButton toSavePower) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.btmSpace = btmSpace;
    this.dividerLine = dividerLine;
    this.funcTitle = funcTitle;
    this.icBack = icBack;
    this.ivImg = ivImg;
    this.optPercent = optPercent;
    this.optTexts = optTexts;
    this.poptProgress = poptProgress;
    this.psBluetooth = psBluetooth;
    this.psGps = psGps;
    this.psLight = psLight;
    this.psSaveRoot = psSaveRoot;
    this.psShowRoot = psShowRoot;
    this.psWifi = psWifi;
    this.saveFAnim = saveFAnim;
    this.savePAnim = savePAnim;
    this.tipValue = tipValue;
    this.toSavePower = toSavePower;
  }

  /**
   * Delegates with the default binding component. With attachToRoot true, the inflated root is
   * added to root.
   */
  @NonNull
  public static LbesecActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. inflateInternal inflates lbesec_activity_fragment_container
   * and returns the binding the library maps to it.
   */
  @Deprecated
  @NonNull
  public static LbesecActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.lbesec_activity_fragment_container, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given container layout
   * params.
   */
  @Deprecated
  @NonNull
  public static LbesecActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.lbesec_activity_fragment_container, null, false, component);
  }

  /**
   * Uses the default component to wrap a view that was already inflated from this layout.
   */
  public static LbesecActivityFragmentContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityFragmentContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build. The cast narrows the result to this
    // type.
    return (LbesecActivityFragmentContainerBinding)bind(component, view, R.layout.lbesec_activity_fragment_container);
  }
}
