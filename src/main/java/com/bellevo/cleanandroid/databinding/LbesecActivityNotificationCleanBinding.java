/*
 * Exposes the notification-clean layout's root and three identified views as typed fields. It also
 * gives static bind and inflate entry points for R.layout.lbesec_activity_notification_clean. The
 * short overloads insert DataBindingUtil's default component and forward to deprecated overloads,
 * which reach ViewDataBinding.bind or inflateInternal and cast the returned binding to this type.
 * Unlike the other bindings here, the root itself is one of the public fields (clRoot).
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityNotificationCleanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgBack;

  /**
   * Assigns the four views without checking them; the caller decides which passed view is the
   * root.
   */
  public LbesecActivityNotificationCleanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, ConstraintLayout clRoot,
      ConstraintLayout clTitle, ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.imgBack = imgBack;
  }

  public static LbesecActivityNotificationCleanBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must come from this layout for the cast to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityNotificationCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityNotificationCleanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through ViewDataBinding.bind, then narrows it to
    // this class.
    return (LbesecActivityNotificationCleanBinding)bind(component, view, R.layout.lbesec_activity_notification_clean);
  }

  @Deprecated
  @NonNull
  public static LbesecActivityNotificationCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All two-argument and three-argument inflate calls end here or in the overload below.
    return (LbesecActivityNotificationCleanBinding)inflateInternal(inflater, R.layout.lbesec_activity_notification_clean, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecActivityNotificationCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityNotificationCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false are fixed, so the result is never attached and the root's layout
    // params are not resolved against a parent.
    return (LbesecActivityNotificationCleanBinding)inflateInternal(inflater, R.layout.lbesec_activity_notification_clean, null, false, component);
  }
}
