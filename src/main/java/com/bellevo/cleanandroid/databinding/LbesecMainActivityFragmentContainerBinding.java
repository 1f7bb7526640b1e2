/*
 * Declares the binding for the main activity's fragment container layout, whose only exposed view
 * is an HDConstraintLayout named container. The static inflate and bind overloads resolve the
 * default DataBindingComponent when none is given. They then delegate to inflateInternal or bind
 * with the container layout's id and return the result cast to this type.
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
import com.bellevo.cleanandroid.function.widget.HDConstraintLayout;

public abstract class LbesecMainActivityFragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final HDConstraintLayout container;

  public LbesecMainActivityFragmentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HDConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static LbesecMainActivityFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, the inflated view is added to parent before it is returned.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecMainActivityFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecMainActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.lbesec_main_activity_fragment_container, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecMainActivityFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like the three-argument overload with no parent and attachToParent set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecMainActivityFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbesecMainActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.lbesec_main_activity_fragment_container, null, false, component);
  }

  public static LbesecMainActivityFragmentContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecMainActivityFragmentContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an inflated lbesec_main_activity_fragment_container layout.
    return (LbesecMainActivityFragmentContainerBinding)bind(component, view, R.layout.lbesec_main_activity_fragment_container);
  }
}
