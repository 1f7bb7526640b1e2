/*
 * Holds the four views of a file row as final fields and provides the static entry points that
 * either inflate lbesec_item_fm_other_file or attach to an existing root of it. Every path leads
 * into inflateInternal or the library's bind with the same layout id. The overloads that omit a
 * component use DataBindingUtil's default one.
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

/**
 * Binding for lbesec_item_fm_other_file: a file row with its icon, name, time and size, and check box.
 */
public abstract class LbesecItemFmOtherFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSize;

  /**
   * This constructor is public, unlike the other bindings' constructors, yet it only stores the
   * given views. The caller must supply them in this order: check box, icon, name, then time and
   * size.
   */
  public LbesecItemFmOtherFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheckBox, ImageView ivIcon, TextView tvName, TextView tvTimeSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTimeSize = tvTimeSize;
  }

  @NonNull
  public static LbesecItemFmOtherFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the new root is added to parent at once; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecItemFmOtherFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemFmOtherFileBinding>inflateInternal(inflater, R.layout.lbesec_item_fm_other_file, parent, attachToParent, component);
  }

  @NonNull
  public static LbesecItemFmOtherFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecItemFmOtherFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemFmOtherFileBinding>inflateInternal(inflater, R.layout.lbesec_item_fm_other_file, null, false, component);
  }

  public static LbesecItemFmOtherFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemFmOtherFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding for this layout id, so pass only a root of
    // lbesec_item_fm_other_file.
    return (LbesecItemFmOtherFileBinding)bind(component, view, R.layout.lbesec_item_fm_other_file);
  }
}
