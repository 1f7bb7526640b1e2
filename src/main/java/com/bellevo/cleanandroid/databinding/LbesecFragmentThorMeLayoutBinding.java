/*
 * Holds typed handles for the three identified views of lbesec_fragment_thor_me_layout and offers
 * the factories that produce a concrete binding for it. All inflate overloads lead to
 * inflateInternal with this layout id, and all bind overloads lead to the base bind call with the
 * same id. The overloads without a component fill in the default one. The subclass supplies the
 * views through the constructor, which keeps them in final fields.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_fragment_thor_me_layout: the day count, the settings icon and the stats grid.
 */
public abstract class LbesecFragmentThorMeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvWeDaySize;

  /**
   * Stores views the subclass has already found; the base constructor runs first and records the
   * component and the root.
   */
  public LbesecFragmentThorMeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSetting, RecyclerView recyclerView, TextView tvWeDaySize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.recyclerView = recyclerView;
    this.tvWeDaySize = tvWeDaySize;
  }

  @NonNull
  public static LbesecFragmentThorMeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root so that its layout parameters apply; attachToRoot decides whether the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentThorMeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecFragmentThorMeLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_thor_me_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecFragmentThorMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentThorMeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbesecFragmentThorMeLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_thor_me_layout, null, false, component);
  }

  public static LbesecFragmentThorMeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecFragmentThorMeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call uses the layout id to choose the binding class, so the cast holds only for
    // views from this layout.
    return (LbesecFragmentThorMeLayoutBinding)bind(component, view, R.layout.lbesec_fragment_thor_me_layout);
  }
}
