/*
 * Wraps R.layout.lbesec_item_complete_layout and exposes its icon view and three text views
 * (title, content and action button) as final fields that are set once at construction. Each
 * static factory resolves to ViewDataBinding.bind or ViewDataBinding.inflateInternal with that
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * inflate(inflater) also passes a null parent with attachToRoot false.
 * LbesecItemCompleteLayoutBindingImpl supplies the concrete instance and the four views.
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

public abstract class LbesecItemCompleteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconView;

  @NonNull
  public final TextView tvActionBut;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields take the arguments in order, so callers must pass icon, action button, content and then
   * title.
   */
  public LbesecItemCompleteLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIconView, TextView tvActionBut, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconView = ivIconView;
    this.tvActionBut = tvActionBut;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must already be inflated from this layout; the call only adds the default component.
   */
  public static LbesecItemCompleteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root is used only for layout parameters, and the caller adds the
   * returned view later.
   */
  @NonNull
  public static LbesecItemCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemCompleteLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemCompleteLayoutBinding>bind(component, view, R.layout.lbesec_item_complete_layout);
  }

  @Deprecated
  @NonNull
  public static LbesecItemCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemCompleteLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_complete_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecItemCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecItemCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemCompleteLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_complete_layout, null, false, component);
  }
}
