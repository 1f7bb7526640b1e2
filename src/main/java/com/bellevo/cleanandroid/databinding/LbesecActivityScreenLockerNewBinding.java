/*
 * Holds the newer screen locker layout's views as public final fields: the ad container and logo,
 * three feature icons, and the date and time texts. The inflate and bind factories pass the layout
 * id and DataBindingUtil's default component to ViewDataBinding. ViewDataBinding creates the
 * binding subclass, which maps the views and calls this constructor.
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

public abstract class LbesecActivityScreenLockerNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flAdsContainer;

  @NonNull
  public final android.widget.ImageView imgMemoryUp;

  @NonNull
  public final android.widget.ImageView imgPhoneManager;

  @NonNull
  public final android.widget.ImageView imgVirsKill;

  @NonNull
  public final android.widget.LinearLayout llAdLogo;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Fields are filled in name order; the subclass must pass its mapped views in this same order.
   */
  protected LbesecActivityScreenLockerNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flAdsContainer, android.widget.ImageView imgMemoryUp, android.widget.ImageView imgPhoneManager, android.widget.ImageView imgVirsKill, android.widget.LinearLayout llAdLogo, android.widget.TextView tvDate, android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsContainer = flAdsContainer;
    this.imgMemoryUp = imgMemoryUp;
    this.imgPhoneManager = imgPhoneManager;
    this.imgVirsKill = imgVirsKill;
    this.llAdLogo = llAdLogo;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LbesecActivityScreenLockerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root if one is given and attaches only when attachToRoot is true.
    return ViewDataBinding.<LbesecActivityScreenLockerNewBinding>inflateInternal(inflater, R.layout.lbesec_activity_screen_locker_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityScreenLockerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds binding.getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  public static LbesecActivityScreenLockerNewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating another.
    return ViewDataBinding.<LbesecActivityScreenLockerNewBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_activity_screen_locker_new);
  }
}
