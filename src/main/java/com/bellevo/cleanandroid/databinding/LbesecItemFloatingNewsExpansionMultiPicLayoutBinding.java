/*
 * Gives typed access to the multi-picture news item layout without named views. Both inflate forms
 * and bind go straight to ViewDataBinding with the default component and
 * R.layout.lbesec_item_floating_news_expansion_multi_pic_layout.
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
 * Has no view fields, so callers look up child views on getRoot().
 */
public abstract class LbesecItemFloatingNewsExpansionMultiPicLayoutBinding extends ViewDataBinding {
  protected LbesecItemFloatingNewsExpansionMultiPicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LbesecItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Has no component parameter: the default component is always used.
    return ViewDataBinding.<LbesecItemFloatingNewsExpansionMultiPicLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_floating_news_expansion_multi_pic_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static LbesecItemFloatingNewsExpansionMultiPicLayoutBinding bind(@NonNull View view) {
    // Accepts only a root view of this layout.
    return ViewDataBinding.<LbesecItemFloatingNewsExpansionMultiPicLayoutBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_item_floating_news_expansion_multi_pic_layout);
  }
}
