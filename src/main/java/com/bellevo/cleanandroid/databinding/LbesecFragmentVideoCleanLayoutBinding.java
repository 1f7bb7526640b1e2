/*
 * Exposes typed handles for the video clean page layout, including a nested binding for its
 * included title, along with the factories that create a concrete binding. Inflation always goes
 * through inflateInternal with lbesec_fragment_video_clean_layout, and binding an existing view
 * goes through the base bind call with the same id. The constructor is protected, so only
 * subclasses can supply the views; they arrive already found and are stored once in final fields.
 * Callers reach the title's own views through inTitleLayout instead of through this class.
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
 * Binding for lbesec_fragment_video_clean_layout: the video clean page: scan animation, counts, the video grid and its buttons.
 */
public abstract class LbesecFragmentVideoCleanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomParent;

  /**
   * Holds the binding object of the included title layout; use inTitleLayout.getRoot() to get its
   * view.
   */
  @NonNull
  public final com.bellevo.cleanandroid.databinding.LbesecTitleWhiteLayoutBinding inTitleLayout;

  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.LinearLayout llContentClean;

  /**
   * Typed as the Lottie view so that callers can start or stop its animation without a cast.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnim;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.TextView tvAllSelected;

  @NonNull
  public final android.widget.TextView tvClean;

  @NonNull
  public final android.widget.TextView tvCleanNumber;

  @NonNull
  public final android.widget.TextView tvCleaning;

  @NonNull
  public final android.widget.TextView tvNumber;

  /**
   * This constructor is protected, unlike the other bindings here, so only a subclass such as the
   * Impl can build one.
   */
  protected LbesecFragmentVideoCleanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomParent, com.bellevo.cleanandroid.databinding.LbesecTitleWhiteLayoutBinding inTitleLayout, android.widget.ImageView ivImg, android.widget.LinearLayout llContentClean, com.airbnb.lottie.LottieAnimationView lottieAnim, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView tvAllSelected, android.widget.TextView tvClean, android.widget.TextView tvCleanNumber, android.widget.TextView tvCleaning, android.widget.TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomParent = bottomParent;
    this.inTitleLayout = inTitleLayout;
    this.ivImg = ivImg;
    this.llContentClean = llContentClean;
    this.lottieAnim = lottieAnim;
    this.recycler = recycler;
    this.tvAllSelected = tvAllSelected;
    this.tvClean = tvClean;
    this.tvCleanNumber = tvCleanNumber;
    this.tvCleaning = tvCleaning;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static LbesecFragmentVideoCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which may be null, and defers to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentVideoCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecFragmentVideoCleanLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_video_clean_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecFragmentVideoCleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecFragmentVideoCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller adds getRoot() to a view tree.
    return ViewDataBinding.<LbesecFragmentVideoCleanLayoutBinding>inflateInternal(inflater, R.layout.lbesec_fragment_video_clean_layout, null, false, component);
  }

  public static LbesecFragmentVideoCleanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecFragmentVideoCleanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This also reaches the included title under the view, because the base bind maps the whole
    // layout for this id.
    return (LbesecFragmentVideoCleanLayoutBinding)bind(component, view, R.layout.lbesec_fragment_video_clean_layout);
  }
}
