/*
 * Declares the three child views a dialog layout exposes: a scan action text, a close image and a
 * description text. It also offers the static ways to obtain a binding. Every inflate overload
 * ends in inflateInternal with lbesec_dialog_exit_virus, and every bind overload ends in the
 * layout-id bind. Callers that pass no component get DataBindingUtil's default component, and the
 * concrete subclass supplies the views through the constructor in its fixed order.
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
 * Binding for lbesec_dialog_exit_virus: the exit prompt offering a virus scan.
 */
public abstract class LbesecDialogExitVirusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionScan;

  @NonNull
  public final android.widget.ImageView icClose;

  @NonNull
  public final android.widget.TextView textDesc;

  /**
   * Subclasses must pass the views as scan action, close icon, description; actionScan and
   * textDesc are both TextViews, so if those two are swapped the code still compiles and the
   * fields point at the wrong views.
   */
  protected LbesecDialogExitVirusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionScan,
      android.widget.ImageView icClose,
      android.widget.TextView textDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionScan = actionScan;
    this.icClose = icClose;
    this.textDesc = textDesc;
  }

  @NonNull
  public static LbesecDialogExitVirusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component at each call, so one set later through DataBindingUtil is picked
    // up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogExitVirusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the returned root is not yet
    // added to it.
    return ViewDataBinding.<LbesecDialogExitVirusBinding>inflateInternal(inflater, R.layout.lbesec_dialog_exit_virus, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecDialogExitVirusBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root's layout attributes in the XML are ignored until the view is
    // put in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecDialogExitVirusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent overload with null and false.
    return ViewDataBinding.<LbesecDialogExitVirusBinding>inflateInternal(inflater, R.layout.lbesec_dialog_exit_virus, null, false, component);
  }

  public static LbesecDialogExitVirusBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, such as a dialog's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogExitVirusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of lbesec_dialog_exit_virus, since the lookup
    // is keyed by that layout id.
    return (LbesecDialogExitVirusBinding)bind(component, view, R.layout.lbesec_dialog_exit_virus);
  }
}
