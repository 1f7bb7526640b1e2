/*
 * Exposes the views of one image or video tile as final fields and offers static ways to get a
 * binding: inflate a fresh copy of the layout, or bind a root that is already inflated. Every
 * overload ends in inflateInternal or the library's bind with this layout's id, so the concrete
 * binding class is chosen there, not here. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
 * Binding for lbesec_item_fm_image_video: one image or video tile: cover, name, video badge, selection shade and check box.
 */
public abstract class LbesecItemFmImageVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCheckBox;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivShape;

  @NonNull
  public final android.widget.ImageView ivVideo;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Takes the views the subclass has already looked up; the parent stores the root and the count
   * of observable fields, which the subclass passes as zero.
   */
  protected LbesecItemFmImageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCheckBox, android.widget.ImageView ivCover, android.widget.ImageView ivShape, android.widget.ImageView ivVideo, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.ivCover = ivCover;
    this.ivShape = ivShape;
    this.ivVideo = ivVideo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LbesecItemFmImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecItemFmImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemFmImageVideoBinding>inflateInternal(inflater, R.layout.lbesec_item_fm_image_video, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecItemFmImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecItemFmImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, LayoutInflater ignores the root element's layout_ attributes,
    // so the caller attaches the view with its own layout params.
    return ViewDataBinding.<LbesecItemFmImageVideoBinding>inflateInternal(inflater, R.layout.lbesec_item_fm_image_video, null, false, component);
  }

  public static LbesecItemFmImageVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemFmImageVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of lbesec_item_fm_image_video; the cast assumes bind returns this
    // layout's binding.
    return (LbesecItemFmImageVideoBinding)bind(component, view, R.layout.lbesec_item_fm_image_video);
  }
}
