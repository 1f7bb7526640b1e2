/*
 * Exposes the eight named views of lbesec_clean_item_layout as public final fields, so callers can
 * fill a group header without searching the view tree. The constructor receives each view already
 * found by the concrete subclass and stores it once. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id. bind wraps a view that was inflated
 * elsewhere. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_clean_item_layout, a junk group's header: icon, title, size or scan state, check mark and fold arrow.
 */
public abstract class LbesecCleanItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llGroupContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the casts in the subclass: icon, state, tips, group content,
   * progress, not-found text, number, then title. Swapping two views of the same type still
   * compiles but binds the wrong view, for example tvNumber holding the title.
   */
  public LbesecCleanItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      ImageView ivState,
      ImageView ivTips,
      LinearLayout llGroupContent,
      ProgressBar progress,
      TextView tvNotFound,
      TextView tvNumber,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivState = ivState;
    this.ivTips = ivTips;
    this.llGroupContent = llGroupContent;
    this.progress = progress;
    this.tvNotFound = tvNotFound;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LbesecCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the header is added to parent at once; with false, attaching is
    // left to the container and parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LbesecCleanItemLayoutBinding>inflateInternal(inflater, R.layout.lbesec_clean_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the root comes back detached and has no layout
    // parameters derived from a parent.
    return ViewDataBinding.<LbesecCleanItemLayoutBinding>inflateInternal(inflater, R.layout.lbesec_clean_item_layout, null, false, component);
  }

  public static LbesecCleanItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecCleanItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lbesec_clean_item_layout.
    return (LbesecCleanItemLayoutBinding)bind(component, view, R.layout.lbesec_clean_item_layout);
  }
}
