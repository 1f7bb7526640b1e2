/*
 * Declares the views of the floating news expansion layout and the static ways to get a binding
 * for it. Both inflate overloads and bind ask the data binding runtime for this layout id with the
 * default component, and the runtime returns the concrete subclass that fills the five view
 * fields. The fields are final and set once in the constructor, so a binding keeps the same views
 * for its whole life.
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

public abstract class LbesecViewFloatingNewsExpansionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final android.widget.LinearLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

  @NonNull
  public final android.widget.TextView tvAppMark;

  /**
   * Arguments arrive in field order (emptyLayout, loadingLayout, recyclerView, smartRefresh,
   * tvAppMark), and a subclass has to match that order whatever slots its views sit in.
   */
  protected LbesecViewFloatingNewsExpansionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout emptyLayout, android.widget.LinearLayout loadingLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh, android.widget.TextView tvAppMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvAppMark = tvAppMark;
  }

  @NonNull
  public static LbesecViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LbesecViewFloatingNewsExpansionLayoutBinding>inflateInternal(inflater, R.layout.lbesec_view_floating_news_expansion_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is left unattached and gets no layout params
    // from a parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  public static LbesecViewFloatingNewsExpansionLayoutBinding bind(@NonNull View view) {
    return ViewDataBinding.<LbesecViewFloatingNewsExpansionLayoutBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_view_floating_news_expansion_layout);
  }
}
