/*
 * Holds typed references to the two views of the anti-virus screen layout: a FrameLayout container
 * and a back TextView. It also offers bind and inflate factories keyed on
 * R.layout.lbesec_activity_anti_virus. The overloads without a component parameter fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call the base
 * ViewDataBinding helpers.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityAntiVirusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvBack;

  /**
   * LbesecActivityAntiVirusBindingImpl passes the container first and the back text second,
   * matching the field-name order here rather than the layout order.
   */
  public LbesecActivityAntiVirusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvBack = tvBack;
  }

  public static LbesecActivityAntiVirusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityAntiVirusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from lbesec_activity_anti_virus, because the base
    // bind picks the binding class by that layout id.
    return (LbesecActivityAntiVirusBinding)bind(component, view, R.layout.lbesec_activity_anti_virus);
  }

  @NonNull
  public static LbesecActivityAntiVirusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAntiVirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and left unattached, so the caller places the root
    // view itself.
    return ViewDataBinding.<LbesecActivityAntiVirusBinding>inflateInternal(inflater, R.layout.lbesec_activity_anti_virus, null, false, component);
  }

  @NonNull
  public static LbesecActivityAntiVirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityAntiVirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecActivityAntiVirusBinding>inflateInternal(inflater, R.layout.lbesec_activity_anti_virus, root, attachToRoot, component);
  }
}
