/*
 * Gives typed access to the FrameLayout of lbesec_ad_container, one pager page that an ad view is
 * placed into. The static factories inflate that layout or wrap an existing tree, using the
 * default component when none is passed. All of them lead to ViewDataBinding, which builds the
 * concrete class that sets container during construction.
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
 * Binding for lbesec_ad_container: one pager page that holds a loaded ad view.
 */
public abstract class LbesecAdContainerBinding extends ViewDataBinding {
  /**
   * In the subclass this is the layout's root itself, so getRoot() and container are the same
   * view.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Protected: instances come only from subclasses, and callers use the factories.
   */
  protected LbesecAdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static LbesecAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the page is added to root, and the binding still
    // wraps the page's own frame.
    return ViewDataBinding.<LbesecAdContainerBinding>inflateInternal(inflater, R.layout.lbesec_ad_container, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the frame itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the frame's layout params are not resolved against a container.
    return ViewDataBinding.<LbesecAdContainerBinding>inflateInternal(inflater, R.layout.lbesec_ad_container, null, false, component);
  }

  public static LbesecAdContainerBinding bind(@NonNull View view) {
    // Supplies the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecAdContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of lbesec_ad_container.
    return (LbesecAdContainerBinding)bind(component, view, R.layout.lbesec_ad_container);
  }
}
