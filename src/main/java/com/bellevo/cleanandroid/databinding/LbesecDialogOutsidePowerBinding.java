/*
 * Exposes typed references to six views of the outside-power dialog layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated twin. That twin calls inflateInternal or ViewDataBinding.bind with
 * lbesec_dialog_outside_power. A concrete subclass supplies the views once through the
 * constructor, and the final fields never change after that.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecDialogOutsidePowerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView appMinorName;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout stateContainerLayout;

  /**
   * Receives views the subclass has already located. _localFieldCount is how many observable
   * fields the binding watches.
   */
  public LbesecDialogOutsidePowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView appMinorName, TextView appName, ImageView icClose,
      ImageView logo, FrameLayout stateContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appMinorName = appMinorName;
    this.appName = appName;
    this.icClose = icClose;
    this.logo = logo;
    this.stateContainerLayout = stateContainerLayout;
  }

  @NonNull
  public static LbesecDialogOutsidePowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller must place it itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogOutsidePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means parent-derived layout parameters are not applied to the inflated root.
    return ViewDataBinding.<LbesecDialogOutsidePowerBinding>inflateInternal(inflater, R.layout.lbesec_dialog_outside_power, null, false, component);
  }

  @NonNull
  public static LbesecDialogOutsidePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, and the binding is still
    // what gets returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogOutsidePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogOutsidePowerBinding>inflateInternal(inflater, R.layout.lbesec_dialog_outside_power, root, attachToRoot, component);
  }

  public static LbesecDialogOutsidePowerBinding bind(@NonNull View view) {
    // Expects a view inflated from lbesec_dialog_outside_power, since the lookup is keyed on that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogOutsidePowerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogOutsidePowerBinding>bind(component, view, R.layout.lbesec_dialog_outside_power);
  }
}
