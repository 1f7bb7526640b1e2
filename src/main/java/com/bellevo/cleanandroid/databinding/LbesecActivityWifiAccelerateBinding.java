/*
 * Gives typed access to the Wi-Fi boost Lottie view and offers factories that go straight through
 * DataBindingUtil with R.layout.lbesec_activity_wifi_accelerate. DataBindingUtil's generic return
 * type is inferred from each method's declared type, so the class the layout maps to must be this
 * binding.
 */
package com.bellevo.cleanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.fileandroid.server.ctsward.R;

/**
 * Binding for lbesec_activity_wifi_accelerate: the Wi-Fi boost animation.
 */
public abstract class LbesecActivityWifiAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView laAnimView;

  public LbesecActivityWifiAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView laAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once; the subclass takes it from binding slot 1.
    this.laAnimView = laAnimView;
  }

  @NonNull
  public static LbesecActivityWifiAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the tree is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.lbesec_activity_wifi_accelerate, root, attachToRoot);
  }

  @NonNull
  public static LbesecActivityWifiAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return DataBindingUtil.inflate(inflater, R.layout.lbesec_activity_wifi_accelerate, null, false);
  }

  public static LbesecActivityWifiAccelerateBinding bind(@NonNull View view) {
    // Returns any binding already stored on view, otherwise builds one from the layout tag on
    // view.
    return DataBindingUtil.bind(view);
  }
}
