/*
 * Gives callers typed access to the five header views of a duplicate group and the ways to create
 * the binding. Each inflate overload ends in inflateInternal with
 * R.layout.lbesec_item_duplicate_top_layout, and each bind overload ends in the base bind with the
 * same layout id. Either way ViewDataBinding picks the concrete subclass and builds it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for lbesec_item_duplicate_top_layout: the header of one duplicate group: cover, choose toggle, size, count and title.
 */
public abstract class LbesecItemDuplicateTopLayoutBinding extends ViewDataBinding {
  /**
   * All five view fields are final and set once in the constructor, and callers read them directly
   * to fill the header.
   */
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvChoose;

  @NonNull
  public final android.widget.TextView tvFileCounts;

  @NonNull
  public final android.widget.TextView tvSize;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subclass decides which inflated view goes to each parameter. Here the parameters are in
   * field order, not the order of the views in the layout.
   */
  protected LbesecItemDuplicateTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover, android.widget.TextView tvChoose, android.widget.TextView tvFileCounts, android.widget.TextView tvSize, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvChoose = tvChoose;
    this.tvFileCounts = tvFileCounts;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the view is not added to it.
   */
  @NonNull
  public static LbesecItemDuplicateTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works the same as the three-argument form but lets the caller pick the binding component.
   */
  @NonNull
  @Deprecated
  public static LbesecItemDuplicateTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDuplicateTopLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_duplicate_top_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent (null, false), so no parent layout parameters apply and the caller
   * must attach the returned root.
   */
  @NonNull
  public static LbesecItemDuplicateTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the inflater-only form but with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static LbesecItemDuplicateTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDuplicateTopLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_duplicate_top_layout, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from this layout.
   */
  public static LbesecItemDuplicateTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemDuplicateTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (LbesecItemDuplicateTopLayoutBinding)bind(component, view, R.layout.lbesec_item_duplicate_top_layout);
  }
}
