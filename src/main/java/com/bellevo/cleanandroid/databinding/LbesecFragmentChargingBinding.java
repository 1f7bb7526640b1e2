/*
 * Base type for the charging layout that exposes six views: the top ConstraintLayout, a
 * ProgressBar and four text views. It has one inflate path that always uses the default component,
 * a form with no parent, and a bind for a view that is already inflated. None of the overloads
 * takes a component. The subclass passes the views to the constructor in field order.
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

public abstract class LbesecFragmentChargingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  @NonNull
  public final android.widget.ProgressBar pbPercent;

  @NonNull
  public final android.widget.TextView tvChargeTime;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvFastCharge;

  @NonNull
  public final android.widget.TextView tvSaveTime;

  /**
   * Parameters follow the field names alphabetically, not the slot numbers in the Impl's table.
   */
  protected LbesecFragmentChargingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTop, android.widget.ProgressBar pbPercent, android.widget.TextView tvChargeTime, android.widget.TextView tvDate, android.widget.TextView tvFastCharge, android.widget.TextView tvSaveTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.pbPercent = pbPercent;
    this.tvChargeTime = tvChargeTime;
    this.tvDate = tvDate;
    this.tvFastCharge = tvFastCharge;
    this.tvSaveTime = tvSaveTime;
  }

  @NonNull
  public static LbesecFragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<LbesecFragmentChargingBinding>inflateInternal(inflater, R.layout.lbesec_fragment_charging, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecFragmentChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LbesecFragmentChargingBinding bind(@NonNull View view) {
    // Uses the generic bind with the default component, so no explicit cast is needed here.
    return ViewDataBinding.<LbesecFragmentChargingBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_fragment_charging);
  }
}
