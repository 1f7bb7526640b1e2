/*
 * Declares typed view handles for the lbesec_fragment_thor_layout screen and the static factories
 * that create a binding for it. Every inflate overload ends in inflateInternal with this layout's
 * id, and both bind overloads end in the base bind call with the same id. The concrete subclass
 * picked by the data binding runtime finds the views and passes them to the constructor. The
 * constructor stores each view once in a final field, so callers read the fields directly after
 * inflating or binding.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bellevo.cleanandroid.function.widget.FixBugScrollableLayout;
import com.bellevo.cleanandroid.ui.widget.AnimationNumberTextVIew;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_fragment_thor_layout: the phone-score header, the feature grid and the content ad holder.
 */
public abstract class LbesecFragmentThorLayoutBinding extends ViewDataBinding {
  /**
   * imgProcess and the other view fields are filled from the subclass's id table, which lists
   * every one of them, so each arrives as a found view.
   */
  @NonNull
  public final ImageView imgProcess;

  @NonNull
  public final RecyclerView recyclerFun;

  /**
   * rootLayout is the layout's root view itself, taken from slot 0, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final FixBugScrollableLayout rootLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final AnimationNumberTextVIew tvScore;

  @NonNull
  public final TextView tvStateNotice;

  @NonNull
  public final View viewTopBg;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
   * because nothing in this layout is observed.
   */
  public LbesecFragmentThorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgProcess, RecyclerView recyclerFun, FixBugScrollableLayout rootLayout, TextView tvAction, AnimationNumberTextVIew tvScore, TextView tvStateNotice, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProcess = imgProcess;
    this.recyclerFun = recyclerFun;
    this.rootLayout = rootLayout;
    this.tvAction = tvAction;
    this.tvScore = tvScore;
    this.tvStateNotice = tvStateNotice;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static LbesecFragmentThorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is a static setting in DataBindingUtil and may be null when none has
    // been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentThorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the concrete
    // binding class from the layout id given here.
    return ViewDataBinding.<LbesecFragmentThorLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_thor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecFragmentThorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached; add getRoot() to a container yourself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentThorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbesecFragmentThorLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_thor_layout, null, false, component);
  }

  public static LbesecFragmentThorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecFragmentThorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from this same layout, because the base bind chooses
    // the binding class by the layout id.
    return (LbesecFragmentThorLayoutBinding)bind(component, view, R.layout.lbesec_fragment_thor_layout);
  }
}
