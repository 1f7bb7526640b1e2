/*
 * Holds typed, non-null references to the views of the file preview layout, including a
 * FileViewPager, plus one bindable flag, select, that drives the ivSelect icon. The inflate
 * overloads build the tree from R.layout.lbesec_activity_fm_preview through the data binding
 * library, and the bind overloads wrap a tree that already exists. Callers read the view fields
 * directly and change the flag through setSelect.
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

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.function.filemanager.FileViewPager;

public abstract class LbesecActivityFmPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWechatclean;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final TextView tvHadChoose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FileViewPager viewPager;

  /**
   * Backing value for select, read by getSelect. Writing it directly skips the dirty bit and
   * rebind that setSelect performs, so ivSelect would keep its old icon.
   */
  @Bindable
  public boolean mSelect;

  /**
   * Views arrive by position, and three ImageViews, three LinearLayouts and three TextViews share
   * types. A swapped pair of same-typed arguments compiles but binds the wrong view.
   */
  public LbesecActivityFmPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivSelect, ImageView ivWechatclean,
      ConstraintLayout layoutBottom, LinearLayout layoutTitle, LinearLayout llDelete,
      LinearLayout llSelectAll, TextView selectTitle, TextView tvHadChoose, TextView tvTitle,
      FileViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.ivWechatclean = ivWechatclean;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.llDelete = llDelete;
    this.llSelectAll = llSelectAll;
    this.selectTitle = selectTitle;
    this.tvHadChoose = tvHadChoose;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the concrete binding can mark the value dirty and schedule a rebind.
   */
  public abstract void setSelect(boolean select);

  public boolean getSelect() {
    return mSelect;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the root is added to root.
   */
  @NonNull
  public static LbesecActivityFmPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityFmPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. inflateInternal inflates the layout and returns its binding
   * for the given component.
   */
  @Deprecated
  @NonNull
  public static LbesecActivityFmPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityFmPreviewBinding>inflateInternal(inflater, R.layout.lbesec_activity_fm_preview, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root is not attached and gets no container layout params.
   */
  @Deprecated
  @NonNull
  public static LbesecActivityFmPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityFmPreviewBinding>inflateInternal(inflater, R.layout.lbesec_activity_fm_preview, null, false, component);
  }

  /**
   * Wraps an existing view tree that was inflated from lbesec_activity_fm_preview, without
   * inflating again.
   */
  public static LbesecActivityFmPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityFmPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbesecActivityFmPreviewBinding)bind(component, view, R.layout.lbesec_activity_fm_preview);
  }
}
