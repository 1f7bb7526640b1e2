/*
 * Gives typed access to six identified views of R.layout.lbesec_activity_notification_cleaning: an
 * ads container, two images, a RelativeLayout and two texts. Static bind and inflate overloads
 * create the binding from an existing tree or by inflating the layout. Each non-deprecated
 * overload fills in DataBindingUtil's default component and delegates. The deprecated ones call
 * ViewDataBinding.bind or inflateInternal with this layout id and cast to this abstract type.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityNotificationCleaningBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdsContainer;

  @NonNull
  public final ImageView ivAnimView;

  @NonNull
  public final ImageView ivCleanComplete;

  @NonNull
  public final RelativeLayout rlCleaning;

  @NonNull
  public final TextView tvCleaningContent;

  @NonNull
  public final TextView tvSize;

  /**
   * Copies each view reference into its final field in the given order. Argument order must match
   * the concrete subclass's call, since three of the parameter types repeat.
   */
  public LbesecActivityNotificationCleaningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAdsContainer, ImageView ivAnimView,
      ImageView ivCleanComplete, RelativeLayout rlCleaning, TextView tvCleaningContent,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsContainer = flAdsContainer;
    this.ivAnimView = ivAnimView;
    this.ivCleanComplete = ivCleanComplete;
    this.rlCleaning = rlCleaning;
    this.tvCleaningContent = tvCleaningContent;
    this.tvSize = tvSize;
  }

  public static LbesecActivityNotificationCleaningBinding bind(@NonNull View view) {
    // Default component is looked up on each call and passed to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityNotificationCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityNotificationCleaningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is the one registered for this layout id, narrowed by the cast; a view
    // from another layout would not yield this type.
    return (LbesecActivityNotificationCleaningBinding)bind(component, view, R.layout.lbesec_activity_notification_cleaning);
  }

  @Deprecated
  @NonNull
  public static LbesecActivityNotificationCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so attach and layout-param behaviour is
    // LayoutInflater's.
    return (LbesecActivityNotificationCleaningBinding)inflateInternal(inflater, R.layout.lbesec_activity_notification_cleaning, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecActivityNotificationCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityNotificationCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned unattached.
    return (LbesecActivityNotificationCleaningBinding)inflateInternal(inflater, R.layout.lbesec_activity_notification_cleaning, null, false, component);
  }
}
