/*
 * Base type for the video item layout that exposes its cover and play images as non-null fields
 * and offers static factories. Each inflate overload ends in inflateInternal with
 * R.layout.lbesec_file_video_item and uses the default component when none is passed. bind wraps a
 * view that was already inflated from the same layout. A subclass passes the two images to the
 * protected constructor, which stores them once.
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
 * Binding for lbesec_file_video_item: one video page of the file preview: its cover and a play mark.
 */
public abstract class LbesecFileVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivPlay;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected LbesecFileVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover, android.widget.ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static LbesecFileVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFileVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params. Either way the binding for the top view is returned.
    return ViewDataBinding.<LbesecFileVideoItemBinding>inflateInternal(inflater, R.layout.lbesec_file_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecFileVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFileVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<LbesecFileVideoItemBinding>inflateInternal(inflater, R.layout.lbesec_file_video_item, null, false, component);
  }

  public static LbesecFileVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecFileVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against lbesec_file_video_item; the cast assumes the binding returned is
    // of this type.
    return (LbesecFileVideoItemBinding)bind(component, view, R.layout.lbesec_file_video_item);
  }
}
