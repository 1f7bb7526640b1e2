/*
 * Exposes the clean action text and the close icon of lbesec_dialog_exit_clean as final fields
 * that are set once at construction. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. The forms without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated forms, which return the concrete subclass.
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
 * Binding for lbesec_dialog_exit_clean: the exit prompt offering a clean.
 */
public abstract class LbesecDialogExitCleanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionClean;

  @NonNull
  public final android.widget.ImageView icClose;

  /**
   * The two views differ in type, TextView and ImageView, so passing them in the wrong order fails
   * to compile rather than binding the wrong view.
   */
  protected LbesecDialogExitCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionClean,
      android.widget.ImageView icClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClean = actionClean;
    this.icClose = icClose;
  }

  @NonNull
  public static LbesecDialogExitCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With false, the inflated view stays detached and root only lends layout parameters; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogExitCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogExitCleanBinding>inflateInternal(inflater, R.layout.lbesec_dialog_exit_clean, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecDialogExitCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogExitCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogExitCleanBinding>inflateInternal(inflater, R.layout.lbesec_dialog_exit_clean, null, false, component);
  }

  public static LbesecDialogExitCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogExitCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from lbesec_dialog_exit_clean.
    return (LbesecDialogExitCleanBinding)bind(component, view, R.layout.lbesec_dialog_exit_clean);
  }
}
