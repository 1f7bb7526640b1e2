/*
 * Gives typed access to the ten inner views of a file-type card: three ConstraintLayout blocks, an
 * icon, two image and two video ImageViews, and the size and title texts. The constructor assigns
 * them once. Inflate overloads end in inflateInternal with R.layout.lbesec_item_fm_clean_layout,
 * bind overloads end in the base bind with the same id, and forms without a component use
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
 * Binding for lbesec_item_fm_clean_layout: one file-type card of the Optimize tab: icon, title, size and the first two files.
 */
public abstract class LbesecItemFmCleanLayoutBinding extends ViewDataBinding {
  /**
   * cl1, cl2 and cl3 are separate blocks of the card, and callers can show or hide each one as a
   * unit.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl3;

  /**
   * The card's type icon. The numbered images below belong to the first and second blocks.
   */
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.ImageView ivImg1;

  @NonNull
  public final android.widget.ImageView ivImg2;

  @NonNull
  public final android.widget.ImageView ivVideo1;

  @NonNull
  public final android.widget.ImageView ivVideo2;

  @NonNull
  public final android.widget.TextView tvSize;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments follow field order: blocks, icon, images, videos, size, title. The subclass must
   * pass views in exactly this order.
   */
  protected LbesecItemFmCleanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cl1, androidx.constraintlayout.widget.ConstraintLayout cl2, androidx.constraintlayout.widget.ConstraintLayout cl3, android.widget.ImageView ivIcon, android.widget.ImageView ivImg1, android.widget.ImageView ivImg2, android.widget.ImageView ivVideo1, android.widget.ImageView ivVideo2, android.widget.TextView tvSize, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.ivIcon = ivIcon;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivVideo1 = ivVideo1;
    this.ivVideo2 = ivVideo2;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static LbesecItemFmCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static LbesecItemFmCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemFmCleanLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_fm_clean_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds the card to its container.
   */
  @NonNull
  public static LbesecItemFmCleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the inflater-only form but with a component supplied.
   */
  @NonNull
  @Deprecated
  public static LbesecItemFmCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemFmCleanLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_fm_clean_layout, null, false, component);
  }

  /**
   * Only the root of this layout can be bound.
   */
  public static LbesecItemFmCleanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding the base returns to this card type.
   */
  @Deprecated
  public static LbesecItemFmCleanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbesecItemFmCleanLayoutBinding)bind(component, view, R.layout.lbesec_item_fm_clean_layout);
  }
}
