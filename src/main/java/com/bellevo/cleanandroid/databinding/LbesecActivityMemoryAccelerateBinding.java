/*
 * Typed handle for the memory-accelerate screen layout, holding fourteen non-null views. They
 * include header and cleaning text views, an action button, two ConstraintLayout sections, a
 * RecyclerView and a Lottie animation. Callers get an instance from the static inflate or bind
 * methods. The short overloads supply the default binding component and forward to deprecated ones
 * that call inflateInternal or bind with R.layout.lbesec_activity_memory_accelerate. A concrete
 * subclass locates the views and hands them to the constructor.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.ui.widget.CommonButton;

public abstract class LbesecActivityMemoryAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final CommonButton butAction;

  @NonNull
  public final ConstraintLayout cleanAppLayout;

  @NonNull
  public final ConstraintLayout displayAppLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headerBgView;

  @NonNull
  public final ImageView ivTopCircle;

  /**
   * A LottieAnimationView from the Lottie library, so animation playback is controlled through
   * that class's own methods.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCleaningContent;

  @NonNull
  public final TextView tvCleaningHint;

  @NonNull
  public final TextView tvCleaningTitle;

  @NonNull
  public final TextView tvHeaderContent;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * The parameter order fixes which view lands in which field. Several neighbours share a type,
   * such as the six TextViews at the end, so a swapped argument still compiles but puts the wrong
   * view in a field.
   */
  public LbesecActivityMemoryAccelerateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomView, CommonButton butAction,
      ConstraintLayout cleanAppLayout, ConstraintLayout displayAppLayout, View headerBgView,
      ImageView ivTopCircle, LottieAnimationView lottieAnim, RecyclerView recyclerView,
      TextView tvBack, TextView tvCleaningContent, TextView tvCleaningHint,
      TextView tvCleaningTitle, TextView tvHeaderContent, TextView tvHeaderTitle) {
    // _localFieldCount sizes the library's table of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.butAction = butAction;
    this.cleanAppLayout = cleanAppLayout;
    this.displayAppLayout = displayAppLayout;
    this.headerBgView = headerBgView;
    this.ivTopCircle = ivTopCircle;
    this.lottieAnim = lottieAnim;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvCleaningContent = tvCleaningContent;
    this.tvCleaningHint = tvCleaningHint;
    this.tvCleaningTitle = tvCleaningTitle;
    this.tvHeaderContent = tvHeaderContent;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static LbesecActivityMemoryAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityMemoryAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated tree is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityMemoryAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityMemoryAccelerateBinding>inflateInternal(inflater, R.layout.lbesec_activity_memory_accelerate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LbesecActivityMemoryAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's own XML layout parameters are not applied.
    return ViewDataBinding.<LbesecActivityMemoryAccelerateBinding>inflateInternal(inflater, R.layout.lbesec_activity_memory_accelerate, null, false, component);
  }

  public static LbesecActivityMemoryAccelerateBinding bind(@NonNull View view) {
    // Uses the default binding component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityMemoryAccelerateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the layout id selects
    // which binding class the library builds.
    return (LbesecActivityMemoryAccelerateBinding)bind(component, view, R.layout.lbesec_activity_memory_accelerate);
  }
}
