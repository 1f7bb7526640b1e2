/*
 * Holds a typed reference to the single ImageView of the app exit ad layout and offers bind and
 * inflate factories for it. Each overload without a component parameter supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload, which resolves
 * R.layout.lbesec_activity_app_exit_ad through the base ViewDataBinding helpers.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityAppExitAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodbye;

  /**
   * Stores ivGoodbye as a final field after the base constructor records the component and root. A
   * subclass must pass the image view already found in the root tree.
   */
  public LbesecActivityAppExitAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGoodbye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodbye = ivGoodbye;
  }

  public static LbesecActivityAppExitAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityAppExitAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding for this layout id. The cast assumes the view was inflated
    // from lbesec_activity_app_exit_ad.
    return (LbesecActivityAppExitAdBinding)bind(component, view, R.layout.lbesec_activity_app_exit_ad);
  }

  @NonNull
  public static LbesecActivityAppExitAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAppExitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, leaving the caller to add the returned root
    // view.
    return ViewDataBinding.<LbesecActivityAppExitAdBinding>inflateInternal(inflater, R.layout.lbesec_activity_app_exit_ad, null, false, component);
  }

  @NonNull
  public static LbesecActivityAppExitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAppExitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added under root, but the binding still refers to the
    // inflated layout root.
    return ViewDataBinding.<LbesecActivityAppExitAdBinding>inflateInternal(inflater, R.layout.lbesec_activity_app_exit_ad, root, attachToRoot, component);
  }
}
