/*
 * Exposes the single id-bearing FrameLayout of lbesec_activity_charging as the final field
 * container, along with the static factories. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the default DataBindingUtil component. bind casts the
 * binding that ViewDataBinding.bind builds for this layout's id.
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

public abstract class LbesecActivityChargingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  protected LbesecActivityChargingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static LbesecActivityChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root only borrows root's layout parameters.
    return ViewDataBinding.<LbesecActivityChargingBinding>inflateInternal(inflater, R.layout.lbesec_activity_charging, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static LbesecActivityChargingBinding bind(@NonNull View view) {
    // view must be the root of lbesec_activity_charging, or no binding for this layout is
    // produced.
    return ViewDataBinding.<LbesecActivityChargingBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_activity_charging);
  }
}
