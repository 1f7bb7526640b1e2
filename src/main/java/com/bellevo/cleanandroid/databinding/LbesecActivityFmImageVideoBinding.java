/*
 * Holds typed, non-null references to the views of the image-and-video screen layout, plus one
 * bindable flag, selectAll, that drives the ivSelect icon. The static inflate overloads build the
 * view tree from R.layout.lbesec_activity_fm_image_video through the data binding library. The
 * bind overloads wrap a tree that already exists. Both return an instance whose concrete class the
 * library picks for that layout. Callers read the public view fields directly and change the flag
 * through setSelectAll.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;
import com.google.android.material.tabs.TabLayout;

public abstract class LbesecActivityFmImageVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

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

  @NonNull
  public final View viewTopLine;

  /**
   * Backing value for selectAll, read by getSelectAll. Writing it directly skips the dirty bit and
   * rebind that setSelectAll performs, so the icon would not change.
   */
  @Bindable
  public boolean mSelectAll;

  /**
   * Views arrive by position, and several share a type: four LinearLayouts, four TextViews and two
   * Views. A swapped pair of same-typed arguments still compiles but binds the wrong view.
   * _localFieldCount tells the base class how many observable fields are watched.
   */
  public LbesecActivityFmImageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, ImageView ivSelect, LinearLayout layoutBottom,
      LinearLayout layoutTitle, LinearLayout llSelectAll, RecyclerView recyclerView,
      TabLayout tabLayout, TextView tvDelete, TextView tvFileSize, TextView tvFileVideoCount,
      TextView tvTitle, ConstraintLayout videoTitle, View viewLine, View viewTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivSelect = ivSelect;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.llSelectAll = llSelectAll;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvDelete = tvDelete;
    this.tvFileSize = tvFileSize;
    this.tvFileVideoCount = tvFileVideoCount;
    this.tvTitle = tvTitle;
    this.videoTitle = videoTitle;
    this.viewLine = viewLine;
    this.viewTopLine = viewTopLine;
  }

  /**
   * Abstract, so the concrete binding can mark the value dirty and request a rebind before the new
   * value reaches the view.
   */
  public abstract void setSelectAll(boolean selectAll);

  public boolean getSelectAll() {
    return mSelectAll;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated root is added to
   * root.
   */
  @NonNull
  public static LbesecActivityFmImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityFmImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. inflateInternal inflates the layout and returns its binding,
   * and component lets a caller supply its own binding adapters.
   */
  @Deprecated
  @NonNull
  public static LbesecActivityFmImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityFmImageVideoBinding>inflateInternal(inflater, R.layout.lbesec_activity_fm_image_video, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @Deprecated
  @NonNull
  public static LbesecActivityFmImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityFmImageVideoBinding>inflateInternal(inflater, R.layout.lbesec_activity_fm_image_video, null, false, component);
  }

  /**
   * Wraps an existing view tree without inflating anything. The view should be the root inflated
   * from lbesec_activity_fm_image_video.
   */
  public static LbesecActivityFmImageVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityFmImageVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LbesecActivityFmImageVideoBinding)bind(component, view, R.layout.lbesec_activity_fm_image_video);
  }
}
