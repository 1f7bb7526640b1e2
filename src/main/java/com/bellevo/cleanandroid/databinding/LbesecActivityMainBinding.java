/*
 * Typed handle for the main screen layout, exposing a container FrameLayout, a ViewPager and a
 * BottomMenuView, plus static factories. The non-deprecated inflate and bind overloads supply the
 * default binding component. They forward to overloads that call inflateInternal or bind with
 * R.layout.lbesec_activity_main. A concrete subclass maps the inflated views and passes them to
 * the constructor in container, pager, menu order.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.ui.widget.BottomMenuView;

public abstract class LbesecActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager mainPager;

  @NonNull
  public final BottomMenuView menuBar;

  public LbesecActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ViewPager mainPager, BottomMenuView menuBar) {
    // _localFieldCount sizes the library's table of observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mainPager = mainPager;
    this.menuBar = menuBar;
  }

  @NonNull
  public static LbesecActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must add the root view to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; when it is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityMainBinding>inflateInternal(inflater, R.layout.lbesec_activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LbesecActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityMainBinding>inflateInternal(inflater, R.layout.lbesec_activity_main, null, false, component);
  }

  public static LbesecActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from lbesec_activity_main, whose layout id selects
    // the binding class.
    return (LbesecActivityMainBinding)bind(component, view, R.layout.lbesec_activity_main);
  }
}
