/*
 * Gives typed access to six views of the policy-agreement dialog: agree and disagree actions, an
 * app icon and name, and two policy text views. Static factories inflate
 * lbesec_dialog_policy_guide_agree or bind a view already inflated from it. The overloads without
 * a component use DataBindingUtil's default component and forward to the deprecated twins, which
 * reach inflateInternal or ViewDataBinding.bind. The concrete subclass supplies the views once
 * through the constructor.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.ui.widget.CommonButton;

public abstract class LbesecDialogPolicyGuideAgreeBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton actionAgree;

  @NonNull
  public final TextView actionDisagree;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView contentPolicy;

  @NonNull
  public final TextView permPolicy;

  /**
   * View parameters are in alphabetical order of field name. A subclass passing array slots must
   * follow that order, because the four TextView parameters share a type and a mix-up still
   * compiles.
   */
  public LbesecDialogPolicyGuideAgreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButton actionAgree, TextView actionDisagree, ImageView appIcon,
      TextView appName, TextView contentPolicy, TextView permPolicy) {
    // The component and observed-field count reach ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAgree = actionAgree;
    this.actionDisagree = actionDisagree;
    this.appIcon = appIcon;
    this.appName = appName;
    this.contentPolicy = contentPolicy;
    this.permPolicy = permPolicy;
  }

  @NonNull
  public static LbesecDialogPolicyGuideAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached: the caller gets a detached root to place itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogPolicyGuideAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogPolicyGuideAgreeBinding>inflateInternal(inflater, R.layout.lbesec_dialog_policy_guide_agree, null, false, component);
  }

  @NonNull
  public static LbesecDialogPolicyGuideAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the layout is added to root. If it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogPolicyGuideAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogPolicyGuideAgreeBinding>inflateInternal(inflater, R.layout.lbesec_dialog_policy_guide_agree, root, attachToRoot, component);
  }

  public static LbesecDialogPolicyGuideAgreeBinding bind(@NonNull View view) {
    // Expects a view whose root was inflated from lbesec_dialog_policy_guide_agree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogPolicyGuideAgreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for that view, keyed on the layout id.
    return ViewDataBinding.<LbesecDialogPolicyGuideAgreeBinding>bind(component, view, R.layout.lbesec_dialog_policy_guide_agree);
  }
}
