/*
 * Declares the binding for the duplicate-preview layout: it holds non-null references to its three
 * LinearLayout, RecyclerView, TextView and View children and a bindable selectAll flag. bind
 * attaches to a view that is already inflated, and inflate builds a new one. Both lead to
 * ViewDataBinding with the layout id lbesec_activity_duplicate_preview_file. The overloads without
 * a component argument supply DataBindingUtil's default component.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityDuplicatePreviewFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Kept in this class so that getSelectAll can read it directly, while the abstract setter
   * decides what a write does.
   */
  @Bindable
  public boolean mSelectAll;

  /**
   * Stores the views the subclass has located and forwards the local field count unchanged to
   * ViewDataBinding.
   */
  public LbesecActivityDuplicatePreviewFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutBottom, LinearLayout layoutTitle,
      RecyclerView recyclerView, TextView tvDelete, TextView tvFileSize, TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  public abstract void setSelectAll(boolean selectAll);

  public boolean getSelectAll() {
    return mSelectAll;
  }

  public static LbesecActivityDuplicatePreviewFileBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityDuplicatePreviewFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout's binding to build for the existing view.
    return bind(component, view, R.layout.lbesec_activity_duplicate_preview_file);
  }

  @NonNull
  public static LbesecActivityDuplicatePreviewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityDuplicatePreviewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates using root's layout parameters and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityDuplicatePreviewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityDuplicatePreviewFileBinding>inflateInternal(inflater, R.layout.lbesec_activity_duplicate_preview_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LbesecActivityDuplicatePreviewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LbesecActivityDuplicatePreviewFileBinding>inflateInternal(inflater, R.layout.lbesec_activity_duplicate_preview_file, null, false, component);
  }
}
