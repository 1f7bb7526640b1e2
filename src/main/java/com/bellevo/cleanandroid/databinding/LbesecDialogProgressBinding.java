/*
 * Declares a progress bar and a message text that a progress dialog layout exposes, plus the
 * static ways to obtain the binding. Every inflate overload ends in inflateInternal with
 * lbesec_dialog_progress, and every bind overload ends in the layout-id bind. Overloads without a
 * component use DataBindingUtil's default one, and the concrete subclass fills both fields through
 * the constructor.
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
 * Binding for lbesec_dialog_progress: the spinner shown while files are deleted.
 */
public abstract class LbesecDialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvMessage;

  /**
   * The two views differ in type, so passing them in the wrong order fails to compile.
   */
  protected LbesecDialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar, android.widget.TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static LbesecDialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component at each call, so one set later through DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the root is returned
    // unattached.
    return ViewDataBinding.<LbesecDialogProgressBinding>inflateInternal(inflater, R.layout.lbesec_dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root's layout attributes in the XML are ignored until it is placed
    // in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent overload called with null and false.
    return ViewDataBinding.<LbesecDialogProgressBinding>inflateInternal(inflater, R.layout.lbesec_dialog_progress, null, false, component);
  }

  public static LbesecDialogProgressBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, such as a dialog's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of lbesec_dialog_progress, since the lookup is
    // keyed by that id.
    return (LbesecDialogProgressBinding)bind(component, view, R.layout.lbesec_dialog_progress);
  }
}
