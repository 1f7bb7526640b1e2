/*
 * Abstract data-binding base for the withdraw-consent dialog; callers get the title, cancel and
 * confirm text views through the static inflate and bind helpers.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for dialog_unauth: the withdraw-consent confirmation with its cancel and confirm buttons.
 */
public abstract class DialogUnauthBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Public, so any subclass can pass the three views it looked up; they become final fields.
   */
  public DialogUnauthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogUnauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the layout id to its implementation class through DataBindingUtil.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_unauth, root, attachToRoot);
  }

  @NonNull
  public static DialogUnauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_unauth, null, false);
  }

  public static DialogUnauthBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_unauth.
    return DataBindingUtil.bind(view);
  }
}
