/*
 * Declares the seven views a Wi-Fi state layout exposes: a FrameLayout container, two images and
 * four texts. It offers two inflate entries and one bind entry, and all three use
 * DataBindingUtil's default component directly. No overload takes an explicit component, and a
 * subclass fills the fields through the protected constructor.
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

public abstract class LbesecDialogWifiStateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView icClose;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.TextView netSpeed;

  @NonNull
  public final android.widget.TextView signalLevel;

  @NonNull
  public final android.widget.TextView wifiLinkName;

  @NonNull
  public final android.widget.TextView wifiTitle;

  /**
   * Four TextViews share a type here, so the subclass must pass them in exactly this order; a swap
   * compiles silently.
   */
  protected LbesecDialogWifiStateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.ImageView icClose, android.widget.ImageView ivLogo, android.widget.TextView netSpeed, android.widget.TextView signalLevel, android.widget.TextView wifiLinkName, android.widget.TextView wifiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.icClose = icClose;
    this.ivLogo = ivLogo;
    this.netSpeed = netSpeed;
    this.signalLevel = signalLevel;
    this.wifiLinkName = wifiLinkName;
    this.wifiTitle = wifiTitle;
  }

  @NonNull
  public static LbesecDialogWifiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component on every call; with attachToRoot false the root comes back
    // unattached.
    return ViewDataBinding.<LbesecDialogWifiStateBinding>inflateInternal(inflater, R.layout.lbesec_dialog_wifi_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecDialogWifiStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root's XML layout attributes are ignored until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  public static LbesecDialogWifiStateBinding bind(@NonNull View view) {
    // The explicit type argument gives the result type without a cast; the view must be the root
    // of lbesec_dialog_wifi_state.
    return ViewDataBinding.<LbesecDialogWifiStateBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_dialog_wifi_state);
  }
}
