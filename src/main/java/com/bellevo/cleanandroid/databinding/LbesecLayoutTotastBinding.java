/*
 * Declares the typed handle for the toast layout, which exposes a single TextView as tvToast,
 * along with the static entry points that produce it. Each inflate overload that takes no
 * component fills in the default component from DataBindingUtil. It then forwards to the overload
 * that calls inflateInternal with the toast layout id. The bind overloads follow the same pattern
 * for a view that is already inflated.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecLayoutTotastBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvToast;

  public LbesecLayoutTotastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the view the implementation took from slot 1 of its bindings array.
    this.tvToast = tvToast;
  }

  @NonNull
  public static LbesecLayoutTotastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecLayoutTotastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the new view is added to parent.
    return ViewDataBinding.<LbesecLayoutTotastBinding>inflateInternal(inflater, R.layout.lbesec_layout_totast, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecLayoutTotastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecLayoutTotastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters are not applied.
    return ViewDataBinding.<LbesecLayoutTotastBinding>inflateInternal(inflater, R.layout.lbesec_layout_totast, null, false, component);
  }

  public static LbesecLayoutTotastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecLayoutTotastBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated lbesec_layout_totast layout.
    return (LbesecLayoutTotastBinding)bind(component, view, R.layout.lbesec_layout_totast);
  }
}
