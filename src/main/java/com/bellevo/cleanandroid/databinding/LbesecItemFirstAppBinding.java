/*
 * Gives typed access to the app row layout. No view fields are exposed, so callers find views
 * themselves on the root. Inflate and bind overloads all resolve through
 * R.layout.lbesec_item_first_app, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for lbesec_item_first_app: one app row of the app-lock setup list (its views are looked up by FirstAppBinder's holder).
 */
public abstract class LbesecItemFirstAppBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because the layout yields no named views.
   */
  protected LbesecItemFirstAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static LbesecItemFirstAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated row to root at once. A list adapter normally needs false
   * here.
   */
  @NonNull
  @Deprecated
  public static LbesecItemFirstAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemFirstAppBinding>inflateInternal(inflater, R.layout.lbesec_item_first_app, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the row gets no parent layout parameters until it is added.
   */
  @NonNull
  public static LbesecItemFirstAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecItemFirstAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false match the inflater-only form with a chosen component.
    return ViewDataBinding.<LbesecItemFirstAppBinding>inflateInternal(inflater, R.layout.lbesec_item_first_app, null, false, component);
  }

  /**
   * Accepts only the root view of this layout.
   */
  public static LbesecItemFirstAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding that the base bind returns.
   */
  @Deprecated
  public static LbesecItemFirstAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbesecItemFirstAppBinding)bind(component, view, R.layout.lbesec_item_first_app);
  }
}
