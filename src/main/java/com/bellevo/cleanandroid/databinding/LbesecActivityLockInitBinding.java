/*
 * Typed handle for the lock-init screen layout, exposing its single container view plus static
 * factories. The short inflate and bind overloads use the default binding component and forward to
 * deprecated overloads that take the component explicitly. Those call inflateInternal or bind with
 * R.layout.lbesec_activity_lock_init. A concrete subclass finds the container view and hands it to
 * the constructor.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityLockInitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lockerFlFragmentContainer;

  public LbesecActivityLockInitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout lockerFlFragmentContainer) {
    // _localFieldCount sizes the library's table of observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lockerFlFragmentContainer = lockerFlFragmentContainer;
  }

  @NonNull
  public static LbesecActivityLockInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach the binding's root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityLockInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbesecActivityLockInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityLockInitBinding>inflateInternal(inflater, R.layout.lbesec_activity_lock_init, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LbesecActivityLockInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's own XML layout parameters are not applied.
    return ViewDataBinding.<LbesecActivityLockInitBinding>inflateInternal(inflater, R.layout.lbesec_activity_lock_init, null, false, component);
  }

  public static LbesecActivityLockInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityLockInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the layout id selects which
    // binding class the library builds.
    return (LbesecActivityLockInitBinding)bind(component, view, R.layout.lbesec_activity_lock_init);
  }
}
