/*
 * Wraps R.layout.lbesec_item_deep_clean and exposes three views as final fields: the image icMore
 * and the text views tvSize and tvTitle. The static factories converge on ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(), and inflate(inflater) inflates with no parent and no
 * attachment. LbesecItemDeepCleanBindingImpl creates the instance and hands its views to the
 * constructor here.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecItemDeepCleanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icMore;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned from the arguments in order, so the subclass must pass icMore, tvSize and
   * then tvTitle.
   */
  public LbesecItemDeepCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icMore, TextView tvSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icMore = icMore;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  /**
   * Expects a view already inflated from this layout; it only adds the default component.
   */
  public static LbesecItemDeepCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecItemDeepCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecItemDeepCleanBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDeepCleanBinding>bind(component, view, R.layout.lbesec_item_deep_clean);
  }

  @Deprecated
  @NonNull
  public static LbesecItemDeepCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDeepCleanBinding>inflateInternal(inflater, R.layout.lbesec_item_deep_clean, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent, so the caller must attach it before it can be shown.
   */
  @NonNull
  public static LbesecItemDeepCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecItemDeepCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbesecItemDeepCleanBinding>inflateInternal(inflater, R.layout.lbesec_item_deep_clean, null, false, component);
  }
}
