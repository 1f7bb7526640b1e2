/*
 * Gives typed access to the splash layout's one FrameLayout and offers static factories that
 * either inflate lbesec_activity_splash or wrap a view that is already inflated. Every overload
 * ends in inflateInternal or ViewDataBinding.bind with this layout id. When the caller passes no
 * component, the default one is used. The concrete subclass fills splashHolder in its constructor,
 * so the field is set before any factory returns.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_splash: the holder the splash ad goes into.
 */
public abstract class LbesecActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashHolder;

  /**
   * _localFieldCount sizes the observer slots the base class keeps; the subclass passes 0 because
   * nothing is observed.
   */
  public LbesecActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout splashHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashHolder = splashHolder;
  }

  @NonNull
  public static LbesecActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root, but the
    // binding still wraps the layout's own top view.
    return ViewDataBinding.<LbesecActivitySplashBinding>inflateInternal(inflater, R.layout.lbesec_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout's top element gets no parent layout params during inflation.
    return ViewDataBinding.<LbesecActivitySplashBinding>inflateInternal(inflater, R.layout.lbesec_activity_splash, null, false, component);
  }

  public static LbesecActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder mapper picks the class registered for this layout id, and the cast assumes that
    // class is this one.
    return (LbesecActivitySplashBinding)bind(component, view, R.layout.lbesec_activity_splash);
  }
}
