/*
 * Declares the nine views a permission dialog layout exposes, along with the static ways to get a
 * binding. They are a grant button of type CommonButton, an app row in a ConstraintLayout with
 * icon, name and permission text, a close image, a plain divider View and two more texts. All
 * inflate overloads go through inflateInternal with lbesec_dialog_open_perm, and both bind
 * overloads go through the layout-id bind. A subclass fills every field through the constructor,
 * which here is public rather than protected.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bellevo.cleanandroid.ui.widget.CommonButton;
import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_dialog_open_perm: the dialog asking to open a permission, with the app row, description and grant button.
 */
public abstract class LbesecDialogOpenPermBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton actionGrant;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ConstraintLayout appLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPermission;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View linePerm;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow alphabetical field order, not layout position; four arguments are TextViews
   * and two are ImageViews, so a swap within either group still compiles and leaves a field on the
   * wrong view.
   */
  public LbesecDialogOpenPermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton actionGrant, ImageView appIcon, ConstraintLayout appLayout, TextView appName, TextView appPermission, ImageView imgClose, View linePerm, TextView textDesc, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGrant = actionGrant;
    this.appIcon = appIcon;
    this.appLayout = appLayout;
    this.appName = appName;
    this.appPermission = appPermission;
    this.imgClose = imgClose;
    this.linePerm = linePerm;
    this.textDesc = textDesc;
    this.titleText = titleText;
  }

  @NonNull
  public static LbesecDialogOpenPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads the default component at each call, so one set later through DataBindingUtil is used.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogOpenPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only supplies layout params; the root is returned
    // unattached.
    return ViewDataBinding.<LbesecDialogOpenPermBinding>inflateInternal(inflater, R.layout.lbesec_dialog_open_perm, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecDialogOpenPermBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root's layout attributes in the XML are ignored until it is placed
    // in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecDialogOpenPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload called with null and false.
    return ViewDataBinding.<LbesecDialogOpenPermBinding>inflateInternal(inflater, R.layout.lbesec_dialog_open_perm, null, false, component);
  }

  public static LbesecDialogOpenPermBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecDialogOpenPermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of lbesec_dialog_open_perm, since the lookup
    // is keyed by that id.
    return (LbesecDialogOpenPermBinding)bind(component, view, R.layout.lbesec_dialog_open_perm);
  }
}
