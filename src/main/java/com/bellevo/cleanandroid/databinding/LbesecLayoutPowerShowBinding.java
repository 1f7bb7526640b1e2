/*
 * Declares the binding for the lbesec_layout_power_show layout: a NestedScrollView, a bottom
 * ConstraintLayout, a spacer view, an image, four PowerItem rows, a tip text and a CommonButton. A
 * subclass hands the ten views in once, and they are exposed as final fields. Every static inflate
 * and bind method passes this layout's id to the base class. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.ui.widget.CommonButton;
import com.bellevo.cleanandroid.ui.widget.PowerItem;

public abstract class LbesecLayoutPowerShowBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView batInfoRoot;

  @NonNull
  public final ConstraintLayout bottomBg;

  /**
   * btmSpace is typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View btmSpace;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final PowerItem psBluetooth;

  @NonNull
  public final PowerItem psGps;

  @NonNull
  public final PowerItem psLight;

  @NonNull
  public final PowerItem psWifi;

  @NonNull
  public final TextView tipValue;

  @NonNull
  public final CommonButton toSavePower;

  /**
   * The parameters follow the field order declared above, and a subclass passing mapped slots must
   * match them position by position; four of them share the PowerItem type, so a swap would
   * compile unnoticed.
   */
  public LbesecLayoutPowerShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView batInfoRoot, ConstraintLayout bottomBg, View btmSpace,
      ImageView ivImg, PowerItem psBluetooth, PowerItem psGps, PowerItem psLight, PowerItem psWifi,
      TextView tipValue, CommonButton toSavePower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batInfoRoot = batInfoRoot;
    this.bottomBg = bottomBg;
    this.btmSpace = btmSpace;
    this.ivImg = ivImg;
    this.psBluetooth = psBluetooth;
    this.psGps = psGps;
    this.psLight = psLight;
    this.psWifi = psWifi;
    this.tipValue = tipValue;
    this.toSavePower = toSavePower;
  }

  @NonNull
  public static LbesecLayoutPowerShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecLayoutPowerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecLayoutPowerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecLayoutPowerShowBinding>inflateInternal(inflater, R.layout.lbesec_layout_power_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LbesecLayoutPowerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view wherever it
    // is needed.
    return ViewDataBinding.<LbesecLayoutPowerShowBinding>inflateInternal(inflater, R.layout.lbesec_layout_power_show, null, false, component);
  }

  public static LbesecLayoutPowerShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecLayoutPowerShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lbesec_layout_power_show.
    return (LbesecLayoutPowerShowBinding)bind(component, view, R.layout.lbesec_layout_power_show);
  }
}
