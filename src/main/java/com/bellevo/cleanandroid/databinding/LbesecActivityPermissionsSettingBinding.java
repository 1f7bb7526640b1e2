/*
 * Declares typed fields for thirteen views of R.layout.lbesec_activity_permissions_setting. These
 * are back controls, state labels, description containers and separator lines grouped by location,
 * phone and storage, plus a charging item. Static bind and inflate overloads produce the binding
 * either from an already inflated tree or by inflating the layout. The short forms supply
 * DataBindingUtil's default component and forward to deprecated forms, which call
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result.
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

public abstract class LbesecActivityPermissionsSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  /**
   * An ImageView, unlike the FrameLayout containers around it.
   */
  @NonNull
  public final ImageView ivChargingState;

  @NonNull
  public final FrameLayout permissionChargingProtection;

  @NonNull
  public final FrameLayout permissionLocationDesc;

  @NonNull
  public final FrameLayout permissionPhoneDesc;

  @NonNull
  public final FrameLayout permissionStorageDesc;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPermissionLocationState;

  @NonNull
  public final TextView tvPermissionPhoneState;

  @NonNull
  public final TextView tvPermissionStorageState;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLinePermissionLocation;

  @NonNull
  public final View viewLinePermissionPhone;

  @NonNull
  public final View viewLinePermissionStorage;

  public LbesecActivityPermissionsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBack, ImageView ivChargingState,
      FrameLayout permissionChargingProtection, FrameLayout permissionLocationDesc,
      FrameLayout permissionPhoneDesc, FrameLayout permissionStorageDesc, TextView tvBack,
      TextView tvPermissionLocationState, TextView tvPermissionPhoneState,
      TextView tvPermissionStorageState, View viewLinePermissionLocation,
      View viewLinePermissionPhone, View viewLinePermissionStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.ivChargingState = ivChargingState;
    this.permissionChargingProtection = permissionChargingProtection;
    this.permissionLocationDesc = permissionLocationDesc;
    this.permissionPhoneDesc = permissionPhoneDesc;
    this.permissionStorageDesc = permissionStorageDesc;
    this.tvBack = tvBack;
    this.tvPermissionLocationState = tvPermissionLocationState;
    this.tvPermissionPhoneState = tvPermissionPhoneState;
    this.tvPermissionStorageState = tvPermissionStorageState;
    this.viewLinePermissionLocation = viewLinePermissionLocation;
    this.viewLinePermissionPhone = viewLinePermissionPhone;
    this.viewLinePermissionStorage = viewLinePermissionStorage;
  }

  public static LbesecActivityPermissionsSettingBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityPermissionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityPermissionsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result comes from ViewDataBinding.bind for this layout id and is narrowed by the cast,
    // which holds only for a tree of this layout.
    return (LbesecActivityPermissionsSettingBinding)bind(component, view, R.layout.lbesec_activity_permissions_setting);
  }

  @Deprecated
  @NonNull
  public static LbesecActivityPermissionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through inflateInternal with the given parent settings and returns the
    // cast binding.
    return (LbesecActivityPermissionsSettingBinding)inflateInternal(inflater, R.layout.lbesec_activity_permissions_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecActivityPermissionsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityPermissionsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the inflated tree is not attached to anything and its root's
    // layout params are not resolved against a parent.
    return (LbesecActivityPermissionsSettingBinding)inflateInternal(inflater, R.layout.lbesec_activity_permissions_setting, null, false, component);
  }
}
