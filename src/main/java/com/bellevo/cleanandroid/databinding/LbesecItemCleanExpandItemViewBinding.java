/*
 * Wraps the item layout R.layout.lbesec_item_clean_expand_item_view and exposes its two image
 * views and two text views as final fields that callers fill in directly. Every static factory
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id. The shorter
 * overloads add DataBindingUtil.getDefaultComponent(), and inflate(inflater) also passes a null
 * parent with attachToRoot false. The instance returned is built by
 * LbesecItemCleanExpandItemViewBindingImpl, whose constructor finds the four views and passes them
 * here.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecItemCleanExpandItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored exactly as given, so the subclass must pass them in this order: icon,
   * state, number, then title.
   */
  public LbesecItemCleanExpandItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivState, TextView tvNumber,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivState = ivState;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * The view passed in must already be inflated from this layout; only the default component is
   * added before delegating.
   */
  public static LbesecItemCleanExpandItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecItemCleanExpandItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemCleanExpandItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemCleanExpandItemViewBinding>bind(component, view, R.layout.lbesec_item_clean_expand_item_view);
  }

  @Deprecated
  @NonNull
  public static LbesecItemCleanExpandItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemCleanExpandItemViewBinding>inflateInternal(inflater, R.layout.lbesec_item_clean_expand_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static LbesecItemCleanExpandItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecItemCleanExpandItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemCleanExpandItemViewBinding>inflateInternal(inflater, R.layout.lbesec_item_clean_expand_item_view, null, false, component);
  }
}
