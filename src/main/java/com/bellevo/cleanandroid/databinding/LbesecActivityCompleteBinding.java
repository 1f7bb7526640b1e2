/*
 * Holds the seventeen id-bearing views of lbesec_activity_complete as final fields and offers
 * static inflate and bind factories. The fields cover the header, content texts, deep-clean row,
 * recycler list, ad container and the ScrollableLayout that wraps them. A subclass constructor
 * fills every field once, in the parameter order below. Both inflate overloads and bind pass this
 * layout's id with DataBindingUtil.getDefaultComponent() to ViewDataBinding.inflateInternal or
 * bind.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import ru.noties.scrollable.ScrollableLayout;
import com.fileandroid.server.ctsward.R;

/**
 * Binding for the finish page layout: one final field per view with an id, filled once in the constructor.
 */
public abstract class LbesecActivityCompleteBinding extends ViewDataBinding {
  /**
   * The layout's ad slot; its children are added by callers, not by this binding.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final LottieAnimationView lavManualClick;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final ConstraintLayout llItemBg;

  @NonNull
  public final LinearLayout llTopBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDeepClean;

  /**
   * Typed to ScrollableLayout, so the layout's scroll_root must be that class or the cast in the
   * subclass fails.
   */
  @NonNull
  public final ScrollableLayout scrollRoot;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContentDes;

  @NonNull
  public final TextView tvContentFocus;

  @NonNull
  public final TextView tvContentFocus2;

  @NonNull
  public final TextView tvContentFocusExt;

  @NonNull
  public final TextView tvDeepSize;

  /**
   * Parameters run in alphabetical field order. Seven of them are TextViews, so a swapped argument
   * still compiles but binds the wrong view. Callers must match this exact sequence.
   */
  protected LbesecActivityCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, ImageView ivHeaderIcon, LottieAnimationView lavManualClick, LinearLayout llContent2, ConstraintLayout llItemBg, LinearLayout llTopBg, RecyclerView recyclerView, RelativeLayout rlDeepClean, ScrollableLayout scrollRoot, TextView tvBack, TextView tvContent, TextView tvContent2, TextView tvContentDes, TextView tvContentFocus, TextView tvContentFocus2, TextView tvContentFocusExt, TextView tvDeepSize) {
    // _localFieldCount is passed to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivHeaderIcon = ivHeaderIcon;
    this.lavManualClick = lavManualClick;
    this.llContent2 = llContent2;
    this.llItemBg = llItemBg;
    this.llTopBg = llTopBg;
    this.recyclerView = recyclerView;
    this.rlDeepClean = rlDeepClean;
    this.scrollRoot = scrollRoot;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContentDes = tvContentDes;
    this.tvContentFocus = tvContentFocus;
    this.tvContentFocus2 = tvContentFocus2;
    this.tvContentFocusExt = tvContentFocusExt;
    this.tvDeepSize = tvDeepSize;
  }

  @NonNull
  public static LbesecActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only lends layout parameters.
    return ViewDataBinding.<LbesecActivityCompleteBinding>inflateInternal(inflater, R.layout.lbesec_activity_complete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  public static LbesecActivityCompleteBinding bind(@NonNull View view) {
    // view must be this layout's root, since ViewDataBinding.bind picks the binding by layout id.
    return ViewDataBinding.<LbesecActivityCompleteBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_activity_complete);
  }
}
