/*
 * Base binding for the speed layout, which declares no child views, plus the static factories for
 * it. Calls without a component supply DataBindingUtil's default one. Every route reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.lbesec_fragment_speed_layout, returning
 * the implementation subclass under this type.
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
 * Binding for lbesec_fragment_speed_layout: the speed page, which binds no view of its own.
 */
public abstract class LbesecFragmentSpeedLayoutBinding extends ViewDataBinding {
  protected LbesecFragmentSpeedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LbesecFragmentSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload so the two inflate identically apart from the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecFragmentSpeedLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_speed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecFragmentSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false keeps the inflated root detached, with its XML layout parameters
    // unresolved.
    return ViewDataBinding.<LbesecFragmentSpeedLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_speed_layout, null, false, component);
  }

  public static LbesecFragmentSpeedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecFragmentSpeedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the library returns its existing binding or
    // creates one, which is cast back here.
    return (LbesecFragmentSpeedLayoutBinding)bind(component, view, R.layout.lbesec_fragment_speed_layout);
  }
}
