/*
 * Gives typed access to the source, time and title text views of the normal news item layout. The
 * views are set once through the constructor. Inflate and bind go straight to ViewDataBinding with
 * the default component and R.layout.lbesec_item_floating_news_expansion_normal_layout.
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
 * Only the three text views are exposed, and any other child is reached through getRoot().
 */
public abstract class LbesecItemFloatingNewsExpansionNormalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSource;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters are in field order, source, time, title, whatever the layout order is.
   */
  protected LbesecItemFloatingNewsExpansionNormalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSource, android.widget.TextView tvTime, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LbesecItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot decides whether the item is added to root.
    return ViewDataBinding.<LbesecItemFloatingNewsExpansionNormalLayoutBinding>inflateInternal(inflater, R.layout.lbesec_item_floating_news_expansion_normal_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static LbesecItemFloatingNewsExpansionNormalLayoutBinding bind(@NonNull View view) {
    // The view must be this layout's root.
    return ViewDataBinding.<LbesecItemFloatingNewsExpansionNormalLayoutBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_item_floating_news_expansion_normal_layout);
  }
}
