/*
 * Holds the settings screen's views as public final fields: the back text, the app icon and
 * version, the list rows and the policy links. Unlike the other bindings here, its factories go
 * through DataBindingUtil instead of ViewDataBinding. DataBindingUtil picks the binding class for
 * the layout id with the default component and returns it as this type.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_settings: the settings page: back, app icon and version, the policy links and the rows of the settings list.
 */
public abstract class LbesecActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView permissionSettings;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView serviceTerms;

  @NonNull
  public final TextView tvAppPermission;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheckForUpdates;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPersonalPhoneInfo;

  @NonNull
  public final TextView tvThirdPartyService;

  @NonNull
  public final TextView tvUnauth;

  @NonNull
  public final TextView tvUseSetting;

  /**
   * Typed as a plain View, unlike the text rows; the subclass casts its slot to View.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Public, with fields set in name order; the subclass must pass its mapped views in exactly this
   * order.
   */
  public LbesecActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon, TextView permissionSettings, TextView privacyPolicy, TextView serviceTerms, TextView tvAppPermission, TextView tvAppVersion, TextView tvBack, TextView tvCheckForUpdates, TextView tvFeedBack, TextView tvLogout, TextView tvPersonalPhoneInfo, TextView tvThirdPartyService, TextView tvUnauth, TextView tvUseSetting, View viewLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.permissionSettings = permissionSettings;
    this.privacyPolicy = privacyPolicy;
    this.serviceTerms = serviceTerms;
    this.tvAppPermission = tvAppPermission;
    this.tvAppVersion = tvAppVersion;
    this.tvBack = tvBack;
    this.tvCheckForUpdates = tvCheckForUpdates;
    this.tvFeedBack = tvFeedBack;
    this.tvLogout = tvLogout;
    this.tvPersonalPhoneInfo = tvPersonalPhoneInfo;
    this.tvThirdPartyService = tvThirdPartyService;
    this.tvUnauth = tvUnauth;
    this.tvUseSetting = tvUseSetting;
    this.viewLine1 = viewLine1;
  }

  @NonNull
  public static LbesecActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil creates whatever binding belongs to this layout id, and the result is typed
    // by this method's return.
    return DataBindingUtil.inflate(inflater, R.layout.lbesec_activity_settings, root, attachToRoot);
  }

  @NonNull
  public static LbesecActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the caller attaches the root.
    return DataBindingUtil.inflate(inflater, R.layout.lbesec_activity_settings, null, false);
  }

  public static LbesecActivitySettingsBinding bind(@NonNull View view) {
    // No layout id is passed here; DataBindingUtil works out the layout from the view itself.
    return DataBindingUtil.bind(view);
  }
}
