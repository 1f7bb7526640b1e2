/*
 * Exposes the continue and stop actions of lbesec_dialog_confirm_stop as final fields, so callers
 * reach them without view lookups. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads reach ViewDataBinding.bind. The forms without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms,
 * which return the concrete subclass.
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
 * Binding for lbesec_dialog_confirm_stop: the stop-or-continue confirmation shown when a running task is left.
 */
public abstract class LbesecDialogConfirmStopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionContinue;

  @NonNull
  public final android.widget.TextView actionStop;

  /**
   * Continue comes first, then stop; the subclass relies on this order when it casts its mapped
   * views.
   */
  protected LbesecDialogConfirmStopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionContinue,
      android.widget.TextView actionStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContinue = actionContinue;
    this.actionStop = actionStop;
  }

  @NonNull
  public static LbesecDialogConfirmStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the inflated layout only takes layout parameters from root; with
    // true, it is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogConfirmStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogConfirmStopBinding>inflateInternal(inflater, R.layout.lbesec_dialog_confirm_stop, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecDialogConfirmStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogConfirmStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the caller must attach the returned root itself.
    return ViewDataBinding.<LbesecDialogConfirmStopBinding>inflateInternal(inflater, R.layout.lbesec_dialog_confirm_stop, null, false, component);
  }

  public static LbesecDialogConfirmStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogConfirmStopBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from lbesec_dialog_confirm_stop; the cast holds only then.
    return (LbesecDialogConfirmStopBinding)bind(component, view, R.layout.lbesec_dialog_confirm_stop);
  }
}
