/*
 * Gives typed access to five views of the permission-repair dialog: a warning icon, a title, a
 * body text, a stop action and a continue button. Static factories inflate
 * lbesec_dialog_perm_repair or bind an existing view from it. The overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind. Views arrive once through the constructor from the
 * concrete subclass.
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

public abstract class LbesecDialogPermRepairBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton actionContinue;

  @NonNull
  public final TextView actionStop;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final TextView permRepairText;

  @NonNull
  public final TextView repairTitle;

  /**
   * Parameters run in alphabetical order of field name. The subclass's casts must line up with
   * this order, because the three TextView parameters can be swapped without a compile error.
   */
  public LbesecDialogPermRepairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButton actionContinue, TextView actionStop, ImageView icWarning,
      TextView permRepairText, TextView repairTitle) {
    // Passes the component and observed-field count to ViewDataBinding before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContinue = actionContinue;
    this.actionStop = actionStop;
    this.icWarning = icWarning;
    this.permRepairText = permRepairText;
    this.repairTitle = repairTitle;
  }

  @NonNull
  public static LbesecDialogPermRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogPermRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean no parent layout parameters are applied to the
    // root.
    return ViewDataBinding.<LbesecDialogPermRepairBinding>inflateInternal(inflater, R.layout.lbesec_dialog_perm_repair, null, false, component);
  }

  @NonNull
  public static LbesecDialogPermRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogPermRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogPermRepairBinding>inflateInternal(inflater, R.layout.lbesec_dialog_perm_repair, root, attachToRoot, component);
  }

  public static LbesecDialogPermRepairBinding bind(@NonNull View view) {
    // Resolves the binding for a view already inflated from lbesec_dialog_perm_repair.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogPermRepairBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<LbesecDialogPermRepairBinding>bind(component, view, R.layout.lbesec_dialog_perm_repair);
  }
}
