/*
 * Gives typed fields for the four text views of lbesec_dialog_delete_confirm_layout, so callers
 * can set the title and message and react to the cancel and confirm texts directly. Construction
 * is left to the concrete subclass, which passes the mapped views in cancel, confirm, content,
 * title order. The static factories all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. Those without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for lbesec_dialog_delete_confirm_layout: the delete confirmation: title, text, cancel and confirm.
 */
public abstract class LbesecDialogDeleteConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * All four parameters are TextViews, so only their order tells them apart; the subclass must
   * pass cancel, confirm, content and title in that sequence, or a title could end up in tvCancel.
   */
  protected LbesecDialogDeleteConfirmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel, android.widget.TextView tvConfirm, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LbesecDialogDeleteConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the dialog body is added to root at once; with false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogDeleteConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogDeleteConfirmLayoutBinding>inflateInternal(inflater, R.layout.lbesec_dialog_delete_confirm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecDialogDeleteConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogDeleteConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent: the returned root has no parent and no layout parameters derived
    // from one.
    return ViewDataBinding.<LbesecDialogDeleteConfirmLayoutBinding>inflateInternal(inflater, R.layout.lbesec_dialog_delete_confirm_layout, null, false, component);
  }

  public static LbesecDialogDeleteConfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogDeleteConfirmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbesecDialogDeleteConfirmLayoutBinding)bind(component, view, R.layout.lbesec_dialog_delete_confirm_layout);
  }
}
