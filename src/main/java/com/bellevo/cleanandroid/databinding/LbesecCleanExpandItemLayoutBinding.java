/*
 * Gives typed access to the RecyclerView in lbesec_clean_expand_item_layout and offers the ways to
 * create or attach that access. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's resource id. Every bind overload ends in ViewDataBinding.bind. Both paths
 * return the concrete subclass, which fills gridView. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_clean_expand_item_layout, the grid of one junk group's entries.
 */
public abstract class LbesecCleanExpandItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gridView;

  /**
   * Called by the concrete subclass once it has located the views; _localFieldCount is the number
   * of observed fields and goes straight to ViewDataBinding.
   */
  public LbesecCleanExpandItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  @NonNull
  public static LbesecCleanExpandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only lends layout parameters; with true, the inflated root
    // is also added to parent, as LayoutInflater does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecCleanExpandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LbesecCleanExpandItemLayoutBinding>inflateInternal(inflater, R.layout.lbesec_clean_expand_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecCleanExpandItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecCleanExpandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<LbesecCleanExpandItemLayoutBinding>inflateInternal(inflater, R.layout.lbesec_clean_expand_item_layout, null, false, component);
  }

  public static LbesecCleanExpandItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecCleanExpandItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if that view came from
    // lbesec_clean_expand_item_layout.
    return (LbesecCleanExpandItemLayoutBinding)bind(component, view, R.layout.lbesec_clean_expand_item_layout);
  }
}
