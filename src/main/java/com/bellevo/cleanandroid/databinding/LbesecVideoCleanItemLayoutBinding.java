/*
 * Holds the cover, size label and check mark of one video entry as final fields. It supplies
 * static ways to get a binding, either by inflating lbesec_video_clean_item_layout or by binding
 * an existing root of it. Each overload reaches inflateInternal or the library's bind with this
 * layout id, and those without a component argument fill in DataBindingUtil's default.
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
 * Binding for lbesec_video_clean_item_layout: one cached video: cover, size and check mark.
 */
public abstract class LbesecVideoCleanItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivChoose;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvSize;

  /**
   * The subclass passes the views already cast; the order here is check mark, cover, then size.
   */
  protected LbesecVideoCleanItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivChoose, android.widget.ImageView ivCover, android.widget.TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoose = ivChoose;
    this.ivCover = ivCover;
    this.tvSize = tvSize;
  }

  @NonNull
  public static LbesecVideoCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the row is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecVideoCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecVideoCleanItemLayoutBinding>inflateInternal(inflater, R.layout.lbesec_video_clean_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecVideoCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecVideoCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater drops the row's root layout_ attributes.
    return ViewDataBinding.<LbesecVideoCleanItemLayoutBinding>inflateInternal(inflater, R.layout.lbesec_video_clean_item_layout, null, false, component);
  }

  public static LbesecVideoCleanItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecVideoCleanItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is a root of this layout.
    return (LbesecVideoCleanItemLayoutBinding)bind(component, view, R.layout.lbesec_video_clean_item_layout);
  }
}
