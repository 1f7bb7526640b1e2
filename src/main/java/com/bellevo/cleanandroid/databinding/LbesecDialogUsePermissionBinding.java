/*
 * Declares three child views of a permission dialog layout, a close image and two texts, plus the
 * static ways to obtain the binding. Every inflate overload ends in inflateInternal with
 * lbesec_dialog_use_permission, and every bind overload ends in the layout-id bind. Overloads
 * without a component use DataBindingUtil's default one. A subclass fills the fields through the
 * public constructor.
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

/**
 * Binding for lbesec_dialog_use_permission: the close icon, the permission text and the action button.
 */
public abstract class LbesecDialogUsePermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView upAction;

  @NonNull
  public final TextView upContent;

  /**
   * Order is icClose, upAction, upContent; the two texts share a type, so swapping them compiles
   * and leaves each field on the other's view.
   */
  public LbesecDialogUsePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icClose, TextView upAction, TextView upContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.upAction = upAction;
    this.upContent = upContent;
  }

  @NonNull
  public static LbesecDialogUsePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at each call, so one set later through DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogUsePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the root comes back
    // unattached.
    return ViewDataBinding.<LbesecDialogUsePermissionBinding>inflateInternal(inflater, R.layout.lbesec_dialog_use_permission, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecDialogUsePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root's XML layout attributes are ignored until it is placed in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogUsePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent overload called with null and false.
    return ViewDataBinding.<LbesecDialogUsePermissionBinding>inflateInternal(inflater, R.layout.lbesec_dialog_use_permission, null, false, component);
  }

  public static LbesecDialogUsePermissionBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, such as a dialog's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogUsePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of lbesec_dialog_use_permission.
    return (LbesecDialogUsePermissionBinding)bind(component, view, R.layout.lbesec_dialog_use_permission);
  }
}
