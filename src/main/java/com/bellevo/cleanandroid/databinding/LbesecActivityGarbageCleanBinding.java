/*
 * Declares the typed handle for the garbage-clean screen layout: three public view fields plus
 * static factories that inflate or bind that layout. Each overload without a component fills in
 * the default binding component and forwards to a deprecated overload. That overload calls
 * inflateInternal or bind with R.layout.lbesec_activity_garbage_clean. A concrete subclass locates
 * the views and passes them to the constructor.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityGarbageCleanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llGarbageTitle;

  @NonNull
  public final TextView tvBack;

  public LbesecActivityGarbageCleanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, LinearLayout llGarbageTitle,
      TextView tvBack) {
    // _localFieldCount tells the library how many observable fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llGarbageTitle = llGarbageTitle;
    this.tvBack = tvBack;
  }

  @NonNull
  public static LbesecActivityGarbageCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityGarbageCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; when attachToRoot is true the inflated tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityGarbageCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityGarbageCleanBinding>inflateInternal(inflater, R.layout.lbesec_activity_garbage_clean, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LbesecActivityGarbageCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's own layout parameters from the XML are not applied.
    return ViewDataBinding.<LbesecActivityGarbageCleanBinding>inflateInternal(inflater, R.layout.lbesec_activity_garbage_clean, null, false, component);
  }

  public static LbesecActivityGarbageCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityGarbageCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a lbesec_activity_garbage_clean inflation,
    // because the layout id selects which binding class the library builds.
    return (LbesecActivityGarbageCleanBinding)bind(component, view, R.layout.lbesec_activity_garbage_clean);
  }
}
