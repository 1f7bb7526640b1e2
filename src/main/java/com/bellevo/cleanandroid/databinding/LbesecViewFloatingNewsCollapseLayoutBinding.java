/*
 * Exposes the collapsed floating news view's background image and title text, and offers inflate
 * and bind entry points for lbesec_view_floating_news_collapse_layout. It has no deprecated
 * overloads. Each call passes DataBindingUtil's default component itself, and the one-argument
 * inflate delegates with no parent and attach false.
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

public abstract class LbesecViewFloatingNewsCollapseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivNewsBackground;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  /**
   * Only stores the two views the subclass has resolved.
   */
  protected LbesecViewFloatingNewsCollapseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivNewsBackground, android.widget.TextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsBackground = ivNewsBackground;
    this.tvNewsTitle = tvNewsTitle;
  }

  @NonNull
  public static LbesecViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LbesecViewFloatingNewsCollapseLayoutBinding>inflateInternal(inflater, R.layout.lbesec_view_floating_news_collapse_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LbesecViewFloatingNewsCollapseLayoutBinding bind(@NonNull View view) {
    // Uses the explicit type argument instead of a cast; the view must be a root of this layout.
    return ViewDataBinding.<LbesecViewFloatingNewsCollapseLayoutBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_view_floating_news_collapse_layout);
  }
}
