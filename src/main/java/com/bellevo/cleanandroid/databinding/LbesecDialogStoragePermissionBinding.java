/*
 * Declares the single action text that a storage-permission layout exposes, plus the static ways
 * to obtain the binding. Every inflate overload ends in inflateInternal with
 * lbesec_dialog_storage_permission, and every bind overload ends in the layout-id bind. Callers
 * that give no component get DataBindingUtil's default one, and the concrete subclass supplies the
 * view through the constructor.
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

/**
 * Binding for lbesec_dialog_storage_permission: the storage permission prompt.
 */
public abstract class LbesecDialogStoragePermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionUse;

  /**
   * Takes just the one view after the standard binding arguments.
   */
  protected LbesecDialogStoragePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionUse = actionUse;
  }

  @NonNull
  public static LbesecDialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component at each call, so one set later through DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the root comes back
    // unattached.
    return ViewDataBinding.<LbesecDialogStoragePermissionBinding>inflateInternal(inflater, R.layout.lbesec_dialog_storage_permission, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecDialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root's XML layout attributes are ignored until it is placed in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent overload called with null and false.
    return ViewDataBinding.<LbesecDialogStoragePermissionBinding>inflateInternal(inflater, R.layout.lbesec_dialog_storage_permission, null, false, component);
  }

  public static LbesecDialogStoragePermissionBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogStoragePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of lbesec_dialog_storage_permission.
    return (LbesecDialogStoragePermissionBinding)bind(component, view, R.layout.lbesec_dialog_storage_permission);
  }
}
