/*
 * Exposes the ad-logo and date LinearLayouts and the date and time TextViews of the second locker
 * layout. Its factories always use DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal or bind with R.layout.lbesec_fragment_screen_locker_second.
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

public abstract class LbesecFragmentScreenLockerSecondBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llAdLogo;

  @NonNull
  public final android.widget.LinearLayout llDate;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Only subclasses construct this. The parameter order is ad logo, date row, date text, time
   * text, which is not the slot order of the mapped array.
   */
  protected LbesecFragmentScreenLockerSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llAdLogo, android.widget.LinearLayout llDate, android.widget.TextView tvDate, android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdLogo = llAdLogo;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LbesecFragmentScreenLockerSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LbesecFragmentScreenLockerSecondBinding>inflateInternal(inflater, R.layout.lbesec_fragment_screen_locker_second, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecFragmentScreenLockerSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached from any container.
    return inflate(inflater, null, false);
  }

  public static LbesecFragmentScreenLockerSecondBinding bind(@NonNull View view) {
    // The layout id passed here must match the view's layout for the returned binding to be of
    // this type.
    return ViewDataBinding.<LbesecFragmentScreenLockerSecondBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_fragment_screen_locker_second);
  }
}
