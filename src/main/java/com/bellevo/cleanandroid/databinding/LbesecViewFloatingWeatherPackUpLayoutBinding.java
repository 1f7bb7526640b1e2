/*
 * Gives typed access to the four views of the weather pack-up layout: the background and state
 * images, the temperature text and the content container. The static inflate and bind methods pass
 * this layout id and the default component to the data binding runtime. The runtime builds the
 * concrete subclass, which calls the protected constructor with the views.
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

public abstract class LbesecViewFloatingWeatherPackUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivWeatherBackground;

  @NonNull
  public final android.widget.ImageView ivWeatherState;

  @NonNull
  public final android.widget.LinearLayout packUpContentLayout;

  @NonNull
  public final android.widget.TextView tvTemperature;

  /**
   * The order is ivWeatherBackground, ivWeatherState, packUpContentLayout, tvTemperature. The
   * subclass passes slot 4 third, so adding a view means updating both classes together.
   */
  protected LbesecViewFloatingWeatherPackUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivWeatherBackground, android.widget.ImageView ivWeatherState, android.widget.LinearLayout packUpContentLayout, android.widget.TextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeatherBackground = ivWeatherBackground;
    this.ivWeatherState = ivWeatherState;
    this.packUpContentLayout = packUpContentLayout;
    this.tvTemperature = tvTemperature;
  }

  @NonNull
  public static LbesecViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root at once; when it is false,
    // root only supplies layout params.
    return ViewDataBinding.<LbesecViewFloatingWeatherPackUpLayoutBinding>inflateInternal(inflater, R.layout.lbesec_view_floating_weather_pack_up_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LbesecViewFloatingWeatherPackUpLayoutBinding bind(@NonNull View view) {
    return ViewDataBinding.<LbesecViewFloatingWeatherPackUpLayoutBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_view_floating_weather_pack_up_layout);
  }
}
