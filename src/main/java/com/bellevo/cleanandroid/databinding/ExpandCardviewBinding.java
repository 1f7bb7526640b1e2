/*
 * Abstract data-binding base for the expandable card: eight final view fields set once by the
 * constructor, plus inflate and bind helpers. The non-deprecated helpers pass DataBindingUtil's
 * default component to deprecated overloads that take a component and call ViewDataBinding's
 * inflateInternal or bind with expand_cardview.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for expand_cardview: the card's icon, title, subtitle and arrow, the expand text and its loading bar.
 */
public abstract class ExpandCardviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View centerGap;

  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final ProgressBar pmLoading;

  /**
   * Parameters are positional, so a subclass must pass the views in this order; centerGap and
   * centerLine are plain Views.
   */
  public ExpandCardviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardArrow, ImageView cardIcon, TextView cardSubtitle, TextView cardTitle, View centerGap, View centerLine, TextView expandTv, ProgressBar pmLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardArrow = cardArrow;
    this.cardIcon = cardIcon;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.centerGap = centerGap;
    this.centerLine = centerLine;
    this.expandTv = expandTv;
    this.pmLoading = pmLoading;
  }

  @NonNull
  public static ExpandCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates into the parent when attachToParent is true, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates expand_cardview and returns the binding typed as
    // ExpandCardviewBinding.
    return ViewDataBinding.<ExpandCardviewBinding>inflateInternal(inflater, R.layout.expand_cardview, parent, attachToParent, component);
  }

  @NonNull
  public static ExpandCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent version with a null parent and attachToParent false.
    return ViewDataBinding.<ExpandCardviewBinding>inflateInternal(inflater, R.layout.expand_cardview, null, false, component);
  }

  public static ExpandCardviewBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandCardviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, hence the cast.
    return (ExpandCardviewBinding)bind(component, view, R.layout.expand_cardview);
  }
}
