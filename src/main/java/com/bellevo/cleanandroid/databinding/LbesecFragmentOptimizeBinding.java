/*
 * Exposes the NoCacheConvenientBanner and the two RecyclerViews of the optimize layout, and offers
 * the static factories for this binding. Overloads missing a component use DataBindingUtil's
 * default one. All routes finish in ViewDataBinding.inflateInternal or bind with
 * R.layout.lbesec_fragment_optimize, which build the implementation and return it as this type.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.bellevo.cleanandroid.ui.widget.NoCacheConvenientBanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_fragment_optimize: the ad banner, the function grid and the file-type list.
 */
public abstract class LbesecFragmentOptimizeBinding extends ViewDataBinding {
  @NonNull
  public final NoCacheConvenientBanner convenientBanner;

  @NonNull
  public final RecyclerView recyclerClean;

  @NonNull
  public final RecyclerView recyclerReduce;

  /**
   * The implementation passes slots 1, 2 and 3 of its mapped array in that order; the final fields
   * are fixed once assigned.
   */
  public LbesecFragmentOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount, NoCacheConvenientBanner convenientBanner, RecyclerView recyclerClean, RecyclerView recyclerReduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convenientBanner = convenientBanner;
    this.recyclerClean = recyclerClean;
    this.recyclerReduce = recyclerReduce;
  }

  @NonNull
  public static LbesecFragmentOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload, so the two differ only in the component that builds the
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecFragmentOptimizeBinding>inflateInternal(inflater, R.layout.lbesec_fragment_optimize, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecFragmentOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the new root detached, and its XML layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<LbesecFragmentOptimizeBinding>inflateInternal(inflater, R.layout.lbesec_fragment_optimize, null, false, component);
  }

  public static LbesecFragmentOptimizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecFragmentOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root; the library returns an existing binding for it or
    // creates one, and the result is cast to this type.
    return (LbesecFragmentOptimizeBinding)bind(component, view, R.layout.lbesec_fragment_optimize);
  }
}
