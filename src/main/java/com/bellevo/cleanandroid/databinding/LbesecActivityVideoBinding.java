/*
 * Gives typed access to the FrameLayout with id parent in lbesec_activity_video, into which other
 * content is placed at run time. The static factories inflate the layout or wrap an existing tree,
 * passing the default component when none is given. All of them route to ViewDataBinding, which
 * picks the concrete class for the layout id, and the field is set during that class's
 * construction.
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
 * Binding for lbesec_activity_video: the frame that holds the WeChat or video clean fragment.
 */
public abstract class LbesecActivityVideoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null once a factory returns.
   */
  @NonNull
  public final android.widget.FrameLayout parent;

  /**
   * Protected, so instances come only from subclasses; callers use the static factories.
   */
  protected LbesecActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
  }

  @NonNull
  public static LbesecActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree joins root, but the binding
    // still wraps the layout's own top view.
    return ViewDataBinding.<LbesecActivityVideoBinding>inflateInternal(inflater, R.layout.lbesec_activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the top element's layout params unresolved against any container.
    return ViewDataBinding.<LbesecActivityVideoBinding>inflateInternal(inflater, R.layout.lbesec_activity_video, null, false, component);
  }

  public static LbesecActivityVideoBinding bind(@NonNull View view) {
    // Supplies the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper's class for this layout id is this binding.
    return (LbesecActivityVideoBinding)bind(component, view, R.layout.lbesec_activity_video);
  }
}
