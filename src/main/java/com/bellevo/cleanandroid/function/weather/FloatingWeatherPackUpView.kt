/*
 * Compact weather card that loads the latest weather off the main thread each time it is attached.
 * On the main thread it binds only the temperature, the weather icon and the pack-up background,
 * and it skips the bind if the view was detached in the meantime. Callers show or hide its content
 * area through setContentViewVisible.
 */
package com.bellevo.cleanandroid.function.weather

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fileandroid.server.ctsward.R
import com.bellevo.cleanandroid.databinding.LbesecViewFloatingWeatherPackUpLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.`Weather$GetWeatherResponse`
import viewext.hide
import viewext.isViewAttached
import viewext.show
import weatherdata.WeatherIconMapper
import weatherdata.WeatherRepository

class FloatingWeatherPackUpView constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var weatherJob: Job? = null
    private val binding: LbesecViewFloatingWeatherPackUpLayoutBinding
    /**
     * Last realtime weather text, used as the key for the icon and pack-up background lookups.
     */
    private var weatherCode = "00"

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.lbesec_view_floating_weather_pack_up_layout,
            this, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadWeatherData()
    }

    /**
     * True shows packUpContentLayout and false hides it; loading and binding go on either way.
     */
    fun setContentViewVisible(set: Boolean) {
        if (set) binding.packUpContentLayout.show()
        else binding.packUpContentLayout.hide()
    }

    @SuppressLint("SetTextI18n")

    private fun bindWeather(weather: `Weather$GetWeatherResponse`) {
        val location = weather.location
        val realtime = weather.realtime
        // Without realtime data nothing is bound and the views keep their current content.
        if (realtime != null) {
            val realtimeTemper = realtime.temperature.toInt()
            val temperatureText = "${realtimeTemper}°"
            weatherCode = realtime.weatherText
            binding.run {
               tvTemperature.text = temperatureText
               val resId = WeatherIconMapper.getIconRes(weatherCode)
               ivWeatherState.setImageResource(resId)
               ivWeatherBackground.setImageResource(WeatherIconMapper.getPackUpBackgroundRes(weatherCode))
           }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun loadWeatherData() {

        // Each attach starts a new fetch on Dispatchers.Default and replaces the stored job.
        weatherJob = GlobalScope.launch {
            val data = WeatherRepository.latest()

            // 在主线程更新UI
            withContext(Dispatchers.Main) {
                // return@withContext exits only this block; a null result also binds nothing.
                if (!isViewAttached()) return@withContext
                data?.let { bindWeather(it) }
            }
        }
    }
}
