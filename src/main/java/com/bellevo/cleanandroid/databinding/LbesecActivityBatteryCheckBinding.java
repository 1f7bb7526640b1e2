/*
 * Holds the six id-bearing views of lbesec_activity_battery_check as final fields: the optimise
 * button, the progress bar and four text views. The fields are set once by a subclass constructor.
 * Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id. The overloads that take no component supply DataBindingUtil.getDefaultComponent().
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_battery_check: battery level, time estimates, the optimise progress and button.
 */
public abstract class LbesecActivityBatteryCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOptimize;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTimeToEmpty;

  /**
   * All four TextView parameters share one type, so swapping two of them in a subclass call still
   * compiles but points the fields at the wrong views. Callers must keep this exact order.
   */
  public LbesecActivityBatteryCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOptimize,
      ProgressBar progress,
      TextView tvBack,
      TextView tvChargeTime,
      TextView tvLevel,
      TextView tvTimeToEmpty) {
    // _localFieldCount is passed straight to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOptimize = btnOptimize;
    this.progress = progress;
    this.tvBack = tvBack;
    this.tvChargeTime = tvChargeTime;
    this.tvLevel = tvLevel;
    this.tvTimeToEmpty = tvTimeToEmpty;
  }

  @NonNull
  public static LbesecActivityBatteryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the parent supply layout parameters without
    // adding the views to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityBatteryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityBatteryCheckBinding>inflateInternal(inflater, R.layout.lbesec_activity_battery_check, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecActivityBatteryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityBatteryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters come from the caller's later
    // attach.
    return ViewDataBinding.<LbesecActivityBatteryCheckBinding>inflateInternal(inflater, R.layout.lbesec_activity_battery_check, null, false, component);
  }

  public static LbesecActivityBatteryCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityBatteryCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of lbesec_activity_battery_check, since bind picks
    // the binding class from that layout id.
    return (LbesecActivityBatteryCheckBinding)bind(component, view, R.layout.lbesec_activity_battery_check);
  }
}
