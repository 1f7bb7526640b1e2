/*
 * Declares the binding for the lbesec_item_me_thor layout, holding a background image and two
 * description text views that a subclass supplies from the inflated views. Each static inflate
 * overload chains toward inflateInternal with the layout id, filling in the default binding
 * component when none is given. The bind methods wrap a view that is already inflated from that
 * layout.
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

public abstract class LbesecItemMeThorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  /**
   * The three views are stored once and stay final; _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  public LbesecItemMeThorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvDes1, TextView tvDes2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
  }

  @NonNull
  public static LbesecItemMeThorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecItemMeThorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecItemMeThorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemMeThorBinding>inflateInternal(inflater, R.layout.lbesec_item_me_thor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LbesecItemMeThorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root element's layout attributes have no parent to build
    // LayoutParams from, so the caller must attach the returned view itself.
    return ViewDataBinding.<LbesecItemMeThorBinding>inflateInternal(inflater, R.layout.lbesec_item_me_thor, null, false, component);
  }

  public static LbesecItemMeThorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemMeThorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (LbesecItemMeThorBinding)bind(component, view, R.layout.lbesec_item_me_thor);
  }
}
