/*
 * Declares the binding for the duplicate-file layout: it holds one non-null reference per named
 * view and a bindable selectAll flag, and offers static bind and inflate entry points. Each entry
 * point leads to ViewDataBinding with the layout id lbesec_activity_duplicate_file. bind wraps a
 * view that is already inflated, and inflateInternal builds a new one. The overloads without a
 * component argument pass DataBindingUtil's default component. Writes to the flag go through the
 * abstract setSelectAll, so the subclass decides how the views respond.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityDuplicateFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileVideoCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout videoTitle;

  @NonNull
  public final View viewLine;

  /**
   * Holds the selectAll value. The subclass writes it in setSelectAll and reads it during a
   * rebind, and getSelectAll returns it as stored.
   */
  @Bindable
  public boolean mSelectAll;

  /**
   * Stores the views the subclass has already located and passes the local field count unchanged
   * to ViewDataBinding.
   */
  public LbesecActivityDuplicateFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAllow, ImageView ivSelect, LinearLayout layoutBottom,
      LinearLayout layoutTitle, LinearLayout llSelectAll, LinearLayout llTop,
      RecyclerView recyclerView, TextView tvDelete, TextView tvFileSize, TextView tvFileVideoCount,
      TextView tvTitle, ConstraintLayout videoTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.ivSelect = ivSelect;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.llSelectAll = llSelectAll;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvFileSize = tvFileSize;
    this.tvFileVideoCount = tvFileVideoCount;
    this.tvTitle = tvTitle;
    this.videoTitle = videoTitle;
    this.viewLine = viewLine;
  }

  /**
   * The subclass supplies the body, including whether a write schedules a rebind.
   */
  public abstract void setSelectAll(boolean selectAll);

  public boolean getSelectAll() {
    return mSelectAll;
  }

  public static LbesecActivityDuplicateFileBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityDuplicateFileBinding bind(@NonNull View view, @Nullable
      Object component) {
    // Passing the layout id tells ViewDataBinding which layout's binding to build for the already
    // inflated view.
    return bind(component, view, R.layout.lbesec_activity_duplicate_file);
  }

  @NonNull
  public static LbesecActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<LbesecActivityDuplicateFileBinding>inflateInternal(inflater, R.layout.lbesec_activity_duplicate_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LbesecActivityDuplicateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag leave the inflated tree detached, with no parent layout
    // parameters.
    return ViewDataBinding.<LbesecActivityDuplicateFileBinding>inflateInternal(inflater, R.layout.lbesec_activity_duplicate_file, null, false, component);
  }
}
