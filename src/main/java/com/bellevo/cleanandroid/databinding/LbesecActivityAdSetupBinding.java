/*
 * Holds non-null typed references to the seven views of the ad setup layout: two LinearLayout
 * groups, four TextViews and an ImageView. It also offers bind and inflate factories for them. The
 * overloads without a component parameter pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one. Each path resolves R.layout.lbesec_activity_ad_setup, either
 * on an existing view or by inflating a new tree.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityAdSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdSettingOpen;

  @NonNull
  public final LinearLayout llAdInfo;

  @NonNull
  public final LinearLayout llAdSwitch;

  @NonNull
  public final TextView tvAdSettingLine1;

  @NonNull
  public final TextView tvAdSettingLine2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSettingSwitch;

  /**
   * The view parameters are ordered by field name. A subclass must keep that order, because the
   * four TextView parameters would accept a swapped argument without any compile error.
   */
  public LbesecActivityAdSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdSettingOpen, LinearLayout llAdInfo,
      LinearLayout llAdSwitch, TextView tvAdSettingLine1, TextView tvAdSettingLine2,
      TextView tvBack, TextView tvSettingSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdSettingOpen = ivAdSettingOpen;
    this.llAdInfo = llAdInfo;
    this.llAdSwitch = llAdSwitch;
    this.tvAdSettingLine1 = tvAdSettingLine1;
    this.tvAdSettingLine2 = tvAdSettingLine2;
    this.tvBack = tvBack;
    this.tvSettingSwitch = tvSettingSwitch;
  }

  public static LbesecActivityAdSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityAdSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from lbesec_activity_ad_setup. The base bind chooses
    // the binding class from that layout id.
    return (LbesecActivityAdSetupBinding)bind(component, view, R.layout.lbesec_activity_ad_setup);
  }

  @NonNull
  public static LbesecActivityAdSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAdSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<LbesecActivityAdSetupBinding>inflateInternal(inflater, R.layout.lbesec_activity_ad_setup, null, false, component);
  }

  @NonNull
  public static LbesecActivityAdSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAdSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding wraps the inflated layout root even when attachToRoot adds it under
    // root.
    return ViewDataBinding.<LbesecActivityAdSetupBinding>inflateInternal(inflater, R.layout.lbesec_activity_ad_setup, root, attachToRoot, component);
  }
}
