/*
 * Holds the nine views of the floating weather expansion layout and gives the static entry points
 * for it. Each inflate or bind call asks the data binding runtime, with the default component and
 * this layout id, for the concrete subclass, which supplies the views to the constructor. The
 * class adds no binding logic, so callers fill the views with weather data through the public
 * fields.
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

public abstract class LbesecViewFloatingWeatherExpansionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivWeatherBackground;

  @NonNull
  public final android.widget.ImageView ivWeatherState;

  @NonNull
  public final android.widget.TextView tvAppMark;

  @NonNull
  public final android.widget.TextView tvHealth;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.TextView tvSmile;

  @NonNull
  public final android.widget.TextView tvTemperature;

  @NonNull
  public final android.widget.TextView tvUmbrella;

  @NonNull
  public final android.widget.TextView tvWeatherStateDes;

  /**
   * Takes the two images first and then the seven text views, all in field-name order; a subclass
   * must pass its views in exactly this sequence.
   */
  protected LbesecViewFloatingWeatherExpansionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivWeatherBackground, android.widget.ImageView ivWeatherState, android.widget.TextView tvAppMark, android.widget.TextView tvHealth, android.widget.TextView tvLocation, android.widget.TextView tvSmile, android.widget.TextView tvTemperature, android.widget.TextView tvUmbrella, android.widget.TextView tvWeatherStateDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeatherBackground = ivWeatherBackground;
    this.ivWeatherState = ivWeatherState;
    this.tvAppMark = tvAppMark;
    this.tvHealth = tvHealth;
    this.tvLocation = tvLocation;
    this.tvSmile = tvSmile;
    this.tvTemperature = tvTemperature;
    this.tvUmbrella = tvUmbrella;
    this.tvWeatherStateDes = tvWeatherStateDes;
  }

  @NonNull
  public static LbesecViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LbesecViewFloatingWeatherExpansionLayoutBinding>inflateInternal(inflater, R.layout.lbesec_view_floating_weather_expansion_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbesecViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for building an unattached tree: delegates with a null parent and attachToRoot
    // false.
    return inflate(inflater, null, false);
  }

  public static LbesecViewFloatingWeatherExpansionLayoutBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout; the layout id selects the matching
    // binding.
    return ViewDataBinding.<LbesecViewFloatingWeatherExpansionLayoutBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbesec_view_floating_weather_expansion_layout);
  }
}
