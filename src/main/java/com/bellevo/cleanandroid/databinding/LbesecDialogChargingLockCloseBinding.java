/*
 * Gives typed access to the cancel and confirm texts of lbesec_dialog_charging_lock_close. It has
 * no component overloads: both inflate methods and bind pass DataBindingUtil.getDefaultComponent()
 * directly. The inflate without a parent forwards with a null root and no attach.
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

public abstract class LbesecDialogChargingLockCloseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The subclass passes its mapped views in cancel, confirm order; both are TextViews, so swapping
   * them would still compile.
   */
  protected LbesecDialogChargingLockCloseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static LbesecDialogChargingLockCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LbesecDialogChargingLockCloseBinding>inflateInternal(inflater, R.layout.lbesec_dialog_charging_lock_close, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecDialogChargingLockCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LbesecDialogChargingLockCloseBinding bind(@NonNull View view) {
    // Builds the binding for a view that was already inflated from
    // lbesec_dialog_charging_lock_close.
    return ViewDataBinding.<LbesecDialogChargingLockCloseBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_dialog_charging_lock_close);
  }
}
