/*
 * Holds the screen locker layout's views as public final fields, among them the ad container, the
 * feature icons and the date text. The inflate and bind factories pass the layout id and
 * DataBindingUtil's default component to ViewDataBinding. ViewDataBinding then builds the binding
 * subclass, which maps the views and calls this constructor.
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

public abstract class LbesecActivityScreenLockerBinding extends ViewDataBinding {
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
  public final android.widget.TextView tvCleanAsh;

  @NonNull
  public final android.widget.TextView tvDate;

  /**
   * Parameter order follows the field names; the subclass passes each mapped view in this order.
   */
  protected LbesecActivityScreenLockerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flAdsContainer, android.widget.ImageView imgMemoryUp, android.widget.ImageView imgPhoneManager, android.widget.ImageView imgVirsKill, android.widget.LinearLayout llAdLogo, android.widget.TextView tvCleanAsh, android.widget.TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsContainer = flAdsContainer;
    this.imgMemoryUp = imgMemoryUp;
    this.imgPhoneManager = imgPhoneManager;
    this.imgVirsKill = imgVirsKill;
    this.llAdLogo = llAdLogo;
    this.tvCleanAsh = tvCleanAsh;
    this.tvDate = tvDate;
  }

  @NonNull
  public static LbesecActivityScreenLockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root when one is given, attaching only if attachToRoot is true.
    return ViewDataBinding.<LbesecActivityScreenLockerBinding>inflateInternal(inflater, R.layout.lbesec_activity_screen_locker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecActivityScreenLockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no parent layout params are applied and the caller must
    // add the root itself.
    return inflate(inflater, null, false);
  }

  public static LbesecActivityScreenLockerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new ones.
    return ViewDataBinding.<LbesecActivityScreenLockerBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_activity_screen_locker);
  }
}
