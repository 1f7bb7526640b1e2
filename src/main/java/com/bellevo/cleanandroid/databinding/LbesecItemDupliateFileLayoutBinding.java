/*
 * Wraps R.layout.lbesec_item_dupliate_file_layout and exposes seven views as final fields. Three
 * are image views: a background, a check box and a file-type icon. Four are text views: count,
 * duplicate, file title and size. All static factories reach ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). inflate(inflater) passes a null parent with attachToRoot
 * false. LbesecItemDupliateFileLayoutBindingImpl builds the instance and passes the seven views to
 * the constructor here.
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

public abstract class LbesecItemDupliateFileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvSize;

  /**
   * Seven views are stored in argument order, with the three image views first and the four text
   * views after them; the subclass must pass them in exactly this order.
   */
  public LbesecItemDupliateFileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivCheckBox, ImageView ivFileType,
      TextView tvCount, TextView tvDuplicate, TextView tvFileTitle, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivCheckBox = ivCheckBox;
    this.ivFileType = ivFileType;
    this.tvCount = tvCount;
    this.tvDuplicate = tvDuplicate;
    this.tvFileTitle = tvFileTitle;
    this.tvSize = tvSize;
  }

  /**
   * The view must already be inflated from this layout; only the default component is supplied
   * before delegating.
   */
  public static LbesecItemDupliateFileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true the new root is added to root at once; if false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LbesecItemDupliateFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemDupliateFileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDupliateFileLayoutBinding>bind(component, view, R.layout.lbesec_item_dupliate_file_layout);
  }

  @Deprecated
  @NonNull
  public static LbesecItemDupliateFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDupliateFileLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_dupliate_file_layout, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static LbesecItemDupliateFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecItemDupliateFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDupliateFileLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_dupliate_file_layout, null, false, component);
  }
}
