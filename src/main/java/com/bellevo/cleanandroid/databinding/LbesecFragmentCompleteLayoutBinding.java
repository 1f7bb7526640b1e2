/*
 * Base type for the completion layout that holds a CardView and a ViewPager as non-null fields.
 * The inflate overloads all end in inflateInternal with R.layout.lbesec_fragment_complete_layout
 * and use the default component when none is passed. bind wraps a view that was already inflated
 * from that layout. A subclass supplies both views through the protected constructor, which stores
 * them once.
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
 * Binding for lbesec_fragment_complete_layout: the finish card pager and the card that opens more tools.
 */
public abstract class LbesecFragmentCompleteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvClean;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The subclass passes 0 observed fields and the views cast from slots 1 and 2.
   */
  protected LbesecFragmentCompleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cvClean, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvClean = cvClean;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LbesecFragmentCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<LbesecFragmentCompleteLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_complete_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecFragmentCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent.
    return ViewDataBinding.<LbesecFragmentCompleteLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_complete_layout, null, false, component);
  }

  public static LbesecFragmentCompleteLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecFragmentCompleteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lbesec_fragment_complete_layout.
    return (LbesecFragmentCompleteLayoutBinding)bind(component, view, R.layout.lbesec_fragment_complete_layout);
  }
}
