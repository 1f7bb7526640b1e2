/*
 * Wires the power-opting layout's five views into the parent binding and keeps only a
 * pending-rebind flag, since no variables or observable fields are bound. The constructor maps the
 * view tree once through sViewsWithIds, passes the views in the parent's parameter order, and then
 * calls invalidateAll. After that the flag toggles between 1 and 0 through invalidateAll and
 * executeBindings.
 */
package com.bellevo.cleanandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fileandroid.server.ctsward.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class LbesecLayoutPowerOptingBindingImpl extends LbesecLayoutPowerOptingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These slot numbers differ from the order in which the parent constructor takes its views, so
    // the constructor below has to reorder them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.save_p_anim, 1);
    sViewsWithIds.put(R.id.save_f_anim, 2);
    sViewsWithIds.put(R.id.opt_texts, 3);
    sViewsWithIds.put(R.id.popt_progress, 4);
    sViewsWithIds.put(R.id.opt_percent, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public LbesecLayoutPowerOptingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 is the root at slot 0 plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LbesecLayoutPowerOptingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reorders the slots to match the parent parameters: 5 (opt_percent), 3 (opt_texts), 4
    // (popt_progress), 2 (save_f_anim), 1 (save_p_anim).
    super(bindingComponent, root, 0
      ,(TextView) bindings[5]
      ,(TextView) bindings[3]
      ,(LinearProgressIndicator) bindings[4]
      ,(LottieAnimationView) bindings[2]
      ,(LottieAnimationView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the plain tag and then calling setRootTag leaves the root holding this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only the flag is reset; no view is touched during a binding pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
