/*
 * Exposes the privacy policy screen's two text views and two buttons as final fields and offers
 * inflate and bind factories. The forms without a component fetch DataBindingUtil's default
 * component and pass it to the deprecated forms. Those forms call ViewDataBinding with the layout
 * id, so every path ends in the library creating the binding subclass.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_privacy_policy: the agreement texts with cancel and confirm buttons.
 */
public abstract class LbesecActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  /**
   * Unlike the other bindings here, this constructor is public; it stores the four views exactly
   * as given.
   */
  public LbesecActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, TextView tvDesc, TextView tvDesc2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
  }

  @NonNull
  public static LbesecActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so the default component is fetched at each call, not kept.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.lbesec_activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached with no parent; attaching is left to the caller.
    return ViewDataBinding.<LbesecActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.lbesec_activity_privacy_policy, null, false, component);
  }

  public static LbesecActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout using the supplied component instead of the default
    // one.
    return (LbesecActivityPrivacyPolicyBinding)bind(component, view, R.layout.lbesec_activity_privacy_policy);
  }
}
