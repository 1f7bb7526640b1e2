/*
 * Holds typed references to ten views of the outside-weather dialog layout, among them a
 * ConstraintLayout container, four text views, a weather icon and an ad frame. It also offers
 * static factories that inflate or bind that layout. Overloads without a component take
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with lbesec_dialog_outside_weather. The subclass
 * supplies every view once, through the constructor.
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

import com.fileandroid.server.ctsward.R;

public abstract class LbesecDialogOutsideWeatherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout stateContainerLayout;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextView tvWeatherLocation;

  @NonNull
  public final TextView tvWeatherMainDesc;

  @NonNull
  public final TextView wAlertHelper;

  /**
   * View parameters follow the alphabetical order of the field names, and the subclass must pass
   * array slots in exactly this order. Swapping two TextView arguments would still compile but
   * would wire the wrong view to each field.
   */
  public LbesecDialogOutsideWeatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, TextView appName, ImageView icClose,
      ImageView ivWeatherIcon, ImageView logo, ConstraintLayout stateContainerLayout,
      TextView tvWeatherDesc, TextView tvWeatherLocation, TextView tvWeatherMainDesc,
      TextView wAlertHelper) {
    // The component and field count go to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appName = appName;
    this.icClose = icClose;
    this.ivWeatherIcon = ivWeatherIcon;
    this.logo = logo;
    this.stateContainerLayout = stateContainerLayout;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeatherLocation = tvWeatherLocation;
    this.tvWeatherMainDesc = tvWeatherMainDesc;
    this.wAlertHelper = wAlertHelper;
  }

  @NonNull
  public static LbesecDialogOutsideWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogOutsideWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // window or container itself.
    return ViewDataBinding.<LbesecDialogOutsideWeatherBinding>inflateInternal(inflater, R.layout.lbesec_dialog_outside_weather, null, false, component);
  }

  @NonNull
  public static LbesecDialogOutsideWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters for
    // the inflated view and does not receive it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogOutsideWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogOutsideWeatherBinding>inflateInternal(inflater, R.layout.lbesec_dialog_outside_weather, root, attachToRoot, component);
  }

  public static LbesecDialogOutsideWeatherBinding bind(@NonNull View view) {
    // Expects a view inflated from lbesec_dialog_outside_weather, since the lookup is keyed on
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogOutsideWeatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogOutsideWeatherBinding>bind(component, view, R.layout.lbesec_dialog_outside_weather);
  }
}
