/*
 * Gives typed access to the single ImageView of the preview page layout. All inflate overloads
 * resolve to inflateInternal with R.layout.lbesec_item_fm_file_preview, and the bind overloads go
 * to the base bind with the same id. Forms without a component argument use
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
 * Binding for lbesec_item_fm_file_preview: one image page of the file preview.
 */
public abstract class LbesecItemFmFilePreviewBinding extends ViewDataBinding {
  /**
   * The only exposed view; callers load the page image into it.
   */
  @NonNull
  public final android.widget.ImageView ivPreview;

  /**
   * The subclass supplies the ImageView it found while mapping the inflated views.
   */
  protected LbesecItemFmFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
  }

  /**
   * Delegates with the default component. attachToRoot false suits pages that a pager adds itself.
   */
  @NonNull
  public static LbesecItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component; otherwise the same as the three-argument form.
   */
  @NonNull
  @Deprecated
  public static LbesecItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemFmFilePreviewBinding>inflateInternal(inflater, R.layout.lbesec_item_fm_file_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static LbesecItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false, with the given component.
   */
  @NonNull
  @Deprecated
  public static LbesecItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemFmFilePreviewBinding>inflateInternal(inflater, R.layout.lbesec_item_fm_file_preview, null, false, component);
  }

  /**
   * The view must be a root inflated from this layout.
   */
  public static LbesecItemFmFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding from the base bind to this preview type.
   */
  @Deprecated
  public static LbesecItemFmFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbesecItemFmFilePreviewBinding)bind(component, view, R.layout.lbesec_item_fm_file_preview);
  }
}
