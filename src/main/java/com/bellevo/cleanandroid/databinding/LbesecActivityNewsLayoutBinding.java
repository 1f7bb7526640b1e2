/*
 * Holds typed references to four views of R.layout.lbesec_activity_news_layout and offers static
 * ways to obtain a binding, either from an existing view tree (bind) or by inflating the layout
 * (inflate). Each short overload supplies DataBindingUtil's default component and forwards to a
 * deprecated overload taking the component as an Object. That overload calls ViewDataBinding.bind
 * or inflateInternal with this layout id and casts the result.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fileandroid.server.ctsward.R;

public abstract class LbesecActivityNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final WebView wvNews;

  public LbesecActivityNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RelativeLayout rlTop, TextView tvNewsTitle, WebView wvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlTop = rlTop;
    this.tvNewsTitle = tvNewsTitle;
    this.wvNews = wvNews;
  }

  public static LbesecActivityNewsLayoutBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbesecActivityNewsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being this class; view should be
    // the root of a tree inflated from the news layout.
    return (LbesecActivityNewsLayoutBinding)bind(component, view, R.layout.lbesec_activity_news_layout);
  }

  @Deprecated
  @NonNull
  public static LbesecActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: when attachToRoot is true the inflated
    // tree is added to root.
    return (LbesecActivityNewsLayoutBinding)inflateInternal(inflater, R.layout.lbesec_activity_news_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LbesecActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbesecActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached and its root gets no layout
    // params from a parent.
    return (LbesecActivityNewsLayoutBinding)inflateInternal(inflater, R.layout.lbesec_activity_news_layout, null, false, component);
  }
}
