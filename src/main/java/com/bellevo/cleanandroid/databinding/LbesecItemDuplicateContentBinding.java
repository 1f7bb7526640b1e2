/*
 * Wraps R.layout.lbesec_item_duplicate_content and exposes six views as final fields: a check-box
 * image, an icon image, and text views for content, last time, path and prompt. The static
 * factories resolve to ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout
 * id. The overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * inflate(inflater) inflates with a null parent and attachToRoot false. The views arrive through
 * the constructor and are assigned once, so callers can read them directly after any factory
 * returns.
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

public abstract class LbesecItemDuplicateContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPrompt;

  /**
   * The six views are stored in argument order, image views first and then the four text views in
   * name order; anything calling this constructor must pass them in that order.
   */
  public LbesecItemDuplicateContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckBox, ImageView ivIcon, TextView tvContent,
      TextView tvLastTime, TextView tvPath, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvLastTime = tvLastTime;
    this.tvPath = tvPath;
    this.tvPrompt = tvPrompt;
  }

  /**
   * The view must already be inflated from this layout; the call only adds the default component.
   */
  public static LbesecItemDuplicateContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static LbesecItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemDuplicateContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDuplicateContentBinding>bind(component, view, R.layout.lbesec_item_duplicate_content);
  }

  @Deprecated
  @NonNull
  public static LbesecItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDuplicateContentBinding>inflateInternal(inflater, R.layout.lbesec_item_duplicate_content, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static LbesecItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflate(inflater) but with a given component, which may be null.
   */
  @Deprecated
  @NonNull
  public static LbesecItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDuplicateContentBinding>inflateInternal(inflater, R.layout.lbesec_item_duplicate_content, null, false, component);
  }
}
