/*
 * Floating weather card that fetches the latest weather off the main thread each time it is
 * attached to a window. On the main thread it then binds the province, temperature, time with air
 * quality, icon, background and suggestion texts. The layout is inflated at construction, so the
 * binding exists before onFinishInflate or any load result uses it.
 */
package com.bellevo.cleanandroid.function.weather

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fileandroid.server.ctsward.R
import com.bellevo.cleanandroid.databinding.LbesecViewFloatingWeatherExpansionLayoutBinding
import app.host.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.`Weather$GetWeatherResponse`
import app.prefs.AppPrefs
import app.tracking.Tracker
import viewext.isViewAttached
import viewext.show
import viewext.hide
import weatherdata.WeatherIconMapper
import weatherdata.WeatherRepository

class FloatingWeatherExpansionView constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Holds the most recent load; each attach replaces it with a new job.
     */
    private var weatherJob: Job? = null
    private val binding: LbesecViewFloatingWeatherExpansionLayoutBinding
    /**
     * Last realtime weather text, used as the key for the icon and background lookups; it keeps
     * its initial value until a response with realtime data is bound.
     */
    private var weatherCode = "00"

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.lbesec_view_floating_weather_expansion_layout, this, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loading starts once the view is attached: a cached answer comes back at once, and a
        // result that arrives while the view is detached is not bound.
        loadWeatherData()
        // Records the popup as shown, with type weather, on every attach rather than only the
        // first.
        Tracker.setProperty("event_function_popup_show", "type", "weather")

    }

    /**
     * Android calls this only for XML inflation; the mark stays hidden unless the preference was
     * stored as true, since the read defaults to false.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (AppPrefs.get(BaseApplication.getApplication()).preferences.getBoolean("non_lockscreen_logo_show", false)) {
            binding.tvAppMark.show()
        } else {
            binding.tvAppMark.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindWeather(weather: `Weather$GetWeatherResponse`) {
        val location = weather.location
        val realtime = weather.realtime
        val aqi = weather.aqi
        val suggestions = weather.suggestions

        if (location != null) {
           binding.tvLocation.text = location.province
        }

        // Without realtime data, the temperature, status line, icon and background keep whatever
        // they showed before.
        if (realtime != null) {
            val realtimeTemper = realtime.temperature.toInt()
            val temperatureText = "${realtimeTemper}°"
            weatherCode = realtime.weatherText
            binding.run {
                tvTemperature.text = temperatureText
                // aqi may be absent, so its quality is left blank then.
                tvWeatherStateDes.text = "${realtime.time}   ${aqi?.quality ?: ""}"
                val resId = WeatherIconMapper.getIconRes(weatherCode)
                ivWeatherState.setImageResource(resId)
                ivWeatherBackground.setImageResource(WeatherIconMapper.getBackgroundRes(weatherCode))
            }
        }
        if (suggestions != null) {
            // Index 0 goes to tvHealth, 2 to tvSmile and every other index to tvUmbrella, so with
            // four suggestions tvUmbrella ends with entry 3, written over entry 1.
            suggestions.forEachIndexed { index, suggestion ->
                when (index) {
                    0 -> binding.tvHealth.text = "${suggestion.title}\n${suggestion.content}"
                    2 -> binding.tvSmile.text = "${suggestion.title}\n${suggestion.content}"
                    else -> binding.tvUmbrella.text = "${suggestion.title}\n${suggestion.content}"
                }
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun loadWeatherData() {

        // GlobalScope.launch with no dispatcher runs the fetch on Dispatchers.Default.
        weatherJob = GlobalScope.launch {
            val data = WeatherRepository.latest()

            // 在主线程更新UI
            withContext(Dispatchers.Main) {
                // return@withContext leaves only this block, so the coroutine ends without
                // binding; a null result likewise binds nothing.
                if (!isViewAttached()) return@withContext
                data?.let { bindWeather(it) }
            }
        }
    }
}
