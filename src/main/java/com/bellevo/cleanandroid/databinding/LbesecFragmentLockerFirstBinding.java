/*
 * Base type for lbesec_fragment_locker_first that exposes its RecyclerView as a non-null field.
 * Inflation always goes through inflateInternal with the default component, either under a given
 * parent or with none. bind wraps a view that was already inflated from the same layout.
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

public abstract class LbesecFragmentLockerFirstBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lockFirstRvApps;

  /**
   * The subclass stores the RecyclerView here once, and the field never changes afterward.
   */
  protected LbesecFragmentLockerFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView lockFirstRvApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockFirstRvApps = lockFirstRvApps;
  }

  @NonNull
  public static LbesecFragmentLockerFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<LbesecFragmentLockerFirstBinding>inflateInternal(inflater, R.layout.lbesec_fragment_locker_first, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecFragmentLockerFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LbesecFragmentLockerFirstBinding bind(@NonNull View view) {
    // Uses the generic bind with the default component, so no explicit cast is needed.
    return ViewDataBinding.<LbesecFragmentLockerFirstBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_fragment_locker_first);
  }
}
